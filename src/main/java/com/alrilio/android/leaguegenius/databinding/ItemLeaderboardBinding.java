/*
 * Holds a leaderboard row, a LinearLayout inflated from item_leaderboard, together with its five
 * TextViews, so callers can set them without searching by id. Both inflate methods end in bind,
 * and bind can also be called on a row that already exists. bind looks up the children in a fixed
 * order and either builds the holder or throws, naming the first id it could not find.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ItemLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leaderboardItemName;

  @NonNull
  public final TextView leaderboardItemPosition;

  @NonNull
  public final TextView leaderboardItemScore;

  @NonNull
  public final TextView leaderboardItemThru;

  @NonNull
  public final TextView leaderboardItemToPar;

  private ItemLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leaderboardItemName, @NonNull TextView leaderboardItemPosition,
      @NonNull TextView leaderboardItemScore, @NonNull TextView leaderboardItemThru,
      @NonNull TextView leaderboardItemToPar) {
    this.rootView = rootView;
    this.leaderboardItemName = leaderboardItemName;
    this.leaderboardItemPosition = leaderboardItemPosition;
    this.leaderboardItemScore = leaderboardItemScore;
    this.leaderboardItemThru = leaderboardItemThru;
    this.leaderboardItemToPar = leaderboardItemToPar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and false, so the row comes back detached.
   */
  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with false for attach lets it build layout params for that
    // parent, while leaving the actual adding to the check below.
    View root = inflater.inflate(R.layout.item_leaderboard, parent, false);
    // When this is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view not found. For
    // example, if only leaderboard_item_score is absent, the first two lookups succeed and the
    // message names leaderboard_item_score.
    missingId: {
      id = R.id.leaderboard_item_name;
      TextView leaderboardItemName = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardItemName == null) {
        break missingId;
      }

      id = R.id.leaderboard_item_position;
      TextView leaderboardItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardItemPosition == null) {
        break missingId;
      }

      id = R.id.leaderboard_item_score;
      TextView leaderboardItemScore = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardItemScore == null) {
        break missingId;
      }

      id = R.id.leaderboard_item_thru;
      TextView leaderboardItemThru = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardItemThru == null) {
        break missingId;
      }

      id = R.id.leaderboard_item_to_par;
      TextView leaderboardItemToPar = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardItemToPar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when all five
      // children were found.
      return new ItemLeaderboardBinding((LinearLayout) rootView, leaderboardItemName,
          leaderboardItemPosition, leaderboardItemScore, leaderboardItemThru, leaderboardItemToPar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
