/*
 * Binds the enter-scores summary table layout to final typed fields: a LinearLayout root holding a
 * CardView, a horizontal scroll view, a fixed column and row containers. Both inflate overloads
 * lead into bind, which must find every child or throw. A layout change that drops or renames one
 * of these ids therefore shows up at bind time rather than as a later null field.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class EnterScoresSummaryTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSummaryTable;

  @NonNull
  public final LinearLayout llRowContainer;

  @NonNull
  public final LinearLayout llSummaryFixedColumn;

  @NonNull
  public final LinearLayout llSummaryTable;

  /**
   * Refers to the same view as rootView, since bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout summaryTableRoot;

  @NonNull
  public final HorizontalScrollView svSummaryTable;

  private EnterScoresSummaryTableBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvSummaryTable, @NonNull LinearLayout llRowContainer,
      @NonNull LinearLayout llSummaryFixedColumn, @NonNull LinearLayout llSummaryTable,
      @NonNull LinearLayout summaryTableRoot, @NonNull HorizontalScrollView svSummaryTable) {
    this.rootView = rootView;
    this.cvSummaryTable = cvSummaryTable;
    this.llRowContainer = llRowContainer;
    this.llSummaryFixedColumn = llSummaryFixedColumn;
    this.llSummaryTable = llSummaryTable;
    this.summaryTableRoot = summaryTableRoot;
    this.svSummaryTable = svSummaryTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterScoresSummaryTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterScoresSummaryTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind sees this layout's root. Passing parent still lets the
    // inflater take layout parameters from it. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.enter_scores_summary_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterScoresSummaryTableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first absent child wins. If both ll_row_container and
    // sv_summary_table are missing, the message names only ll_row_container.
    missingId: {
      CardView cvSummaryTable = (CardView) ViewBindings.findChildViewById(rootView, R.id.cv_summary_table);
      if (cvSummaryTable == null) {
        id = R.id.cv_summary_table;
        break missingId;
      }

      LinearLayout llRowContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_row_container);
      if (llRowContainer == null) {
        id = R.id.ll_row_container;
        break missingId;
      }

      LinearLayout llSummaryFixedColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_summary_fixed_column);
      if (llSummaryFixedColumn == null) {
        id = R.id.ll_summary_fixed_column;
        break missingId;
      }

      LinearLayout llSummaryTable = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_summary_table);
      if (llSummaryTable == null) {
        id = R.id.ll_summary_table;
        break missingId;
      }

      // Not a lookup, so it can never trigger the missing-id path. It only requires the root to be
      // a LinearLayout.
      LinearLayout summaryTableRoot = (LinearLayout) rootView;

      HorizontalScrollView svSummaryTable = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, R.id.sv_summary_table);
      if (svSummaryTable == null) {
        id = R.id.sv_summary_table;
        break missingId;
      }

      return new EnterScoresSummaryTableBinding((LinearLayout) rootView, cvSummaryTable,
          llRowContainer, llSummaryFixedColumn, llSummaryTable, summaryTableRoot, svSummaryTable);
    }
    // The missing view's int id is converted to its resource name and reported as a
    // NullPointerException, so a mismatched layout fails on the first bind call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
