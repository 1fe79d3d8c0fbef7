/*
 * Touch listener that routes to a gallery screen, a league list row holder or the handicap
 * calculator, returning the handler's boolean so Android knows whether the touch was consumed.
 */
package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.ui.uk.HandicapCalculatorActivity;

public final class HandicapTouchRouter implements android.view.View.OnTouchListener {

    public final int variant;
    /**
     * Typed as Object rather than an activity because variant 1 targets an adapter ViewHolder, not
     * a screen.
     */
    public final Object target;

    public HandicapTouchRouter(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent motionEvent) {
        // Values other than 0 and 1 all reach the handicap calculator.
        switch (variant) {
            case 0:
                return GalleryActivity.forwardBackArrowTouch((GalleryActivity) target, view, motionEvent);
            case 1:
                return LeagueListActivity.LeagueAdapter.onHolderTouch((LeagueListActivity.LeagueAdapter.ViewHolder) target, view, motionEvent);
            default:
                return HandicapCalculatorActivity.onHandicapIndexTouch((HandicapCalculatorActivity) target, view, motionEvent);
        }
    }
}
