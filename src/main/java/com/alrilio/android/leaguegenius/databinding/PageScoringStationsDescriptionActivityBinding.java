/*
 * Wraps the scoring-station description screen, which has a ScrollView root, and holds typed
 * references to its sixteen named child views so callers can reach them without their own lookups.
 * Callers get an instance from inflate, which inflates the layout and hands its root to bind, or
 * they call bind directly on a view already inflated from that layout. bind looks up each child in
 * a fixed order and either builds the instance through the private constructor or throws an
 * exception naming the first absent view. The object never changes after construction, and getRoot
 * returns the view to display or attach.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;

public final class PageScoringStationsDescriptionActivityBinding {
  /**
   * Private and reached only through getRoot; its ScrollView type comes from the cast in bind, so
   * the layout root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView couseNameLabelSs;

  @NonNull
  public final LinearLayout parentStationName;

  @NonNull
  public final TextView roundDateLabelSs;

  @NonNull
  public final TextView scoringStationNameLabelSs;

  @NonNull
  public final Button ssContinueBtn;

  @NonNull
  public final TextView ssCourseName;

  @NonNull
  public final TextView ssLeagueName;

  @NonNull
  public final TextView ssLogOut;

  @NonNull
  public final TextView ssLogOutArrow;

  @NonNull
  public final LinearLayout ssLogOutElements;

  @NonNull
  public final TextView ssRoundDate;

  @NonNull
  public final TextView ssScoringStation;

  @NonNull
  public final LinearLayout ssScoringStationView;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView stationNameValue;

  @NonNull
  public final TextView title;

  /**
   * Private so that every instance goes through bind, which has already checked that each argument
   * was found and is non-null.
   */
  private PageScoringStationsDescriptionActivityBinding(@NonNull ScrollView rootView,
      @NonNull TextView couseNameLabelSs, @NonNull LinearLayout parentStationName,
      @NonNull TextView roundDateLabelSs, @NonNull TextView scoringStationNameLabelSs,
      @NonNull Button ssContinueBtn, @NonNull TextView ssCourseName,
      @NonNull TextView ssLeagueName, @NonNull TextView ssLogOut, @NonNull TextView ssLogOutArrow,
      @NonNull LinearLayout ssLogOutElements, @NonNull TextView ssRoundDate,
      @NonNull TextView ssScoringStation, @NonNull LinearLayout ssScoringStationView,
      @NonNull TextView stationName, @NonNull TextView stationNameValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.couseNameLabelSs = couseNameLabelSs;
    this.parentStationName = parentStationName;
    this.roundDateLabelSs = roundDateLabelSs;
    this.scoringStationNameLabelSs = scoringStationNameLabelSs;
    this.ssContinueBtn = ssContinueBtn;
    this.ssCourseName = ssCourseName;
    this.ssLeagueName = ssLeagueName;
    this.ssLogOut = ssLogOut;
    this.ssLogOutArrow = ssLogOutArrow;
    this.ssLogOutElements = ssLogOutElements;
    this.ssRoundDate = ssRoundDate;
    this.ssScoringStation = ssScoringStation;
    this.ssScoringStationView = ssScoringStationView;
    this.stationName = stationName;
    this.stationNameValue = stationNameValue;
    this.title = title;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageScoringStationsDescriptionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root has no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageScoringStationsDescriptionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent, which is the view bind needs. The parent is passed only so the inflater can
    // build the root's layout params.
    View root = inflater.inflate(R.layout.page_scoring_stations_description_activity, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageScoringStationsDescriptionActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding exactly the view that was
    // not found. The order below decides which view is reported when several are missing.
    missingId: {
      id = R.id.couseNameLabelSs;
      // findChildViewById searches the children of rootView. The cast assumes the layout gives
      // this id a TextView; any other widget type throws ClassCastException instead of reaching
      // the missing-view path.
      TextView couseNameLabelSs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couseNameLabelSs == null) {
        break missingId;
      }

      id = R.id.parentStationName;
      LinearLayout parentStationName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentStationName == null) {
        break missingId;
      }

      id = R.id.roundDateLabelSs;
      TextView roundDateLabelSs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roundDateLabelSs == null) {
        break missingId;
      }

      id = R.id.scoringStationNameLabelSs;
      TextView scoringStationNameLabelSs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoringStationNameLabelSs == null) {
        break missingId;
      }

      id = R.id.ssContinueBtn;
      Button ssContinueBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ssContinueBtn == null) {
        break missingId;
      }

      id = R.id.ssCourseName;
      TextView ssCourseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ssCourseName == null) {
        break missingId;
      }

      id = R.id.ssLeagueName;
      TextView ssLeagueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ssLeagueName == null) {
        break missingId;
      }

      id = R.id.ssLogOut;
      TextView ssLogOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ssLogOut == null) {
        break missingId;
      }

      id = R.id.ssLogOutArrow;
      TextView ssLogOutArrow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ssLogOutArrow == null) {
        break missingId;
      }

      id = R.id.ssLogOutElements;
      LinearLayout ssLogOutElements = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ssLogOutElements == null) {
        break missingId;
      }

      id = R.id.ssRoundDate;
      TextView ssRoundDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ssRoundDate == null) {
        break missingId;
      }

      id = R.id.ssScoringStation;
      TextView ssScoringStation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ssScoringStation == null) {
        break missingId;
      }

      id = R.id.ssScoringStationView;
      LinearLayout ssScoringStationView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ssScoringStationView == null) {
        break missingId;
      }

      // The field is named stationName but the layout id is station_name, so a missing view is
      // reported under the underscore name.
      id = R.id.station_name;
      TextView stationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.station_name_value;
      TextView stationNameValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stationNameValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The ScrollView cast throws
      // ClassCastException if bind is handed a view of another root type.
      return new PageScoringStationsDescriptionActivityBinding((ScrollView) rootView,
          couseNameLabelSs, parentStationName, roundDateLabelSs, scoringStationNameLabelSs,
          ssContinueBtn, ssCourseName, ssLeagueName, ssLogOut, ssLogOutArrow, ssLogOutElements,
          ssRoundDate, ssScoringStation, ssScoringStationView, stationName, stationNameValue, title);
    }
    // Example: if ssLogOut is absent, id still equals R.id.ssLogOut, and getResourceName yields a
    // package:id/ssLogOut string, so the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so callers that want to handle a malformed
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
