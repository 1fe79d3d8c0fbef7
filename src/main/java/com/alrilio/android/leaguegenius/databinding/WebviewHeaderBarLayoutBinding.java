/*
 * Wraps the view tree of the webview header bar and gives typed access to its four images and
 * three text views. Inflating ends in bind, which checks each required child in turn and throws
 * before construction if one is absent, so each public field is non-null. WebviewLayoutBinding
 * also calls this bind on the header view it finds inside its own layout.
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

import com.alrilio.android.leaguegenius.R;

public final class WebviewHeaderBarLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * Although it is called border, it is typed as a TextView, so the layout view with this id must
   * be a TextView or a subclass.
   */
  @NonNull
  public final TextView border;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final ImageView forwardArrow;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextView secondButton;

  private WebviewHeaderBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backArrow, @NonNull TextView border, @NonNull TextView firstButton,
      @NonNull ImageView forwardArrow, @NonNull ImageView headerIcon, @NonNull ImageView refresh,
      @NonNull TextView secondButton) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.border = border;
    this.firstButton = firstButton;
    this.forwardArrow = forwardArrow;
    this.headerIcon = headerIcon;
    this.refresh = refresh;
    this.secondButton = secondButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewHeaderBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewHeaderBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching is false lets the parent supply the root's layout params;
    // adding it to the parent is a separate step.
    View root = inflater.inflate(R.layout.webview_header_bar_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewHeaderBarLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The ids are checked in declaration order. If both forward_arrow and refresh were absent,
    // only forward_arrow is reported, because the block exits at the first null.
    missingId: {
      id = R.id.back_arrow;
      // The cast requires an ImageView; a view of another type with this id throws
      // ClassCastException, not the missing-view error.
      ImageView backArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_arrow);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.border;
      TextView border = (TextView) ViewBindings.findChildViewById(rootView, R.id.border);
      if (border == null) {
        break missingId;
      }

      id = R.id.first_button;
      TextView firstButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.first_button);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.forward_arrow;
      ImageView forwardArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.forward_arrow);
      if (forwardArrow == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.header_icon);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = (ImageView) ViewBindings.findChildViewById(rootView, R.id.refresh);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.second_button;
      TextView secondButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.second_button);
      if (secondButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this also applies when WebviewLayoutBinding hands its
      // included header view to this method.
      return new WebviewHeaderBarLayoutBinding((RelativeLayout) rootView, backArrow, border,
          firstButton, forwardArrow, headerIcon, refresh, secondButton);
    }
    // The id still holds the value assigned just before the failed lookup, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
