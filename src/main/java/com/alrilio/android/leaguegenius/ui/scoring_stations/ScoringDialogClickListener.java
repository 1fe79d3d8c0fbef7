/*
 * Dispatches a dialog button press to one of three static handlers by the mode given at
 * construction. Mode 0 goes to EnterScoresMatchPlayActivity.finishFromDialog, mode 1 goes to the
 * extra-holes scoring station's onClearScoresConfirmed, and any other mode goes to the scoring
 * station's finishActivity, with the dialog and button index passed unchanged.
 */
package com.alrilio.android.leaguegenius.ui.scoring_stations;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;

public final class ScoringDialogClickListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final GeniusActivity activity;

  public ScoringDialogClickListener(GeniusActivity geniusActivity, int i) {
    mode = i;
    activity = geniusActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // The held activity is cast per mode, so it must match the class used in the selected branch.
    switch (mode) {
      case 0:
        EnterScoresMatchPlayActivity.finishFromDialog((EnterScoresMatchPlayActivity) activity,
                                                      dialogInterface, i);
        return;
      case 1:
        EnterScoresMatchPlayExtraHolesScoringStationActivity
                .onClearScoresConfirmed(
                        (EnterScoresMatchPlayExtraHolesScoringStationActivity) activity,
                        dialogInterface, i);
        return;
      default:
        EnterScoresMatchPlayScoringStationActivity.finishActivity(
                (EnterScoresMatchPlayScoringStationActivity) activity, dialogInterface, i);
        return;
    }
  }
}
