/*
 * Binds the rounded view layout that shows a course name and a round date, each next to its own
 * label, inside nested LinearLayouts with a TextView carrying the line_separator id. Callers
 * inflate it or bind an existing root. bind looks up all eight children in order, throws a
 * NullPointerException naming the first one missing, and otherwise passes them with the root to
 * the private constructor. Unlike the review table and the action bar, no field here is the root
 * itself; every one is found by lookup.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class DigitalScorecardsRoundedViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. The passed root must be a LinearLayout, which is checked only by the cast
   * when the constructor is called.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockView;

  @NonNull
  public final TextView couseNameLabelSs;

  @NonNull
  public final LinearLayout firstView;

  /**
   * Declared and cast as TextView, so the layout must use a TextView or a subclass for this id, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView lineSeparator;

  @NonNull
  public final TextView roundDateLabelSs;

  @NonNull
  public final LinearLayout secondView;

  @NonNull
  public final TextView ssCourseName;

  @NonNull
  public final TextView ssRoundDate;

  private DigitalScorecardsRoundedViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockView, @NonNull TextView couseNameLabelSs,
      @NonNull LinearLayout firstView, @NonNull TextView lineSeparator,
      @NonNull TextView roundDateLabelSs, @NonNull LinearLayout secondView,
      @NonNull TextView ssCourseName, @NonNull TextView ssRoundDate) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.couseNameLabelSs = couseNameLabelSs;
    this.firstView = firstView;
    this.lineSeparator = lineSeparator;
    this.roundDateLabelSs = roundDateLabelSs;
    this.secondView = secondView;
    this.ssCourseName = ssCourseName;
    this.ssRoundDate = ssRoundDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalScorecardsRoundedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalScorecardsRoundedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation. It is attached afterwards only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.digital_scorecards_rounded_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalScorecardsRoundedViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id set to the child whose lookup failed.
    missingId: {
      id = R.id.block_view;
      LinearLayout blockView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.couse_name_label_ss;
      TextView couseNameLabelSs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couseNameLabelSs == null) {
        break missingId;
      }

      id = R.id.first_view;
      LinearLayout firstView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.line_separator;
      TextView lineSeparator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.round_date_label_ss;
      TextView roundDateLabelSs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roundDateLabelSs == null) {
        break missingId;
      }

      id = R.id.second_view;
      LinearLayout secondView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.ss_course_name;
      TextView ssCourseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ssCourseName == null) {
        break missingId;
      }

      id = R.id.ss_round_date;
      TextView ssRoundDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ssRoundDate == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has passed. A wrong root type
      // therefore surfaces as ClassCastException rather than as a missing-view error.
      return new DigitalScorecardsRoundedViewBinding((LinearLayout) rootView, blockView,
          couseNameLabelSs, firstView, lineSeparator, roundDateLabelSs, secondView, ssCourseName,
          ssRoundDate);
    }
    // For example, when the round date view is absent the message ends with
    // com.alrilio.android.leaguegenius:id/ss_round_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
