/*
 * Routes dialog button clicks to one of three static handlers chosen by a constructor index. It
 * holds no target, so each handler sees only the dialog and which button was pressed.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresScoringStationsActivityV2;

/* Forwards dialog button clicks to the handler selected by index. */
public final class ScoreDialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * 0 selects the clear-scores dialog handler, 1 the enter-scores summary handler, and any other
     * index the scoring-stations handler.
     */
    public final int index;

    public ScoreDialogClickListener2(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                EditScoreActivity.ClearScoresDialogFragment.onClearScoresDialogClick(dialogInterface, i);
                return;
            case 1:
                EnterScoresSummary.onSummaryDialogClick(dialogInterface, i);
                return;
            default:
                // This is a different method from the onOtherDialogClick that DialogClickListener
                // index 1 reaches, although both sit on the same activity class.
                EnterScoresScoringStationsActivityV2.onDialogClick(dialogInterface, i);
                return;
        }
    }
}
