/*
 * Holds typed references to the selection_pop_up_window layout: a LinearLayout root with
 * cancelButton, header and svSelection children. Both inflate overloads build the tree and hand it
 * to bind, which resolves every child by ID before the private constructor runs, so a returned
 * instance never has an unset field.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;

public final class SelectionPopUpWindowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ScrollView svSelection;

  private SelectionPopUpWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull LinearLayout header,
      @NonNull ScrollView svSelection) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.header = header;
    this.svSelection = svSelection;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionPopUpWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionPopUpWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root stays the layout's own root; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.selection_pop_up_window, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionPopUpWindowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.svSelection;
      ScrollView svSelection = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svSelection == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new SelectionPopUpWindowBinding((LinearLayout) rootView, cancelButton, header,
          svSelection);
    }
    // id keeps the last ID tried, e.g. R.id.header when cancelButton was found but header was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
