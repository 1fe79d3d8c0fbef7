/*
 * Forwards a button press on a scoring-station dialog to its save handler when the id is 0, and to
 * its discard handler for any other id. The dialog and the pressed button index are passed through
 * unchanged.
 */
package com.alrilio.android.leaguegenius.ui.scoring_stations;

import android.content.DialogInterface;

public final class MatchPlayDialogListener implements DialogInterface.OnClickListener {
    public final int id;
    public final EnterScoresMatchPlayScoringStationActivity activity;

    /**
     * The id is fixed here, so one listener instance always routes to the same handler.
     */
    public MatchPlayDialogListener(final EnterScoresMatchPlayScoringStationActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.id) {
            default: {
                EnterScoresMatchPlayScoringStationActivity.onDiscardDialogClick(this.activity, dialogInterface, n);
                return;
            }
            case 0: {
                EnterScoresMatchPlayScoringStationActivity.onSaveDialogClick(this.activity, dialogInterface, n);
            }
        }
    }
}
