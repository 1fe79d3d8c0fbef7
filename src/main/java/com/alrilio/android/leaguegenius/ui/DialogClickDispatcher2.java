/*
 * Routes a dialog button click to one of four static handlers, chosen by the branch passed at
 * construction. The dialog and the clicked button index are passed through unchanged, and nothing
 * but the branch is stored.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsEnterScoresActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayScoringStationActivity;
import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsActivity;

public final class DialogClickDispatcher2 implements DialogInterface.OnClickListener {
    public final int branch;

    public DialogClickDispatcher2(int branch) {
        this.branch = branch;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.branch) {
            case 0 -> EnterScoresPagerActivity.ignoreDialogClick(dialogInterface, i);
            case 1 -> DigitalScorecardsEnterScoresActivity.onUnsavedScoresDialogClick(dialogInterface, i);
            case 2 -> EnterScoresMatchPlayScoringStationActivity.ignoreUnsavedDialog(dialogInterface, i);
            // Every branch outside 0 to 2 falls through to this handler.
            default -> CourseDetailsActivity.noOpLocationAlertClick(dialogInterface, i);
        }
    }
}
