/*
 * Forwards a view click to a static handler on the match-play score entry activity, picked by the
 * mode set at construction: mode 0 runs onExitClicked, and every other mode runs restartForVerify,
 * with the clicked view passed through.
 */
package com.alrilio.android.leaguegenius.ui.scoring_stations;

import android.view.View;

public final class MatchPlayClickListener implements View.OnClickListener {
  public final int mode;
  public final EnterScoresMatchPlayActivity activity;

  public MatchPlayClickListener(EnterScoresMatchPlayActivity scoresMatchPlayActivity,
                                int i) {
    mode = i;
    activity = scoresMatchPlayActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        EnterScoresMatchPlayActivity.onExitClicked(activity, view);
        return;
      default:
        EnterScoresMatchPlayActivity.restartForVerify(activity, view);
        return;
    }
  }
}
