/*
 * Wraps the activity_course_selection layout so callers reach its views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes it to bind,
 * or a caller hands an already-inflated root straight to bind. bind finds each required view by id
 * in a fixed order and wraps the two hole cards in their own HoleItemBinding. It then either
 * builds the instance with all the references or throws, naming the first id it could not find.
 * The fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

/**
 * Only bind creates instances, since the constructor is private; holding an instance keeps
 * references to the whole bound tree.
 */
public final class ActivityCourseSelectionBinding {
  private final ConstraintLayout rootView;

  public final TextView attesterTextView;

  public final TextView attesterValueTextView;

  public final View clearAttesterView;

  public final AppCompatButton continueButton;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same object getRoot returns.
   */
  public final ConstraintLayout courseSelectionRoot;

  public final ScrollView courseSelectionScrollView;

  public final TextView courseTextView;

  public final TextView courseValueTextView;

  public final View delimiter1;

  public final View delimiter2;

  public final View delimiter3;

  /**
   * Holds the binding that HoleItemBinding.bind built over the cv_course_selection_18_hole view,
   * not the view itself.
   */
  public final HoleItemBinding eighteenHoleCardView;

  public final TextView exitEventArrow;

  public final LinearLayout exitEventBlock;

  public final TextView exitEventTextView;

  public final ConstraintLayout innerConstraintLayout;

  public final TextView leagueDescription;

  public final HoleItemBinding nineHoleCardView;

  public final TextView numberOfHolesTextView;

  public final TextView selectionDescription;

  public final TextView teeTextView;

  public final TextView teeValueTextView;

  /**
   * Only bind calls this, and only after every lookup has passed its null check.
   */
  private ActivityCourseSelectionBinding(ConstraintLayout rootView,
      TextView attesterTextView, TextView attesterValueTextView,
      View clearAttesterView, AppCompatButton continueButton,
      ConstraintLayout courseSelectionRoot, ScrollView courseSelectionScrollView,
      TextView courseTextView, TextView courseValueTextView,
      View delimiter1, View delimiter2, View delimiter3,
      HoleItemBinding eighteenHoleCardView, TextView exitEventArrow,
      LinearLayout exitEventBlock, TextView exitEventTextView,
      ConstraintLayout innerConstraintLayout, TextView leagueDescription,
      HoleItemBinding nineHoleCardView, TextView numberOfHolesTextView,
      TextView selectionDescription, TextView teeTextView,
      TextView teeValueTextView) {
    this.rootView = rootView;
    this.attesterTextView = attesterTextView;
    this.attesterValueTextView = attesterValueTextView;
    this.clearAttesterView = clearAttesterView;
    this.continueButton = continueButton;
    this.courseSelectionRoot = courseSelectionRoot;
    this.courseSelectionScrollView = courseSelectionScrollView;
    this.courseTextView = courseTextView;
    this.courseValueTextView = courseValueTextView;
    this.delimiter1 = delimiter1;
    this.delimiter2 = delimiter2;
    this.delimiter3 = delimiter3;
    this.eighteenHoleCardView = eighteenHoleCardView;
    this.exitEventArrow = exitEventArrow;
    this.exitEventBlock = exitEventBlock;
    this.exitEventTextView = exitEventTextView;
    this.innerConstraintLayout = innerConstraintLayout;
    this.leagueDescription = leagueDescription;
    this.nineHoleCardView = nineHoleCardView;
    this.numberOfHolesTextView = numberOfHolesTextView;
    this.selectionDescription = selectionDescription;
    this.teeTextView = teeTextView;
    this.teeValueTextView = teeValueTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static ActivityCourseSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCourseSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, because inflate then
    // returns the layout root, which bind needs; with true it would return the parent. The parent
    // only supplies layout params here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_course_selection, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast further down throws ClassCastException.
   */
  public static ActivityCourseSelectionBinding bind(View rootView) {
    // id has no initializer; this compiles because each break follows an assignment to id, so any
    // new lookup must set id before it can break.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. If several views are
    // missing, only the first in lookup order is reported.
    missingId: {
      id = R.id.tv_course_selected_attester;
      // If a view has this id but another class, the cast throws ClassCastException instead of
      // taking the missing-id path.
      TextView attesterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attesterTextView == null) {
        break missingId;
      }

      id = R.id.et_course_selection_attester;
      TextView attesterValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attesterValueTextView == null) {
        break missingId;
      }

      id = R.id.v_course_selection_clear;
      View clearAttesterView = ViewBindings.findChildViewById(rootView, id);
      if (clearAttesterView == null) {
        break missingId;
      }

      id = R.id.btn_course_selection_continue;
      AppCompatButton continueButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // A wrong root type is only noticed here, after the first four lookups have succeeded.
      ConstraintLayout courseSelectionRoot = (ConstraintLayout) rootView;

      id = R.id.sv_course_selection;
      ScrollView courseSelectionScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (courseSelectionScrollView == null) {
        break missingId;
      }

      id = R.id.tv_course_selected_course;
      TextView courseTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courseTextView == null) {
        break missingId;
      }

      id = R.id.tv_course_selected_course_value;
      TextView courseValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courseValueTextView == null) {
        break missingId;
      }

      id = R.id.delimiter1;
      View delimiter1 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter1 == null) {
        break missingId;
      }

      id = R.id.delimiter2;
      View delimiter2 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter2 == null) {
        break missingId;
      }

      id = R.id.delimiter3;
      View delimiter3 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter3 == null) {
        break missingId;
      }

      // The card is first fetched as a plain View and null-checked, so a missing card is reported
      // under its own id before HoleItemBinding.bind runs.
      id = R.id.cv_course_selection_18_hole;
      View eighteenHoleView = ViewBindings.findChildViewById(rootView, id);
      if (eighteenHoleView == null) {
        break missingId;
      }
      // The card's inner binding is built here, partway through the outer lookups, and the
      // remaining views are searched only after this call returns.
      HoleItemBinding eighteenHoleCardView = HoleItemBinding.bind(eighteenHoleView);

      id = R.id.toolbar_coure_selection_tv_event_arrow;
      TextView exitEventArrow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exitEventArrow == null) {
        break missingId;
      }

      id = R.id.exitEventBlock;
      LinearLayout exitEventBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exitEventBlock == null) {
        break missingId;
      }

      id = R.id.toolbar_coure_selection_tv_subtitle;
      TextView exitEventTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exitEventTextView == null) {
        break missingId;
      }

      id = R.id.innerConstraintLayout;
      ConstraintLayout innerConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tv_course_selection_league_description;
      TextView leagueDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leagueDescription == null) {
        break missingId;
      }

      id = R.id.cv_course_selection_9_hole;
      View nineHoleView = ViewBindings.findChildViewById(rootView, id);
      if (nineHoleView == null) {
        break missingId;
      }
      HoleItemBinding nineHoleCardView = HoleItemBinding.bind(nineHoleView);

      id = R.id.tv_course_selected_holes_number;
      TextView numberOfHolesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberOfHolesTextView == null) {
        break missingId;
      }

      id = R.id.tv_course_selection_description;
      TextView selectionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionDescription == null) {
        break missingId;
      }

      id = R.id.tv_course_selection_tee;
      TextView teeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teeTextView == null) {
        break missingId;
      }

      id = R.id.tv_course_selected_tee;
      TextView teeValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teeValueTextView == null) {
        break missingId;
      }

      // The root cast is repeated for the rootView field, which gives the same object as
      // courseSelectionRoot.
      return new ActivityCourseSelectionBinding((ConstraintLayout) rootView, attesterTextView,
          attesterValueTextView, clearAttesterView, continueButton, courseSelectionRoot,
          courseSelectionScrollView, courseTextView, courseValueTextView, delimiter1, delimiter2,
          delimiter3, eighteenHoleCardView, exitEventArrow, exitEventBlock, exitEventTextView,
          innerConstraintLayout, leagueDescription, nineHoleCardView, numberOfHolesTextView,
          selectionDescription, teeTextView, teeValueTextView);
    }
    // getResourceName gives the package-qualified name for the message, e.g.
    // "com.alrilio.android.leaguegenius:id/teeValueTextView".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a caller never receives a
    // partly bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
