/*
 * Binds the views of the digital scorecards action bar layout, whose root is a ConstraintLayout
 * holding a tab layout with two tab items, a separator and three text views. Both inflate methods
 * funnel into bind, which looks up each child in order. On the first absent one it fails with a
 * NullPointerException naming it; otherwise it passes all of them to the private constructor.
 * DigitalScorecardsEnterScoresActivityBinding.bind also builds this object for the action bar
 * included in the enter scores layout.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class DigitalScorecardsActionBarBinding implements ViewBinding {
  /**
   * Same ConstraintLayout as header, so getRoot and header return one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabItem actionBarLeaderboardTab;

  @NonNull
  public final TabItem actionBarScoringTab;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without any cast that could
   * fail.
   */
  @NonNull
  public final View actionBarSeparator;

  @NonNull
  public final TabLayout actionBarTabLayout;

  @NonNull
  public final TextView backImage;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView menuImage;

  @NonNull
  public final TextView viewResultsBtn;

  private DigitalScorecardsActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabItem actionBarLeaderboardTab, @NonNull TabItem actionBarScoringTab,
      @NonNull View actionBarSeparator, @NonNull TabLayout actionBarTabLayout,
      @NonNull TextView backImage, @NonNull ConstraintLayout header, @NonNull TextView menuImage,
      @NonNull TextView viewResultsBtn) {
    this.rootView = rootView;
    this.actionBarLeaderboardTab = actionBarLeaderboardTab;
    this.actionBarScoringTab = actionBarScoringTab;
    this.actionBarSeparator = actionBarSeparator;
    this.actionBarTabLayout = actionBarTabLayout;
    this.backImage = backImage;
    this.header = header;
    this.menuImage = menuImage;
    this.viewResultsBtn = viewResultsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalScorecardsActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalScorecardsActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so bind sees the layout's own root. Passing
    // attachToParent as true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.digital_scorecards_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalScorecardsActionBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // After a break, id still holds the identifier whose lookup returned null, and the lines after
    // the block turn it into the message.
    missingId: {
      id = R.id.action_bar_leaderboard_tab;
      TabItem actionBarLeaderboardTab = (TabItem) ViewBindings.findChildViewById(rootView, id);
      if (actionBarLeaderboardTab == null) {
        break missingId;
      }

      id = R.id.action_bar_scoring_tab;
      TabItem actionBarScoringTab = (TabItem) ViewBindings.findChildViewById(rootView, id);
      if (actionBarScoringTab == null) {
        break missingId;
      }

      id = R.id.action_bar_separator;
      View actionBarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSeparator == null) {
        break missingId;
      }

      id = R.id.action_bar_tab_layout;
      TabLayout actionBarTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionBarTabLayout == null) {
        break missingId;
      }

      id = R.id.back_image;
      TextView backImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // The header is the root itself, so there is no null check and id is not changed. A root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.menu_image;
      TextView menuImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.view_results_btn;
      TextView viewResultsBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewResultsBtn == null) {
        break missingId;
      }

      return new DigitalScorecardsActionBarBinding((ConstraintLayout) rootView,
          actionBarLeaderboardTab, actionBarScoringTab, actionBarSeparator, actionBarTabLayout,
          backImage, header, menuImage, viewResultsBtn);
    }
    // Converts the id to its resource name for the exception text. For example, a missing menu
    // view gives com.alrilio.android.leaguegenius:id/menu_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
