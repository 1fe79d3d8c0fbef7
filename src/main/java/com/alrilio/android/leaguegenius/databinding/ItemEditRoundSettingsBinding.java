/*
 * Gives typed access to the three views of the item_edit_round_settings layout: a checkable text,
 * a name text and a date text. inflate builds the tree, and bind finds each view by id, casts it
 * and stores it in final fields through the private constructor, throwing if any is absent.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ItemEditRoundSettingsBinding implements ViewBinding {
  /**
   * A CheckedTextView, so a plain TextView under this id fails the cast in bind.
   */
  @NonNull
  public final CheckedTextView roundSettingsItemCheck;

  @NonNull
  public final TextView roundSettingsItemName;

  @NonNull
  public final TextView roundSettingsItemPrettyDate;

  @NonNull
  private final RelativeLayout rootView;

  private ItemEditRoundSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView roundSettingsItemCheck, @NonNull TextView roundSettingsItemName,
      @NonNull TextView roundSettingsItemPrettyDate) {
    this.rootView = rootView;
    this.roundSettingsItemCheck = roundSettingsItemCheck;
    this.roundSettingsItemName = roundSettingsItemName;
    this.roundSettingsItemPrettyDate = roundSettingsItemPrettyDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditRoundSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditRoundSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater uses the parent only for the root's
    // layout parameters; a true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_edit_round_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditRoundSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.roundSettingsItemCheck;
      CheckedTextView roundSettingsItemCheck = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (roundSettingsItemCheck == null) {
        break missingId;
      }

      id = R.id.roundSettingsItemName;
      TextView roundSettingsItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roundSettingsItemName == null) {
        break missingId;
      }

      id = R.id.roundSettingsItemPrettyDate;
      TextView roundSettingsItemPrettyDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roundSettingsItemPrettyDate == null) {
        break missingId;
      }

      // All three lookups have passed at this point; the root must also be a RelativeLayout, or
      // this cast throws a ClassCastException.
      return new ItemEditRoundSettingsBinding((RelativeLayout) rootView, roundSettingsItemCheck,
          roundSettingsItemName, roundSettingsItemPrettyDate);
    }
    // Reached only through a break, with id holding the failed lookup; if name and date were both
    // missing, the message names roundSettingsItemName, as it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
