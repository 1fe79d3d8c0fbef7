/*
 * Routes a view click to one of six static handlers, chosen by the index given at construction.
 * The stored instance is cast to the class that index expects, so the index and instance must
 * match or the cast throws ClassCastException.
 */
package com.alrilio.android.leaguegenius.ui;

import android.view.View;

public final class ClickRouter implements View.OnClickListener {

    public final Object instance;
    public final int index;

    public ClickRouter(int index, Object parm) {
        instance = parm;
        this.index = index;
    }

    @Override
    public final void onClick(final View v) {

        switch (index) {

            case 0:
                WltHoleByHoleFragment.showSwipeHint((WltHoleByHoleFragment) instance, v);
                break;
            case 1:
                CourseSelectionActivity.onClearAttesterClicked((CourseSelectionActivity) instance, v);
                break;
            case 2:
                EditRoundSettingsActivity.onBackArrowClick((EditRoundSettingsActivity) instance, v);
                break;
            case 3:
                LoginActivity.onForgotPasswordClicked((LoginActivity) instance, v);
                break;
            case 4:
                PageListActivity.dispatchBackClick((PageListActivity) instance,v);
                break;
            // Any index other than 0 through 4, including negative ones, reaches the scorecard
            // finish handler.
            default:
                SelectScorecardActivity.handleFinishClick((SelectScorecardActivity)instance,v);

        }
    }
}
