/*
 * Sends a focus change to one of two static handlers chosen by kind: 0 goes to
 * SpinnerAdapter.dispatchFocusChange, and any other value to
 * HandicapCalculatorActivity.onCourseRatingFocusChange. Each gets the view and the new focus
 * state.
 */
package com.alrilio.android.leaguegenius.adapter;

import android.view.View;

import com.alrilio.android.leaguegenius.ui.uk.HandicapCalculatorActivity;

public final class SwitchingFocusListener implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    public SwitchingFocusListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        Object target = this.target;
        // The target must match the class for its kind, or the cast fails when focus changes.
        switch (this.kind) {
            case 0:
                SpinnerAdapter.dispatchFocusChange(
                        (SpinnerAdapter) target,
                        view,
                        hasFocus
                );
                return;
            default:
                HandicapCalculatorActivity.onCourseRatingFocusChange(
                        (HandicapCalculatorActivity) target,
                        view,
                        hasFocus
                );
                return;
        }
    }

}
