/*
 * Dialog button listener over four unrelated screens and a fragment. Because target is untyped,
 * the variant alone decides the cast and which static handler gets the dialog and the pressed
 * button index.
 */
package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.ui.uk.BottomActionBarButtonsFragment;
import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsActivity;
import com.alrilio.android.leaguegenius.ui.uk.legacy.TotalScoreActivity;

public final class DialogDispatchRouter implements android.content.DialogInterface.OnClickListener {

    public final int variant;
    /**
     * Held as Object because variant 1 targets a fragment while the other variants target
     * activities.
     */
    public final Object target;

    public DialogDispatchRouter(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        // Any value outside 0 to 2, negatives included, reaches the total score screen.
        switch (variant) {
            case 0:
                GgidActivity.onLogoutConfirmed((GgidActivity) target, dialogInterface, i);
                return;
            case 1:
                BottomActionBarButtonsFragment.onAlertButtonClick((BottomActionBarButtonsFragment) target, dialogInterface, i);
                return;
            case 2:
                CourseDetailsActivity.openAppSettings((CourseDetailsActivity) target, dialogInterface, i);
                return;
            default:
                TotalScoreActivity.onLeaveConfirmed((TotalScoreActivity) target, dialogInterface, i);
                return;
        }
    }
}
