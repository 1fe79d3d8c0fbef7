/*
 * Handles a calculator key click by calling one of two static HandicapCalculatorActivity methods
 * with the stored activity and the clicked view.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

public final class HandicapCalculatorSixthClickListener implements View.OnClickListener
{
    /**
     * 0 routes to appendSeven; any other value routes to appendDotFromKeyboard, so one listener
     * class covers both keys.
     */
    public final int selector;
    /**
     * Kept reachable for as long as this listener stays registered on a view.
     */
    public final HandicapCalculatorActivity activity;

    public HandicapCalculatorSixthClickListener(HandicapCalculatorActivity handicapCalculatorActivity, int selector)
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
                HandicapCalculatorActivity.appendSeven(handicapCalculatorActivity, view);
                return;
            default:
                HandicapCalculatorActivity.appendDotFromKeyboard(handicapCalculatorActivity, view);
                return;
        }
    }
}
