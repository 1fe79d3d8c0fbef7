package com.alrilio.android.leaguegenius.adapter;

import android.view.View;

import focus.FocusTarget;

/**
 * Kind 0 forwards to the score handler. Any other kind must target a FocusTarget.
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
        switch (this.kind) {
            default: {
                // This path ignores the view and hasFocus and simply reapplies the target's own
                // current state.
                FocusTarget focusTarget = (FocusTarget) this.target;
                focusTarget.applyFocusState(focusTarget.currentFocusState());
                return;
            }
            // The order of cases doesn't change matching. This last case needs no return because
            // nothing follows it.
            case 0: {
                ViewHolder.onScoreFocusChange((ViewHolder)this.target, view, hasFocus);
            }
        }
    }
}
