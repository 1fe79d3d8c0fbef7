/*
 * Wraps the page_foursomes layout in an object holding eight named child views under a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind resolves each id in
 * turn and creates the instance through the private constructor only if none is missing. One
 * lookup uses the platform's own list id rather than an id from the app's R class.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;

public final class PageFoursomesBinding {
  public final TextView backImage;

  public final TextView emptyTV;

  public final RelativeLayout header;

  public final ListView list;

  public final TextView menuImg;

  public final SearchView searchFoursome;

  public final LinearLayout searchLayout;

  public final TextView title;

  /**
   * The view passed to bind; getRoot returns this same object.
   */
  private final RelativeLayout rootView;

  private PageFoursomesBinding(final RelativeLayout rootView,
      final TextView backImage, final TextView emptyTV,
      final RelativeLayout header, final ListView list,
      final TextView menuImg, final SearchView searchFoursome,
      final LinearLayout searchLayout, final TextView title) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.emptyTV = emptyTV;
    this.header = header;
    this.list = list;
    this.menuImg = menuImg;
    this.searchFoursome = searchFoursome;
    this.searchLayout = searchLayout;
    this.title = title;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  public static PageFoursomesBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as the layout's root, which bind
   * needs. addView attaches it afterwards only on request, and that call needs a non-null parent.
   */
  public static PageFoursomesBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.page_foursomes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PageFoursomesBinding bind(final View rootView) {
    // Tracks the id currently being looked up. Example: if menu_img is absent, the first four
    // views were found, id is R.id.menu_img at the throw, and the last three lookups do not run.
    int id;
    missingId: {
      id = R.id.backImage;
      final TextView backImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }
      id = R.id.emptyTV;
      final TextView emptyTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTV == null) {
        break missingId;
      }
      id = R.id.header;
      final RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Uses android.R.id.list, so a missing list reports the name "android:id/list" rather than a
      // name under the app's package.
      id = android.R.id.list;
      final ListView list = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.menu_img;
      final TextView menuImg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }
      id = R.id.searchFoursome;
      final SearchView searchFoursome = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchFoursome == null) {
        break missingId;
      }
      id = R.id.searchLayout;
      final LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      id = R.id.title;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Every one of the eight lookups succeeded by this point, so no field of the new binding is
      // null.
      return new PageFoursomesBinding((RelativeLayout) rootView, backImage, emptyTV, header, list,
          menuImg, searchFoursome, searchLayout, title);
    }
    // Builds the exception message from the resource name of the id that was last attempted.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
