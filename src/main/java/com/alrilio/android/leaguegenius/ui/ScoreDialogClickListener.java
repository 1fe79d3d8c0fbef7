/*
 * Dispatches a dialog button click to one of five static handlers, chosen by a mode number fixed
 * at construction. The handler receives the stored target, cast to the screen type it belongs to,
 * along with the dialog and the clicked button index.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesScoringStationActivity;
import com.alrilio.android.leaguegenius.ui.uk.HoleByHoleActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;

public final class ScoreDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * The target's runtime type must match the class named for the mode in onClick.
     */
    public final Object target;

    public ScoreDialogClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Each case casts the target before calling. Mode 3 needs a HoleByHoleActivity, and every
        // value outside 0 to 3 expects a HomeActivity. A mismatched target throws
        // ClassCastException when the button is clicked, not when the listener is built.
        switch (this.mode) {
        case 0:
        	WltHoleByHoleFragment.openResultsPage((WltHoleByHoleFragment)this.target, dialogInterface, n);
        break;
        case 1:
        	EnterScoresMatchPlayActivity.clearScoresAndRestart((EnterScoresMatchPlayActivity)this.target, dialogInterface, n);
        break;
        case 2:
        	EnterScoresMatchPlayExtraHolesScoringStationActivity.onEndOfMatchDismissed((EnterScoresMatchPlayExtraHolesScoringStationActivity)this.target, dialogInterface, n);
        break;
        case 3:
        	HoleByHoleActivity.onLeaveConfirmed((HoleByHoleActivity)this.target, dialogInterface, n);
        break;
        default:
        	HomeActivity.openAppSettingsClick((HomeActivity)this.target, dialogInterface, n);
        }
    }
}
