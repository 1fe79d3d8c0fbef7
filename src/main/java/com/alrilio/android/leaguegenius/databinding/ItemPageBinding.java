/*
 * Wraps a page row inflated from item_page: a RelativeLayout with two ImageViews, a title TextView
 * and a nested RelativeLayout, so callers reach those views through final fields. inflate builds
 * the row and hands it to bind, and bind alone also works on a row inflated elsewhere. Lookups run
 * in field order and stop at the first id not found, which is reported in the thrown exception.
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

public final class ItemPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Declared as a plain ImageView, so any ImageView subclass with this id in the layout is
   * accepted.
   */
  @NonNull
  public final ImageView pageItemThumb;

  @NonNull
  public final TextView pageItemTitle;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ItemPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView pageItemThumb, @NonNull TextView pageItemTitle,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.pageItemThumb = pageItemThumb;
    this.pageItemTitle = pageItemTitle;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null for parent, so no layout params from a container are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Reached only when imageView2 was found; if this lookup fails, id already holds
      // page_item_thumb for the message.
      id = R.id.page_item_thumb;
      ImageView pageItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (pageItemThumb == null) {
        break missingId;
      }

      id = R.id.page_item_title;
      TextView pageItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageItemTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      return new ItemPageBinding((RelativeLayout) rootView, imageView2, pageItemThumb, pageItemTitle,
          relativeLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which reads better
    // than the raw int in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
