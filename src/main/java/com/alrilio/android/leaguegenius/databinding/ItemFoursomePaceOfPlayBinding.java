/*
 * Holds typed references to the child views of one inflated item_foursome_pace_of_play layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind. bind finds eleven children by
 * id in a fixed order, casts each to its widget type and passes them to the private constructor.
 * Binding stops at the first child it cannot find and throws an exception naming that id, so a
 * returned binding has no null fields.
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
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ItemFoursomePaceOfPlayBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedVerification;

  @NonNull
  public final TextView foursomeItemHole;

  @NonNull
  public final LinearLayout foursomeItemHoleBlock;

  @NonNull
  public final TextView foursomeItemLastNames;

  @NonNull
  public final LinearLayout foursomeItemTeeBlock;

  @NonNull
  public final TextView foursomeItemTeeTime;

  @NonNull
  public final TextView foursomeNumber;

  @NonNull
  public final LinearLayout foursomePaceOfPlayWhitespace;

  @NonNull
  public final ImageView nextIconRow;

  /**
   * status and status1 come from two distinct ids, so each must be present for bind to succeed.
   */
  @NonNull
  public final TextView status;

  @NonNull
  public final TextView status1;

  /**
   * Private, so instances exist only through bind, which calls this after all eleven lookups
   * returned views.
   */
  private ItemFoursomePaceOfPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkedVerification, @NonNull TextView foursomeItemHole,
      @NonNull LinearLayout foursomeItemHoleBlock, @NonNull TextView foursomeItemLastNames,
      @NonNull LinearLayout foursomeItemTeeBlock, @NonNull TextView foursomeItemTeeTime,
      @NonNull TextView foursomeNumber, @NonNull LinearLayout foursomePaceOfPlayWhitespace,
      @NonNull ImageView nextIconRow, @NonNull TextView status, @NonNull TextView status1) {
    this.rootView = rootView;
    this.checkedVerification = checkedVerification;
    this.foursomeItemHole = foursomeItemHole;
    this.foursomeItemHoleBlock = foursomeItemHoleBlock;
    this.foursomeItemLastNames = foursomeItemLastNames;
    this.foursomeItemTeeBlock = foursomeItemTeeBlock;
    this.foursomeItemTeeTime = foursomeItemTeeTime;
    this.foursomeNumber = foursomeNumber;
    this.foursomePaceOfPlayWhitespace = foursomePaceOfPlayWhitespace;
    this.nextIconRow = nextIconRow;
    this.status = status;
    this.status1 = status1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoursomePaceOfPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller is responsible for adding getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoursomePaceOfPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout parameters
    // while the return value stays the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_foursome_pace_of_play, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoursomePaceOfPlayBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the block and is reported by its id.
    int id;
    // Every step writes id before searching, so after a break id names the view that was not
    // found.
    missingId: {
      id = R.id.checked_verification;
      // A view found under this id that is not an ImageView fails the cast with
      // ClassCastException, which is different from the missing-view exception below.
      ImageView checkedVerification = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkedVerification == null) {
        break missingId;
      }

      id = R.id.foursome_item_hole;
      TextView foursomeItemHole = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foursomeItemHole == null) {
        break missingId;
      }

      id = R.id.foursome_item_hole_block;
      LinearLayout foursomeItemHoleBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (foursomeItemHoleBlock == null) {
        break missingId;
      }

      id = R.id.foursome_item_last_names;
      TextView foursomeItemLastNames = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foursomeItemLastNames == null) {
        break missingId;
      }

      id = R.id.foursome_item_tee_block;
      LinearLayout foursomeItemTeeBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (foursomeItemTeeBlock == null) {
        break missingId;
      }

      id = R.id.foursome_item_tee_time;
      TextView foursomeItemTeeTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foursomeItemTeeTime == null) {
        break missingId;
      }

      id = R.id.foursome_number;
      TextView foursomeNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (foursomeNumber == null) {
        break missingId;
      }

      id = R.id.foursome_pace_of_play_whitespace;
      LinearLayout foursomePaceOfPlayWhitespace = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (foursomePaceOfPlayWhitespace == null) {
        break missingId;
      }

      id = R.id.next_icon_row;
      ImageView nextIconRow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextIconRow == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status1;
      TextView status1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status1 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast to LinearLayout only
      // here, so a root of another type fails at this point with ClassCastException.
      return new ItemFoursomePaceOfPlayBinding((LinearLayout) rootView, checkedVerification,
          foursomeItemHole, foursomeItemHoleBlock, foursomeItemLastNames, foursomeItemTeeBlock,
          foursomeItemTeeTime, foursomeNumber, foursomePaceOfPlayWhitespace, nextIconRow, status,
          status1);
    }
    // Example: if foursome_item_tee_block and status1 are both missing, the search stops at
    // foursome_item_tee_block, so the message names only that id, as
    // package:id/foursome_item_tee_block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
