/*
 * Turns a view click into one of two static HoleByHoleActivity entry points, picked by a selector
 * that never changes after construction.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

/**
 * Routes clicks to HoleByHoleActivity. A selector of 0 calls onNumericalKey7Clicked; any
 * other value calls onKeyboardKey4Clicked.
 */
public final class HoleByHoleFooterClickListener implements View.OnClickListener {
    public final int selector;

    public final HoleByHoleActivity activity;

    public HoleByHoleFooterClickListener(HoleByHoleActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any selector other than 0, negative ones included, falls to the default branch.
        switch (this.selector) {
            case 0:
                HoleByHoleActivity.onNumericalKey7Clicked(this.activity, view);
                return;
            default:
                HoleByHoleActivity.onKeyboardKey4Clicked(this.activity, view);
                return;
        }
    }
}
