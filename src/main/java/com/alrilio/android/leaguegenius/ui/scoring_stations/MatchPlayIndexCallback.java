package com.alrilio.android.leaguegenius.ui.scoring_stations;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

/**
 * Forwards a loading GIF's finished loop to a screen's static handler chosen by id. Ids 0 and 1 go
 * to the extra-holes variants, and any other id goes to the scoring-station screen.
 */
public final class MatchPlayIndexCallback implements AnimationListener {
    public final int id;
    public final GifDrawable source;

    public MatchPlayIndexCallback(final GifDrawable source, final int id) {
        this.id = id;
        this.source = source;
    }

    @Override
    public final void onAnimationCompleted(final int n) {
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
