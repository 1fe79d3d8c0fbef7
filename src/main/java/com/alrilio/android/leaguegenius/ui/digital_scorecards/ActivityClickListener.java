/*
 * Turns a view click into a call to one of seven static screen handlers picked by kind, casting
 * the stored target to that handler's activity class and passing the clicked view through. Kind
 * and target are fixed at construction, so each instance always routes to the same handler. A
 * target that does not match its kind throws ClassCastException only when the click arrives, not
 * when the listener is built.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.view.View;

import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.FoursomeListScoringStationsActivity;
import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsActivity;
import com.alrilio.android.leaguegenius.ui.uk.HandicapCalculatorActivity;
import com.alrilio.android.leaguegenius.ui.uk.legacy.CourseDetailsHbhActivity;
import com.alrilio.android.leaguegenius.ui.uk.legacy.CourseDetailsTotalScoreActivity;


/**
 * Click dispatcher whose target is typed Object, so the activities of several screens can be held.
 */
public final class ActivityClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to
    public final int kind;
    public final Object target;

    /**
     * Argument order is kind first, then target, unlike the dialog listeners in this package,
     * which take the activity first.
     */
    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        // Kinds 0 to 6 are fixed screens.
        switch (this.kind) {
            case 0:
                DigitalScorecardsEnterScoresActivity.onActionClick((DigitalScorecardsEnterScoresActivity) obj, view);
                return;
            case 1:
                EnterScoresMatchPlayExtraHolesActivity.openLeaderboardFromMenu((EnterScoresMatchPlayExtraHolesActivity) obj, view);
                return;
            case 2:
                FoursomeListScoringStationsActivity.onResultsClick((FoursomeListScoringStationsActivity) obj, view);
                return;
            case 3:
                CourseDetailsActivity.onTeeClicked((CourseDetailsActivity) obj, view);
                return;
            case 4:
                HandicapCalculatorActivity.appendTwo((HandicapCalculatorActivity) obj, view);
                return;
            case 5:
                CourseDetailsHbhActivity.invokeOnBackPressed((CourseDetailsHbhActivity) obj, view);
                return;
            case 6:
                CourseDetailsTotalScoreActivity.onCheckInClick((CourseDetailsTotalScoreActivity) obj, view);
                return;
            // Any kind outside 0 to 6, negative values included, ends here with no exception and
            // no effect on the target.
            default:
                // Other kinds were library code (Intercom) merged into this class; it stays in that library.
                return;
        }
    }
}
