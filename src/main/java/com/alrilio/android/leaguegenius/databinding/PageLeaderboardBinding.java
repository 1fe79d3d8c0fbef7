/*
 * Binds the page_leaderboard layout to fourteen typed fields: header text views, two ModeSelector
 * views, four buttons, control and header containers, and a list. Both inflate overloads end in
 * bind. bind walks the ids in a fixed order and only builds an instance when all fourteen are
 * present, so callers never see a null field. getRoot returns the RelativeLayout those views were
 * found under.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.view.ModeSelector;

/**
 * Fields are final and assigned once, so a binding stays tied to the views found when it was
 * built.
 */
public final class PageLeaderboardBinding {
  public final Button grossBtn;

  public final LinearLayout leaderboardControl;

  public final LinearLayout leaderboardHeader;

  public final TextView leaderboardHeaderName;

  public final TextView leaderboardHeaderPosition;

  public final TextView leaderboardHeaderScore;

  public final TextView leaderboardHeaderThru;

  public final TextView leaderboardHeaderToPar;

  /**
   * ModeSelector is the app's own view class. The lookups for this field and
   * leaderboardSelectorSort cast to it, so the layout must declare that class under both ids.
   */
  public final ModeSelector leaderboardSelectorScore;

  public final ModeSelector leaderboardSelectorSort;

  public final ListView list;

  public final Button nameBtn;

  public final Button netBtn;

  public final Button positionBtn;

  /**
   * The RelativeLayout bind was called with, returned by getRoot.
   */
  private final RelativeLayout rootView;

  /**
   * Private, so that only bind creates instances, once all fourteen views are known to be
   * non-null.
   */
  private PageLeaderboardBinding(final RelativeLayout rootView,
      final Button grossBtn, final LinearLayout leaderboardControl,
      final LinearLayout leaderboardHeader,
      final TextView leaderboardHeaderName,
      final TextView leaderboardHeaderPosition,
      final TextView leaderboardHeaderScore,
      final TextView leaderboardHeaderThru,
      final TextView leaderboardHeaderToPar,
      final ModeSelector leaderboardSelectorScore,
      final ModeSelector leaderboardSelectorSort, final ListView list,
      final Button nameBtn, final Button netBtn,
      final Button positionBtn) {
    this.rootView = rootView;
    this.grossBtn = grossBtn;
    this.leaderboardControl = leaderboardControl;
    this.leaderboardHeader = leaderboardHeader;
    this.leaderboardHeaderName = leaderboardHeaderName;
    this.leaderboardHeaderPosition = leaderboardHeaderPosition;
    this.leaderboardHeaderScore = leaderboardHeaderScore;
    this.leaderboardHeaderThru = leaderboardHeaderThru;
    this.leaderboardHeaderToPar = leaderboardHeaderToPar;
    this.leaderboardSelectorScore = leaderboardSelectorScore;
    this.leaderboardSelectorSort = leaderboardSelectorSort;
    this.list = list;
    this.nameBtn = nameBtn;
    this.netBtn = netBtn;
    this.positionBtn = positionBtn;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: no parent layout params, no attaching.
   */
  public static PageLeaderboardBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always called with attachToRoot false so its result is the new root that bind
   * needs. The parent, if given, still sets layout params. Attaching is then done by addView,
   * which requires a non-null parent when attachToParent is true.
   */
  public static PageLeaderboardBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.page_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PageLeaderboardBinding bind(final View rootView) {
    // Updated before every lookup, so the throw reports the first missing id. Example: if
    // leaderboard_header_thru is absent, the six lookups before it succeeded, id holds
    // R.id.leaderboard_header_thru, and the seven after it never run.
    int id;
    // Each failed check breaks out of this labeled block, skipping the rest and the return.
    missingId: {
      id = R.id.grossBtn;
      final Button grossBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (grossBtn == null) {
        break missingId;
      }
      id = R.id.leaderboard_control;
      final LinearLayout leaderboardControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardControl == null) {
        break missingId;
      }
      id = R.id.leaderboard_header;
      final LinearLayout leaderboardHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardHeader == null) {
        break missingId;
      }
      id = R.id.leaderboard_header_name;
      final TextView leaderboardHeaderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardHeaderName == null) {
        break missingId;
      }
      id = R.id.leaderboard_header_position;
      final TextView leaderboardHeaderPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardHeaderPosition == null) {
        break missingId;
      }
      id = R.id.leaderboard_header_score;
      final TextView leaderboardHeaderScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardHeaderScore == null) {
        break missingId;
      }
      id = R.id.leaderboard_header_thru;
      final TextView leaderboardHeaderThru = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardHeaderThru == null) {
        break missingId;
      }
      id = R.id.leaderboard_header_to_par;
      final TextView leaderboardHeaderToPar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardHeaderToPar == null) {
        break missingId;
      }
      id = R.id.leaderboard_selector_score;
      // A view under this id that is not a ModeSelector fails with ClassCastException instead of
      // the missing-id exception.
      final ModeSelector leaderboardSelectorScore = (ModeSelector) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardSelectorScore == null) {
        break missingId;
      }
      id = R.id.leaderboard_selector_sort;
      final ModeSelector leaderboardSelectorSort = (ModeSelector) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardSelectorSort == null) {
        break missingId;
      }
      // The list uses the platform id android.R.id.list, so if it is missing, the message shows
      // the name "android:id/list".
      id = android.R.id.list;
      final ListView list = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.nameBtn;
      final Button nameBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nameBtn == null) {
        break missingId;
      }
      id = R.id.netBtn;
      final Button netBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (netBtn == null) {
        break missingId;
      }
      id = R.id.positionBtn;
      final Button positionBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positionBtn == null) {
        break missingId;
      }
      // Reached only after positionBtn, the last id, resolved. The root is cast to RelativeLayout
      // here, so a root of another class fails at this point.
      return new PageLeaderboardBinding((RelativeLayout) rootView, grossBtn, leaderboardControl,
          leaderboardHeader, leaderboardHeaderName, leaderboardHeaderPosition,
          leaderboardHeaderScore, leaderboardHeaderThru, leaderboardHeaderToPar,
          leaderboardSelectorScore, leaderboardSelectorSort, list, nameBtn, netBtn, positionBtn);
    }
    // Resolves the failing id to its resource name; the exception then stops binding with no
    // instance returned.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
