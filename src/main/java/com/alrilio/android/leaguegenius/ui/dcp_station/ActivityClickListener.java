/*
 * Routes a view click to one of two static screen handlers, picked by a kind code fixed at
 * construction, and passes them the stored activity and round id.
 */
package com.alrilio.android.leaguegenius.ui.dcp_station;

import android.view.View;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresScoringStationsActivityV2;

public final class ActivityClickListener implements View.OnClickListener {
   public final String roundId;
   public final int kind;
   public final GeniusActivity activity;

   public ActivityClickListener(GeniusActivity activity, String roundId, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.roundId = roundId;
   }

   @Override
   public final void onClick(View view) {
      // Only kind 0 goes to EnterScores; any other value goes to the keyboard handler, and an
      // activity of the wrong class makes the cast throw ClassCastException.
      switch (kind) {
      case 0:
         EnterScores.handleClickEffect((EnterScores) activity, roundId, view);
         break;
      default:
         EnterScoresScoringStationsActivityV2.handleKeyboardButton(
                 (EnterScoresScoringStationsActivityV2) activity, roundId, view);
         break;
      }
   }
}
