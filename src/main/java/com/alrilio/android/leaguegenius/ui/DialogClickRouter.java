/*
 * Dialog button listener that routes a press, with the dialog and the button index, to a static
 * handler on either the scores summary screen or the login screen.
 */
package com.alrilio.android.leaguegenius.ui;

public final class DialogClickRouter implements android.content.DialogInterface.OnClickListener {

    public final int variant;
    public final GeniusActivity target;

    public DialogClickRouter(GeniusActivity target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        // Variant 0 goes to EnterScoresSummary; every other value assumes a LoginActivity target.
        switch (variant) {
            case 0:
                EnterScoresSummary.onConfirmDialogClick((EnterScoresSummary) target, dialogInterface, i);
                return;
            default:
                LoginActivity.onLeagueListClick((LoginActivity) target, dialogInterface, i);
                return;
        }
    }
}
