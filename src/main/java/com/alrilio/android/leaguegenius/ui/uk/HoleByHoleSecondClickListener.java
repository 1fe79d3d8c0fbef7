/*
 * Handles a hole-by-hole screen click by calling one of three static HoleByHoleActivity methods,
 * passing the activity stored at construction and the clicked view.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

public final class HoleByHoleSecondClickListener implements View.OnClickListener
{
    /**
     * 0 routes to onNumericalKey9Clicked, 1 to onBackButtonClicked, and any other value to
     * onKeyboardKey6Clicked.
     */
    public final int selector;
    /**
     * Kept reachable for as long as this listener stays registered on a view.
     */
    public final HoleByHoleActivity activity;

    public HoleByHoleSecondClickListener(HoleByHoleActivity holeByHoleActivity, int selector)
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
                HoleByHoleActivity.onNumericalKey9Clicked(holeByHoleActivity, view);
                return;
            case 1:
                HoleByHoleActivity.onBackButtonClicked(holeByHoleActivity, view);
                return;
            default:
                HoleByHoleActivity.onKeyboardKey6Clicked(holeByHoleActivity, view);
                return;
        }
    }
}
