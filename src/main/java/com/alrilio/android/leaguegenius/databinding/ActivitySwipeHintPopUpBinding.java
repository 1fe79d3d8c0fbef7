/*
 * Binds the three child views of the activity_swipe_hint_pop_up layout together with its
 * ConstraintLayout root. bind looks up the close and hint image views and the hint text view by
 * id, and it uses the root itself as swipeHintRoot. It throws naming the first missing id. The
 * inflate overloads inflate the layout and delegate to bind.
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

public final class ActivitySwipeHintPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView swipeHintImageView;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout swipeHintRoot;

  @NonNull
  public final TextView swipeHintTextView;

  private ActivitySwipeHintPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull ImageView swipeHintImageView,
      @NonNull ConstraintLayout swipeHintRoot, @NonNull TextView swipeHintTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.swipeHintImageView = swipeHintImageView;
    this.swipeHintRoot = swipeHintRoot;
    this.swipeHintTextView = swipeHintTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwipeHintPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that the root is returned, then adds it to parent if asked; a null
   * parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivitySwipeHintPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_swipe_hint_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwipeHintPopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.swipeHintImageView;
      ImageView swipeHintImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (swipeHintImageView == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it needs no null check; a root of another type
      // throws ClassCastException.
      ConstraintLayout swipeHintRoot = (ConstraintLayout) rootView;

      id = R.id.swipeHintTextView;
      TextView swipeHintTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (swipeHintTextView == null) {
        break missingId;
      }

      return new ActivitySwipeHintPopUpBinding((ConstraintLayout) rootView, closeImageView,
          swipeHintImageView, swipeHintRoot, swipeHintTextView);
    }
    // Reached only by a break, with id still holding the failed lookup, such as
    // R.id.swipeHintTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
