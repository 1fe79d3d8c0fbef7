/*
 * Routes one click listener to one of sixteen static handlers, chosen by the handlerId fixed at
 * construction. The same class serves many screens: callers pair an id with the object whose
 * handler should run. On a click, the stored target is cast to the type that id's handler expects,
 * and the clicked view is passed along. Ids with no case return without calling anything.
 */
package com.alrilio.android.leaguegenius.ui;

import android.app.AlertDialog;
import android.view.View;

import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsPopUp;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.ScoreReviewActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesScoringStationActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayScoringStationActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresScoringStationsActivityV2;
import com.alrilio.android.leaguegenius.ui.uk.ClubSelectionPopUp;
import com.alrilio.android.leaguegenius.ui.uk.HandicapCalculatorActivity;
import com.alrilio.android.leaguegenius.ui.uk.SelectionPopUp;
import com.alrilio.android.leaguegenius.ui.uk.WebViewActivity;


public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the handler case in onClick; it must agree with the target's actual type, or the
     * cast throws ClassCastException when the view is clicked rather than when the listener is
     * built.
     */
    public final int handlerId;
    /**
     * Typed as View.OnCreateContextMenuListener, an interface that activities, fragments and
     * dialogs all implement, so one field can hold each kind of target the cases cast to.
     */
    public final View.OnCreateContextMenuListener target;

    /**
     * Takes the target first and the id second, the reverse of the argument order in the other
     * dispatchers of this package.
     */
    public ClickDispatcher(View.OnCreateContextMenuListener target, int handlerId) {
        this.handlerId = handlerId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts this local copy to the class its handler belongs to, so the target's
        // runtime type decides which ids are usable with it.
        View.OnCreateContextMenuListener target = this.target;
        switch (this.handlerId) {
            case 0:
                EnterScoresFragment.onNextButtonClick((EnterScoresFragment) target, view);
                break;
            case 1:
                EnterScoresSummary.onLegendClick((EnterScoresSummary) target, view);
                break;
            case 2:
                LeagueListActivity.launchLeagueOnClick((LeagueListActivity) target, view);
                break;
            case 3:
                LoginActivity.onClearUsernameClicked((LoginActivity) target, view);
                break;
            case 4:
                RoundListActivity.onMenuImageClick((RoundListActivity) target, view);
                break;
            case 5:
                // Here the target is a dialog, not the fragment whose static handler runs, so it
                // must be built with an AlertDialog.
                WltHoleByHoleGGIdFragment.onCancelDialogClick((AlertDialog) target, view);
                break;
            case 6:
                DigitalScorecardsPopUp.onContinueClick((DigitalScorecardsPopUp) target, view);
                break;
            case 7:
                ScoreReviewActivity.invokeInitListenersLambda2((ScoreReviewActivity) target, view);
                break;
            case 8:
                EnterScoresMatchPlayActivity.openRoundLeaderboard((EnterScoresMatchPlayActivity) target, view);
                break;
            case 9:
                EnterScoresMatchPlayExtraHolesScoringStationActivity.onReturnToEditClick((EnterScoresMatchPlayExtraHolesScoringStationActivity) target, view);
                break;
            case 10:
                EnterScoresMatchPlayScoringStationActivity.openResultsOrWarn((EnterScoresMatchPlayScoringStationActivity) target, view);
                break;
            case 11:
                EnterScoresScoringStationsActivityV2.handleResultsClick((EnterScoresScoringStationsActivityV2) target, view);
                break;
            case 12:
                ClubSelectionPopUp.onButtonClick((ClubSelectionPopUp) target, view);
                break;
            case 13:
                HandicapCalculatorActivity.appendEight((HandicapCalculatorActivity) target, view);
                break;
            case 14:
                SelectionPopUp.onCancelClick((SelectionPopUp) target, view);
                break;
            case 15:
                WebViewActivity.invokeReloadClick((WebViewActivity) target, view);
                break;
            default:
                // Other kinds were library code (Intercom) merged into this class; it stays in that library.
                break;
        }
    }
}
