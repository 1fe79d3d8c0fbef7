/*
 * Handles a hole-by-hole screen click by calling one of three static HoleByHoleActivity methods,
 * passing the activity stored at construction and the clicked view.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

public final class HoleByHoleThirdClickListener implements View.OnClickListener
{
    /**
     * 0 routes to onNumericalBackspaceClicked, 1 to onPostScoreClicked, and any other value to
     * onKeyboardKey7Clicked.
     */
    public final int selector;
    /**
     * Kept reachable for as long as this listener stays registered on a view.
     */
    public final HoleByHoleActivity activity;

    public HoleByHoleThirdClickListener(HoleByHoleActivity holeByHoleActivity, int selector)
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
                HoleByHoleActivity.onNumericalBackspaceClicked(holeByHoleActivity, view);
                return;
            case 1:
                HoleByHoleActivity.onPostScoreClicked(holeByHoleActivity, view);
                return;
            default:
                HoleByHoleActivity.onKeyboardKey7Clicked(holeByHoleActivity, view);
                return;
        }
    }
}
