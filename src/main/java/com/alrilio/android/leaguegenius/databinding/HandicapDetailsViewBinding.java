/*
 * Gives typed access to the ten views of the handicap_details_view layout: the root plus nine
 * TextViews for labels, values, an info line and two separators. inflate builds the layout and
 * hands its root to bind, which looks up each TextView by id in field order, stops at the first
 * one that is absent and throws with its resource name. The root is exposed twice, through getRoot
 * and through blockHandicapDetails.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

public final class HandicapDetailsViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set by bind to the root view rather than found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout blockHandicapDetails;

  @NonNull
  public final TextView courseHandicapLabel;

  @NonNull
  public final TextView courseHandicapValue;

  /**
   * Both separators are TextViews, so bind needs views of that type under these ids; any other
   * widget type fails the cast with ClassCastException.
   */
  @NonNull
  public final TextView handicapDetailsSeparator1;

  @NonNull
  public final TextView handicapDetailsSeparator2;

  @NonNull
  public final TextView handicapIndexLabel;

  @NonNull
  public final TextView handicapIndexValue;

  @NonNull
  public final TextView playingHandicapInfo;

  @NonNull
  public final TextView playingHandicapLabel;

  @NonNull
  public final TextView playingHandicapValue;

  /**
   * Reached only from bind, after all nine lookups have returned non-null views.
   */
  private HandicapDetailsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blockHandicapDetails, @NonNull TextView courseHandicapLabel,
      @NonNull TextView courseHandicapValue, @NonNull TextView handicapDetailsSeparator1,
      @NonNull TextView handicapDetailsSeparator2, @NonNull TextView handicapIndexLabel,
      @NonNull TextView handicapIndexValue, @NonNull TextView playingHandicapInfo,
      @NonNull TextView playingHandicapLabel, @NonNull TextView playingHandicapValue) {
    this.rootView = rootView;
    this.blockHandicapDetails = blockHandicapDetails;
    this.courseHandicapLabel = courseHandicapLabel;
    this.courseHandicapValue = courseHandicapValue;
    this.handicapDetailsSeparator1 = handicapDetailsSeparator1;
    this.handicapDetailsSeparator2 = handicapDetailsSeparator2;
    this.handicapIndexLabel = handicapIndexLabel;
    this.handicapIndexValue = handicapIndexValue;
    this.playingHandicapInfo = playingHandicapInfo;
    this.playingHandicapLabel = playingHandicapLabel;
    this.playingHandicapValue = playingHandicapValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandicapDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandicapDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root, which bind casts to
    // ConstraintLayout; a given parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.handicap_details_view, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandicapDetailsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is written before each lookup, so a break out of this block leaves id holding the view
    // that was not found.
    missingId: {
      // The root cast comes before any lookup here, so a root of another type throws
      // ClassCastException before any child is checked.
      ConstraintLayout blockHandicapDetails = (ConstraintLayout) rootView;

      id = R.id.courseHandicapLabel;
      TextView courseHandicapLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.courseHandicapLabel);
      if (courseHandicapLabel == null) {
        break missingId;
      }

      id = R.id.courseHandicapValue;
      TextView courseHandicapValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.courseHandicapValue);
      if (courseHandicapValue == null) {
        break missingId;
      }

      id = R.id.handicapDetailsSeparator1;
      TextView handicapDetailsSeparator1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.handicapDetailsSeparator1);
      if (handicapDetailsSeparator1 == null) {
        break missingId;
      }

      id = R.id.handicapDetailsSeparator2;
      TextView handicapDetailsSeparator2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.handicapDetailsSeparator2);
      if (handicapDetailsSeparator2 == null) {
        break missingId;
      }

      id = R.id.handicapIndexLabel;
      TextView handicapIndexLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.handicapIndexLabel);
      if (handicapIndexLabel == null) {
        break missingId;
      }

      id = R.id.handicapIndexValue;
      TextView handicapIndexValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.handicapIndexValue);
      if (handicapIndexValue == null) {
        break missingId;
      }

      id = R.id.playingHandicapInfo;
      TextView playingHandicapInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.playingHandicapInfo);
      if (playingHandicapInfo == null) {
        break missingId;
      }

      id = R.id.playingHandicapLabel;
      TextView playingHandicapLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.playingHandicapLabel);
      if (playingHandicapLabel == null) {
        break missingId;
      }

      id = R.id.playingHandicapValue;
      TextView playingHandicapValue = (TextView) ViewBindings.findChildViewById(rootView, R.id.playingHandicapValue);
      if (playingHandicapValue == null) {
        break missingId;
      }

      // rootView and blockHandicapDetails are the same object, passed as two arguments.
      return new HandicapDetailsViewBinding((ConstraintLayout) rootView, blockHandicapDetails,
          courseHandicapLabel, courseHandicapValue, handicapDetailsSeparator1,
          handicapDetailsSeparator2, handicapIndexLabel, handicapIndexValue, playingHandicapInfo,
          playingHandicapLabel, playingHandicapValue);
    }
    // For example, when courseHandicapValue is the first absent view, the message ends in the
    // package name followed by :id/courseHandicapValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
