/*
 * Holds typed references to five child views of one inflated item_foursome_ss layout with a
 * LinearLayout root. Both inflate overloads lead to bind, which finds each child by id in order,
 * casts it and passes all five to the private constructor. A missing child stops binding with an
 * exception naming its id.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ItemFoursomeSsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final TextView foursomeItemLastNames;

  /**
   * Found by id below the root, so it is a separate LinearLayout from getRoot() and its absence
   * makes bind fail.
   */
  @NonNull
  public final LinearLayout itemFoursomeSs;

  @NonNull
  public final ImageView nextIconRow;

  @NonNull
  public final ImageView ssFoursomeStatusImageView;

  /**
   * Only bind calls this, after every one of the five lookups returned a view.
   */
  private ItemFoursomeSsBinding(@NonNull LinearLayout rootView, @NonNull ImageView checked,
      @NonNull TextView foursomeItemLastNames, @NonNull LinearLayout itemFoursomeSs,
      @NonNull ImageView nextIconRow, @NonNull ImageView ssFoursomeStatusImageView) {
    this.rootView = rootView;
    this.checked = checked;
    this.foursomeItemLastNames = foursomeItemLastNames;
    this.itemFoursomeSs = itemFoursomeSs;
    this.nextIconRow = nextIconRow;
    this.ssFoursomeStatusImageView = ssFoursomeStatusImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoursomeSsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoursomeSsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item's own root; attaching, when asked, is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_foursome_ss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoursomeSsBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the block and is reported by its id.
    int id;
    // id is assigned before each search, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.checked;
      // An existing view of a different type under this id throws ClassCastException here rather
      // than the missing-view message.
      ImageView checked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.foursome_item_last_names;
      TextView foursomeItemLastNames = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foursomeItemLastNames == null) {
        break missingId;
      }

      id = R.id.item_foursome_ss;
      LinearLayout itemFoursomeSs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemFoursomeSs == null) {
        break missingId;
      }

      id = R.id.next_icon_row;
      ImageView nextIconRow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextIconRow == null) {
        break missingId;
      }

      id = R.id.ss_foursome_status_image_view;
      ImageView ssFoursomeStatusImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ssFoursomeStatusImageView == null) {
        break missingId;
      }

      return new ItemFoursomeSsBinding((LinearLayout) rootView, checked, foursomeItemLastNames,
          itemFoursomeSs, nextIconRow, ssFoursomeStatusImageView);
    }
    // Example: with next_icon_row absent, the block breaks there and the message names
    // package:id/next_icon_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
