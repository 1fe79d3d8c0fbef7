/*
 * Wraps the table_fragment_layout layout: a ConstraintLayout root with a HorizontalScrollView
 * hswTable and two LinearLayoutCompat containers, llcFixedColumns and llcLines. inflate creates
 * the tree and hands it to bind, which resolves hswTable, llcFixedColumns and llcLines in that
 * order. Only when all three exist does the private constructor run, so the holder's fields are
 * never null, and a missing view surfaces as a NullPointerException carrying its resource name.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

public final class TableFragmentLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView hswTable;

  @NonNull
  public final LinearLayoutCompat llcFixedColumns;

  @NonNull
  public final LinearLayoutCompat llcLines;

  private TableFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hswTable, @NonNull LinearLayoutCompat llcFixedColumns,
      @NonNull LinearLayoutCompat llcLines) {
    this.rootView = rootView;
    this.hswTable = hswTable;
    this.llcFixedColumns = llcFixedColumns;
    this.llcLines = llcLines;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout root instead of parent, which the cast in
    // bind depends on.
    View root = inflater.inflate(R.layout.table_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.hswTable;
      HorizontalScrollView hswTable =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hswTable == null) {
        break missingId;
      }

      id = R.id.llcFixedColumns;
      LinearLayoutCompat llcFixedColumns =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llcFixedColumns == null) {
        break missingId;
      }

      id = R.id.llcLines;
      LinearLayoutCompat llcLines = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llcLines == null) {
        break missingId;
      }

      // The cast waits until after the lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new TableFragmentLayoutBinding((ConstraintLayout) rootView, hswTable, llcFixedColumns,
          llcLines);
    }
    // id names whichever lookup failed first, e.g. R.id.llcLines when only llcLines is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
