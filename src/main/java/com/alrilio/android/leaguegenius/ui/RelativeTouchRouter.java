/*
 * Touch listener that carries an extra value beside its activity. It routes each touch either to
 * the dashboard with the touched item's layout or to the completed-hole screen with a string.
 */
package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.ui.pace_of_play.CompletedHolePOP;

public final class RelativeTouchRouter implements android.view.View.OnTouchListener {

    public final int variant;
    public final GeniusActivity target;
    public final Object extra;

    public RelativeTouchRouter(GeniusActivity target, Object extra, int variant) {
        this.variant = variant;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent motionEvent) {
        // Variant 0 expects extra to be a RelativeLayout; any other value expects a String with a
        // CompletedHolePOP target. The handler's boolean is returned, and true marks the touch as
        // consumed.
        switch (variant) {
            case 0:
                return DashboardActivity.invokeItemTouch((DashboardActivity) target, (android.widget.RelativeLayout) extra, view, motionEvent);
            default:
                return CompletedHolePOP.onTouchEffect((CompletedHolePOP) target, (String) extra, view, motionEvent);
        }
    }
}
