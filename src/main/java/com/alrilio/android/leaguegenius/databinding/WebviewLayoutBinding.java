/*
 * Binds the main webview screen: a WebView, a gif progress view inside its own container, two
 * linear layouts and a nested header bar binding. bind resolves the header first by passing the
 * found header view to WebviewHeaderBarLayoutBinding.bind, then looks up the remaining children in
 * a fixed order. Any missing id stops the lookups with an exception before the constructor runs,
 * and the header binding is created once here and kept for the life of this instance.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

import pl.droidsonroids.gif.GifImageView;

public final class WebviewLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding rather than a view; the header's own views are reached through its
   * fields, and its getRoot returns the included header view.
   */
  @NonNull
  public final WebviewHeaderBarLayoutBinding headerLayout;

  @NonNull
  public final LinearLayout llNavigationHome;

  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final RelativeLayout progressBarView;

  @NonNull
  public final LinearLayout reactView;

  @NonNull
  public final WebView webview;

  private WebviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebviewHeaderBarLayoutBinding headerLayout,
      @NonNull LinearLayout llNavigationHome, @NonNull GifImageView progressBar,
      @NonNull RelativeLayout progressBarView, @NonNull LinearLayout reactView,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.llNavigationHome = llNavigationHome;
    this.progressBar = progressBar;
    this.progressBarView = progressBarView;
    this.reactView = reactView;
    this.webview = webview;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done explicitly below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.header_layout;
      // The header is fetched as a plain View because its type is checked later, when the nested
      // bind casts it to RelativeLayout.
      View header_layout = ViewBindings.findChildViewById(rootView, R.id.header_layout);
      if (header_layout == null) {
        break missingId;
      }
      // This runs before the later lookups. If the header lacks one of its own children, the
      // nested bind throws with that child's id, and no outer view after it is checked.
      WebviewHeaderBarLayoutBinding headerLayout = WebviewHeaderBarLayoutBinding.bind(header_layout);

      id = R.id.ll_navigation_home;
      LinearLayout llNavigationHome = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_navigation_home);
      if (llNavigationHome == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view with this id must be a GifImageView from the pl.droidsonroids gif library, or a
      // subclass of it.
      GifImageView progressBar = (GifImageView) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_view;
      RelativeLayout progressBarView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.progress_bar_view);
      if (progressBarView == null) {
        break missingId;
      }

      id = R.id.react_view;
      LinearLayout reactView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.react_view);
      if (reactView == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // This runs only after the header and all five direct children were found; the root must be
      // a ConstraintLayout for the cast to succeed.
      return new WebviewLayoutBinding((ConstraintLayout) rootView, headerLayout, llNavigationHome,
          progressBar, progressBarView, reactView, webview);
    }
    // Reports the id of the first outer lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
