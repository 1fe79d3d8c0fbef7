/*
 * Binds the hole-by-hole header bar: the currentHoleNumber and currentParYds texts, the previous
 * and next containers with their icons and text views, and an info icon. Inflating ends in bind,
 * which looks up each child in a fixed order and, if one is missing, throws with the first missing
 * id. The linearLayout field is not looked up; it is the root itself, so it and getRoot return the
 * same object.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

public final class WltHoleByHoleHeaderLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentHoleNumber;

  @NonNull
  public final TextView currentParYds;

  /**
   * Although the name says Btn, this is typed as a TextView, so the layout view with this id needs
   * to be a TextView or a subclass.
   */
  @NonNull
  public final TextView editScoreBtnNextHole;

  @NonNull
  public final TextView editScoreBtnPrevHole;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Holds the root view itself, typed as ConstraintLayout, not one of its children.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout nextButton;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final LinearLayout prevButton;

  @NonNull
  public final ImageView prevIcon;

  private WltHoleByHoleHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentHoleNumber, @NonNull TextView currentParYds,
      @NonNull TextView editScoreBtnNextHole, @NonNull TextView editScoreBtnPrevHole,
      @NonNull ImageView infoIcon, @NonNull ConstraintLayout linearLayout,
      @NonNull LinearLayout nextButton, @NonNull ImageView nextIcon,
      @NonNull LinearLayout prevButton, @NonNull ImageView prevIcon) {
    this.rootView = rootView;
    this.currentHoleNumber = currentHoleNumber;
    this.currentParYds = currentParYds;
    this.editScoreBtnNextHole = editScoreBtnNextHole;
    this.editScoreBtnPrevHole = editScoreBtnPrevHole;
    this.infoIcon = infoIcon;
    this.linearLayout = linearLayout;
    this.nextButton = nextButton;
    this.nextIcon = nextIcon;
    this.prevButton = prevButton;
    this.prevIcon = prevIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WltHoleByHoleHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached header with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WltHoleByHoleHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params to the inflater, and attaching happens on
    // the next lines.
    View root = inflater.inflate(R.layout.wlt_hole_by_hole_header_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WltHoleByHoleHeaderLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Of the ten fields, nine come from lookups; only linearLayout is taken from the root, with no
    // id search.
    missingId: {
      id = R.id.currentHoleNumber;
      TextView currentHoleNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.currentHoleNumber);
      if (currentHoleNumber == null) {
        break missingId;
      }

      id = R.id.currentParYds;
      TextView currentParYds = (TextView) ViewBindings.findChildViewById(rootView, R.id.currentParYds);
      if (currentParYds == null) {
        break missingId;
      }

      id = R.id.editScoreBtnNextHole;
      // The cast requires a TextView here, even though a similar control on this header,
      // nextButton, is typed as a LinearLayout.
      TextView editScoreBtnNextHole = (TextView) ViewBindings.findChildViewById(rootView, R.id.editScoreBtnNextHole);
      if (editScoreBtnNextHole == null) {
        break missingId;
      }

      id = R.id.editScoreBtnPrevHole;
      TextView editScoreBtnPrevHole = (TextView) ViewBindings.findChildViewById(rootView, R.id.editScoreBtnPrevHole);
      if (editScoreBtnPrevHole == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.infoIcon);
      if (infoIcon == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root; a root that is not a ConstraintLayout
      // fails here with ClassCastException, before the next and previous controls are searched.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.nextButton;
      LinearLayout nextButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.nextButton);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextIcon;
      ImageView nextIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.nextIcon);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.prevButton;
      LinearLayout prevButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.prevButton);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.prevIcon;
      ImageView prevIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.prevIcon);
      if (prevIcon == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as linearLayout, so both fields point
      // to the same object.
      return new WltHoleByHoleHeaderLayoutBinding((ConstraintLayout) rootView, currentHoleNumber,
          currentParYds, editScoreBtnNextHole, editScoreBtnPrevHole, infoIcon, linearLayout,
          nextButton, nextIcon, prevButton, prevIcon);
    }
    // Names the lookup that failed; the root cast above never produces this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
