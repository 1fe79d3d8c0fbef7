/*
 * Handles a hole-by-hole keyboard click by calling one of two static HoleByHoleActivity methods
 * with the stored activity and the clicked view.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

public final class HoleByHoleFifthClickListener implements View.OnClickListener
{
    /**
     * 0 routes to onNumericalKey0Clicked; any other value routes to onKeyboardKey9Clicked.
     */
    public final int selector;
    /**
     * Kept reachable for as long as this listener stays registered on a view.
     */
    public final HoleByHoleActivity activity;

    public HoleByHoleFifthClickListener(HoleByHoleActivity holeByHoleActivity, int selector)
    {
        this.selector = selector;
        this.activity = holeByHoleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        HoleByHoleActivity holeByHoleActivity = this.activity;
        switch(this.selector)
        {
            case 0:
                HoleByHoleActivity.onNumericalKey0Clicked(holeByHoleActivity, view);
                return;
            default:
                HoleByHoleActivity.onKeyboardKey9Clicked(holeByHoleActivity, view);
                return;
        }
    }
}
