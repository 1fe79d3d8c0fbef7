/*
 * Holds typed references to the child views of one inflated item_foursome layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind. bind finds twelve children by id in a fixed
 * order, casts each to its widget type and hands them to the private constructor. The first child
 * that cannot be found aborts binding with an exception naming its id, so a returned binding never
 * has a null field.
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

public final class ItemFoursomeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView foursomeItemLastNames;

  @NonNull
  public final TextView foursomeNumber;

  @NonNull
  public final LinearLayout holeAndCircleLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView nextHoleText;

  @NonNull
  public final TextView nextLabel;

  /**
   * Unlike the root, this is found by id among the root's descendants, so it is a separate
   * RelativeLayout from getRoot() and its absence makes bind fail.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView statusCircle;

  @NonNull
  public final ImageView statusCircle2;

  /**
   * Only bind calls this, and only after all twelve lookups succeeded.
   */
  private ItemFoursomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checked,
      @NonNull ImageView flag, @NonNull TextView foursomeItemLastNames,
      @NonNull TextView foursomeNumber, @NonNull LinearLayout holeAndCircleLayout,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout2,
      @NonNull TextView nextHoleText, @NonNull TextView nextLabel,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView statusCircle,
      @NonNull ImageView statusCircle2) {
    this.rootView = rootView;
    this.checked = checked;
    this.flag = flag;
    this.foursomeItemLastNames = foursomeItemLastNames;
    this.foursomeNumber = foursomeNumber;
    this.holeAndCircleLayout = holeAndCircleLayout;
    this.imageView2 = imageView2;
    this.linearLayout2 = linearLayout2;
    this.nextHoleText = nextHoleText;
    this.nextLabel = nextLabel;
    this.relativeLayout = relativeLayout;
    this.statusCircle = statusCircle;
    this.statusCircle2 = statusCircle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoursomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached; the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoursomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, not the parent,
    // even when the caller wants it attached.
    View root = inflater.inflate(R.layout.item_foursome, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoursomeBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the block and is reported by its id.
    int id;
    // id is set before every lookup, so on a break it still holds the id that was not found.
    missingId: {
      id = R.id.checked;
      // If a view with this id exists but is not an ImageView, the cast throws ClassCastException
      // instead of the missing-view message.
      ImageView checked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.foursome_item_last_names;
      TextView foursomeItemLastNames = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foursomeItemLastNames == null) {
        break missingId;
      }

      id = R.id.foursome_number;
      TextView foursomeNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foursomeNumber == null) {
        break missingId;
      }

      id = R.id.hole_and_circle_layout;
      LinearLayout holeAndCircleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (holeAndCircleLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.next_hole_text;
      TextView nextHoleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextHoleText == null) {
        break missingId;
      }

      id = R.id.next_label;
      TextView nextLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextLabel == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.status_circle;
      ImageView statusCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusCircle == null) {
        break missingId;
      }

      id = R.id.status_circle2;
      ImageView statusCircle2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusCircle2 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another type surfaces as
      // ClassCastException only once every child was found.
      return new ItemFoursomeBinding((RelativeLayout) rootView, checked, flag, foursomeItemLastNames,
          foursomeNumber, holeAndCircleLayout, imageView2, linearLayout2, nextHoleText, nextLabel,
          relativeLayout, statusCircle, statusCircle2);
    }
    // Example: with next_label and status_circle2 both missing, the block breaks at next_label, so
    // the message names that id alone, as package:id/next_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
