/*
 * Gives the select-club screen's views as typed fields. inflate builds the view tree from
 * R.layout.activity_select_club, adds it to a parent if asked, and hands the root to bind. bind
 * looks up each required child by ID and builds the binding only when all of them are found.
 * Otherwise it throws for the first one that is missing. The root, cast to ConstraintLayout,
 * serves both as rootView and as clSelectClub.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilio.android.leaguegenius.R;

/**
 * The constructor is private, so every instance comes from bind, and every field is final and set
 * once there.
 */
public final class ActivitySelectClubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Guideline btnConfirmGuideline;

  @NonNull
  public final ConstraintLayout clSelectClub;

  @NonNull
  public final Guideline guidelineScrollView;

  @NonNull
  public final ImageView ivUpButtonSelectClub;

  @NonNull
  public final LinearLayout llClubs;

  @NonNull
  public final ProgressBar progressBarSelectClub;

  @NonNull
  public final ScrollView svClubs;

  @NonNull
  public final TextView tvSelectClub;

  @NonNull
  public final TextView tvWelcomeUser;

  @NonNull
  public final Guideline welcomeUserGuideline;

  /**
   * The constructor stores the arguments without checks, since bind calls it only after each
   * lookup has returned a non-null view.
   */
  private ActivitySelectClubBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull Guideline btnConfirmGuideline, @NonNull ConstraintLayout clSelectClub,
      @NonNull Guideline guidelineScrollView, @NonNull ImageView ivUpButtonSelectClub,
      @NonNull LinearLayout llClubs, @NonNull ProgressBar progressBarSelectClub,
      @NonNull ScrollView svClubs, @NonNull TextView tvSelectClub, @NonNull TextView tvWelcomeUser,
      @NonNull Guideline welcomeUserGuideline) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnConfirmGuideline = btnConfirmGuideline;
    this.clSelectClub = clSelectClub;
    this.guidelineScrollView = guidelineScrollView;
    this.ivUpButtonSelectClub = ivUpButtonSelectClub;
    this.llClubs = llClubs;
    this.progressBarSelectClub = progressBarSelectClub;
    this.svClubs = svClubs;
    this.tvSelectClub = tvSelectClub;
    this.tvWelcomeUser = tvWelcomeUser;
    this.welcomeUserGuideline = welcomeUserGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectClubBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater makes no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is passed only so layout params can be made from
    // it. When attachToParent is true, parent must be non-null because it is dereferenced
    // directly.
    View root = inflater.inflate(R.layout.activity_select_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind searches the children of rootView in a fixed order and checks the ten looked-up views one
   * by one.
   */
  @NonNull
  public static ActivitySelectClubBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block, skips the return, and reaches the throw with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnConfirmGuideline;
      Guideline btnConfirmGuideline = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmGuideline == null) {
        break missingId;
      }

      // The root is used as it is, with no lookup. So rootView must itself be a ConstraintLayout,
      // or the cast throws a ClassCastException rather than the missing-view error.
      ConstraintLayout clSelectClub = (ConstraintLayout) rootView;

      id = R.id.guidelineScrollView;
      Guideline guidelineScrollView = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScrollView == null) {
        break missingId;
      }

      id = R.id.ivUpButtonSelectClub;
      ImageView ivUpButtonSelectClub = ViewBindings.findChildViewById(rootView, id);
      if (ivUpButtonSelectClub == null) {
        break missingId;
      }

      id = R.id.llClubs;
      LinearLayout llClubs = ViewBindings.findChildViewById(rootView, id);
      if (llClubs == null) {
        break missingId;
      }

      id = R.id.progressBarSelectClub;
      ProgressBar progressBarSelectClub = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSelectClub == null) {
        break missingId;
      }

      id = R.id.svClubs;
      ScrollView svClubs = ViewBindings.findChildViewById(rootView, id);
      if (svClubs == null) {
        break missingId;
      }

      id = R.id.tvSelectClub;
      TextView tvSelectClub = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClub == null) {
        break missingId;
      }

      id = R.id.tvWelcomeUser;
      TextView tvWelcomeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeUser == null) {
        break missingId;
      }

      id = R.id.welcomeUserGuideline;
      Guideline welcomeUserGuideline = ViewBindings.findChildViewById(rootView, id);
      if (welcomeUserGuideline == null) {
        break missingId;
      }

      // This is reached only when all ten lookups have succeeded.
      return new ActivitySelectClubBinding((ConstraintLayout) rootView, btnConfirm,
          btnConfirmGuideline, clSelectClub, guidelineScrollView, ivUpButtonSelectClub, llClubs,
          progressBarSelectClub, svClubs, tvSelectClub, tvWelcomeUser, welcomeUserGuideline);
    }
    // Only the first missing view is reported. For example, if llClubs and svClubs were both
    // absent, id would hold R.id.llClubs, because llClubs is checked first. getResourceName turns
    // that int into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
