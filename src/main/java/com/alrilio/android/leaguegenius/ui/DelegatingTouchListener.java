/*
 * Sends a view's touch events to one of two static handlers, chosen by mode, and returns that
 * handler's result as the consumed flag.
 */
package com.alrilio.android.leaguegenius.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * {@link View.OnTouchListener} that forwards touch events to the handler selected by {@code mode}.
 */
public final class DelegatingTouchListener implements View.OnTouchListener {
  public final int mode;
  public final Object target;

  public DelegatingTouchListener(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // Mode 0 needs target to be an EditScoreAdapter. Any other mode needs a WebActivity, and a
    // wrong target type fails the cast.
    switch (mode) {
      case 0:
        return EnterScoresActivity.EditScoreAdapter.onScoreTouch((EnterScoresActivity.EditScoreAdapter) target, view, event);
      default:
        return WebActivity.forwardTouchEffect((WebActivity) target, view, event);
    }
  }
}
