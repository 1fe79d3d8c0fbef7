/*
 * Handles a calculator button click by calling one of two static HandicapCalculatorActivity
 * methods with the activity held since construction and the clicked view.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

public final class HandicapCalculatorThirdClickListener implements View.OnClickListener
{
    /**
     * 0 routes to appendFour; any other value routes to showHandicapAllowanceInformation, so one
     * listener class covers both buttons.
     */
    public final int selector;
    /**
     * Kept reachable for as long as this listener stays registered on a view.
     */
    public final HandicapCalculatorActivity activity;

    public HandicapCalculatorThirdClickListener(HandicapCalculatorActivity handicapCalculatorActivity, int selector)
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
                HandicapCalculatorActivity.appendFour(handicapCalculatorActivity, view);
                return;
            default:
                HandicapCalculatorActivity.showHandicapAllowanceInformation(handicapCalculatorActivity, view);
                return;
        }
    }
}
