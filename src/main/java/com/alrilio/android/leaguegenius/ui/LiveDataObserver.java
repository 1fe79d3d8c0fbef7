/*
 * A LiveData observer that hands each emitted value to a static handler on the owning activity.
 * Branch 0 treats the value as a Location for EnterScoresSummary, and any other branch treats it
 * as a List for LoginActivity.
 */
package com.alrilio.android.leaguegenius.ui;

import android.location.Location;

import androidx.lifecycle.Observer;

import java.util.List;

public final class LiveDataObserver implements Observer {
    public final int branch;
    public final GeniusActivity activity;

    public LiveDataObserver(GeniusActivity geniusActivity, int branch) {
        this.branch = branch;
        this.activity = geniusActivity;
    }

    @Override
    public final void onChanged(Object value) {
        GeniusActivity geniusActivity = this.activity;
        switch (this.branch) {
            case 0:
                EnterScoresSummary.onLocationUpdated((EnterScoresSummary) geniusActivity, (Location) value);
                return;
            default:
                // The List cast is raw, so element types are not checked at this point.
                LoginActivity.onFoursomesLoaded((LoginActivity) geniusActivity, (List) value);
                return;
        }
    }
}
