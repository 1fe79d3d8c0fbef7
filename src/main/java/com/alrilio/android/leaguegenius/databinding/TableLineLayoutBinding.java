/*
 * Wraps the table_line_layout layout: a ConstraintLayout root containing one required
 * LinearLayoutCompat, llcLine. Both inflate overloads end in bind, which finds llcLine by ID and
 * builds the holder, or throws NullPointerException naming the ID when it is missing.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

public final class TableLineLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llcLine;

  private TableLineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llcLine) {
    this.rootView = rootView;
    this.llcLine = llcLine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards rather than by the inflater, so root is the ConstraintLayout,
    // not parent.
    View root = inflater.inflate(R.layout.table_line_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableLineLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.llcLine;
      // A view with this ID that is not a LinearLayoutCompat throws ClassCastException at this
      // cast.
      LinearLayoutCompat llcLine = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llcLine == null) {
        break missingId;
      }

      return new TableLineLayoutBinding((ConstraintLayout) rootView, llcLine);
    }
    // With a single lookup, id here is always R.id.llcLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
