/*
 * Gives typed access to the views of the item_digital_scorecards_enter_scores layout: a dots text,
 * a score input and two linear layouts, with the root also exposed as holeContainer. inflate
 * builds the tree and passes it to bind, which finds each child by id in a fixed order, casts it
 * and fills the final fields; the first required view it cannot find makes it throw.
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

public final class ItemDigitalScorecardsEnterScoresBinding implements ViewBinding {
  @NonNull
  public final TextView dotsByHole;

  /**
   * Typed as EditText, so bind throws a ClassCastException if the view under this id is a plain
   * TextView.
   */
  @NonNull
  public final EditText editPlayerScore;

  /**
   * Same object as rootView, because bind assigns the root to it instead of searching.
   */
  @NonNull
  public final RelativeLayout holeContainer;

  @NonNull
  public final LinearLayout itemMatchPlay;

  @NonNull
  public final LinearLayout playerNames;

  @NonNull
  private final RelativeLayout rootView;

  private ItemDigitalScorecardsEnterScoresBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dotsByHole, @NonNull EditText editPlayerScore,
      @NonNull RelativeLayout holeContainer, @NonNull LinearLayout itemMatchPlay,
      @NonNull LinearLayout playerNames) {
    this.rootView = rootView;
    this.dotsByHole = dotsByHole;
    this.editPlayerScore = editPlayerScore;
    this.holeContainer = holeContainer;
    this.itemMatchPlay = itemMatchPlay;
    this.playerNames = playerNames;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDigitalScorecardsEnterScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitalScorecardsEnterScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters here; attaching happens next and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_digital_scorecards_enter_scores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitalScorecardsEnterScoresBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.dotsByHole;
      TextView dotsByHole = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dotsByHole == null) {
        break missingId;
      }

      id = R.id.editPlayerScore;
      EditText editPlayerScore = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editPlayerScore == null) {
        break missingId;
      }

      // Assigned between the lookups because it is the root itself; it needs no search and cannot
      // trigger the missing-view error.
      RelativeLayout holeContainer = (RelativeLayout) rootView;

      id = R.id.item_match_play;
      LinearLayout itemMatchPlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemMatchPlay == null) {
        break missingId;
      }

      id = R.id.playerNames;
      LinearLayout playerNames = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerNames == null) {
        break missingId;
      }

      return new ItemDigitalScorecardsEnterScoresBinding((RelativeLayout) rootView, dotsByHole,
          editPlayerScore, holeContainer, itemMatchPlay, playerNames);
    }
    // The id holds whichever lookup failed, for example playerNames when only that view is absent,
    // and getResourceName turns it into the text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
