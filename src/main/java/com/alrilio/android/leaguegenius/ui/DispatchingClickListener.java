/*
 * Serves as one View.OnClickListener class for many screens. Each instance pairs a fixed index
 * with a target object, and onClick switches on the index to call that screen's static click
 * handler, passing the target cast to its type along with the clicked view. Because the target is
 * stored untyped, the pairing of index and target type is checked only by the casts at click time.
 */
package com.alrilio.android.leaguegenius.ui;

import android.app.AlertDialog;
import android.view.View;

import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsEnterScoresActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.ScoreReviewActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesActivity;
import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsActivity;
import com.alrilio.android.leaguegenius.ui.uk.HandicapCalculatorActivity;
import com.alrilio.android.leaguegenius.ui.uk.HoleByHoleActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;
import com.alrilio.android.leaguegenius.ui.uk.WebViewActivity;
import com.alrilio.android.leaguegenius.ui.uk.legacy.CourseDetailsHbhActivity;



/* Forwards view clicks to the handler selected by index. */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * The index selects one of the handlers 0 to 13. Renumbering a case breaks every caller that built a listener with that
     * index.
     */
    public final int index;
    /**
     * Holds whatever type the chosen case casts to: an activity, a fragment, an AlertDialog for 4.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a mismatched index and target surfaces as a ClassCastException
     * only when the view is first clicked.
     */
    public DispatchingClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its handler, so a click runs at most one handler, and none
        // at all for indexes outside 0 to 13.
        switch (this.index) {
            case 0:
                // Cases 0 to 3 and 5 to 13 cast the target to the same class whose static handler
                // they call. For example, index 8 needs a CourseDetailsActivity target, and any
                // other type fails the cast.
                EditScoreActivity.onEditScoreClick((EditScoreActivity) this.target, view);
                return;
            case 1:
                EnterScoresFragment.onEnterScoresClick((EnterScoresFragment) this.target, view);
                return;
            case 2:
                EnterScoresSummary.onSummaryClick((EnterScoresSummary) this.target, view);
                return;
            case 3:
                LoginActivity.onLoginClick((LoginActivity) this.target, view);
                return;
            case 4:
                // This handler is static on the fragment class yet receives no fragment, only the
                // dialog and the view. Whatever it needs must therefore be reachable from those
                // two objects.
                WltHoleByHoleGGIdFragment.onDialogViewClick((AlertDialog) this.target, view);
                return;
            case 5:
                DigitalScorecardsEnterScoresActivity.onEnterScoresClick((DigitalScorecardsEnterScoresActivity) this.target, view);
                return;
            case 6:
                ScoreReviewActivity.onReviewClick((ScoreReviewActivity) this.target, view);
                return;
            case 7:
                EnterScoresMatchPlayExtraHolesActivity.onExtraHolesClick((EnterScoresMatchPlayExtraHolesActivity) this.target, view);
                return;
            case 8:
                CourseDetailsActivity.onCourseDetailsClick((CourseDetailsActivity) this.target, view);
                return;
            case 9:
                HandicapCalculatorActivity.onCalculatorClick((HandicapCalculatorActivity) this.target, view);
                return;
            case 10:
                HoleByHoleActivity.onHoleByHoleClick((HoleByHoleActivity) this.target, view);
                return;
            case 11:
                HomeActivity.onHomeClick((HomeActivity) this.target, view);
                return;
            case 12:
                WebViewActivity.onWebViewClick((WebViewActivity) this.target, view);
                return;
            case 13:
                // Index 13 reaches a legacy course-details class whose handler shares its name
                // with case 8's. The two are distinct classes, so swapping their indexes would
                // fail the cast.
                CourseDetailsHbhActivity.onCourseDetailsClick((CourseDetailsHbhActivity) this.target, view);
                return;
            default:
                // Other kinds were library code (Intercom, Compose) merged into this class; it stays in that library.
                return;
        }
    }
}
