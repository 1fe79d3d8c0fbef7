/*
 * Handles a calculator button click by calling one of two static HandicapCalculatorActivity
 * methods with the stored activity and the clicked view.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

public final class HandicapCalculatorSecondClickListener implements View.OnClickListener
{
    /**
     * 0 routes to appendThree; any other value routes to appendPlusToFocused, so one listener
     * class covers both buttons.
     */
    public final int selector;
    /**
     * Kept reachable for as long as this listener stays registered on a view.
     */
    public final HandicapCalculatorActivity activity;

    public HandicapCalculatorSecondClickListener(HandicapCalculatorActivity handicapCalculatorActivity, int selector)
    {
        this.selector = selector;
        this.activity = handicapCalculatorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        HandicapCalculatorActivity handicapCalculatorActivity = this.activity;
        switch(this.selector)
        {
            case 0:
                HandicapCalculatorActivity.appendThree(handicapCalculatorActivity, view);
                return;
            default:
                HandicapCalculatorActivity.appendPlusToFocused(handicapCalculatorActivity, view);
                return;
        }
    }
}
