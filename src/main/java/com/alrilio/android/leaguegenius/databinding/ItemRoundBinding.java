/*
 * Holds a round row inflated from item_round: a RelativeLayout root with four TextViews, an
 * ImageView, a LinearLayout and a nested RelativeLayout. Callers inflate it, optionally into a
 * parent, and bind either fills all seven fields or throws. The lookups follow field order from
 * calendar to round_item_title, and the exception names whichever id is first not found.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ItemRoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView calendar;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView roundGgid;

  @NonNull
  public final TextView roundItemSubtitle;

  @NonNull
  public final TextView roundItemTitle;

  private ItemRoundBinding(@NonNull RelativeLayout rootView, @NonNull TextView calendar,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout4,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView roundGgid,
      @NonNull TextView roundItemSubtitle, @NonNull TextView roundItemTitle) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.imageView2 = imageView2;
    this.linearLayout4 = linearLayout4;
    this.relativeLayout = relativeLayout;
    this.roundGgid = roundGgid;
    this.roundItemSubtitle = roundItemSubtitle;
    this.roundItemTitle = roundItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent, so it carries no parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here when attachToParent is false; the inflater then returns the row
    // without parent layout params.
    View root = inflater.inflate(R.layout.item_round, parent, false);
    // Only reached when attachToParent is true, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if round_ggid is the only absent view, calendar through relativeLayout are
    // found and id is set to round_ggid. Its lookup then returns null and the message names
    // round_ggid; the subtitle and title are never looked up.
    missingId: {
      id = R.id.calendar;
      TextView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // Searched among descendants only, so this matches a RelativeLayout nested inside the root,
      // not the root.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.round_ggid;
      TextView roundGgid = ViewBindings.findChildViewById(rootView, id);
      if (roundGgid == null) {
        break missingId;
      }

      id = R.id.round_item_subtitle;
      TextView roundItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (roundItemSubtitle == null) {
        break missingId;
      }

      id = R.id.round_item_title;
      TextView roundItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (roundItemTitle == null) {
        break missingId;
      }

      // The root is cast last, after all lookups, so a wrong root type shows up as
      // ClassCastException only when every child exists.
      return new ItemRoundBinding((RelativeLayout) rootView, calendar, imageView2, linearLayout4,
          relativeLayout, roundGgid, roundItemSubtitle, roundItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
