/*
 * Dialog button listener that holds no activity or data, only a kind, and hands the dialog and
 * button index to one of four static handlers. Kind 0 goes to a ScoreReviewActivity handler and
 * kind 1 to a CourseDetailsActivity one. Kind 2 and every other kind go to two separate
 * HandicapCalculatorActivity handlers.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsActivity;
import com.alrilio.android.leaguegenius.ui.uk.HandicapCalculatorActivity;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    // Selects which handler this listener forwards to
    public final int kind;

    public ChoiceDialogListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ScoreReviewActivity.invokeUnsavedScoresDialogLambda10(dialogInterface, i);
                return;
            case 1:
                CourseDetailsActivity.noOpOutsideAreaClick(dialogInterface, i);
                return;
            case 2:
                HandicapCalculatorActivity.ignoreAlertDismiss(dialogInterface, i);
                return;
            default:
                HandicapCalculatorActivity.ignoreDialogClick(dialogInterface, i);
                return;
        }
    }
}
