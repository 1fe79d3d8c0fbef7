package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

/**
 * Routes clicks to HoleByHoleActivity. A switching_field of 0 calls onHoleViewClicked; any other
 * value calls onKeyboardKey0Clicked.
 */
public final class HoleByHoleDispatchClickListener implements View.OnClickListener {
    public final int switching_field;

    public final HoleByHoleActivity activity;

    public HoleByHoleDispatchClickListener(HoleByHoleActivity activity, int switching_field) {
        this.switching_field = switching_field;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                HoleByHoleActivity.onHoleViewClicked(this.activity, view);
                return;
            default:
                HoleByHoleActivity.onKeyboardKey0Clicked(this.activity, view);
                return;
        }
    }
}
