/*
 * Forwards a dialog click to a static handler on the owning activity, chosen by branch: 0 goes to
 * EnterScoresSummary, 1 to EnterScoresMatchPlayActivity, and anything else to HoleByHoleActivity.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayActivity;
import com.alrilio.android.leaguegenius.ui.uk.HoleByHoleActivity;

public final class GeniusDialogClickListener implements DialogInterface.OnClickListener {
    public final int branch;
    public final GeniusActivity activity;

    public GeniusDialogClickListener(GeniusActivity geniusActivity, int branch) {
        this.branch = branch;
        this.activity = geniusActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The stored GeniusActivity is downcast per branch, so the caller must pair each branch
        // with the matching activity subclass. A mismatch only throws ClassCastException when the
        // dialog is clicked.
        GeniusActivity geniusActivity = this.activity;
        switch (this.branch) {
            case 0:
                EnterScoresSummary.openAppSettingsFromDialog((EnterScoresSummary) geniusActivity, dialogInterface, i);
                return;
            case 1:
                EnterScoresMatchPlayActivity.suppressEndOfMatchPopUp((EnterScoresMatchPlayActivity) geniusActivity, dialogInterface, i);
                return;
            default:
                HoleByHoleActivity.onIncompleteScorecardCancelled((HoleByHoleActivity) geniusActivity, dialogInterface, i);
                return;
        }
    }
}
