/*
 * Dispatches a dialog button press to one of three static handlers, each given the two stored
 * objects cast by kind, plus the dialog and the button index. Kind 0 expects a String and a
 * ScoreReviewActivity, and kind 1 a BottomActionBarButtonsFragment and a ButtonModel. Any other
 * kind expects a Location and a CourseDetailsActivity.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.content.DialogInterface;
import android.location.Location;

import com.alrilio.android.leaguegenius.model.ButtonModel;
import com.alrilio.android.leaguegenius.ui.uk.BottomActionBarButtonsFragment;
import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    // Selects which handler this listener forwards to
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Both objects are stored as Object, so the compiler cannot catch a mismatched pair. The
     * mismatch surfaces as ClassCastException only when the button is pressed.
     */
    public ConfirmDialogListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                ScoreReviewActivity.invokeUnsavedScoresDialogLambda9((String) first, (ScoreReviewActivity) second, dialogInterface, i);
                return;
            case 1:
                BottomActionBarButtonsFragment.onButtonDialogClick((BottomActionBarButtonsFragment) first, (ButtonModel) second, dialogInterface, i);
                return;
            default:
                CourseDetailsActivity.openMapsToLocation((Location) first, (CourseDetailsActivity) second, dialogInterface, i);
                return;
        }
    }
}
