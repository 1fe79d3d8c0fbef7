/*
 * Holds typed references to the child views of one inflated item_ggid_foursome_player layout with
 * a RelativeLayout root. Both inflate overloads end in bind, which finds four children by id in
 * order and passes them, with the root, to the private constructor. A missing child makes bind
 * throw an exception naming its id.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ItemGgidFoursomePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView lastName;

  /**
   * Taken from the root itself rather than looked up, so it is the same object getRoot() returns
   * and can never be the missing view.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Private, so only bind creates instances, after all four lookups succeeded.
   */
  private ItemGgidFoursomePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView firstName, @NonNull ImageView imageView2, @NonNull TextView lastName,
      @NonNull RelativeLayout layout, @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.imageView2 = imageView2;
    this.lastName = lastName;
    this.layout = layout;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGgidFoursomePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGgidFoursomePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item's own root is returned; attaching, when requested, is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ggid_foursome_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGgidFoursomePlayerBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the block and is reported by its id.
    int id;
    // id is set before each search, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.firstName;
      TextView firstName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lastName;
      TextView lastName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      // Cast instead of found by id, because findChildViewById searches only below rootView; a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      return new ItemGgidFoursomePlayerBinding((RelativeLayout) rootView, firstName, imageView2,
          lastName, layout, linearLayout2);
    }
    // Example: with lastName absent, the block breaks there and the message names
    // package:id/lastName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
