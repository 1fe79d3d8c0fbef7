/*
 * Sends a dialog click to one of two static EnterScoresFragment handlers and passes along the
 * fragment captured at construction. Case index 0 goes to the confirmation-positive handler, and
 * every other value goes to the not-all-scores-next handler.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.DialogInterface;

public final class EnterScoresDialogClickRouter implements DialogInterface.OnClickListener {
    public final EnterScoresFragment fragment;
    public final int caseIndex;

    public EnterScoresDialogClickRouter(EnterScoresFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.caseIndex) {
            case 0:
                EnterScoresFragment.onConfirmationPositive(this.fragment, dialog, which);
                return;
            default:
                EnterScoresFragment.onNotAllScoresNext(this.fragment, dialog, which);
                return;
        }
    }
}
