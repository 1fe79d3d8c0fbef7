/*
 * Routes a view click to a static HomeActivity entry point chosen by the selector, which is fixed
 * for the listener's lifetime.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

/**
 * Routes clicks to HomeActivity. A selector of 0 calls onGeneralPlayScoreClick; any other
 * value calls onMissingMembershipClick.
 */
public final class HomeActivityTertiaryClickListener implements View.OnClickListener {
    public final int selector;

    public final HomeActivity activity;

    public HomeActivityTertiaryClickListener(HomeActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 takes the first branch; every other selector value, negatives included, goes to
        // the default branch.
        switch (this.selector) {
            case 0:
                HomeActivity.onGeneralPlayScoreClick(this.activity, view);
                return;
            default:
                HomeActivity.onMissingMembershipClick(this.activity, view);
                return;
        }
    }
}
