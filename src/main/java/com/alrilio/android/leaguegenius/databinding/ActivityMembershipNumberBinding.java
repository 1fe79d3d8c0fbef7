/*
 * Keeps typed references to the views of the activity_membership_number layout, which is rooted at
 * a ConstraintLayout. Instances come from bind, either directly or through the inflate overloads,
 * which inflate the layout first. bind looks up eight children by id in a fixed order, two of them
 * Guideline views, and the root itself fills membershipNumberRoot. Any absent child stops the
 * process with a NullPointerException naming that id.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ActivityMembershipNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneButton;

  /**
   * Guideline fields are held like any other view, and bind requires them just as it requires the
   * visible views.
   */
  @NonNull
  public final Guideline doneButtonGuideline;

  @NonNull
  public final EditText membershipNumberEt;

  @NonNull
  public final Guideline membershipNumberGuideline;

  /**
   * The same object as the private root and as the result of getRoot.
   */
  @NonNull
  public final ConstraintLayout membershipNumberRoot;

  @NonNull
  public final TextView membershipNumberTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final ImageView upButtonIv;

  /**
   * Reached only from bind, once every view is confirmed present.
   */
  private ActivityMembershipNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button doneButton, @NonNull Guideline doneButtonGuideline,
      @NonNull EditText membershipNumberEt, @NonNull Guideline membershipNumberGuideline,
      @NonNull ConstraintLayout membershipNumberRoot, @NonNull TextView membershipNumberTv,
      @NonNull ProgressBar progressBar, @NonNull TextView skipTv, @NonNull ImageView upButtonIv) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.doneButtonGuideline = doneButtonGuideline;
    this.membershipNumberEt = membershipNumberEt;
    this.membershipNumberGuideline = membershipNumberGuideline;
    this.membershipNumberRoot = membershipNumberRoot;
    this.membershipNumberTv = membershipNumberTv;
    this.progressBar = progressBar;
    this.skipTv = skipTv;
    this.upButtonIv = upButtonIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The layout is inflated unattached and
   * then added, so the method always gets the new root back.
   */
  @NonNull
  public static ActivityMembershipNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_membership_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its id first; a null result breaks out of the labeled block with that id
   * still set, which skips the return.
   */
  @NonNull
  public static ActivityMembershipNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.done_button;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.done_button_guideline;
      Guideline doneButtonGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (doneButtonGuideline == null) {
        break missingId;
      }

      id = R.id.membership_number_et;
      EditText membershipNumberEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (membershipNumberEt == null) {
        break missingId;
      }

      id = R.id.membership_number_guideline;
      Guideline membershipNumberGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (membershipNumberGuideline == null) {
        break missingId;
      }

      // No lookup: the root is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout membershipNumberRoot = (ConstraintLayout) rootView;

      id = R.id.membership_number_tv;
      TextView membershipNumberTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (membershipNumberTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      TextView skipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.up_button_iv;
      ImageView upButtonIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (upButtonIv == null) {
        break missingId;
      }

      return new ActivityMembershipNumberBinding((ConstraintLayout) rootView, doneButton,
          doneButtonGuideline, membershipNumberEt, membershipNumberGuideline, membershipNumberRoot,
          membershipNumberTv, progressBar, skipTv, upButtonIv);
    }
    // For example, if the progress bar is missing, id was last set to R.id.progress_bar and the
    // message ends with its resource name id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
