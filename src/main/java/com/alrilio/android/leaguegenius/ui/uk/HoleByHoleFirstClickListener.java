/*
 * Handles a hole-by-hole keyboard click by calling one of three static HoleByHoleActivity methods,
 * passing the activity stored at construction and the clicked view.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

public final class HoleByHoleFirstClickListener implements View.OnClickListener
{
    /**
     * 0 routes to onNumericalKeyboardDismissClicked, 1 to onNumericalKey8Clicked, and any other
     * value to onKeyboardKey5Clicked.
     */
    public final int selector;
    /**
     * Kept reachable for as long as this listener stays registered on a view.
     */
    public final HoleByHoleActivity activity;

    public HoleByHoleFirstClickListener(HoleByHoleActivity holeByHoleActivity, int selector)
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
                HoleByHoleActivity.onNumericalKeyboardDismissClicked(holeByHoleActivity, view);
                return;
            case 1:
                HoleByHoleActivity.onNumericalKey8Clicked(holeByHoleActivity, view);
                return;
            default:
                HoleByHoleActivity.onKeyboardKey5Clicked(holeByHoleActivity, view);
                return;
        }
    }
}
