/*
 * Turns a click into a call on one of two static HomeActivity entry points, chosen once by the
 * selector given to the constructor.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

/**
 * Routes clicks to HomeActivity. A selector of 0 calls onClubsPopupClick; any other value
 * calls onHandicapCalculatorClick.
 */
public final class HomeActivityPrimaryClickListener implements View.OnClickListener {
    public final int selector;

    public final HomeActivity activity;

    public HomeActivityPrimaryClickListener(HomeActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A selector of exactly 0 picks the first entry point; every other value falls to the
        // default.
        switch (this.selector) {
            case 0:
                HomeActivity.onClubsPopupClick(this.activity, view);
                return;
            default:
                HomeActivity.onHandicapCalculatorClick(this.activity, view);
                return;
        }
    }
}
