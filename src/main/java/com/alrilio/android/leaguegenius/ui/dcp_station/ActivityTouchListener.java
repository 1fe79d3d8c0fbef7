/*
 * Routes a touch event to one of two static screen handlers, picked by a kind code fixed at
 * construction, and returns that handler's result as the consumed flag onTouch must report.
 */
package com.alrilio.android.leaguegenius.ui.dcp_station;

import android.view.MotionEvent;
import android.view.View;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.score_verification.FoursomeListScoringVerificationActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
   public final String roundId;
   public final int kind;
   public final GeniusActivity activity;

   public ActivityTouchListener(GeniusActivity activity, String roundId, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.roundId = roundId;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Only kind 0 goes to EnterScores; every other value goes to the verification screen, so the
      // stored activity must match the branch or the cast fails.
      switch (kind) {
      case 0:
         return EnterScores.handleTouchEffect((EnterScores) activity, roundId, view, event);
      default:
         return FoursomeListScoringVerificationActivity.onTouchEffect(
                 (FoursomeListScoringVerificationActivity) activity, roundId, view, event);
      }
   }
}
