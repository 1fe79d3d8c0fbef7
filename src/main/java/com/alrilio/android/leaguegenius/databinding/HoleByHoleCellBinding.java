/*
 * Wraps the hole_by_hole_cell layout: an EditText inside two nested LinearLayout borders within a
 * RelativeLayout root. inflate builds the view tree and hands it to bind. bind finds the three
 * children by id and throws a NullPointerException naming the first missing one. The fourth field,
 * rlCell, is not looked up, because it is the root itself.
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
 * rootView and rlCell refer to the same RelativeLayout, so getRoot() and rlCell can be used
 * interchangeably.
 */
public final class HoleByHoleCellBinding implements ViewBinding {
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

  private HoleByHoleCellBinding(@NonNull RelativeLayout rootView, @NonNull EditText etValue,
      @NonNull LinearLayout llInnerBorder, @NonNull LinearLayout llOuterBorder,
      @NonNull RelativeLayout rlCell) {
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
  public static HoleByHoleCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoleByHoleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; it is added to the parent below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.hole_by_hole_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoleByHoleCellBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order (etValue, then llInnerBorder, then llOuterBorder), and the
    // first null one leaves the block with id still naming it.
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

      // No lookup is needed: the root is the cell, so a root that is not a RelativeLayout fails
      // here with a ClassCastException instead of a missing-id error.
      RelativeLayout rlCell = (RelativeLayout) rootView;

      return new HoleByHoleCellBinding((RelativeLayout) rootView, etValue, llInnerBorder,
          llOuterBorder, rlCell);
    }
    // Reached only by a break, so id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
