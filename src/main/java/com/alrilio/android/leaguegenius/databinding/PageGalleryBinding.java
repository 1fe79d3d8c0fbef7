/*
 * Binds the page_gallery layout to typed fields for a RecyclerView, an image box, a menu view, a
 * title and a linear container. bind looks up five child views in order and throws at the first
 * one missing. The root ConstraintLayout is exposed twice, as rootLayout and through getRoot,
 * because the root itself carries an id that maps to that field.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alrilio.android.leaguegenius.R;

public final class PageGalleryBinding {
  public final RecyclerView galleryItemsRV;

  public final LinearLayout linearLayout3;

  public final TextView menuImg;

  public final ImageView pictureBox;

  /**
   * Refers to the same object as rootView, so it never differs from what getRoot returns.
   */
  public final ConstraintLayout rootLayout;

  public final TextView title;

  private final ConstraintLayout rootView;

  private PageGalleryBinding(final ConstraintLayout rootView,
      final RecyclerView galleryItemsRV,
      final LinearLayout linearLayout3, final TextView menuImg,
      final ImageView pictureBox, final ConstraintLayout rootLayout,
      final TextView title) {
    this.rootView = rootView;
    this.galleryItemsRV = galleryItemsRV;
    this.linearLayout3 = linearLayout3;
    this.menuImg = menuImg;
    this.pictureBox = pictureBox;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false).
   */
  public static PageGalleryBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so inflate returns the new root for bind. addView runs only when
   * attachToParent is true and then needs a non-null parent.
   */
  public static PageGalleryBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.page_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PageGalleryBinding bind(final View rootView) {
    // Holds the most recent id tried, so the error path can name it. Example: a missing
    // picture_box leaves id at R.id.picture_box after three successful lookups.
    int id;
    missingId: {
      id = R.id.galleryItemsRV;
      final RecyclerView galleryItemsRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (galleryItemsRV == null) {
        break missingId;
      }
      id = R.id.linearLayout3;
      final LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }
      id = R.id.menu_img;
      final TextView menuImg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }
      id = R.id.picture_box;
      final ImageView pictureBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pictureBox == null) {
        break missingId;
      }
      // Not looked up and not null-checked: the root itself is this view. A root of another class
      // throws ClassCastException here, before the title lookup runs.
      final ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.title;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new PageGalleryBinding((ConstraintLayout) rootView, galleryItemsRV, linearLayout3,
          menuImg, pictureBox, rootLayout, title);
    }
    // Turns the id left in id into its resource name for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
