/*
 * Binds one selectable entry of the hole-by-hole list: a player name, a team name and a check box,
 * with the root itself exposed as itemMatchPlay. WltHbhListItemLayoutBinding calls bind three
 * times on different included views, so there is one instance per included view, and each searches
 * only its own subtree for these ids.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

public final class WltHoleByHoleListItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout itemMatchPlay;

  @NonNull
  public final TextView playerNameTV;

  /**
   * Despite the RBtn suffix, the cast requires a CheckBox or a subclass of it.
   */
  @NonNull
  public final CheckBox selectPlayerRBtn;

  @NonNull
  public final TextView teamNameTV;

  private WltHoleByHoleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemMatchPlay, @NonNull TextView playerNameTV,
      @NonNull CheckBox selectPlayerRBtn, @NonNull TextView teamNameTV) {
    this.rootView = rootView;
    this.itemMatchPlay = itemMatchPlay;
    this.playerNameTV = playerNameTV;
    this.selectPlayerRBtn = selectPlayerRBtn;
    this.teamNameTV = teamNameTV;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WltHoleByHoleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WltHoleByHoleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wlt_hole_by_hole_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WltHoleByHoleListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException, not with the missing-view message.
      ConstraintLayout itemMatchPlay = (ConstraintLayout) rootView;

      id = R.id.playerNameTV;
      TextView playerNameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.playerNameTV);
      if (playerNameTV == null) {
        break missingId;
      }

      id = R.id.selectPlayerRBtn;
      CheckBox selectPlayerRBtn = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.selectPlayerRBtn);
      if (selectPlayerRBtn == null) {
        break missingId;
      }

      id = R.id.teamNameTV;
      TextView teamNameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.teamNameTV);
      if (teamNameTV == null) {
        break missingId;
      }

      // Both the first and second arguments are the root view.
      return new WltHoleByHoleListItemBinding((ConstraintLayout) rootView, itemMatchPlay,
          playerNameTV, selectPlayerRBtn, teamNameTV);
    }
    // Only the three child lookups can lead here, and the id names whichever of them failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
