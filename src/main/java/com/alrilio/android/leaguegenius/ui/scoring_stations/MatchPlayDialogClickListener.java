/*
 * Forwards a dialog button press, with the dialog and the pressed button index, to a static screen
 * handler chosen by the id fixed at construction.
 */
package com.alrilio.android.leaguegenius.ui.scoring_stations;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;

public final class MatchPlayDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final GeniusActivity activity;

    public MatchPlayDialogClickListener(final GeniusActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Id 0 picks the extra-holes exit handler and id 1 its save handler; any other id picks
        // the scoring-station exit handler. The activity cast throws ClassCastException if the
        // activity is not the screen that id expects.
        switch (this.id) {
            default: {
                EnterScoresMatchPlayScoringStationActivity.onExitDialogClick((EnterScoresMatchPlayScoringStationActivity)this.activity, dialogInterface, n);
                return;
            }
            case 1: {
                EnterScoresMatchPlayExtraHolesActivity.onSaveDialogClick((EnterScoresMatchPlayExtraHolesActivity)this.activity, dialogInterface, n);
                return;
            }
            case 0: {
                EnterScoresMatchPlayExtraHolesActivity.onExitDialogClick((EnterScoresMatchPlayExtraHolesActivity)this.activity, dialogInterface, n);
            }
        }
    }
}
