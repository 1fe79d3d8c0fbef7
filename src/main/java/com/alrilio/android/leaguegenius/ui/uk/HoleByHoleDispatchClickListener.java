/*
 * Turns a click into a call of a static entry point on HoleByHoleActivity, choosing the entry
 * point by an int fixed at construction, so one class serves two kinds of view.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

/**
 * Routes clicks to HoleByHoleActivity. A selector of 0 calls onHoleViewClicked; any other
 * value calls onKeyboardKey0Clicked.
 */
public final class HoleByHoleDispatchClickListener implements View.OnClickListener {
    public final int selector;

    public final HoleByHoleActivity activity;

    public HoleByHoleDispatchClickListener(HoleByHoleActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is singled out; negative values and every positive value take the default branch.
        switch (this.selector) {
            case 0:
                HoleByHoleActivity.onHoleViewClicked(this.activity, view);
                return;
            default:
                HoleByHoleActivity.onKeyboardKey0Clicked(this.activity, view);
                return;
        }
    }
}
