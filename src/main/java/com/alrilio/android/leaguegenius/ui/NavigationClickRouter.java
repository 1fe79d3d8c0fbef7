/*
 * Routes button clicks from the login, course selection, verification, match-play, web and course
 * detail screens, and from the GGId hole-by-hole fragment, to their handlers. Each instance is
 * built with a fixed variant and a matching target. onClick does no work of its own beyond the
 * cast and the call.
 */
package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.ui.digital_scorecards.ScoreReviewActivity;
import com.alrilio.android.leaguegenius.ui.score_verification.FoursomeListScoringVerificationActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresScoringStationsActivityV2;
import com.alrilio.android.leaguegenius.ui.uk.WebViewActivity;
import com.alrilio.android.leaguegenius.ui.uk.legacy.CourseDetailsTotalScoreActivity;


/**
 * Click listener for nine targets. Variants 0 to 8 each cast target to one screen or fragment.
 */
public final class NavigationClickRouter implements android.view.View.OnClickListener {

    public final int variant;
    /**
     * Held as Object because variant 2 targets a fragment and the others target activities; the
     * cast in onClick is the only type check.
     */
    public final Object target;

    public NavigationClickRouter(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Variant 0 calls an instance method on the activity, while variants 1 to 8 call static
        // handlers that take the target as their first argument. A target that does not match its
        // variant's class throws ClassCastException at the cast when the button is tapped.
        switch (variant) {
            case 0:
                ((CourseSelectionActivity) target).onContinueClicked(view);
                return;
            case 1:
                LoginActivity.onGgidTabClicked((LoginActivity) target, view);
                return;
            case 2:
                WltHoleByHoleGGIdFragment.onInfoIconClick((WltHoleByHoleGGIdFragment) target, view);
                return;
            case 3:
                ScoreReviewActivity.invokeHandicapInfoActionLambda50((ScoreReviewActivity) target, view);
                return;
            case 4:
                FoursomeListScoringVerificationActivity.onRulesClick((FoursomeListScoringVerificationActivity) target, view);
                return;
            case 5:
                EnterScoresMatchPlayActivity.toggleRotatingLeaderboard((EnterScoresMatchPlayActivity) target, view);
                return;
            case 6:
                EnterScoresScoringStationsActivityV2.handleExitClick((EnterScoresScoringStationsActivityV2) target, view);
                return;
            case 7:
                WebViewActivity.invokeForwardClick((WebViewActivity) target, view);
                return;
            case 8:
                CourseDetailsTotalScoreActivity.onNineHolesClick((CourseDetailsTotalScoreActivity) target, view);
                return;
            // Variants outside 0 to 8, negatives included, arrive here and the click does nothing.
            default:
                // Other kinds were library code (a dialog library) merged into this class; it stays in that library.
                return;
        }
    }
}
