/*
 * Forwards a dialog button click to one of seven static handlers, chosen by a mode number set at
 * construction. No target object is stored, so each handler receives only the dialog and the
 * clicked button index.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.digital_scorecards.ScoreReviewActivity;
import com.alrilio.android.leaguegenius.ui.score_verification.VerificationScoresFragment;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesActivity;
import com.alrilio.android.leaguegenius.ui.uk.HoleByHoleActivity;

public final class IndexedDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the handler in onClick; it is fixed for the life of the listener.
     */
    public final int mode;

    public IndexedDialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Modes 0 to 5 each map to one fixed handler. Every other value, including negative
        // numbers, falls through to the HoleByHoleActivity dismissal handler, so an out-of-range
        // mode does not throw and instead runs that handler.
        switch (this.mode) {
        case 0:
            EnterScoresFragment.onUnsavedDialogCancel(dialogInterface, n);
            break;
        case 1:
            EnterScoresSummary.dismissConfirmationDialog(dialogInterface, n);
            break;
        case 2:
            LoginActivity.ignoreLoginDialogClick(dialogInterface, n);
            break;
        case 3:
            ScoreReviewActivity.invokeShowCertifyAlertLambda8(dialogInterface, n);
            break;
        case 4:
            VerificationScoresFragment.onNegativeDialogClick(dialogInterface, n);
            break;
        case 5:
            EnterScoresMatchPlayExtraHolesActivity.ignoreClearDialogClick(dialogInterface, n);
            break;
        default:
            HoleByHoleActivity.onOutsideAreaAlertDismissed(dialogInterface, n);
        }
    }
}
