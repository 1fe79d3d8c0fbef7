package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilio.android.leaguegenius.R;

/**
 * A view binding class for the layout {@code digital_scorecard_header_fragment.xml}.
 */
public final class DigitalScorecardHeaderFragmentBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The action bar layout.
   */
  @NonNull
  public final RelativeLayout actionBarLayout;

  /**
   * The back button view.
   */
  @NonNull
  public final TextView backImage;

  /**
   * The circle image.
   */
  @NonNull
  public final ImageView circle;

  /**
   * The header, which is the root view itself.
   */
  @NonNull
  public final LinearLayout header;

  /**
   * The inner layout of the header.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * The menu icon view.
   */
  @NonNull
  public final TextView menuImg;

  /**
   * The first segment.
   */
  @NonNull
  public final LinearLayout segment0;

  /**
   * The second segment.
   */
  @NonNull
  public final LinearLayout segment1;

  /**
   * The title view.
   */
  @NonNull
  public final TextView title;

  /**
   * The "view leaderboard" button.
   */
  @NonNull
  public final TextView viewLeaderboardBtn;

  /**
   * The "view results" button.
   */
  @NonNull
  public final TextView viewResultsBtn;

  private DigitalScorecardHeaderFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionBarLayout, @NonNull TextView backImage,
      @NonNull ImageView circle, @NonNull LinearLayout header, @NonNull RelativeLayout layout,
      @NonNull TextView menuImg, @NonNull LinearLayout segment0, @NonNull LinearLayout segment1,
      @NonNull TextView title, @NonNull TextView viewLeaderboardBtn,
      @NonNull TextView viewResultsBtn) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.backImage = backImage;
    this.circle = circle;
    this.header = header;
    this.layout = layout;
    this.menuImg = menuImg;
    this.segment0 = segment0;
    this.segment1 = segment1;
    this.title = title;
    this.viewLeaderboardBtn = viewLeaderboardBtn;
    this.viewResultsBtn = viewResultsBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view binding instance from the R.layout.digital_scorecard_header_fragment layout
   * resource value.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @return A new view binding instance for the view.
   */
  @NonNull
  public static DigitalScorecardHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root element are ignored.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view binding instance from the R.layout.digital_scorecard_header_fragment layout
   * resource value.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @param parent The parent to attach the inflated view to.
   * @param attachToParent Whether or not the inflated view is attached to {@code parent}.
   * @return A new view binding instance for the view.
   */
  @NonNull
  public static DigitalScorecardHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.digital_scorecard_header_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * Bind a view binding instance from a view root.
   *
   * @param rootView The view root.
   * @return A view binding instance for the view.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static DigitalScorecardHeaderFragmentBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that a break carries the ID of the first missing view
    // to the throw below. Lookups run in this order, so only the earliest missing view is
    // reported.
    int id;
    // Every break from this labeled block lands on the throw after it. Reaching the block's end
    // always returns a binding.
    missingId: {
      id = R.id.actionBarLayout;
      RelativeLayout actionBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView,
          R.id.actionBarLayout);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.back_image;
      // A view that exists with a different type fails with ClassCastException rather than the
      // missing-view exception.
      TextView backImage = (TextView) ViewBindings.findChildViewById(rootView, R.id.back_image);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.circle;
      ImageView circle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.circle);
      if (circle == null) {
        break missingId;
      }

      // header is the root view itself, not a child. It needs no lookup and cannot be missing, so
      // id is not updated.
      LinearLayout header = (LinearLayout) rootView;

      id = R.id.layout;
      RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.menu_img;
      TextView menuImg = (TextView) ViewBindings.findChildViewById(rootView, R.id.menu_img);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.segment0;
      LinearLayout segment0 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.segment0);
      if (segment0 == null) {
        break missingId;
      }

      id = R.id.segment1;
      LinearLayout segment1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.segment1);
      if (segment1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_leaderboard_btn;
      TextView viewLeaderboardBtn = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.view_leaderboard_btn);
      if (viewLeaderboardBtn == null) {
        break missingId;
      }

      id = R.id.view_results_btn;
      TextView viewResultsBtn = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.view_results_btn);
      if (viewResultsBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the same object is passed again as header.
      return new DigitalScorecardHeaderFragmentBinding((LinearLayout) rootView, actionBarLayout,
          backImage, circle, header, layout, menuImg, segment0, segment1, title, viewLeaderboardBtn,
          viewResultsBtn);
    }
    // id is always set here, because every break follows an assignment. The resource name is built
    // from id, so adding a lookup without first setting id would report the wrong view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
