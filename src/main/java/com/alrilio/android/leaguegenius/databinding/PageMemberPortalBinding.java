/*
 * Binds the page_member_portal layout to final, typed references for its header, title, menuImg
 * text, linearLayout, list and empty text. The inflate overloads build that layout and pass its
 * root to bind. bind searches for each of the six views by id and constructs the binding only if
 * all are found; otherwise it throws with the missing view's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class PageMemberPortalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView menuImg;

  @NonNull
  public final TextView title;

  private PageMemberPortalBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
      @NonNull RelativeLayout header, @NonNull LinearLayout linearLayout, @NonNull ListView list,
      @NonNull TextView menuImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.empty = empty;
    this.header = header;
    this.linearLayout = linearLayout;
    this.list = list;
    this.menuImg = menuImg;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMemberPortalBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from any parent, so the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMemberPortalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView does it below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.page_member_portal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMemberPortalBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control leaves the block with id still set to that view's id. If empty
    // is absent, the break happens on the very first step and the message names empty before
    // header and the rest are tried.
    missingId: {
      id = android.R.id.empty;
      TextView empty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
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

      // Built only after all six lookups pass; the root is cast here, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      return new PageMemberPortalBinding((RelativeLayout) rootView, empty, header, linearLayout,
          list, menuImg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
