/*
 * Wraps the table_cell_layout layout: a ConstraintLayout root holding an EditText etScore, an
 * ImageView ivScoringRegimeArrayX and a TextView tvValue. inflate builds the tree and delegates to
 * bind, which looks up the three IDs in that order and constructs the holder only when all exist,
 * so callers can use every field without null checks.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

public final class TableCellLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etScore;

  @NonNull
  public final ImageView ivScoringRegimeArrayX;

  @NonNull
  public final TextView tvValue;

  private TableCellLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etScore,
      @NonNull ImageView ivScoringRegimeArrayX, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.etScore = etScore;
    this.ivScoringRegimeArrayX = ivScoringRegimeArrayX;
    this.tvValue = tvValue;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching so that root stays this layout's own root and bind can
    // cast it.
    View root = inflater.inflate(R.layout.table_cell_layout, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCellLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.etScore;
      // A view under this ID that is not an EditText throws ClassCastException at this cast.
      EditText etScore = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etScore == null) {
        break missingId;
      }

      id = R.id.ivScoringRegimeArrayX;
      ImageView ivScoringRegimeArrayX = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScoringRegimeArrayX == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new TableCellLayoutBinding((ConstraintLayout) rootView, etScore,
          ivScoringRegimeArrayX, tvValue);
    }
    // If etScore is found but ivScoringRegimeArrayX is not, id is R.id.ivScoringRegimeArrayX and
    // tvValue is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
