/*
 * Wraps the spinner_extra_holes layout, whose root is itself a TextView with no children to look
 * up, so the holder carries only that root; inflate builds the view and passes it to bind, which
 * checks for null and casts.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;

public final class SpinnerExtraHolesBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerExtraHolesBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerExtraHolesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerExtraHolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; attaching is done separately so bind
    // receives the TextView, not the parent.
    View root = inflater.inflate(R.layout.spinner_extra_holes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerExtraHolesBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds in Java and would otherwise
    // produce a holder with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerExtraHolesBinding((TextView) rootView);
  }
}
