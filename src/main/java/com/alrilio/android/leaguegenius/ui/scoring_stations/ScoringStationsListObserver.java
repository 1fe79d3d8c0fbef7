/*
 * Hands every emitted list to the scoring-stations list activity's static onListChanged after
 * casting it to List.
 */
package com.alrilio.android.leaguegenius.ui.scoring_stations;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ScoringStationsListObserver implements Observer {
    @Override
    public final void onChanged(Object value) {
        FoursomeListScoringStationsActivity.onListChanged(((List)value));
    }
}
