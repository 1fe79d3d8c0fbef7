/*
 * Adds no behaviour of its own: every member is a static bridge that forwards a listener or dialog
 * callback to an inherited instance method of EnterScoresMatchPlayExtraHolesActivity. The view, or
 * the dialog and button index, are passed through unchanged. All screen state and logic stay in
 * the parent.
 */
package com.alrilio.android.leaguegenius.ui.scoring_stations;

import android.content.DialogInterface;
import android.view.View;

/**
 * Extra holes of a match at a scoring station (the station list's extra-holes tab, and the match-play
 * station screen once its holes are done). The entry is the one of the walking scorer's extra-holes
 * screen, EnterScoresMatchPlayExtraHolesActivity: one extra hole at a time, saved with
 * SEND_EXTRA_SCORES_SS, the match status from FETCH_MATCH_STATUS, a send that fails queued by
 * ScoringStationsViewModel. Every move restarts this class.
 */
public class EnterScoresMatchPlayExtraHolesScoringStationActivity extends EnterScoresMatchPlayExtraHolesActivity {

    // Static entry points, so the separate listener classes can reach the screen.
    /** The first empty score field gets the focus once the rows are laid out. */
    public static void handlePostedScores(EnterScoresMatchPlayExtraHolesScoringStationActivity activity) {
        // Called from a separate listener once layout is done; the focus logic itself lives in
        // focusInitialHole.
        activity.focusInitialHole();
    }

    public static void onBackClick(EnterScoresMatchPlayExtraHolesScoringStationActivity activity, View view) {
        // Back is handled by the parent's onExitButtonClick, which is given the tapped view.
        activity.onExitButtonClick(view);
    }

    /** Cancel on the verify view: the hole again with the entered scores, to edit them. */
    public static void onReturnToEditClick(EnterScoresMatchPlayExtraHolesScoringStationActivity activity, View view) {
        activity.openVerifyScoresActivity(view);
    }

    public static void onDropdownArrowClick(EnterScoresMatchPlayExtraHolesScoringStationActivity activity, View view) {
        activity.animateDropdownArrow(view);
    }

    /** The clear-scores dialog's continue: the hole again with the original scores. */
    public static void onClearScoresConfirmed(EnterScoresMatchPlayExtraHolesScoringStationActivity activity, DialogInterface dialog, int which) {
        // The dialog and button index are dropped; only the parent call matters.
        activity.showSsEnterScoresActivity("");
    }

    /** The end-of-match question's "yes": stay, and ask no more. */
    public static void onEndOfMatchDismissed(EnterScoresMatchPlayExtraHolesScoringStationActivity activity, DialogInterface dialog, int which) {
        // The dialog and button index go through, so the parent can act on the dialog that asked.
        activity.disableEndOfMatchPopUp(dialog, which);
    }

    /** The end-of-match question's "no, I am done". */
    public static void onEndOfMatchExit(EnterScoresMatchPlayExtraHolesScoringStationActivity activity, DialogInterface dialog, int which) {
        activity.finishOnDialogClick(dialog, which);
    }

    /** The clear-scores dialog's cancel leaves things as they are. */
    public static void onClearScoresCancelled(DialogInterface dialog, int which) {
    }

    /** The unsaved-scores dialog's cancel leaves things as they are. */
    public static void onUnsavedScoresCancelled(DialogInterface dialog, int which) {
    }
}
