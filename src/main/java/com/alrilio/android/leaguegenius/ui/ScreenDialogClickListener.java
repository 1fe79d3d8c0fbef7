/*
 * Forwards a dialog button click, with the dialog and button passed through, to one of five static
 * handlers on different screens, chosen by the index fixed at construction; no other instance
 * state is used.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.digital_scorecards.ScoreReviewActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;

public final class ScreenDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public ScreenDialogClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each index maps to exactly one handler, so the value given to the constructor decides
        // which screen's handler runs.
        switch (this.index) {
            case 0: {
                EnterScoresActivity.ClearScoresDialogFragment.confirmClearScores(dialog, which);
                break;
            }
            case 1: {
                LoginActivity.ignoreDisplayDialogClick(dialog, which);
                break;
            }
            case 2: {
                ScoreReviewActivity.onOutsideAreaDismissed(dialog, which);
                break;
            }
            case 3: {
                EnterScoresMatchPlayActivity.ignoreClearScoresDialog(dialog, which);
                break;
            }
            // Every index outside 0 to 3, negative ones included, lands here.
            default: {
                HomeActivity.ignoreNoLocationDialogClick(dialog, which);
            }
        }
    }
}
