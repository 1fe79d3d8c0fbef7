/*
 * Passes a click on to one of two static HoleByHoleActivity entry points; the selector given at
 * construction picks which one and stays fixed.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

/**
 * Routes clicks to HoleByHoleActivity. A selector of 0 calls onNumericalKey5Clicked; any
 * other value calls onKeyboardKey2Clicked.
 */
public final class HoleByHoleSecondaryClickListener2 implements View.OnClickListener {
    public final int selector;

    public final HoleByHoleActivity activity;

    public HoleByHoleSecondaryClickListener2(HoleByHoleActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Exactly 0 reaches the first branch; negative and positive selectors alike end up in the
        // default branch.
        switch (this.selector) {
            case 0:
                HoleByHoleActivity.onNumericalKey5Clicked(this.activity, view);
                return;
            default:
                HoleByHoleActivity.onKeyboardKey2Clicked(this.activity, view);
                return;
        }
    }
}
