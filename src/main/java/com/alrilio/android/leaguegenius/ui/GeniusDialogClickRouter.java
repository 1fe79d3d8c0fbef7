/*
 * Dialog button listener for two activities: the variant picks onClearAttesterConfirmed on course
 * selection or onFinishDialogClick on the login screen.
 */
package com.alrilio.android.leaguegenius.ui;

public final class GeniusDialogClickRouter implements android.content.DialogInterface.OnClickListener {

    public final int variant;
    public final GeniusActivity target;

    public GeniusDialogClickRouter(GeniusActivity target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        // Any variant other than 0 assumes the target is a LoginActivity.
        switch (variant) {
            case 0:
                CourseSelectionActivity.onClearAttesterConfirmed((CourseSelectionActivity) target, dialogInterface, i);
                return;
            default:
                LoginActivity.onFinishDialogClick((LoginActivity) target, dialogInterface, i);
                return;
        }
    }
}
