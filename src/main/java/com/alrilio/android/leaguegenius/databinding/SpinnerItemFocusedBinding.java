/*
 * Wraps the spinner_item_focused layout, a ConstraintLayout root with an ImageView ivArrowDown and
 * a TextView tvTitle. Both inflate overloads end in bind, which checks ivArrowDown first and
 * tvTitle second; if either is missing, bind throws an exception naming it, so the holder is built
 * only with both views present.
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

import com.alrilio.android.leaguegenius.R;

public final class SpinnerItemFocusedBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final TextView tvTitle;

  private SpinnerItemFocusedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowDown, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowDown = ivArrowDown;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemFocusedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemFocusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater, so the returned root
    // is this layout's ConstraintLayout and not parent.
    View root = inflater.inflate(R.layout.spinner_item_focused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemFocusedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivArrowDown;
      // If the view under this ID is not an ImageView, the cast throws ClassCastException instead
      // of the missing-ID error.
      ImageView ivArrowDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SpinnerItemFocusedBinding((ConstraintLayout) rootView, ivArrowDown, tvTitle);
    }
    // When ivArrowDown is absent, id is R.id.ivArrowDown and tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
