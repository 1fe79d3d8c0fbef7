/*
 * Passes every focus change to the static ViewHolder.onScoreFocusChange, casting the stored target
 * to ViewHolder and forwarding the view and its new focus state.
 */
package com.alrilio.android.leaguegenius.adapter;

import android.view.View;

/**
 * Forwards a focus change to the driving-distance row's score handler (kind 0).
 */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    public FocusChangeDispatcher(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        // The target given to the constructor must be a ViewHolder, or this cast throws
        // ClassCastException on the first focus change.
        ViewHolder.onScoreFocusChange((ViewHolder) this.target, view, hasFocus);
    }
}
