/*
 * Routes a dialog button press to one of two static handlers chosen by the mode fixed at
 * construction. Mode 0 goes to EnterScoresMatchPlayActivity.onExtraHolesDeclined, and any other
 * mode goes to EnterScoresMatchPlayExtraHolesActivity.confirmClearScores.
 */
package com.alrilio.android.leaguegenius.ui.scoring_stations;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final GeniusActivity activity;

  public ActivityDialogClickListener(GeniusActivity geniusActivity, int i) {
    mode = i;
    activity = geniusActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // The stored activity is cast according to the mode, so it must be of the class named in the
    // chosen branch; a mismatch surfaces as a ClassCastException only when the button is pressed.
    switch (mode) {
      case 0:
        EnterScoresMatchPlayActivity.onExtraHolesDeclined(
                (EnterScoresMatchPlayActivity) activity, dialogInterface, i);
        return;
      default:
        EnterScoresMatchPlayExtraHolesActivity.confirmClearScores(
                (EnterScoresMatchPlayExtraHolesActivity) activity, dialogInterface, i);
        return;
    }
  }
}
