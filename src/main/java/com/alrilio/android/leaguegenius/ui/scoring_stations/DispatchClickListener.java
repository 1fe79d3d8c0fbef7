package com.alrilio.android.leaguegenius.ui.scoring_stations;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Mode 0 expects an EnterScoresMatchPlayActivity and a String payload. Any other mode expects a
 * Snackbar and a click listener, run before b(1).
 */
public final class DispatchClickListener implements View.OnClickListener {
  public final Object target;
  public final int mode;
  public final Object payload;

  public DispatchClickListener(Object obj, int i, Object obj2) {
    mode = i;
    target = obj;
    payload = obj2;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        EnterScoresMatchPlayActivity.onNextPrevClicked((EnterScoresMatchPlayActivity) target,
                                                       (String) payload, view);
        return;
      default:
        Snackbar snackbar = (Snackbar) target;
        snackbar.getClass();
        ((View.OnClickListener) payload).onClick(view);
        snackbar.b(1);
        return;
    }
  }
}
