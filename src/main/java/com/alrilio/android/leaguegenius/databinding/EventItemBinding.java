/*
 * Binds the event list item layout to final typed fields: a LinearLayout root containing a card, a
 * constraint layout, a register button, an image and two text views. Callers inflate it,
 * optionally into a parent, or bind an existing root. Both paths end in bind, which resolves all
 * six children and either returns a complete binding or throws naming the first missing id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class EventItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ConstraintLayout clEvent;

  @NonNull
  public final CardView cvEvent;

  @NonNull
  public final ImageView ivGolfPin;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvTodaysEvent;

  private EventItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull ConstraintLayout clEvent, @NonNull CardView cvEvent, @NonNull ImageView ivGolfPin,
      @NonNull TextView tvEventName, @NonNull TextView tvTodaysEvent) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.clEvent = clEvent;
    this.cvEvent = cvEvent;
    this.ivGolfPin = ivGolfPin;
    this.tvEventName = tvEventName;
    this.tvTodaysEvent = tvTodaysEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The addView below is what attaches the view, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    int id;
    // Each child is checked for null right after its lookup, in the same order as the
    // constructor's parameters, so the first absent one ends the block.
    missingId: {
      Button btnRegister = (Button) ViewBindings.findChildViewById(rootView, R.id.btnRegister);
      if (btnRegister == null) {
        id = R.id.btnRegister;
        break missingId;
      }

      ConstraintLayout clEvent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clEvent);
      if (clEvent == null) {
        id = R.id.clEvent;
        break missingId;
      }

      CardView cvEvent = (CardView) ViewBindings.findChildViewById(rootView, R.id.cvEvent);
      if (cvEvent == null) {
        id = R.id.cvEvent;
        break missingId;
      }

      ImageView ivGolfPin = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_golf_pin);
      if (ivGolfPin == null) {
        id = R.id.iv_golf_pin;
        break missingId;
      }

      TextView tvEventName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEventName);
      if (tvEventName == null) {
        id = R.id.tvEventName;
        break missingId;
      }

      TextView tvTodaysEvent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTodaysEvent);
      if (tvTodaysEvent == null) {
        id = R.id.tvTodaysEvent;
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every @NonNull field of the result is set.
      // The root cast fails if the layout's root is not a LinearLayout.
      return new EventItemBinding((LinearLayout) rootView, btnRegister, clEvent, cvEvent, ivGolfPin,
          tvEventName, tvTodaysEvent);
    }
    // For example, if tvTodaysEvent is absent from the layout, id holds R.id.tvTodaysEvent and the
    // exception text ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
