/*
 * A single View.OnClickListener that serves seventeen different click handlers across the app's
 * screens. The branch passed at construction picks the static handler, and the target is cast to
 * the type that handler expects, so the caller must choose the two together. Most targets are the
 * activity or fragment that owns the view; branch 12 takes an AlertDialog instead. The clicked
 * view is forwarded unchanged, and only the branch and target are stored.
 */
package com.alrilio.android.leaguegenius.ui;

import android.app.AlertDialog;
import android.view.View;

import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsEnterScoresActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.PlayerChoiceActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.ScoreReviewActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayActivity;
import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsActivity;
import com.alrilio.android.leaguegenius.ui.uk.HandicapCalculatorActivity;
import com.alrilio.android.leaguegenius.ui.uk.HoleByHoleActivity;
import com.alrilio.android.leaguegenius.ui.uk.legacy.CourseDetailsHbhActivity;
import com.alrilio.android.leaguegenius.ui.uk.legacy.CourseDetailsTotalScoreActivity;

public final class ViewClickDispatcher2 implements View.OnClickListener {
    public final int branch;
    public final Object target;

    public ViewClickDispatcher2(int branch, Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target is read once and cast inside each case. A mismatched branch and target fails
        // only when the click arrives, with ClassCastException.
        Object obj = this.target;
        switch (this.branch) {
            case 0 -> AlbumListActivity.openDashboard((AlbumListActivity) obj, view);
            case 1 -> EnterScoresSummary.onEnterScoresClick((EnterScoresSummary) obj, view);
            case 2 -> GalleryItemViewHolder.onViewClicked((GalleryItemViewHolder) obj, view);
            case 3 -> ScorecardActivity.openDashboard((ScorecardActivity) obj, view);
            case 4 -> SelectServerFragment.onBackClick((SelectServerFragment) obj, view);
            case 5 -> WebActivity.forwardDashboardClick((WebActivity) obj, view);
            case 6 -> WltHoleByHoleFragment.onPrevHoleClick((WltHoleByHoleFragment) obj, view);
            case 7 -> WltHoleByHoleGGIdFragment.onSaveResultClick((WltHoleByHoleGGIdFragment) obj, view);
            case 8 -> DigitalScorecardsEnterScoresActivity.handleViewClick((DigitalScorecardsEnterScoresActivity) obj, view);
            case 9 -> PlayerChoiceActivity.onRetryClick((PlayerChoiceActivity) obj, view);
            case 10 -> ScoreReviewActivity.invokeInitListenersLambda6((ScoreReviewActivity) obj, view);
            case 11 -> EnterScoresMatchPlayActivity.openResultsFromMenu((EnterScoresMatchPlayActivity) obj, view);
            // Here the target is the AlertDialog itself rather than a screen.
            case 12 -> CourseDetailsActivity.dismissDialog((AlertDialog) obj, view);
            case 13 -> HandicapCalculatorActivity.deleteLastCharacter((HandicapCalculatorActivity) obj, view);
            case 14 -> HoleByHoleActivity.onKeyboardKey1Clicked((HoleByHoleActivity) obj, view);
            case 15 -> CourseDetailsHbhActivity.invokeSelectStartingHole((CourseDetailsHbhActivity) obj, view);
            // Any branch above 15, or a negative one, reaches onTeeClick.
            default -> CourseDetailsTotalScoreActivity.onTeeClick((CourseDetailsTotalScoreActivity) obj, view);
        }
    }
}
