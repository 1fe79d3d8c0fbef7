/*
 * Holds the inflated require_attester_pop_up layout with its ConstraintLayout root and its
 * ImageButton with ID closeDialogBtn. The three-argument inflate inflates the layout and passes
 * the root to bind. bind resolves the button by ID and throws a NullPointerException naming that
 * ID when it is absent, so every binding returned has both views.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

public final class RequireAttesterPopUpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeDialogBtn;

  private RequireAttesterPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeDialogBtn) {
    this.rootView = rootView;
    this.closeDialogBtn = closeDialogBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequireAttesterPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequireAttesterPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.require_attester_pop_up, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequireAttesterPopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeDialogBtn;
      ImageButton closeDialogBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeDialogBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new RequireAttesterPopUpBinding((ConstraintLayout) rootView, closeDialogBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
