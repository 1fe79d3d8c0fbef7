/*
 * Gives typed access to the views of the item_dashboard layout: an icon, a title, a subtitle and
 * an inner layout, plus the root under a second name. inflate builds the tree and passes it to
 * bind, which finds each child by id, casts it and fills the final fields through the private
 * constructor, or throws on the first required view it cannot find.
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

public final class ItemDashboardBinding implements ViewBinding {
  @NonNull
  public final ImageView dashboardItemIcon;

  @NonNull
  public final TextView dashboardItemSubtitle;

  @NonNull
  public final TextView dashboardItemTitle;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Holds the same object as rootView, since bind takes it from the root itself instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  private final RelativeLayout rootView;

  private ItemDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dashboardItemIcon, @NonNull TextView dashboardItemSubtitle,
      @NonNull TextView dashboardItemTitle, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.dashboardItemIcon = dashboardItemIcon;
    this.dashboardItemSubtitle = dashboardItemSubtitle;
    this.dashboardItemTitle = dashboardItemTitle;
    this.layout = layout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent is used only for the root's layout parameters; when it
    // is true the parent must be non-null, as addView is called on it next.
    View root = inflater.inflate(R.layout.item_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.dashboard_item_icon;
      ImageView dashboardItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_item_subtitle;
      TextView dashboardItemSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemSubtitle == null) {
        break missingId;
      }

      id = R.id.dashboard_item_title;
      TextView dashboardItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardItemTitle == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // This view is the root itself, so it needs no lookup and cannot be reported missing; the
      // cast fails with a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ItemDashboardBinding((RelativeLayout) rootView, dashboardItemIcon,
          dashboardItemSubtitle, dashboardItemTitle, layout, rootLayout);
    }
    // The id still set when the block was left names the missing view; with icon and title both
    // absent, the message names dashboard_item_icon, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
