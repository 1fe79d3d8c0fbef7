/*
 * Holds direct references to the views of the activity_home layout so callers can reach them
 * without repeated lookups. Callers get an instance from one of the inflate overloads, which
 * inflate R.layout.activity_home and pass the result to bind, or they call bind directly on a view
 * that already holds that layout. bind looks up each required child by its id in a fixed order. It
 * then either hands all of them to the private constructor or throws with the name of the first id
 * it could not find. The root ConstraintLayout is kept privately and returned by getRoot, and the
 * public clHome field refers to that same object.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The top-level view that bind received; getRoot returns it, and the same object is stored in
   * clHome.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGeneralPlay;

  @NonNull
  public final Button btnUpcomingEvents;

  @NonNull
  public final Button buttonHandicapCalculator;

  /**
   * This is the root itself rather than one of its children, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final ConstraintLayout innerClHome;

  @NonNull
  public final ImageView ivChangeClub;

  @NonNull
  public final ImageView ivClubEmblem;

  @NonNull
  public final ImageView ivGgLogo;

  @NonNull
  public final LinearLayout llNavigationHome;

  @NonNull
  public final LinearLayout llTodaysEvents;

  /**
   * Typed as the pull-to-refresh library's layout class, so bind casts the found view to it, and a
   * view of another type at this id fails that cast.
   */
  @NonNull
  public final PullToRefreshLayout ptrLayout;

  @NonNull
  public final RelativeLayout pullToRefresh;

  @NonNull
  public final TextView pullToRefreshTv;

  @NonNull
  public final TextView refreshDate;

  @NonNull
  public final ScrollView svHome;

  @NonNull
  public final HorizontalScrollView svTodaysEvents;

  @NonNull
  public final TextView tvHandicap;

  @NonNull
  public final TextView tvHandicapIndex;

  @NonNull
  public final TextView tvPoweredBy;

  @NonNull
  public final TextView tvSelectedClub;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null; the constructor only stores them.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGeneralPlay,
      @NonNull Button btnUpcomingEvents, @NonNull Button buttonHandicapCalculator,
      @NonNull ConstraintLayout clHome, @NonNull ConstraintLayout innerClHome,
      @NonNull ImageView ivChangeClub, @NonNull ImageView ivClubEmblem, @NonNull ImageView ivGgLogo,
      @NonNull LinearLayout llNavigationHome, @NonNull LinearLayout llTodaysEvents,
      @NonNull PullToRefreshLayout ptrLayout, @NonNull RelativeLayout pullToRefresh,
      @NonNull TextView pullToRefreshTv, @NonNull TextView refreshDate,
      @NonNull ScrollView svHome, @NonNull HorizontalScrollView svTodaysEvents,
      @NonNull TextView tvHandicap, @NonNull TextView tvHandicapIndex, @NonNull TextView tvPoweredBy,
      @NonNull TextView tvSelectedClub, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnGeneralPlay = btnGeneralPlay;
    this.btnUpcomingEvents = btnUpcomingEvents;
    this.buttonHandicapCalculator = buttonHandicapCalculator;
    this.clHome = clHome;
    this.innerClHome = innerClHome;
    this.ivChangeClub = ivChangeClub;
    this.ivClubEmblem = ivClubEmblem;
    this.ivGgLogo = ivGgLogo;
    this.llNavigationHome = llNavigationHome;
    this.llTodaysEvents = llTodaysEvents;
    this.ptrLayout = ptrLayout;
    this.pullToRefresh = pullToRefresh;
    this.pullToRefreshTv = pullToRefreshTv;
    this.refreshDate = refreshDate;
    this.svHome = svHome;
    this.svTodaysEvents = svTodaysEvents;
    this.tvHandicap = tvHandicap;
    this.tvHandicapIndex = tvHandicapIndex;
    this.tvPoweredBy = tvPoweredBy;
    this.tvSelectedClub = tvSelectedClub;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the top-level view that bind received, which is what the ViewBinding contract asks
   * for.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, even when attachToParent is true,
   * because LayoutInflater would otherwise return the parent rather than the new view. The parent
   * is still passed so the root gets layout parameters suited to it. When attachToParent is true
   * the parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the lookup in progress, so when a lookup returns null, the break
   * jumps past the return with id naming that missing view. Lookups run in field order and stop at
   * the first failure, so only one missing id is reported even if several are absent.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnGeneralPlay;
      // findChildViewById searches the descendants of rootView; the cast assumes the layout
      // declares a Button at this id.
      Button btnGeneralPlay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGeneralPlay == null) {
        break missingId;
      }

      id = R.id.btnUpcomingEvents;
      Button btnUpcomingEvents = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUpcomingEvents == null) {
        break missingId;
      }

      id = R.id.buttonHandicapCalculator;
      Button buttonHandicapCalculator = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonHandicapCalculator == null) {
        break missingId;
      }

      // The root itself fills clHome, so there is no lookup or null check here; if rootView is not
      // a ConstraintLayout, this cast throws ClassCastException instead of the missing-view
      // exception.
      ConstraintLayout clHome = (ConstraintLayout) rootView;

      id = R.id.innerClHome;
      ConstraintLayout innerClHome = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerClHome == null) {
        break missingId;
      }

      id = R.id.ivChangeClub;
      ImageView ivChangeClub = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChangeClub == null) {
        break missingId;
      }

      id = R.id.ivClubEmblem;
      ImageView ivClubEmblem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClubEmblem == null) {
        break missingId;
      }

      id = R.id.ivGgLogo;
      ImageView ivGgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGgLogo == null) {
        break missingId;
      }

      id = R.id.llNavigationHome;
      LinearLayout llNavigationHome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNavigationHome == null) {
        break missingId;
      }

      id = R.id.llTodaysEvents;
      LinearLayout llTodaysEvents = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTodaysEvents == null) {
        break missingId;
      }

      id = R.id.ptrLayout;
      PullToRefreshLayout ptrLayout = (PullToRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      RelativeLayout pullToRefresh = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.pullToRefreshTv;
      TextView pullToRefreshTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshTv == null) {
        break missingId;
      }

      id = R.id.refreshDate;
      TextView refreshDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshDate == null) {
        break missingId;
      }

      id = R.id.svHome;
      ScrollView svHome = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svHome == null) {
        break missingId;
      }

      id = R.id.svTodaysEvents;
      HorizontalScrollView svTodaysEvents = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svTodaysEvents == null) {
        break missingId;
      }

      id = R.id.tvHandicap;
      TextView tvHandicap = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHandicap == null) {
        break missingId;
      }

      id = R.id.tvHandicapIndex;
      TextView tvHandicapIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHandicapIndex == null) {
        break missingId;
      }

      id = R.id.tvPoweredBy;
      TextView tvPoweredBy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }

      id = R.id.tvSelectedClub;
      TextView tvSelectedClub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedClub == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every lookup succeeded, so all arguments are non-null; rootView is cast again for the
      // private root field.
      return new ActivityHomeBinding((ConstraintLayout) rootView, btnGeneralPlay, btnUpcomingEvents,
          buttonHandicapCalculator, clHome, innerClHome, ivChangeClub, ivClubEmblem, ivGgLogo,
          llNavigationHome, llTodaysEvents, ptrLayout, pullToRefresh, pullToRefreshTv, refreshDate,
          svHome, svTodaysEvents, tvHandicap, tvHandicapIndex, tvPoweredBy, tvSelectedClub,
          tvUserName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name; for example, a missing tvUserName gives a name ending in id/tvUserName, which the
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
