/*
 * Forwards a view click to a static HomeActivity entry point, picked by the selector fixed when
 * the listener is built, so one class handles two kinds of click.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

/**
 * Routes clicks to HomeActivity. A selector of 0 calls onGeneralPlaySupplementalClick; any
 * other value calls onMissingWhsUidClick.
 */
public final class HomeActivityFooterClickListener implements View.OnClickListener {
    public final int selector;

    public final HomeActivity activity;

    public HomeActivityFooterClickListener(HomeActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the first branch; any other value, negative or positive, takes the
        // default.
        switch (this.selector) {
            case 0:
                HomeActivity.onGeneralPlaySupplementalClick(this.activity, view);
                return;
            default:
                HomeActivity.onMissingWhsUidClick(this.activity, view);
                return;
        }
    }
}
