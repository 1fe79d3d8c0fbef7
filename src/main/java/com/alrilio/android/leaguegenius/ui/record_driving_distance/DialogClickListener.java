/*
 * Routes a dialog button press to a static handler chosen by an integer code, so one listener type
 * serves three screens.
 */
package com.alrilio.android.leaguegenius.ui.record_driving_distance;

import android.content.DialogInterface;

import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesScoringStationActivity;

// Dispatches a dialog button click to the screen selected by kind
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the recordings fragment, 1 the match-play extra-holes activity, and any other
     * value the scoring-station activity.
     */
    public final int kind;
    /**
     * Must be an instance of the type that kind selects, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                EnterRecordingsFragment.onUnsavedDistancesContinue((EnterRecordingsFragment) target, dialogInterface, i);
                return;
            case 1:
                EnterScoresMatchPlayExtraHolesActivity.disableEndOfMatchPopUp((EnterScoresMatchPlayExtraHolesActivity) target, dialogInterface, i);
                return;
            default:
                // Any kind other than 0 and 1 lands here, so an unknown code still reaches the
                // scoring-station handler.
                EnterScoresMatchPlayExtraHolesScoringStationActivity.onEndOfMatchExit((EnterScoresMatchPlayExtraHolesScoringStationActivity) target, dialogInterface, i);
                return;
        }
    }
}
