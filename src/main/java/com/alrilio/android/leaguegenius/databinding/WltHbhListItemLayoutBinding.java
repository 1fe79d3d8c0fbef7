/*
 * Binds one match row of the hole-by-hole list: team and result text views, two winner images, two
 * constraint containers and three nested list-item bindings named for the first team, the second
 * team and a tie. bind first resolves the three nested items by calling
 * WltHoleByHoleListItemBinding.bind on each found view, then the containers, texts and images in a
 * fixed order. A missing id anywhere stops the process with an exception, so the constructor only
 * ever receives a complete set. The nested bindings are built once per row and kept in final
 * fields alongside the direct views.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

public final class WltHbhListItemLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the three nested bindings wraps a different included view, so they all look up the
   * same inner ids but each searches only its own subtree.
   */
  @NonNull
  public final WltHoleByHoleListItemBinding holeItemFirstTeam;

  @NonNull
  public final WltHoleByHoleListItemBinding holeItemSecondTeam;

  @NonNull
  public final WltHoleByHoleListItemBinding holeItemTied;

  /**
   * A direct child container, looked up by id and kept as a plain view rather than a binding.
   */
  @NonNull
  public final ConstraintLayout holeItemsWrapperCL;

  @NonNull
  public final TextView matchNumberTV;

  @NonNull
  public final ConstraintLayout resultHeaderCL;

  @NonNull
  public final TextView resultTextTV;

  @NonNull
  public final TextView selectWinnerTV;

  @NonNull
  public final TextView teamOneTV;

  @NonNull
  public final TextView teamTwoTV;

  @NonNull
  public final ImageView winnerLeftIV;

  @NonNull
  public final ImageView winnerRightIV;

  private WltHbhListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull WltHoleByHoleListItemBinding holeItemFirstTeam,
      @NonNull WltHoleByHoleListItemBinding holeItemSecondTeam,
      @NonNull WltHoleByHoleListItemBinding holeItemTied,
      @NonNull ConstraintLayout holeItemsWrapperCL, @NonNull TextView matchNumberTV,
      @NonNull ConstraintLayout resultHeaderCL, @NonNull TextView resultTextTV,
      @NonNull TextView selectWinnerTV, @NonNull TextView teamOneTV, @NonNull TextView teamTwoTV,
      @NonNull ImageView winnerLeftIV, @NonNull ImageView winnerRightIV) {
    this.rootView = rootView;
    this.holeItemFirstTeam = holeItemFirstTeam;
    this.holeItemSecondTeam = holeItemSecondTeam;
    this.holeItemTied = holeItemTied;
    this.holeItemsWrapperCL = holeItemsWrapperCL;
    this.matchNumberTV = matchNumberTV;
    this.resultHeaderCL = resultHeaderCL;
    this.resultTextTV = resultTextTV;
    this.selectWinnerTV = selectWinnerTV;
    this.teamOneTV = teamOneTV;
    this.teamTwoTV = teamTwoTV;
    this.winnerLeftIV = winnerLeftIV;
    this.winnerRightIV = winnerRightIV;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WltHbhListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WltHbhListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the root's layout params; it is not attached here.
    View root = inflater.inflate(R.layout.wlt_hbh_list_item_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WltHbhListItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The order is: the three nested items, then the containers, texts and images. If holeItemTied
    // were missing, id would equal R.id.holeItemTied at the break and none of the later views
    // would be searched.
    missingId: {
      id = R.id.holeItemFirstTeam;
      // Found as a plain View because the nested bind performs the typed casts on its children.
      View holeItemFirstTeam = ViewBindings.findChildViewById(rootView, R.id.holeItemFirstTeam);
      if (holeItemFirstTeam == null) {
        break missingId;
      }
      // If this included view lacks one of its own children, the nested bind throws here with that
      // inner id, not with R.id.holeItemFirstTeam.
      WltHoleByHoleListItemBinding binding_holeItemFirstTeam = WltHoleByHoleListItemBinding.bind(holeItemFirstTeam);

      id = R.id.holeItemSecondTeam;
      View holeItemSecondTeam = ViewBindings.findChildViewById(rootView, R.id.holeItemSecondTeam);
      if (holeItemSecondTeam == null) {
        break missingId;
      }
      // This is the same nested bind as above, applied to a separate subtree; an inner failure
      // here reports the inner id in the same way.
      WltHoleByHoleListItemBinding binding_holeItemSecondTeam = WltHoleByHoleListItemBinding.bind(holeItemSecondTeam);

      id = R.id.holeItemTied;
      View holeItemTied = ViewBindings.findChildViewById(rootView, R.id.holeItemTied);
      if (holeItemTied == null) {
        break missingId;
      }
      // The tie item is bound last among the nested ones, so a fault inside it appears only after
      // both team items have passed.
      WltHoleByHoleListItemBinding binding_holeItemTied = WltHoleByHoleListItemBinding.bind(holeItemTied);

      id = R.id.holeItemsWrapperCL;
      // If the view with this id is not a ConstraintLayout, the cast fails with ClassCastException
      // instead of the missing-view exception.
      ConstraintLayout holeItemsWrapperCL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.holeItemsWrapperCL);
      if (holeItemsWrapperCL == null) {
        break missingId;
      }

      id = R.id.matchNumberTV;
      TextView matchNumberTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.matchNumberTV);
      if (matchNumberTV == null) {
        break missingId;
      }

      id = R.id.resultHeaderCL;
      ConstraintLayout resultHeaderCL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.resultHeaderCL);
      if (resultHeaderCL == null) {
        break missingId;
      }

      id = R.id.resultTextTV;
      TextView resultTextTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.resultTextTV);
      if (resultTextTV == null) {
        break missingId;
      }

      id = R.id.selectWinnerTV;
      TextView selectWinnerTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.selectWinnerTV);
      if (selectWinnerTV == null) {
        break missingId;
      }

      id = R.id.teamOneTV;
      TextView teamOneTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.teamOneTV);
      if (teamOneTV == null) {
        break missingId;
      }

      id = R.id.teamTwoTV;
      TextView teamTwoTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.teamTwoTV);
      if (teamTwoTV == null) {
        break missingId;
      }

      id = R.id.winnerLeftIV;
      ImageView winnerLeftIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.winnerLeftIV);
      if (winnerLeftIV == null) {
        break missingId;
      }

      id = R.id.winnerRightIV;
      ImageView winnerRightIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.winnerRightIV);
      if (winnerRightIV == null) {
        break missingId;
      }

      // This runs only after all twelve lookups, including the three nested binds, have succeeded.
      return new WltHbhListItemLayoutBinding((ConstraintLayout) rootView, binding_holeItemFirstTeam,
          binding_holeItemSecondTeam, binding_holeItemTied, holeItemsWrapperCL, matchNumberTV,
          resultHeaderCL, resultTextTV, selectWinnerTV, teamOneTV, teamTwoTV, winnerLeftIV,
          winnerRightIV);
    }
    // The message names only the direct child that was missing; failures from inside the nested
    // binds never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
