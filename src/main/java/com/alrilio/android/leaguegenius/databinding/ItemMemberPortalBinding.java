/*
 * Holds a member portal row, a RelativeLayout inflated from item_member_portal, with references to
 * its two ImageViews, a nested RelativeLayout and a title TextView. Both inflate paths finish in
 * bind. bind resolves the four children in a fixed order and either returns the finished holder or
 * throws, naming the first missing id.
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

public final class ItemMemberPortalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView sectionItemTitle;

  /**
   * Private, so bind is the only way to get an instance, and every field is known to be non-null.
   */
  private ItemMemberPortalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView logo, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView sectionItemTitle) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.logo = logo;
    this.relativeLayout = relativeLayout;
    this.sectionItemTitle = sectionItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberPortalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_portal, parent, false);
    // Attaching is done here rather than by the inflater; addView puts the row after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberPortalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Found as a descendant, so this is a separate RelativeLayout inside the root, not the view
      // that getRoot returns.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.section_item_title;
      TextView sectionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionItemTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException even when all
      // four children were found.
      return new ItemMemberPortalBinding((RelativeLayout) rootView, imageView2, logo,
          relativeLayout, sectionItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
