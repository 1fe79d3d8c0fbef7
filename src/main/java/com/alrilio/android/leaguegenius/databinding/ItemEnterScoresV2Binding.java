/*
 * Holds typed references to the child views of one inflated item_enter_scores_v2 layout, so
 * callers reach them through final fields. Both inflate overloads end in bind. bind looks up each
 * required child in a fixed order, casts it to its widget type and passes them all to the private
 * constructor. The RelativeLayout root also serves as holeContainer. If any looked-up child is
 * absent, bind throws rather than return a partly filled binding, so every field of a returned
 * instance is non-null.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ItemEnterScoresV2Binding implements ViewBinding {
  /**
   * Private because callers reach it through getRoot; bind stores the same object here and in
   * holeContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blackUnderline;

  @NonNull
  public final LinearLayout centerLine;

  @NonNull
  public final TextView editScoreDots;

  @NonNull
  public final TextView editScoreItemPlayer;

  @NonNull
  public final EditText editScorePlayerScore;

  @NonNull
  public final LinearLayout editScorePlayerScoreText;

  /**
   * Taken from the root view itself rather than found among its children, so it never makes bind
   * fail and is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout holeContainer;

  @NonNull
  public final LinearLayout itemMatchPlay;

  @NonNull
  public final LinearLayout leftLine;

  @NonNull
  public final LinearLayout rightLine;

  @NonNull
  public final LinearLayout teamColor;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all ten
   * child lookups returned a view.
   */
  private ItemEnterScoresV2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blackUnderline, @NonNull LinearLayout centerLine,
      @NonNull TextView editScoreDots, @NonNull TextView editScoreItemPlayer,
      @NonNull EditText editScorePlayerScore, @NonNull LinearLayout editScorePlayerScoreText,
      @NonNull RelativeLayout holeContainer, @NonNull LinearLayout itemMatchPlay,
      @NonNull LinearLayout leftLine, @NonNull LinearLayout rightLine,
      @NonNull LinearLayout teamColor) {
    this.rootView = rootView;
    this.blackUnderline = blackUnderline;
    this.centerLine = centerLine;
    this.editScoreDots = editScoreDots;
    this.editScoreItemPlayer = editScoreItemPlayer;
    this.editScorePlayerScore = editScorePlayerScore;
    this.editScorePlayerScoreText = editScorePlayerScoreText;
    this.holeContainer = holeContainer;
    this.itemMatchPlay = itemMatchPlay;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.teamColor = teamColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterScoresV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a standalone view tree and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterScoresV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attach set to false lets the parent supply layout parameters
    // while inflate still returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.item_enter_scores_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterScoresV2Binding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the block and is reported by its id.
    int id;
    // Each step assigns id before searching, so a break leaves id holding exactly the id that was
    // not found.
    missingId: {
      id = R.id.black_underline;
      // A view that exists under this id but is not a LinearLayout fails this cast with
      // ClassCastException, not with the missing-view message.
      LinearLayout blackUnderline = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (blackUnderline == null) {
        break missingId;
      }

      id = R.id.center_line;
      LinearLayout centerLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.edit_score_dots;
      TextView editScoreDots = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editScoreDots == null) {
        break missingId;
      }

      id = R.id.edit_score_item_player;
      TextView editScoreItemPlayer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editScoreItemPlayer == null) {
        break missingId;
      }

      id = R.id.edit_score_player_score;
      EditText editScorePlayerScore = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editScorePlayerScore == null) {
        break missingId;
      }

      id = R.id.edit_score_player_score_text;
      LinearLayout editScorePlayerScoreText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editScorePlayerScoreText == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only below rootView and this
      // field is the root itself.
      RelativeLayout holeContainer = (RelativeLayout) rootView;

      id = R.id.item_match_play;
      LinearLayout itemMatchPlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemMatchPlay == null) {
        break missingId;
      }

      id = R.id.left_line;
      LinearLayout leftLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.right_line;
      LinearLayout rightLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.team_color;
      LinearLayout teamColor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teamColor == null) {
        break missingId;
      }

      return new ItemEnterScoresV2Binding((RelativeLayout) rootView, blackUnderline, centerLine,
          editScoreDots, editScoreItemPlayer, editScorePlayerScore, editScorePlayerScoreText,
          holeContainer, itemMatchPlay, leftLine, rightLine, teamColor);
    }
    // Example: if both center_line and team_color are absent, the block breaks at center_line, so
    // the message names only that id, in the form package:id/center_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
