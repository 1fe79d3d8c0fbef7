/*
 * Wraps the hole_by_hole_header layout: a ConstraintLayout root holding an ImageView and five
 * TextViews. inflate builds the tree and passes the root to bind. bind treats the root itself as
 * clHoleByHoleHeader and finds the six children by id, in order. It returns an instance only when
 * all six are present; otherwise it throws a NullPointerException naming the first missing id.
 * getRoot and clHoleByHoleHeader return the same view.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

/**
 * All fields are final and non-null once constructed, so holders of this binding need no null
 * checks on them.
 */
public final class HoleByHoleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is stored under its own name so callers can use the layout's
   * id-based name.
   */
  @NonNull
  public final ConstraintLayout clHoleByHoleHeader;

  @NonNull
  public final ImageView ivHeaderRotate;

  @NonNull
  public final TextView tvHeaderDelimiter;

  @NonNull
  public final TextView tvHeaderToPar;

  @NonNull
  public final TextView tvHeaderToParValue;

  @NonNull
  public final TextView tvHeaderTotalScore;

  @NonNull
  public final TextView tvHeaderTotalScoreValue;

  private HoleByHoleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHoleByHoleHeader, @NonNull ImageView ivHeaderRotate,
      @NonNull TextView tvHeaderDelimiter, @NonNull TextView tvHeaderToPar,
      @NonNull TextView tvHeaderToParValue, @NonNull TextView tvHeaderTotalScore,
      @NonNull TextView tvHeaderTotalScoreValue) {
    this.rootView = rootView;
    this.clHoleByHoleHeader = clHoleByHoleHeader;
    this.ivHeaderRotate = ivHeaderRotate;
    this.tvHeaderDelimiter = tvHeaderDelimiter;
    this.tvHeaderToPar = tvHeaderToPar;
    this.tvHeaderToParValue = tvHeaderToParValue;
    this.tvHeaderTotalScore = tvHeaderTotalScore;
    this.tvHeaderTotalScoreValue = tvHeaderTotalScoreValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoleByHoleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoleByHoleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams only; adding to the parent happens just below,
    // and only when asked for.
    View root = inflater.inflate(R.layout.hole_by_hole_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoleByHoleHeaderBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong type fails with a
    // ClassCastException before any missing-id check can report.
    ConstraintLayout clHoleByHoleHeader = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The order of these checks fixes which id is reported when several are missing. For
      // example, if ivHeaderRotate and tvHeaderToPar are both absent, the message names
      // ivHeaderRotate.
      id = R.id.ivHeaderRotate;
      ImageView ivHeaderRotate = ViewBindings.findChildViewById(rootView, R.id.ivHeaderRotate);
      if (ivHeaderRotate == null) {
        break missingId;
      }

      id = R.id.tvHeaderDelimiter;
      TextView tvHeaderDelimiter = ViewBindings.findChildViewById(rootView, R.id.tvHeaderDelimiter);
      if (tvHeaderDelimiter == null) {
        break missingId;
      }

      id = R.id.tvHeaderToPar;
      TextView tvHeaderToPar = ViewBindings.findChildViewById(rootView, R.id.tvHeaderToPar);
      if (tvHeaderToPar == null) {
        break missingId;
      }

      id = R.id.tvHeaderToParValue;
      TextView tvHeaderToParValue = ViewBindings.findChildViewById(rootView, R.id.tvHeaderToParValue);
      if (tvHeaderToParValue == null) {
        break missingId;
      }

      id = R.id.tvHeaderTotalScore;
      TextView tvHeaderTotalScore = ViewBindings.findChildViewById(rootView, R.id.tvHeaderTotalScore);
      if (tvHeaderTotalScore == null) {
        break missingId;
      }

      id = R.id.tvHeaderTotalScoreValue;
      TextView tvHeaderTotalScoreValue = ViewBindings.findChildViewById(rootView, R.id.tvHeaderTotalScoreValue);
      if (tvHeaderTotalScoreValue == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already held in
      // clHoleByHoleHeader.
      return new HoleByHoleHeaderBinding((ConstraintLayout) rootView, clHoleByHoleHeader,
          ivHeaderRotate, tvHeaderDelimiter, tvHeaderToPar, tvHeaderToParValue, tvHeaderTotalScore,
          tvHeaderTotalScoreValue);
    }
    // Only reachable through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
