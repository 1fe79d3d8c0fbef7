/*
 * Dialog button listener that keeps no target, because each of its three handlers is static and
 * takes only the dialog and the pressed button index.
 */
package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.ui.score_verification.VerificationScoresActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayScoringStationActivity;

public final class MultiDialogClickRouter implements android.content.DialogInterface.OnClickListener {

    public final int variant;

    public MultiDialogClickRouter(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        // 0 goes to course selection, 1 to the verification scores screen, and any other value to
        // the match-play scoring station. Nothing is captured, so the listener holds no reference
        // to any screen.
        switch (variant) {
            case 0:
                CourseSelectionActivity.onConfirmDialogCancelled(dialogInterface, i);
                return;
            case 1:
                VerificationScoresActivity.onUnsavedDialogCancel(dialogInterface, i);
                return;
            default:
                EnterScoresMatchPlayScoringStationActivity.ignoreDialogClick(dialogInterface, i);
                return;
        }
    }
}
