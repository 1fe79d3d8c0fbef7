/*
 * Holds a round settings row inflated from item_round_settings: a RelativeLayout root with two
 * TextViews, two ImageViews and a nested RelativeLayout called layout. bind resolves five children
 * by id in field order and uses the root itself as relativeLayout, so that field and getRoot() are
 * the same view. A missing id ends bind with a NullPointerException that names the first one not
 * found.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ItemRoundSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dashboardItemSubtitle;

  @NonNull
  public final TextView dashboardItemTitle;

  @NonNull
  public final ImageView imageView2;

  /**
   * Found by id among the root's descendants, so it is a different RelativeLayout from rootView
   * and relativeLayout.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView logo;

  /**
   * Set from the root in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  private ItemRoundSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dashboardItemSubtitle, @NonNull TextView dashboardItemTitle,
      @NonNull ImageView imageView2, @NonNull RelativeLayout layout, @NonNull ImageView logo,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.dashboardItemSubtitle = dashboardItemSubtitle;
    this.dashboardItemTitle = dashboardItemTitle;
    this.imageView2 = imageView2;
    this.layout = layout;
    this.logo = logo;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoundSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The row is added to it by addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_round_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dashboard_item_subtitle;
      TextView dashboardItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemSubtitle == null) {
        break missingId;
      }

      id = R.id.dashboard_item_title;
      TextView dashboardItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemTitle == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // No id is assigned for this step because the root needs no search; it is reached only after
      // all five lookups succeed.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new ItemRoundSettingsBinding((RelativeLayout) rootView, dashboardItemSubtitle,
          dashboardItemTitle, imageView2, layout, logo, relativeLayout);
    }
    // For example, if dashboard_item_subtitle is present and dashboard_item_title absent, id is
    // dashboard_item_title here and the message ends in id/dashboard_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
