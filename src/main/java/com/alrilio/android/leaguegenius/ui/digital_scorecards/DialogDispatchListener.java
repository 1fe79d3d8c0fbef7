/*
 * Stateless dialog listener: kind alone picks which of five static handlers receives the dialog
 * and the pressed button index. Kind 0 goes to ScoreReviewActivity, 1 to EnterRecordingsFragment,
 * 2 to EnterScoresMatchPlayActivity, 3 to HomeActivity, and any other value to
 * CourseDetailsHbhActivity.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.record_driving_distance.EnterRecordingsFragment;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;
import com.alrilio.android.leaguegenius.ui.uk.legacy.CourseDetailsHbhActivity;

public final class DialogDispatchListener implements DialogInterface.OnClickListener {
    // Selects which handler this listener forwards to
    public final int kind;

    /**
     * The listener holds no reference to any screen, so one instance per kind can be reused across
     * dialogs without keeping an activity reachable.
     */
    public DialogDispatchListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ScoreReviewActivity.onNoLocationPermissionDismissed(dialogInterface, i);
                return;
            case 1:
                EnterRecordingsFragment.onNotAllScoresDialogOk(dialogInterface, i);
                return;
            case 2:
                EnterScoresMatchPlayActivity.ignoreUnsavedScoresDialog(dialogInterface, i);
                return;
            case 3:
                HomeActivity.ignoreOutsideAreaClick(dialogInterface, i);
                return;
            default:
                CourseDetailsHbhActivity.ignoreDialogClick(dialogInterface, i);
                return;
        }
    }
}
