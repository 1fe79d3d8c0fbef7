/*
 * Touch listener that forwards each touch to one of two static handlers chosen by variant,
 * returning that handler's boolean so Android knows whether the touch was consumed.
 */
package com.alrilio.android.leaguegenius.ui;

public final class ActivityTouchRouter implements android.view.View.OnTouchListener {

    public final int variant;
    public final Object target;

    public ActivityTouchRouter(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent motionEvent) {
        // Variant 0 needs a FoursomesActivity target. Any other value treats target as a
        // MemberPortalActivity list row holder, so the pairing must match when the router is
        // built.
        switch (variant) {
            case 0:
                return FoursomesActivity.onBackArrowTouch((FoursomesActivity) target, view, motionEvent);
            default:
                return MemberPortalActivity.LeagueAdapter.onRowTouch((MemberPortalActivity.LeagueAdapter.ViewHolder) target, view, motionEvent);
        }
    }
}
