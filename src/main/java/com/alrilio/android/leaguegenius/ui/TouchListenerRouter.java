/*
 * Touch listener that routes to an album list row holder or to the back arrow handlers of two
 * scoring screens. It returns the handler's boolean to mark whether the touch was consumed.
 */
package com.alrilio.android.leaguegenius.ui;

public final class TouchListenerRouter implements android.view.View.OnTouchListener {

    public final int variant;
    /**
     * Typed as Object because variant 0 targets an adapter ViewHolder rather than an activity.
     */
    public final Object target;

    public TouchListenerRouter(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent motionEvent) {
        // Values other than 0 and 1 all assume a ScorecardActivity target.
        switch (variant) {
            case 0:
                return AlbumListActivity.AlbumAdapter.handleHolderTouch((AlbumListActivity.AlbumAdapter.ViewHolder) target, view, motionEvent);
            case 1:
                return EnterScoresPagerActivity.handleBackArrowTouch((EnterScoresPagerActivity) target, view, motionEvent);
            default:
                return ScorecardActivity.onBackArrowTouch((ScorecardActivity) target, view, motionEvent);
        }
    }
}
