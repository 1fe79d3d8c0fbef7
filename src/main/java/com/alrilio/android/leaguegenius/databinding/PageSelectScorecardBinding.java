/*
 * Holds typed references to the eight child views of the scorecard-selection page, whose root is a
 * RelativeLayout. inflate inflates that layout and passes the root to bind, and bind can also be
 * called on a root that is already inflated. bind fetches each child in turn and either returns a
 * complete instance or throws naming the first view not found. As a result, every public field is
 * non-null once construction succeeds.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;

public final class PageSelectScorecardBinding {
  /**
   * Private, and reached only through getRoot; its RelativeLayout type follows from the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backImage;

  @NonNull
  public final TextView emptyTV;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView menuImg;

  @NonNull
  public final TextView title;

  private PageSelectScorecardBinding(@NonNull RelativeLayout rootView, @NonNull TextView backImage,
      @NonNull TextView emptyTV, @NonNull RelativeLayout header, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull ListView list, @NonNull TextView menuImg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.emptyTV = emptyTV;
    this.header = header;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.list = list;
    this.menuImg = menuImg;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSelectScorecardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSelectScorecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root, which bind requires;
    // addView then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.page_select_scorecard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSelectScorecardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Each step stores id before looking it up, so after a break the saved id is the first missing
    // view in the order listed below.
    missingId: {
      // The layout id is back_image while the field is backImage, so a missing view is reported
      // under back_image.
      id = R.id.back_image;
      TextView backImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.emptyTV;
      TextView emptyTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTV == null) {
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

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // list comes from the framework id android.R.id.list, while the empty-state text uses the
      // app id emptyTV rather than android.R.id.empty.
      id = android.R.id.list;
      ListView list = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.menuImg;
      TextView menuImg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views of the expected types.
      return new PageSelectScorecardBinding((RelativeLayout) rootView, backImage, emptyTV, header,
          linearLayout, linearLayout2, list, menuImg, title);
    }
    // getResourceName turns the saved int id into a package:type/name string. For example, an
    // absent linearLayout2 yields a message ending in id/linearLayout2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
