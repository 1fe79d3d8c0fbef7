/*
 * Dispatches a dialog button click by index: 0 calls LoginActivity.onGeniusMarketClick and any
 * other value calls BottomActionBarButtonsFragment.onDialogButtonClick, each with target cast to
 * that type.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.uk.BottomActionBarButtonsFragment;

public final class ObjectDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Object target;

    public ObjectDialogClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.index) {
            case 0: {
                LoginActivity.onGeniusMarketClick((LoginActivity)this.target, dialogInterface, which);
                break;
            }
            default: {
                // For every index other than 0, target must be a BottomActionBarButtonsFragment,
                // or the cast fails with ClassCastException.
                BottomActionBarButtonsFragment.onDialogButtonClick((BottomActionBarButtonsFragment)this.target, dialogInterface, which);
            }
        }
    }
}
