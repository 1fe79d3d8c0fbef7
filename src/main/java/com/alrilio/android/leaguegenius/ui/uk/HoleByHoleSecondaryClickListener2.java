package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

/**
 * Routes clicks to HoleByHoleActivity. A switching_field of 0 calls onNumericalKey5Clicked; any
 * other value calls onKeyboardKey2Clicked.
 */
public final class HoleByHoleSecondaryClickListener2 implements View.OnClickListener {
    public final int switching_field;

    public final HoleByHoleActivity activity;

    public HoleByHoleSecondaryClickListener2(HoleByHoleActivity activity, int switching_field) {
        this.switching_field = switching_field;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                HoleByHoleActivity.onNumericalKey5Clicked(this.activity, view);
                return;
            default:
                HoleByHoleActivity.onKeyboardKey2Clicked(this.activity, view);
                return;
        }
    }
}
