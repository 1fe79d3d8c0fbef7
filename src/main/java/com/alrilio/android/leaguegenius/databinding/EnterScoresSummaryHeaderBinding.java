/*
 * Binds the enter-scores summary header layout to typed fields: a RelativeLayout root holding a
 * title and two TextViews named as back and menu images. inflate always inflates detached and then
 * delegates to bind. bind looks up each child in a fixed order and stops at the first one that is
 * absent.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class EnterScoresSummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBarLayout;

  @NonNull
  public final TextView summaryBackImage;

  @NonNull
  public final TextView summaryMenuImage;

  @NonNull
  public final TextView summaryTitle;

  private EnterScoresSummaryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarLayout, @NonNull TextView summaryBackImage,
      @NonNull TextView summaryMenuImage, @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.summaryBackImage = summaryBackImage;
    this.summaryMenuImage = summaryMenuImage;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterScoresSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterScoresSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. addView runs afterwards only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.enter_scores_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterScoresSummaryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // actionBarLayout is the root cast, not a child lookup, so it and getRoot refer to the same
      // view.
      RelativeLayout actionBarLayout = (RelativeLayout) rootView;

      // Here id is assigned before each lookup, so whenever a break happens it already names the
      // view just looked up. For example, if summary_title is absent, id equals
      // R.id.summary_title.
      id = R.id.summary_back_image;
      TextView summaryBackImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryBackImage == null) {
        break missingId;
      }

      id = R.id.summary_menu_image;
      TextView summaryMenuImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryMenuImage == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      return new EnterScoresSummaryHeaderBinding((RelativeLayout) rootView, actionBarLayout,
          summaryBackImage, summaryMenuImage, summaryTitle);
    }
    // Reached only through break. getResourceName turns the int id into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
