package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

/**
 * Routes clicks to HomeActivity. A switching_field of 0 calls onGeneralPlayScoreClick; any other
 * value calls onMissingMembershipClick.
 */
public final class HomeActivityTertiaryClickListener implements View.OnClickListener {
    public final int switching_field;

    public final HomeActivity activity;

    public HomeActivityTertiaryClickListener(HomeActivity activity, int switching_field) {
        this.switching_field = switching_field;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                HomeActivity.onGeneralPlayScoreClick(this.activity, view);
                return;
            default:
                HomeActivity.onMissingMembershipClick(this.activity, view);
                return;
        }
    }
}
