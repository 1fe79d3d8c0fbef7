package com.alrilio.android.leaguegenius.ui.scoring_stations;

import android.view.View;

/**
 * Mode 0 expects an EnterScoresMatchPlayActivity and a String payload.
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
        // Other modes were library code (Material's Snackbar action) merged into this class; it stays in that library.
        return;
    }
  }
}
