/*
 * Gives typed access to the views of the item_dashboard_tablet layout, with the same fields and
 * lookup ids as ItemDashboardBinding but inflated from its own layout resource. bind finds the
 * icon, subtitle, title and inner layout by id, casts each and fills the final fields through the
 * private constructor; the first one it cannot find stops it with an exception.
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

public final class ItemDashboardTabletBinding implements ViewBinding {
  @NonNull
  public final ImageView dashboardItemIcon;

  @NonNull
  public final TextView dashboardItemSubtitle;

  @NonNull
  public final TextView dashboardItemTitle;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Refers to the root view itself, so getRoot and this field return one object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  private final RelativeLayout rootView;

  private ItemDashboardTabletBinding(@NonNull RelativeLayout rootView,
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
  public static ItemDashboardTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root suitable layout parameters;
    // adding it happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardTabletBinding bind(@NonNull View rootView) {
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

      // Taken from the root rather than searched for, so this view can never be reported missing;
      // a root that is not a RelativeLayout fails this cast.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ItemDashboardTabletBinding((RelativeLayout) rootView, dashboardItemIcon,
          dashboardItemSubtitle, dashboardItemTitle, layout, rootLayout);
    }
    // getResourceName maps the last id tried to its full name; with only the subtitle missing, the
    // message ends in id/dashboard_item_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
