/*
 * Gives typed access to the views of the item_edit_score layout: minus and plus buttons, a dots
 * text, a player text and a score text. inflate builds the tree and hands its root to bind, which
 * finds the five children by id in a fixed order, casts them and fills the final fields through
 * the private constructor. Any child that cannot be found stops bind with an exception, so a
 * returned binding has every field set.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ItemEditScoreBinding implements ViewBinding {
  /**
   * Both buttons are cast from the lookup result, so a view of another class under these ids makes
   * bind throw a ClassCastException.
   */
  @NonNull
  public final Button editScoreBtnMinus;

  @NonNull
  public final Button editScoreBtnPlus;

  @NonNull
  public final TextView editScoreDots;

  @NonNull
  public final TextView editScoreItemPlayer;

  @NonNull
  public final TextView editScorePlayerScore;

  @NonNull
  private final RelativeLayout rootView;

  private ItemEditScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull Button editScoreBtnMinus, @NonNull Button editScoreBtnPlus,
      @NonNull TextView editScoreDots, @NonNull TextView editScoreItemPlayer,
      @NonNull TextView editScorePlayerScore) {
    this.rootView = rootView;
    this.editScoreBtnMinus = editScoreBtnMinus;
    this.editScoreBtnPlus = editScoreBtnPlus;
    this.editScoreDots = editScoreDots;
    this.editScoreItemPlayer = editScoreItemPlayer;
    this.editScorePlayerScore = editScorePlayerScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters but is not attached to here; with
    // attachToParent true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_edit_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditScoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.editScoreBtnMinus;
      Button editScoreBtnMinus = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editScoreBtnMinus == null) {
        break missingId;
      }

      id = R.id.editScoreBtnPlus;
      Button editScoreBtnPlus = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editScoreBtnPlus == null) {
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
      TextView editScorePlayerScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editScorePlayerScore == null) {
        break missingId;
      }

      // The root is cast last, after all five lookups, so a root that is not a RelativeLayout
      // fails here even though every child was found.
      return new ItemEditScoreBinding((RelativeLayout) rootView, editScoreBtnMinus,
          editScoreBtnPlus, editScoreDots, editScoreItemPlayer, editScorePlayerScore);
    }
    // The message names the first failed lookup, so with only editScorePlayerScore absent it ends
    // in id/editScorePlayerScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
