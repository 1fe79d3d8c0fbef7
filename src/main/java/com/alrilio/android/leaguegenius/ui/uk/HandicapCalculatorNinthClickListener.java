/*
 * Stateless click listener that forwards every view click to
 * HandicapCalculatorActivity.ignoreClick.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.view.View;

public final class HandicapCalculatorNinthClickListener implements View.OnClickListener
{
    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {
        HandicapCalculatorActivity.ignoreClick(view);
    }
}
