/*
 * Stateless dialog button listener; both of its handlers are static and need only the dialog and
 * the pressed button index.
 */
package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment;

public final class SimpleDialogClickRouter implements android.content.DialogInterface.OnClickListener {

    public final int variant;

    public SimpleDialogClickRouter(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        // Variant 0 goes to the scores summary handler, and every other value to the driving
        // distance recordings fragment.
        switch (variant) {
            case 0:
                EnterScoresSummary.dismissOutsideAreaAlert(dialogInterface, i);
                return;
            default:
                EnterRecordingsFragment.onUnsavedDistancesCancel(dialogInterface, i);
                return;
        }
    }
}
