/*
 * Binds the page_ggid layout: a GridView and a header. The header is looked up as a view and then
 * passed to HeaderGgidActivityBinding.bind, so this binding holds a nested binding for it. If
 * either id is absent, bind throws naming that id.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.alrilio.android.leaguegenius.R;

public final class PageGgidBinding {
  public final GridView gridView;

  /**
   * Holds the binding built from the header view, not the view itself.
   */
  public final HeaderGgidActivityBinding headerLayout;

  private final RelativeLayout rootView;

  private PageGgidBinding(final RelativeLayout rootView,
      final GridView gridView, final HeaderGgidActivityBinding headerLayout) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.headerLayout = headerLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PageGgidBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PageGgidBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.page_ggid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both lookups must succeed before the nested bind runs. Any exception from that nested bind
   * leaves this method unchanged.
   */
  public static PageGgidBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.gridView;
      final GridView gridView = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }
      id = R.id.header_layout;
      // Kept as a plain View with no cast because it is only handed to the nested bind.
      final View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Runs only after both ids resolved; the result takes the header's place in the constructor.
      final HeaderGgidActivityBinding binding_headerLayout = HeaderGgidActivityBinding.bind(headerLayout);
      return new PageGgidBinding((RelativeLayout) rootView, gridView, binding_headerLayout);
    }
    // Names whichever of the two ids failed, since id was set just before its lookup.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
