/*
 * Routes a dialog button press to one of three static handlers by kind. The held activity is cast
 * to ScoreReviewActivity for kind 0, EnterScoresMatchPlayExtraHolesActivity for kind 1, or
 * HoleByHoleActivity for every other kind. The dialog and button index are handed on untouched.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesActivity;
import com.alrilio.android.leaguegenius.ui.uk.HoleByHoleActivity;

public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    // Selects which handler this listener forwards to
    public final int kind;
    public final GeniusActivity activity;

    /**
     * A kind paired with the wrong activity subclass constructs without error but throws
     * ClassCastException on the first button press.
     */
    public ActivityDialogListener(GeniusActivity geniusActivity, int kind) {
        this.kind = kind;
        this.activity = geniusActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        GeniusActivity geniusActivity = this.activity;
        switch (this.kind) {
            case 0:
                ScoreReviewActivity.invokeNoLocationPermissionAlertLambda((ScoreReviewActivity) geniusActivity, dialogInterface, i);
                return;
            case 1:
                EnterScoresMatchPlayExtraHolesActivity.finishOnDialogClick((EnterScoresMatchPlayExtraHolesActivity) geniusActivity, dialogInterface, i);
                return;
            default:
                HoleByHoleActivity.onIncompleteScorecardPostConfirmed((HoleByHoleActivity) geniusActivity, dialogInterface, i);
                return;
        }
    }
}
