/*
 * Binds the views of the activity_launch_shows layout, whose root is a RelativeLayout, to final
 * fields so callers can use them without looking them up again. The inflate overloads inflate that
 * layout and delegate to bind, and bind can also be called on a view that already contains it.
 * bind fetches twelve child views by id one after another. It then either builds the binding with
 * all of them or throws naming the first id it could not find. No public field refers to the root;
 * it is reachable only through getRoot.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityLaunchShowsBinding implements ViewBinding {
  /**
   * The view that bind was called on; getRoot returns it, and bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backImage;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView firestickDevice;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView menuImg;

  @NonNull
  public final ImageView refreshIcon;

  /**
   * A GifImageView from the GIF drawable library; bind casts the found view to this type.
   */
  @NonNull
  public final GifImageView searchDevices;

  @NonNull
  public final RelativeLayout searchDevicesArea;

  @NonNull
  public final TextView searchDevicesText1;

  @NonNull
  public final TextView searchDevicesText2;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after checking every view, so each stored reference is non-null.
   */
  private ActivityLaunchShowsBinding(@NonNull RelativeLayout rootView, @NonNull TextView backImage,
      @NonNull TextView empty, @NonNull ListView firestickDevice,
      @NonNull RelativeLayout header, @NonNull LinearLayout linearLayout,
      @NonNull TextView menuImg, @NonNull ImageView refreshIcon, @NonNull GifImageView searchDevices,
      @NonNull RelativeLayout searchDevicesArea, @NonNull TextView searchDevicesText1,
      @NonNull TextView searchDevicesText2, @NonNull TextView title) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.empty = empty;
    this.firestickDevice = firestickDevice;
    this.header = header;
    this.linearLayout = linearLayout;
    this.menuImg = menuImg;
    this.refreshIcon = refreshIcon;
    this.searchDevices = searchDevices;
    this.searchDevicesArea = searchDevicesArea;
    this.searchDevicesText1 = searchDevicesText1;
    this.searchDevicesText2 = searchDevicesText2;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchShowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned view is the layout root itself, then adds it
   * to parent by hand when asked; in that case parent must be non-null.
   */
  @NonNull
  public static ActivityLaunchShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_launch_shows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its lookup so that, on a null result, the break leaves id pointing
   * at the missing view for the message below. The checks stop at the first absent view.
   */
  @NonNull
  public static ActivityLaunchShowsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backImage;
      TextView backImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.firestickDevice;
      ListView firestickDevice = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (firestickDevice == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.menuImg;
      TextView menuImg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.refreshIcon;
      ImageView refreshIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      // Several ids here use underscores while the fields use camel case; for example,
      // search_devices_text_1 maps to searchDevicesText1, so searching the layout for the field
      // name will not find the id.
      id = R.id.search_devices;
      GifImageView searchDevices = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchDevices == null) {
        break missingId;
      }

      id = R.id.search_devices_area;
      RelativeLayout searchDevicesArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchDevicesArea == null) {
        break missingId;
      }

      id = R.id.search_devices_text_1;
      TextView searchDevicesText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchDevicesText1 == null) {
        break missingId;
      }

      id = R.id.search_devices_text_2;
      TextView searchDevicesText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchDevicesText2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, after all
      // lookups have already succeeded.
      return new ActivityLaunchShowsBinding((RelativeLayout) rootView, backImage, empty,
          firestickDevice, header, linearLayout, menuImg, refreshIcon, searchDevices,
          searchDevicesArea, searchDevicesText1, searchDevicesText2, title);
    }
    // Turns the stored id into its package-qualified resource name so the exception identifies the
    // view; for instance, the name ends in id/title when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
