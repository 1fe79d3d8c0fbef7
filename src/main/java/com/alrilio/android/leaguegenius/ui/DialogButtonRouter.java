/*
 * Sends a dialog button click to one of four static handlers, picked by the case index fixed at
 * construction, so one listener class serves several dialogs.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesScoringStationActivity;

public final class DialogButtonRouter implements DialogInterface.OnClickListener {
    public final int caseIndex;

    public DialogButtonRouter(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.caseIndex) {
            case 0:
                EnterScoresFragment.onConfirmationNegative(dialog, which);
                return;
            case 1:
                EnterScoresFragment.onNotAllScoresCancel(dialog, which);
                return;
            case 2:
                LoginActivity.ignoreLoginErrorClick(dialog, which);
                return;
            // Any index other than 0, 1 or 2, including negatives, goes to the unsaved-scores
            // handler of the extra-holes scoring station.
            default:
                EnterScoresMatchPlayExtraHolesScoringStationActivity.onUnsavedScoresCancelled(dialog, which);
                return;
        }
    }
}
