/*
 * Dispatches a dialog button press to one of two screens by id. Id 0 goes to the scoring-station
 * confirm handler with the extra object cast to AtomicBoolean. Any other id goes to the home
 * screen's location handler with the object cast to Location.
 */
package com.alrilio.android.leaguegenius.ui.scoring_stations;

import android.content.DialogInterface;
import android.location.Location;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScoringStationConfirmListener implements DialogInterface.OnClickListener {
    public final int id;
    public final GeniusActivity activity;
    /**
     * Untyped so one class can carry either screen's payload. Its runtime type must match the cast
     * for the id, and so must the activity's.
     */
    public final Object object;

    public ScoringStationConfirmListener(final GeniusActivity activity, final Object object, final int id) {
        this.id = id;
        this.activity = activity;
        this.object = object;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.id) {
            case 0: {
                EnterScoresMatchPlayScoringStationActivity.onConfirmDialogClick((EnterScoresMatchPlayScoringStationActivity)this.activity, (AtomicBoolean)this.object, dialogInterface, n);
                return;
            }
            default: {
                HomeActivity.onLocationDialogClick((HomeActivity)this.activity, (Location)this.object, dialogInterface, n);
            }
        }
    }
}
