/*
 * Routes a dialog button click to a static handler that takes the activity stored at construction.
 * A fixed selector picks the handler, and the activity is cast to the concrete type that handler
 * needs.
 */
package com.alrilio.android.leaguegenius.ui.uk;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresScoringStationsActivityV2;

public final class GeniusActivityDialogClickListener implements DialogInterface.OnClickListener
{
    /**
     * 0 opens settings and 1 cancels the confirmation, both on HoleByHoleActivity; any other value
     * confirms the clear on the scoring stations screen.
     */
    public final int selector;
    /**
     * Typed as GeniusActivity but cast in each branch: selectors 0 and 1 need a HoleByHoleActivity
     * and any other value needs an EnterScoresScoringStationsActivityV2, or the cast throws
     * ClassCastException.
     */
    public final GeniusActivity activity;

    public GeniusActivityDialogClickListener(GeniusActivity geniusActivity, int selector)
    {
        this.selector = selector;
        this.activity = geniusActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        GeniusActivity geniusActivity = this.activity;
        switch(this.selector)
        {
            case 0:
                HoleByHoleActivity.onOpenSettingsClicked((HoleByHoleActivity) geniusActivity, dialogInterface, i);
                return;
            case 1:
                HoleByHoleActivity.onConfirmationCancelled((HoleByHoleActivity) geniusActivity, dialogInterface, i);
                return;
            default:
                EnterScoresScoringStationsActivityV2.onClearDialogConfirmed((EnterScoresScoringStationsActivityV2) geniusActivity, dialogInterface, i);
                return;
        }
    }
}
