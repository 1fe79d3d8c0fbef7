package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

/**
 * Routes clicks to HoleByHoleActivity. A switching_field of 0 calls onNumericalKey6Clicked; any
 * other value calls onKeyboardKey3Clicked.
 */
public final class HoleByHoleNavClickListener implements View.OnClickListener {
    public final int switching_field;

    public final HoleByHoleActivity activity;

    public HoleByHoleNavClickListener(HoleByHoleActivity activity, int switching_field) {
        this.switching_field = switching_field;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                HoleByHoleActivity.onNumericalKey6Clicked(this.activity, view);
                return;
            default:
                HoleByHoleActivity.onKeyboardKey3Clicked(this.activity, view);
                return;
        }
    }
}
