/*
 * Click listener that carries one extra value beside its target, so a shared handler can tell
 * which item or which string key belongs to the tapped view.
 */
package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.ui.pace_of_play.CompletedHolePOP;

public final class DashboardClickRouter implements android.view.View.OnClickListener {

    public final int variant;
    public final GeniusActivity target;
    public final Object extra;

    public DashboardClickRouter(GeniusActivity target, Object extra, int variant) {
        this.variant = variant;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Variant 0 expects extra to be a DashboardItem. Every other value expects a
        // CompletedHolePOP target with a String extra, and a mismatched pairing fails at the cast.
        switch (variant) {
            case 0:
                DashboardActivity.invokeDashboardItemClick((DashboardActivity) target, (DashboardActivity.DashboardItem) extra, view);
                return;
            default:
                CompletedHolePOP.onNextPrevClick((CompletedHolePOP) target, (String) extra, view);
                return;
        }
    }
}
