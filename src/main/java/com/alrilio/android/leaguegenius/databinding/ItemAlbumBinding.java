/*
 * Gives typed access to the views of the item_album layout: a name text, a thumbnail, an image and
 * an inner layout. The inflate overloads build that tree and pass its root to bind, which finds
 * each required child by id, casts it and stores it in final fields through the private
 * constructor. A required child that cannot be found makes bind throw rather than return a partial
 * binding.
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

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  public final TextView albumItemName;

  @NonNull
  public final CustomImageView albumItemThumb;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  private final RelativeLayout rootView;

  private ItemAlbumBinding(@NonNull RelativeLayout rootView, @NonNull TextView albumItemName,
      @NonNull CustomImageView albumItemThumb, @NonNull ImageView imageView2,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.albumItemName = albumItemName;
    this.albumItemThumb = albumItemThumb;
    this.imageView2 = imageView2;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, but attaching is left to the next step,
    // so a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.albumItemName;
      TextView albumItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (albumItemName == null) {
        break missingId;
      }

      id = R.id.albumItemThumb;
      CustomImageView albumItemThumb = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
      if (albumItemThumb == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; another root type ends
      // in a ClassCastException, not the missing-view error.
      return new ItemAlbumBinding((RelativeLayout) rootView, albumItemName, albumItemThumb,
          imageView2, relativeLayout);
    }
    // The id left by the break becomes its full resource name, so a missing thumbnail gives a
    // message ending in id/albumItemThumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
