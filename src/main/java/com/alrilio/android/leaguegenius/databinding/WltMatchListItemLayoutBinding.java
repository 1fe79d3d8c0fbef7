/*
 * Binds the views of a match list item: a wrapper holding three nested hole-by-hole item bindings
 * for the first team, the second team and a tie, a winner prompt, and a group of views for
 * entering extra text. The inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind looks up every child by id, wraps the three hole items in their own
 * bindings, and builds an instance only when all ten are found. Callers then use the public final
 * fields and getRoot, which returns the ConstraintLayout root the binding was made from.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds direct references to the item's views so callers need no repeated lookups; every field is
 * set once in the private constructor and never reassigned.
 */
public final class WltMatchListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout additionalTextCL;

  @NonNull
  public final TextView enterAdditionalTextExampleTV;

  @NonNull
  public final TextView enterAdditionalTextInstructionTV;

  @NonNull
  public final TextInputEditText enterAdditionalTextTIEE;

  @NonNull
  public final TextInputLayout enterAdditionalTextTIL;

  /**
   * Nested binding over the included first-team hole item; its own fields point into that child's
   * subtree.
   */
  @NonNull
  public final WltHoleByHoleListItemBinding holeItemFirstTeam;

  @NonNull
  public final WltHoleByHoleListItemBinding holeItemSecondTeam;

  /**
   * Third nested hole item, for the tied outcome beside the two team items.
   */
  @NonNull
  public final WltHoleByHoleListItemBinding holeItemTied;

  @NonNull
  public final ConstraintLayout holeItemsWrapperCL;

  @NonNull
  public final TextView selectWinnerTV;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * checked for null.
   */
  private WltMatchListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout additionalTextCL, @NonNull TextView enterAdditionalTextExampleTV,
      @NonNull TextView enterAdditionalTextInstructionTV,
      @NonNull TextInputEditText enterAdditionalTextTIEE,
      @NonNull TextInputLayout enterAdditionalTextTIL,
      @NonNull WltHoleByHoleListItemBinding holeItemFirstTeam,
      @NonNull WltHoleByHoleListItemBinding holeItemSecondTeam,
      @NonNull WltHoleByHoleListItemBinding holeItemTied,
      @NonNull ConstraintLayout holeItemsWrapperCL, @NonNull TextView selectWinnerTV) {
    this.rootView = rootView;
    this.additionalTextCL = additionalTextCL;
    this.enterAdditionalTextExampleTV = enterAdditionalTextExampleTV;
    this.enterAdditionalTextInstructionTV = enterAdditionalTextInstructionTV;
    this.enterAdditionalTextTIEE = enterAdditionalTextTIEE;
    this.enterAdditionalTextTIL = enterAdditionalTextTIL;
    this.holeItemFirstTeam = holeItemFirstTeam;
    this.holeItemSecondTeam = holeItemSecondTeam;
    this.holeItemTied = holeItemTied;
    this.holeItemsWrapperCL = holeItemsWrapperCL;
    this.selectWinnerTV = selectWinnerTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WltMatchListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WltMatchListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so bind gets the item root and
    // not the parent; with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.wlt_match_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WltMatchListItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.additionalTextCL;
      // The cast assumes the layout declares this id on a ConstraintLayout; any other view type
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout additionalTextCL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (additionalTextCL == null) {
        break missingId;
      }

      id = R.id.enterAdditionalTextExampleTV;
      TextView enterAdditionalTextExampleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enterAdditionalTextExampleTV == null) {
        break missingId;
      }

      id = R.id.enterAdditionalTextInstructionTV;
      TextView enterAdditionalTextInstructionTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enterAdditionalTextInstructionTV == null) {
        break missingId;
      }

      id = R.id.enterAdditionalTextTIEE;
      TextInputEditText enterAdditionalTextTIEE = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (enterAdditionalTextTIEE == null) {
        break missingId;
      }

      id = R.id.enterAdditionalTextTIL;
      TextInputLayout enterAdditionalTextTIL = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (enterAdditionalTextTIL == null) {
        break missingId;
      }

      id = R.id.holeItemFirstTeam;
      // Kept as a plain View because the included layout is bound through its own binding class; a
      // missing include breaks out before that bind is called.
      View holeItemFirstTeam = ViewBindings.findChildViewById(rootView, id);
      if (holeItemFirstTeam == null) {
        break missingId;
      }
      WltHoleByHoleListItemBinding binding_holeItemFirstTeam = WltHoleByHoleListItemBinding.bind(holeItemFirstTeam);

      id = R.id.holeItemSecondTeam;
      View holeItemSecondTeam = ViewBindings.findChildViewById(rootView, id);
      if (holeItemSecondTeam == null) {
        break missingId;
      }
      WltHoleByHoleListItemBinding binding_holeItemSecondTeam = WltHoleByHoleListItemBinding.bind(holeItemSecondTeam);

      id = R.id.holeItemTied;
      View holeItemTied = ViewBindings.findChildViewById(rootView, id);
      if (holeItemTied == null) {
        break missingId;
      }
      WltHoleByHoleListItemBinding binding_holeItemTied = WltHoleByHoleListItemBinding.bind(holeItemTied);

      id = R.id.holeItemsWrapperCL;
      ConstraintLayout holeItemsWrapperCL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (holeItemsWrapperCL == null) {
        break missingId;
      }

      id = R.id.selectWinnerTV;
      TextView selectWinnerTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectWinnerTV == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout.
      return new WltMatchListItemLayoutBinding((ConstraintLayout) rootView, additionalTextCL,
          enterAdditionalTextExampleTV, enterAdditionalTextInstructionTV, enterAdditionalTextTIEE,
          enterAdditionalTextTIL, binding_holeItemFirstTeam, binding_holeItemSecondTeam,
          binding_holeItemTied, holeItemsWrapperCL, selectWinnerTV);
    }
    // Reached only through break missingId; id still holds the last id tried, so the message names
    // the first absent view, e.g. com.alrilio.android.leaguegenius:id/selectWinnerTV when only
    // that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
