/*
 * Holds a league row, a RelativeLayout inflated from item_league, with typed references to its
 * four child views, one of them a CustomImageView. The inflate methods create the row and pass it
 * to bind, and bind may also be given an existing row. bind checks the children in the order
 * imageView2, league_item_name, league_item_thumb, relativeLayout. It throws a
 * NullPointerException naming the first one absent instead of returning a partly filled holder.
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
import com.alrilio.android.leaguegenius.ui.CustomImageView;

public final class ItemLeagueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView leagueItemName;

  /**
   * Typed as CustomImageView, so the layout's view with this id must be that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomImageView leagueItemThumb;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ItemLeagueBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView2,
      @NonNull TextView leagueItemName, @NonNull CustomImageView leagueItemThumb,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.leagueItemName = leagueItemName;
    this.leagueItemThumb = leagueItemThumb;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here. The row joins the parent solely through
    // addView when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.league_item_name;
      TextView leagueItemName = ViewBindings.findChildViewById(rootView, id);
      if (leagueItemName == null) {
        break missingId;
      }

      id = R.id.league_item_thumb;
      CustomImageView leagueItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (leagueItemThumb == null) {
        break missingId;
      }

      // This id is looked up among the root's descendants, so it matches a nested RelativeLayout
      // and not the root itself.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      return new ItemLeagueBinding((RelativeLayout) rootView, imageView2, leagueItemName,
          leagueItemThumb, relativeLayout);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
