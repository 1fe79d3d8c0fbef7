/*
 * Forwards a click to a static HoleByHoleActivity entry point, with the choice of entry point set
 * once by the selector passed in.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

/**
 * Routes clicks to HoleByHoleActivity. A selector of 0 calls onNumericalKey6Clicked; any
 * other value calls onKeyboardKey3Clicked.
 */
public final class HoleByHoleNavClickListener implements View.OnClickListener {
    public final int selector;

    public final HoleByHoleActivity activity;

    public HoleByHoleNavClickListener(HoleByHoleActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only a selector of exactly 0 takes the first branch; every other value, including
        // negatives, goes to the default.
        switch (this.selector) {
            case 0:
                HoleByHoleActivity.onNumericalKey6Clicked(this.activity, view);
                return;
            default:
                HoleByHoleActivity.onKeyboardKey3Clicked(this.activity, view);
                return;
        }
    }
}
