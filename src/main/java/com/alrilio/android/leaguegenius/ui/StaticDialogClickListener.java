/*
 * Forwards a dialog button click to one of four static handlers on different screens, chosen by
 * the index set at construction; the dialog and button are passed through unchanged.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.digital_scorecards.ScoreReviewActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesScoringStationActivity;
import com.alrilio.android.leaguegenius.ui.uk.HoleByHoleActivity;

public final class StaticDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public StaticDialogClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The index is fixed at construction, so one instance always calls the same handler.
        switch (this.index) {
            case 0: {
                LoginActivity.ignoreShowDialogClick(dialog, which);
                break;
            }
            case 1: {
                ScoreReviewActivity.invokeOpenFinishingAlertLambda45(dialog, which);
                break;
            }
            case 2: {
                EnterScoresMatchPlayExtraHolesScoringStationActivity.onClearScoresCancelled(dialog, which);
                break;
            }
            default: {
                // Every index other than 0, 1 and 2, negative ones included, lands here.
                HoleByHoleActivity.onLocationAlertDismissed(dialog, which);
            }
        }
    }
}
