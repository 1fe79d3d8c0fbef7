/*
 * Gives typed access to the views of the activity_general_play layout, which has no included
 * sub-layouts. Either inflate overload inflates the layout and passes the root to bind. bind looks
 * up each required view by id in a fixed order and either returns a binding holding all of them or
 * throws, naming the first missing id.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.alrilio.android.leaguegenius.R;

/**
 * Only bind creates instances, since the constructor is private.
 */
public final class ActivityGeneralPlayBinding {
  private final ConstraintLayout rootView;

  public final Button btnHoleByHole;

  public final Button btnTotalScore;

  /**
   * The same object as the root, since bind takes it from the cast rather than from a lookup.
   */
  public final ConstraintLayout clGeneralPlay;

  /**
   * Must be a Guideline under this id, or the cast in bind throws ClassCastException.
   */
  public final Guideline guidelinePostScore;

  public final ImageView ivUpButtonGeneralPlay;

  public final LinearLayout llNavigationGeneralPlay;

  public final TextView tvHoleByHole;

  public final TextView tvPostScoreForGeneralPlay;

  public final TextView tvTopDivider;

  public final TextView tvTotalScore;

  private ActivityGeneralPlayBinding(ConstraintLayout rootView,
      Button btnHoleByHole, Button btnTotalScore,
      ConstraintLayout clGeneralPlay, Guideline guidelinePostScore,
      ImageView ivUpButtonGeneralPlay, LinearLayout llNavigationGeneralPlay,
      TextView tvHoleByHole, TextView tvPostScoreForGeneralPlay,
      TextView tvTopDivider, TextView tvTotalScore) {
    this.rootView = rootView;
    this.btnHoleByHole = btnHoleByHole;
    this.btnTotalScore = btnTotalScore;
    this.clGeneralPlay = clGeneralPlay;
    this.guidelinePostScore = guidelinePostScore;
    this.ivUpButtonGeneralPlay = ivUpButtonGeneralPlay;
    this.llNavigationGeneralPlay = llNavigationGeneralPlay;
    this.tvHoleByHole = tvHoleByHole;
    this.tvPostScoreForGeneralPlay = tvPostScoreForGeneralPlay;
    this.tvTopDivider = tvTopDivider;
    this.tvTotalScore = tvTotalScore;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityGeneralPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGeneralPlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root instead of the parent;
    // attaching, if requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_general_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; that cast runs only after the first two button lookups
   * succeed.
   */
  public static ActivityGeneralPlayBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the missing view's id;
    // this is also what lets the uninitialized id compile.
    missingId: {
      id = R.id.btn_hole_by_hole;
      Button btnHoleByHole = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnHoleByHole == null) {
        break missingId;
      }

      id = R.id.btn_total_score;
      Button btnTotalScore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTotalScore == null) {
        break missingId;
      }

      ConstraintLayout clGeneralPlay = (ConstraintLayout) rootView;

      id = R.id.guideline_post_score;
      // A Guideline is a view inside the ConstraintLayout, so it is found by id like the other
      // views.
      Guideline guidelinePostScore = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePostScore == null) {
        break missingId;
      }

      id = R.id.iv_up_button_general_play;
      ImageView ivUpButtonGeneralPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUpButtonGeneralPlay == null) {
        break missingId;
      }

      id = R.id.ll_navigation_general_play;
      LinearLayout llNavigationGeneralPlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNavigationGeneralPlay == null) {
        break missingId;
      }

      id = R.id.tv_hole_by_hole;
      TextView tvHoleByHole = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHoleByHole == null) {
        break missingId;
      }

      id = R.id.tv_post_score_for_general_play;
      TextView tvPostScoreForGeneralPlay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPostScoreForGeneralPlay == null) {
        break missingId;
      }

      id = R.id.tv_top_divider;
      TextView tvTopDivider = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopDivider == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // Every lookup has passed its null check by this point, and the root is cast again for the
      // rootView field.
      return new ActivityGeneralPlayBinding((ConstraintLayout) rootView, btnHoleByHole,
          btnTotalScore, clGeneralPlay, guidelinePostScore, ivUpButtonGeneralPlay,
          llNavigationGeneralPlay, tvHoleByHole, tvPostScoreForGeneralPlay, tvTopDivider,
          tvTotalScore);
    }
    // Resolves the id to a name such as
    // "com.alrilio.android.leaguegenius:id/tv_total_score" for the message. The missing
    // view is reported by throwing, never by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are missing, the message names only the first one in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
