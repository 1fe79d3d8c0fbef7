package com.alrilio.android.leaguegenius.ui.scoring_stations;

import callbacks.IntCallback;

import pl.droidsonroids.gif.a_2;

/**
 * Forwards a picked index to a screen's static handler chosen by id. Ids 0 and 1 go to the
 * extra-holes variants, and any other id goes to the scoring-station screen.
 */
public final class MatchPlayIndexCallback implements IntCallback {
    public final int id;
    public final a_2 source;

    public MatchPlayIndexCallback(final a_2 source, final int id) {
        this.id = id;
        this.source = source;
    }

    @Override
    public final void onResult(final int n) {
        switch (this.id) {
            default: {
                EnterScoresMatchPlayScoringStationActivity.onIndexSelected(this.source, n);
                return;
            }
            case 1: {
                EnterScoresMatchPlayExtraHolesScoringStationActivity.onIndexSelected(this.source, n);
                return;
            }
            case 0: {
                EnterScoresMatchPlayExtraHolesActivity.onIndexSelected(this.source, n);
            }
        }
    }
}
