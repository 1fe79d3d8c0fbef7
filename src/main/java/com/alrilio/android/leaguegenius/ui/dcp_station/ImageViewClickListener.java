/*
 * Forwards a click to one of three static helpers that act on a stored ImageView, chosen by a kind
 * fixed at construction.
 */
package com.alrilio.android.leaguegenius.ui.dcp_station;

import android.view.View;
import android.widget.ImageView;

import com.alrilio.android.leaguegenius.ui.score_verification.FoursomeListScoringVerificationActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.FoursomeListScoringStationsActivity;

public final class ImageViewClickListener implements View.OnClickListener {
   public final ImageView view;
   public final int kind;

   public ImageViewClickListener(ImageView view, int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void onClick(View v) {
      // Kind 0 serves FoursomeListDCP's search view and 1 the verification screen; every other
      // value, including negatives, goes to the scoring stations helper.
      switch (kind) {
      case 0:
         FoursomeListDCP.clickSearchButton(view, v);
         break;
      case 1:
         FoursomeListScoringVerificationActivity.performImageClick(view, v);
         break;
      default:
         FoursomeListScoringStationsActivity.performImageClick(view, v);
         break;
      }
    }
}
