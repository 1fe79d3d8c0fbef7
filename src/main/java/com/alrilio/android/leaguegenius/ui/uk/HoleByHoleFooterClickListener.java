package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

/**
 * Routes clicks to HoleByHoleActivity. A switching_field of 0 calls onNumericalKey7Clicked; any
 * other value calls onKeyboardKey4Clicked.
 */
public final class HoleByHoleFooterClickListener implements View.OnClickListener {
    public final int switching_field;

    public final HoleByHoleActivity activity;

    public HoleByHoleFooterClickListener(HoleByHoleActivity activity, int switching_field) {
        this.switching_field = switching_field;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                HoleByHoleActivity.onNumericalKey7Clicked(this.activity, view);
                return;
            default:
                HoleByHoleActivity.onKeyboardKey4Clicked(this.activity, view);
                return;
        }
    }
}
