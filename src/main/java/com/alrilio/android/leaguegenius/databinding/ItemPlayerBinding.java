/*
 * Holds a player row inflated from item_player: a LinearLayout root, a score EditText, a hole
 * number TextView and several nested LinearLayouts, all as final fields. Inflation always ends in
 * bind. bind resolves eight children by id in a fixed order and takes the ninth,
 * holeContainerMatchplay, from the root itself. If any lookup fails, bind stops there and throws
 * an exception naming that id, so a returned binding never holds null.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ItemPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blackUnderline;

  @NonNull
  public final LinearLayout centerLine;

  /**
   * The only editable view in the row. The layout view with this id must be an EditText or a
   * subclass, or bind fails on the assignment.
   */
  @NonNull
  public final EditText editScorePlayerScore;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout holeContainerMatchplay;

  @NonNull
  public final TextView holeNumber;

  @NonNull
  public final LinearLayout itemMatchPlay;

  @NonNull
  public final LinearLayout leftLine;

  @NonNull
  public final LinearLayout playerNameView;

  @NonNull
  public final LinearLayout rightLine;

  private ItemPlayerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout blackUnderline,
      @NonNull LinearLayout centerLine, @NonNull EditText editScorePlayerScore,
      @NonNull LinearLayout holeContainerMatchplay, @NonNull TextView holeNumber,
      @NonNull LinearLayout itemMatchPlay, @NonNull LinearLayout leftLine,
      @NonNull LinearLayout playerNameView, @NonNull LinearLayout rightLine) {
    this.rootView = rootView;
    this.blackUnderline = blackUnderline;
    this.centerLine = centerLine;
    this.editScorePlayerScore = editScorePlayerScore;
    this.holeContainerMatchplay = holeContainerMatchplay;
    this.holeNumber = holeNumber;
    this.itemMatchPlay = itemMatchPlay;
    this.leftLine = leftLine;
    this.playerNameView = playerNameView;
    this.rightLine = rightLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the row is added to it only by the
    // addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.black_underline;
      LinearLayout blackUnderline = ViewBindings.findChildViewById(rootView, id);
      if (blackUnderline == null) {
        break missingId;
      }

      id = R.id.center_line;
      LinearLayout centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.edit_score_player_score;
      EditText editScorePlayerScore = ViewBindings.findChildViewById(rootView, id);
      if (editScorePlayerScore == null) {
        break missingId;
      }

      // There is no lookup and no change to id here; the root is cast and used as this view. A
      // root that is not a LinearLayout throws ClassCastException at this point, and a failed
      // check below still reports its own id.
      LinearLayout holeContainerMatchplay = (LinearLayout) rootView;

      // For example, with black_underline, center_line and edit_score_player_score present but
      // hole_number absent, the break leaves id as hole_number and the message ends in
      // id/hole_number.
      id = R.id.hole_number;
      TextView holeNumber = ViewBindings.findChildViewById(rootView, id);
      if (holeNumber == null) {
        break missingId;
      }

      id = R.id.item_match_play;
      LinearLayout itemMatchPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchPlay == null) {
        break missingId;
      }

      id = R.id.left_line;
      LinearLayout leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.player_name_view;
      LinearLayout playerNameView = ViewBindings.findChildViewById(rootView, id);
      if (playerNameView == null) {
        break missingId;
      }

      id = R.id.right_line;
      LinearLayout rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      // The first argument and holeContainerMatchplay are the same LinearLayout cast of rootView.
      return new ItemPlayerBinding((LinearLayout) rootView, blackUnderline, centerLine,
          editScorePlayerScore, holeContainerMatchplay, holeNumber, itemMatchPlay, leftLine,
          playerNameView, rightLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
