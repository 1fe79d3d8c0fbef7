/*
 * Wraps the enter-scores summary fixed-cell layout so callers reach its views as typed fields
 * instead of repeated lookups. Either inflate the layout, which then calls bind, or pass an
 * already inflated root straight to bind. bind resolves each child by id once and throws if one is
 * absent.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class EnterScoresSummaryFixedCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSummaryCell;

  @NonNull
  public final LinearLayout llSummaryFixedCell;

  private EnterScoresSummaryFixedCellBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSummaryCell, @NonNull LinearLayout llSummaryFixedCell) {
    this.rootView = rootView;
    this.etSummaryCell = etSummaryCell;
    this.llSummaryFixedCell = llSummaryFixedCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterScoresSummaryFixedCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterScoresSummaryFixedCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so bind receives
    // the layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.enter_scores_summary_fixed_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterScoresSummaryFixedCellBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break only when a lookup fails, and id then holds the missing
    // view's resource id for the error message below.
    missingId: {
      EditText etSummaryCell = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_summary_cell);
      if (etSummaryCell == null) {
        id = R.id.et_summary_cell;
        break missingId;
      }
      // The root itself doubles as llSummaryFixedCell, so both fields hold the same LinearLayout.
      // A root of any other type fails the cast.
      LinearLayout llSummaryFixedCell = (LinearLayout) rootView;

      return new EnterScoresSummaryFixedCellBinding((LinearLayout) rootView, etSummaryCell,
          llSummaryFixedCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
