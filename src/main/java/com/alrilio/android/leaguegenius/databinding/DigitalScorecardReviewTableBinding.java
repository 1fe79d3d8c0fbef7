/*
 * Holds typed references to the views of the digital scorecard review table layout, so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both routes end in bind, which finds
 * each required child, checks that it is present and hands them all to the private constructor.
 * The result is fixed once built: every field is final and set once, and tableView is the root
 * itself rather than a separate child.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

/**
 * Each public field is a view under the root that bind found. None can be null after construction,
 * because bind throws before building the object if any lookup fails.
 */
public final class DigitalScorecardReviewTableBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is also exposed publicly as tableView, so
   * both names refer to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView certifyAsAnotherPlayerTextView;

  @NonNull
  public final LinearLayout firstColumn;

  @NonNull
  public final LinearLayout holeList;

  @NonNull
  public final LinearLayout holeListSeparator;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final LinearLayout parList;

  @NonNull
  public final LinearLayout parListSeparator;

  @NonNull
  public final LinearLayout scoreAndNotes;

  @NonNull
  public final LinearLayout scores;

  @NonNull
  public final LinearLayout strokeList;

  @NonNull
  public final LinearLayout strokeListSeparator;

  @NonNull
  public final RelativeLayout table;

  @NonNull
  public final LinearLayout tableView;

  @NonNull
  public final LinearLayout yardageList;

  @NonNull
  public final LinearLayout yardageListSeparator;

  /**
   * Private, so instances only come from bind, which ensures each argument was found and has the
   * expected view type.
   */
  private DigitalScorecardReviewTableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView certifyAsAnotherPlayerTextView, @NonNull LinearLayout firstColumn,
      @NonNull LinearLayout holeList, @NonNull LinearLayout holeListSeparator,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull LinearLayout parList,
      @NonNull LinearLayout parListSeparator, @NonNull LinearLayout scoreAndNotes,
      @NonNull LinearLayout scores, @NonNull LinearLayout strokeList,
      @NonNull LinearLayout strokeListSeparator, @NonNull RelativeLayout table,
      @NonNull LinearLayout tableView, @NonNull LinearLayout yardageList,
      @NonNull LinearLayout yardageListSeparator) {
    this.rootView = rootView;
    this.certifyAsAnotherPlayerTextView = certifyAsAnotherPlayerTextView;
    this.firstColumn = firstColumn;
    this.holeList = holeList;
    this.holeListSeparator = holeListSeparator;
    this.horizontalScroll = horizontalScroll;
    this.parList = parList;
    this.parListSeparator = parListSeparator;
    this.scoreAndNotes = scoreAndNotes;
    this.scores = scores;
    this.strokeList = strokeList;
    this.strokeListSeparator = strokeListSeparator;
    this.table = table;
    this.tableView = tableView;
    this.yardageList = yardageList;
    this.yardageListSeparator = yardageListSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalScorecardReviewTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalScorecardReviewTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so the root's layout parameters are resolved from it, but never
    // attaches here. Attaching is done separately below, so bind runs on the layout's own root
    // either way. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.digital_scorecard_review_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalScorecardReviewTableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Because id
    // is updated before each lookup, after a break it holds the identifier that was not found.
    missingId: {
      id = R.id.certifyAsAnotherPlayerTextView;
      // Lookups search the views under rootView. If a view with the right id has another class,
      // the cast throws ClassCastException instead of reaching the missing-view path.
      TextView certifyAsAnotherPlayerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (certifyAsAnotherPlayerTextView == null) {
        break missingId;
      }

      id = R.id.firstColumn;
      LinearLayout firstColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstColumn == null) {
        break missingId;
      }

      id = R.id.holeList;
      LinearLayout holeList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (holeList == null) {
        break missingId;
      }

      id = R.id.hole_list_separator;
      LinearLayout holeListSeparator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (holeListSeparator == null) {
        break missingId;
      }

      id = R.id.horizontalScroll;
      HorizontalScrollView horizontalScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.parList;
      LinearLayout parList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parList == null) {
        break missingId;
      }

      id = R.id.par_list_separator;
      LinearLayout parListSeparator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parListSeparator == null) {
        break missingId;
      }

      id = R.id.scoreAndNotes;
      LinearLayout scoreAndNotes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scoreAndNotes == null) {
        break missingId;
      }

      id = R.id.scores;
      LinearLayout scores = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scores == null) {
        break missingId;
      }

      id = R.id.strokeList;
      LinearLayout strokeList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (strokeList == null) {
        break missingId;
      }

      id = R.id.stroke_list_separator;
      LinearLayout strokeListSeparator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (strokeListSeparator == null) {
        break missingId;
      }

      id = R.id.table;
      RelativeLayout table = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // No lookup here because the table view is the root, so it is cast directly and id keeps its
      // previous value. If rootView is not a LinearLayout, this throws ClassCastException.
      LinearLayout tableView = (LinearLayout) rootView;

      id = R.id.yardage_list;
      LinearLayout yardageList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (yardageList == null) {
        break missingId;
      }

      id = R.id.yardage_list_separator;
      LinearLayout yardageListSeparator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (yardageListSeparator == null) {
        break missingId;
      }

      return new DigitalScorecardReviewTableBinding((LinearLayout) rootView,
          certifyAsAnotherPlayerTextView, firstColumn, holeList, holeListSeparator,
          horizontalScroll, parList, parListSeparator, scoreAndNotes, scores, strokeList,
          strokeListSeparator, table, tableView, yardageList, yardageListSeparator);
    }
    // getResourceName turns the numeric id into its full name. For example, when the par list
    // separator is absent the message ends with
    // com.alrilio.android.leaguegenius:id/par_list_separator.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException, so no field is
    // ever left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
