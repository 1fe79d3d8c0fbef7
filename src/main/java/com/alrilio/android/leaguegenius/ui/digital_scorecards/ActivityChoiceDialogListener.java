/*
 * Forwards a dialog button press to one of four static activity handlers chosen by kind, casting
 * the stored activity to the class that handler needs. The caller must pair each kind with its
 * activity: kind 0 needs a ScoreReviewActivity, 1 an EnterScoresMatchPlayActivity, 2 an
 * EnterScoresMatchPlayScoringStationActivity, and any other value a HoleByHoleActivity.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayScoringStationActivity;
import com.alrilio.android.leaguegenius.ui.uk.HoleByHoleActivity;

public final class ActivityChoiceDialogListener implements DialogInterface.OnClickListener {
    // Selects which handler this listener forwards to
    public final int kind;
    /**
     * Held as the shared GeniusActivity type so one listener class can serve all four screens. The
     * cast happens only when a button is pressed, so a wrong pairing fails then, not at
     * construction.
     */
    public final GeniusActivity activity;

    public ActivityChoiceDialogListener(GeniusActivity geniusActivity, int kind) {
        this.kind = kind;
        this.activity = geniusActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        GeniusActivity geniusActivity = this.activity;
        switch (this.kind) {
            case 0:
                ScoreReviewActivity.invokeOpenFinishingAlertLambda46((ScoreReviewActivity) geniusActivity, dialogInterface, i);
                return;
            case 1:
                EnterScoresMatchPlayActivity.suppressEndOfMatchPopUpOnNo((EnterScoresMatchPlayActivity) geniusActivity, dialogInterface, i);
                return;
            case 2:
                EnterScoresMatchPlayScoringStationActivity.reloadScoresAfterClear((EnterScoresMatchPlayScoringStationActivity) geniusActivity, dialogInterface, i);
                return;
            default:
                // The dialog and the pressed button index pass through unchanged, so the handler
                // decides what each button means.
                HoleByHoleActivity.onConfirmationPostConfirmed((HoleByHoleActivity) geniusActivity, dialogInterface, i);
                return;
        }
    }
}
