/*
 * Routes a dialog button click to a static handler chosen by index: 0 goes to
 * LoginActivity.onOpenMarketClick, and any other value goes to
 * UploadPhotoActivity.handleDialogItemClick.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.DialogInterface;

public final class GeniusActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final GeniusActivity activity;

    public GeniusActivityDialogClickListener(GeniusActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.index) {
            case 0: {
                // The activity must be a LoginActivity here, or the cast throws
                // ClassCastException.
                LoginActivity.onOpenMarketClick((LoginActivity)this.activity, dialogInterface, which);
                break;
            }
            default: {
                UploadPhotoActivity.handleDialogItemClick((UploadPhotoActivity)this.activity, dialogInterface, which);
            }
        }
    }
}
