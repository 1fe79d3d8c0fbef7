/*
 * Routes a dialog button click to one of three static handlers, chosen by a mode number fixed at
 * construction. Each handler gets the stored target and argument, cast to the types that handler
 * expects, plus the dialog and the clicked button index.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.DialogInterface;
import android.location.Location;

import com.alrilio.android.leaguegenius.ui.score_verification.VerificationScoresFragment;
import com.alrilio.android.leaguegenius.ui.uk.HoleByHoleActivity;

public final class FieldDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object argument;

    public FieldDialogClickListener(Object target, int mode, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch(this.mode) {
            case 0:
                // In mode 0 the target must be an EnterScoresFragment and the argument a String,
                // or the casts throw ClassCastException.
                EnterScoresFragment.onUnsavedDialogAction((EnterScoresFragment)this.target, (String)this.argument, dialogInterface, n);
                break;
            case 1:
                VerificationScoresFragment.onUnsavedDialogPositive((VerificationScoresFragment)this.target, (String)this.argument, dialogInterface, n);
                break;
            default:
                // Any mode other than 0 or 1 lands here, so the target must be a
                // HoleByHoleActivity and the argument a Location, or the casts throw
                // ClassCastException.
                HoleByHoleActivity.onOpenMapsClicked((HoleByHoleActivity)this.target, (Location)this.argument, dialogInterface, n);
        }
    }
}
