/*
 * Wraps the item_photo layout, whose root is itself the single ImageView, so bind needs no child
 * lookups and both fields point to the same view.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView photoGalleryIV;

  private ItemPhotoBinding(@NonNull ImageView rootView, @NonNull ImageView photoGalleryIV) {
    this.rootView = rootView;
    this.photoGalleryIV = photoGalleryIV;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so null is rejected up front, with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an ImageView; photoGalleryIV and rootView end up as the same object.
    ImageView photoGalleryIV = (ImageView) rootView;

    return new ItemPhotoBinding((ImageView) rootView, photoGalleryIV);
  }
}
