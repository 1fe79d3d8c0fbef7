/*
 * Wraps hole_by_hole_cell_landscape with the same shape as the portrait cell binding. It looks up
 * the same three ids (etValue, llInnerBorder, llOuterBorder), and rlCell again is the root itself.
 * Code written against one cell binding can therefore use the same field names with the other.
 * bind throws a NullPointerException naming the first id that is absent.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

/**
 * A separate class from the portrait cell binding even though the fields match, so the two cannot
 * be assigned to each other's type.
 */
public final class HoleByHoleCellLandscapeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final LinearLayout llInnerBorder;

  @NonNull
  public final LinearLayout llOuterBorder;

  @NonNull
  public final RelativeLayout rlCell;

  private HoleByHoleCellLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etValue, @NonNull LinearLayout llInnerBorder,
      @NonNull LinearLayout llOuterBorder, @NonNull RelativeLayout rlCell) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.llInnerBorder = llInnerBorder;
    this.llOuterBorder = llOuterBorder;
    this.rlCell = rlCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoleByHoleCellLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoleByHoleCellLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the portrait cell binding; the parent again supplies
    // LayoutParams, and attaching stays a separate, explicit step.
    View root = inflater.inflate(R.layout.hole_by_hole_cell_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoleByHoleCellLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are checked in declaration order, so with several views missing, the message names
    // whichever comes first, starting with etValue.
    missingId: {
      id = R.id.etValue;
      EditText etValue = ViewBindings.findChildViewById(rootView, R.id.etValue);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.llInnerBorder;
      LinearLayout llInnerBorder = ViewBindings.findChildViewById(rootView, R.id.llInnerBorder);
      if (llInnerBorder == null) {
        break missingId;
      }

      id = R.id.llOuterBorder;
      LinearLayout llOuterBorder = ViewBindings.findChildViewById(rootView, R.id.llOuterBorder);
      if (llOuterBorder == null) {
        break missingId;
      }

      // The root doubles as rlCell; the cast fails with a ClassCastException if the landscape
      // layout's root is not a RelativeLayout.
      RelativeLayout rlCell = (RelativeLayout) rootView;

      return new HoleByHoleCellLandscapeBinding((RelativeLayout) rootView, etValue, llInnerBorder,
          llOuterBorder, rlCell);
    }
    // getResourceName turns the stored id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
