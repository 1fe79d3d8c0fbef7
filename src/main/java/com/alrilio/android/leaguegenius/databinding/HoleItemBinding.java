/*
 * Wraps the hole_item layout: a CardView root holding a ConstraintLayout with a CheckBox and a
 * TextView. inflate builds the tree and passes it to bind. bind looks up cbHoles, clHole and
 * tvHoles by id, and takes cvHole to be the root itself. It throws a NullPointerException naming
 * the first missing id.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

/**
 * rootView and cvHole are the same CardView, so getRoot() and cvHole return one object.
 */
public final class HoleItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbHoles;

  @NonNull
  public final ConstraintLayout clHole;

  @NonNull
  public final CardView cvHole;

  @NonNull
  public final TextView tvHoles;

  private HoleItemBinding(@NonNull CardView rootView, @NonNull CheckBox cbHoles,
      @NonNull ConstraintLayout clHole, @NonNull CardView cvHole, @NonNull TextView tvHoles) {
    this.rootView = rootView;
    this.cbHoles = cbHoles;
    this.clHole = clHole;
    this.cvHole = cvHole;
    this.tvHoles = tvHoles;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent contributes LayoutParams only; the view joins the parent below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hole_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups are checked in the order cbHoles, clHole, tvHoles, and the first one missing is
      // the one reported.
      id = R.id.cbHoles;
      CheckBox cbHoles = ViewBindings.findChildViewById(rootView, R.id.cbHoles);
      if (cbHoles == null) {
        break missingId;
      }

      id = R.id.clHole;
      ConstraintLayout clHole = ViewBindings.findChildViewById(rootView, R.id.clHole);
      if (clHole == null) {
        break missingId;
      }

      // The root cast falls between two lookups: a missing cbHoles or clHole is reported before a
      // wrong root type, while a wrong root type throws ClassCastException before tvHoles is
      // checked.
      CardView cvHole = (CardView) rootView;

      id = R.id.tvHoles;
      TextView tvHoles = ViewBindings.findChildViewById(rootView, R.id.tvHoles);
      if (tvHoles == null) {
        break missingId;
      }

      return new HoleItemBinding((CardView) rootView, cbHoles, clHole, cvHole, tvHoles);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
