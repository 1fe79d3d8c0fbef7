/*
 * Holds typed references to the views of the verification scores layout, either by inflating that
 * layout or by wrapping a view tree that already exists. Both inflate methods end in bind. bind
 * looks up each required child by id in a fixed order and passes them all to the private
 * constructor, so an instance exists only once every view has been found. Each instance wraps one
 * view tree, and its fields never change after construction.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

public final class VerificationScoresLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final FrameLayout frTable;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLineSeparator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResults;

  @NonNull
  public final TextView tvTitle;

  private VerificationScoresLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPrev, @NonNull FrameLayout frTable, @NonNull TextView tvBack,
      @NonNull TextView tvLineSeparator, @NonNull TextView tvName, @NonNull TextView tvResults,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.frTable = frTable;
    this.tvBack = tvBack;
    this.tvLineSeparator = tvLineSeparator;
    this.tvName = tvName;
    this.tvResults = tvResults;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationScoresLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationScoresLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater even though attachment is always false here, so the
    // root's layout params come from that parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.verification_scores_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationScoresLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching and breaks out on null, so the exception names the
    // first missing view in this order. For example, if btn_next is found but btn_prev is not, id
    // still equals R.id.btn_prev when the block is left.
    missingId: {
      id = R.id.btn_next;
      // If a view with this id exists but is not a Button, the cast throws ClassCastException
      // instead of the exception below.
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_next);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      Button btnPrev = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_prev);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.fr_table;
      FrameLayout frTable = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fr_table);
      if (frTable == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_back);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_line_separator;
      TextView tvLineSeparator = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_line_separator);
      if (tvLineSeparator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_results;
      TextView tvResults = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_results);
      if (tvResults == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // This runs only after all eight lookups succeed; the cast fails if the layout's top view is
      // not a ConstraintLayout.
      return new VerificationScoresLayoutBinding((ConstraintLayout) rootView, btnNext, btnPrev,
          frTable, tvBack, tvLineSeparator, tvName, tvResults, tvTitle);
    }
    // Converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
