/*
 * Stateless dialog button listener for four screens. Their handlers are static and take only the
 * dialog and the button index, so no target is stored.
 */
package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesActivity;

public final class SimpleDialogRouter implements android.content.DialogInterface.OnClickListener {

    public final int variant;

    public SimpleDialogRouter(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        // 0 goes to course selection, 1 to the scores screen, 2 to the hole-by-hole fragment, and
        // any other value, negatives included, to the match-play extra holes screen.
        switch (variant) {
            case 0:
                CourseSelectionActivity.onAlertOkClicked(dialogInterface, i);
                return;
            case 1:
                EnterScoresActivity.ignoreClearScoresClick(dialogInterface, i);
                return;
            case 2:
                WltHoleByHoleFragment.ignoreDialog(dialogInterface, i);
                return;
            default:
                EnterScoresMatchPlayExtraHolesActivity.ignoreUnsavedDialogClick(dialogInterface, i);
                return;
        }
    }
}
