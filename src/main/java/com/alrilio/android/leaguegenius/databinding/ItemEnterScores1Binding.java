/*
 * Gives typed access to the views of the item_enter_scores_1 layout: player and team texts, a
 * score input, several linear layouts and three plain line views, with the root also exposed as
 * holeContainer. inflate builds the tree from that layout and passes its root to bind, which finds
 * each required child by id in a fixed order, casts it and hands all of them to the private
 * constructor. The first required view it cannot find stops bind with an exception, so a returned
 * binding has every field set.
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

public final class ItemEnterScores1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout blackUnderline;

  /**
   * Kept as a plain View, as are leftLine and rightLine, so bind applies no cast to them and any
   * view type under these ids is accepted.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final TextView editScoreDots;

  @NonNull
  public final TextView editScoreItemPlayer;

  /**
   * An EditText, unlike editScorePlayerScoreText, which is a LinearLayout; a view of another class
   * under either id makes bind throw a ClassCastException.
   */
  @NonNull
  public final EditText editScorePlayerScore;

  @NonNull
  public final LinearLayout editScorePlayerScoreText;

  /**
   * Holds the same object as rootView, because bind takes it from the root rather than searching
   * below it.
   */
  @NonNull
  public final RelativeLayout holeContainer;

  @NonNull
  public final LinearLayout itemMatchPlay;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final LinearLayout teamColor;

  @NonNull
  public final TextView teamName;

  @NonNull
  private final RelativeLayout rootView;

  private ItemEnterScores1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blackUnderline, @NonNull View centerLine,
      @NonNull TextView editScoreDots, @NonNull TextView editScoreItemPlayer,
      @NonNull EditText editScorePlayerScore, @NonNull LinearLayout editScorePlayerScoreText,
      @NonNull RelativeLayout holeContainer, @NonNull LinearLayout itemMatchPlay,
      @NonNull View leftLine, @NonNull View rightLine, @NonNull LinearLayout teamColor,
      @NonNull TextView teamName) {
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
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterScores1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterScores1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root without adding it; attachment happens
    // next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_enter_scores_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterScores1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.blackUnderline;
      LinearLayout blackUnderline = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (blackUnderline == null) {
        break missingId;
      }

      id = R.id.centerLine;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.editScoreDots;
      TextView editScoreDots = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editScoreDots == null) {
        break missingId;
      }

      id = R.id.editScoreItemPlayer;
      TextView editScoreItemPlayer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editScoreItemPlayer == null) {
        break missingId;
      }

      id = R.id.editScorePlayerScore;
      EditText editScorePlayerScore = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editScorePlayerScore == null) {
        break missingId;
      }

      id = R.id.editScorePlayerScoreText;
      LinearLayout editScorePlayerScoreText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (editScorePlayerScoreText == null) {
        break missingId;
      }

      // Assigned in the middle of the lookups with no search, so holeContainer can never be the id
      // reported missing.
      RelativeLayout holeContainer = (RelativeLayout) rootView;

      id = R.id.item_match_play;
      LinearLayout itemMatchPlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemMatchPlay == null) {
        break missingId;
      }

      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.teamColor;
      LinearLayout teamColor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teamColor == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // All eleven children have been found by now; the root still has to be a RelativeLayout, or
      // this cast throws.
      return new ItemEnterScores1Binding((RelativeLayout) rootView, blackUnderline, centerLine,
          editScoreDots, editScoreItemPlayer, editScorePlayerScore, editScorePlayerScoreText,
          holeContainer, itemMatchPlay, leftLine, rightLine, teamColor, teamName);
    }
    // The id left by the break is the first lookup that failed: with teamColor and teamName both
    // missing, the message ends in id/teamColor, and the absence of teamName stays unreported
    // while teamColor is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
