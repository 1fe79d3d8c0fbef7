/*
 * Wraps the spinner_view_foursome_item layout: a ConstraintLayout root with four required
 * TextViews, tvFoursomeNumber, tvHoleNumber, tvTeeTime and tvTitle. The inflate overloads inflate
 * the layout, attach it when asked and pass it to bind. bind searches for the four IDs in that
 * fixed order and stops at the first one absent, so the thrown message names only one ID even when
 * several are missing.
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

public final class SpinnerViewFoursomeItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFoursomeNumber;

  @NonNull
  public final TextView tvHoleNumber;

  @NonNull
  public final TextView tvTeeTime;

  @NonNull
  public final TextView tvTitle;

  private SpinnerViewFoursomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFoursomeNumber, @NonNull TextView tvHoleNumber,
      @NonNull TextView tvTeeTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvFoursomeNumber = tvFoursomeNumber;
    this.tvHoleNumber = tvHoleNumber;
    this.tvTeeTime = tvTeeTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerViewFoursomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerViewFoursomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only informs the root's layout parameters; bind needs the layout root,
    // which an attaching inflate call would replace with parent.
    View root = inflater.inflate(R.layout.spinner_view_foursome_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerViewFoursomeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tvFoursomeNumber;
      TextView tvFoursomeNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFoursomeNumber == null) {
        break missingId;
      }

      id = R.id.tvHoleNumber;
      TextView tvHoleNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHoleNumber == null) {
        break missingId;
      }

      id = R.id.tvTeeTime;
      TextView tvTeeTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeeTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; only now is the root cast, so a wrong root type shows up as
      // ClassCastException.
      return new SpinnerViewFoursomeItemBinding((ConstraintLayout) rootView, tvFoursomeNumber,
          tvHoleNumber, tvTeeTime, tvTitle);
    }
    // E.g. with tvTeeTime and tvTitle both absent, id is R.id.tvTeeTime, and the message gives
    // only that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
