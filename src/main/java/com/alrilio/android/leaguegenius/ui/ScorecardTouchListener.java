/*
 * Sends a view's touch events to one of two static handlers, chosen by mode, passing the stored
 * owner and extra argument along with the view and event. The handler's result becomes the
 * consumed flag.
 */
package com.alrilio.android.leaguegenius.ui;

import android.view.MotionEvent;
import android.view.View;

import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayScoringStationActivity;

/**
 * {@link View.OnTouchListener} that forwards touch events, together with an extra argument,
 * to the handler selected by {@code mode}.
 */
public final class ScorecardTouchListener implements View.OnTouchListener {
  public final int mode;
  public final Object owner;
  public final Object extra;

  public ScorecardTouchListener(Object owner, int mode, Object extra) {
    this.mode = mode;
    this.owner = owner;
    this.extra = extra;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // Mode 0 needs a SelectScorecardAdapter owner and a View extra. Any other mode needs the
    // match-play scoring activity as owner and a String extra, and a wrong type fails the cast.
    switch (mode) {
      case 0:
        return SelectScorecardActivity.SelectScorecardAdapter.handleRowTouch((SelectScorecardActivity.SelectScorecardAdapter) owner, (View) extra, view, event);
      default:
        return EnterScoresMatchPlayScoringStationActivity.handleButtonTouch((EnterScoresMatchPlayScoringStationActivity) owner, (String) extra, view, event);
    }
  }
}
