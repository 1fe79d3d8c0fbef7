/*
 * Lets one listener class serve two screens: kind picks which static handler receives the touch,
 * and that handler's boolean is returned as whether the event was consumed.
 */
package com.alrilio.android.leaguegenius.ui;

/**
 * Kind 1 goes to the results web view of ResultsFragment, any other kind to the back arrow of
 * SelectScorecardActivity. The target must be of the type that kind casts to.
 */
public final class BackTouchListener implements android.view.View.OnTouchListener {

    public final int kind;
    public final Object target;

    public BackTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        if (kind == 1) {
            return ResultsFragment.onResultsTouch((ResultsFragment) target, view, event);
        }
        // A target of the wrong type makes the cast throw ClassCastException on the first touch.
        return SelectScorecardActivity.onBackArrowTouch((SelectScorecardActivity) target, view, event);
    }
}
