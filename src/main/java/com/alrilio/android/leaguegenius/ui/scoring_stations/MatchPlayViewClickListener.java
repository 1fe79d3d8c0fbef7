/*
 * Routes a view tap on the scoring-station screen to its previous handler when the id is 0, and to
 * its next handler for any other id, so one class serves both navigation buttons.
 */
package com.alrilio.android.leaguegenius.ui.scoring_stations;

import android.view.View;

public final class MatchPlayViewClickListener implements View.OnClickListener {
    public final int id;
    public final EnterScoresMatchPlayScoringStationActivity activity;

    public MatchPlayViewClickListener(final EnterScoresMatchPlayScoringStationActivity activity, final int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.id) {
            default: {
                EnterScoresMatchPlayScoringStationActivity.onNextClick(this.activity, view);
                return;
            }
            case 0: {
                EnterScoresMatchPlayScoringStationActivity.onPreviousClick(this.activity, view);
            }
        }
    }
}
