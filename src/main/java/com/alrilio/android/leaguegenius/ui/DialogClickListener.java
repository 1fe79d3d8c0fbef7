/*
 * Routes dialog button clicks to one of three static screen handlers chosen by a constructor
 * index. No target is kept, so the handlers receive only the dialog and the clicked button id.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresScoringStationsActivityV2;
import com.alrilio.android.leaguegenius.ui.uk.HoleByHoleActivity;

/* Forwards dialog button clicks to the handler selected by index. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 goes to the enter-scores handler, 1 to the scoring-stations handler, and any other index
     * to the hole-by-hole handler.
     */
    public final int index;

    public DialogClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button argument i is passed through unchanged, for example
        // DialogInterface.BUTTON_POSITIVE (-1) or, for a list dialog, the item position.
        switch (this.index) {
            case 0:
                EnterScoresActivity.onDialogClick(dialogInterface, i);
                return;
            case 1:
                EnterScoresScoringStationsActivityV2.onOtherDialogClick(dialogInterface, i);
                return;
            default:
                HoleByHoleActivity.onDialogClick(dialogInterface, i);
                return;
        }
    }
}
