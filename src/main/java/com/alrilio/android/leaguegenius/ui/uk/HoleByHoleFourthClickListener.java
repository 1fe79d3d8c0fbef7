/*
 * Handles a hole-by-hole keyboard click by calling one of three static HoleByHoleActivity methods,
 * passing the activity stored at construction and the clicked view.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

public final class HoleByHoleFourthClickListener implements View.OnClickListener
{
    /**
     * 0 routes to onNumericalKeyXClicked, 1 to onKeyboardDismissClicked, and any other value to
     * onKeyboardKey8Clicked.
     */
    public final int selector;
    /**
     * Kept reachable for as long as this listener stays registered on a view.
     */
    public final HoleByHoleActivity activity;

    public HoleByHoleFourthClickListener(HoleByHoleActivity holeByHoleActivity, int selector)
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
                HoleByHoleActivity.onNumericalKeyXClicked(holeByHoleActivity, view);
                return;
            case 1:
                HoleByHoleActivity.onKeyboardDismissClicked(holeByHoleActivity, view);
                return;
            default:
                HoleByHoleActivity.onKeyboardKey8Clicked(holeByHoleActivity, view);
                return;
        }
    }
}
