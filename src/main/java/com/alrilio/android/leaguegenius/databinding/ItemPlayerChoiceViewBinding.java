/*
 * Holds a player choice row inflated from item_player_choice_view: a RelativeLayout root with a
 * check box, a radio button and two TextViews. bind finds checkbox, loading, player_name and
 * radioButton by id, in that order. It uses the root itself as itemPlayerChoice, so that field and
 * getRoot() return the same view. Any id not found ends bind with a NullPointerException naming
 * it.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ItemPlayerChoiceViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This class does not toggle the check box or the radio button; it only holds both references.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final RelativeLayout itemPlayerChoice;

  @NonNull
  public final TextView loading;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final AppCompatRadioButton radioButton;

  private ItemPlayerChoiceViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull RelativeLayout itemPlayerChoice,
      @NonNull TextView loading, @NonNull TextView playerName,
      @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.itemPlayerChoice = itemPlayerChoice;
    this.loading = loading;
    this.playerName = playerName;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerChoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerChoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the row that parent's layout params.
    // Attaching, if wanted, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_player_choice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerChoiceViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The cast happens before the remaining checks, so a root that is not a RelativeLayout fails
      // here with ClassCastException even if later ids are missing.
      RelativeLayout itemPlayerChoice = (RelativeLayout) rootView;

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new ItemPlayerChoiceViewBinding((RelativeLayout) rootView, checkbox, itemPlayerChoice,
          loading, playerName, radioButton);
    }
    // id holds the last id assigned, e.g. radioButton when the first three lookups succeeded and
    // only the radio button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
