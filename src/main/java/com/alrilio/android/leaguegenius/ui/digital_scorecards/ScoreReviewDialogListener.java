/*
 * Binds a ScoreReviewActivity and a Location to a dialog. Any press, whichever button, calls
 * ScoreReviewActivity.invokeOutsideAreaAlertLambda68 with the location, the activity, the dialog
 * and the button index.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.content.DialogInterface;
import android.location.Location;

public final class ScoreReviewDialogListener implements DialogInterface.OnClickListener {
    public final ScoreReviewActivity activity;
    public final Location location;

    public ScoreReviewDialogListener(ScoreReviewActivity scoreReviewActivity, Location location) {
        this.activity = scoreReviewActivity;
        this.location = location;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ScoreReviewActivity.invokeOutsideAreaAlertLambda68(this.location, this.activity, dialogInterface, i);
    }
}
