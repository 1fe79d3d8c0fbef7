/*
 * Gives typed access to the views of the activity_hole_by_hole layout. The header, the keyboard
 * and the numerical keyboard come from included layouts and are each wrapped in their own binding.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks up the
 * required views in a fixed order, binding each included section as it goes. It then either
 * returns a binding holding all of them or throws, naming the first missing id.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityHoleByHoleBinding {
  private final ConstraintLayout rootView;

  public final Button btnPostScore;

  /**
   * This is the root itself, so it is the same object getRoot returns.
   */
  public final ConstraintLayout clHoleByHole;

  /**
   * Holds the HoleByHoleHeaderBinding built over the holeByHoleHeader view, not the view.
   */
  public final HoleByHoleHeaderBinding holeByHoleHeader;

  public final TableLayout holeByHoleTable;

  public final ImageView ivUpButtonHoleByHole;

  /**
   * Holds the KeyboardBinding built over the keyboard view, which is a separate field from
   * numericalKeyboard.
   */
  public final KeyboardBinding keyboard;

  public final LinearLayout llFixedColumn;

  public final LinearLayout llNavigationHoleByHole;

  public final LinearLayout llTableArea;

  /**
   * Holds the NumericalKeyboardBinding built over the numericalKeyboard view.
   */
  public final NumericalKeyboardBinding numericalKeyboard;

  public final HorizontalScrollView svTable;

  public final TextView tvSavedInDatabaseHbh;

  private ActivityHoleByHoleBinding(ConstraintLayout rootView, Button btnPostScore,
      ConstraintLayout clHoleByHole, HoleByHoleHeaderBinding holeByHoleHeader,
      TableLayout holeByHoleTable, ImageView ivUpButtonHoleByHole,
      KeyboardBinding keyboard, LinearLayout llFixedColumn,
      LinearLayout llNavigationHoleByHole, LinearLayout llTableArea,
      NumericalKeyboardBinding numericalKeyboard, HorizontalScrollView svTable,
      TextView tvSavedInDatabaseHbh) {
    this.rootView = rootView;
    this.btnPostScore = btnPostScore;
    this.clHoleByHole = clHoleByHole;
    this.holeByHoleHeader = holeByHoleHeader;
    this.holeByHoleTable = holeByHoleTable;
    this.ivUpButtonHoleByHole = ivUpButtonHoleByHole;
    this.keyboard = keyboard;
    this.llFixedColumn = llFixedColumn;
    this.llNavigationHoleByHole = llNavigationHoleByHole;
    this.llTableArea = llTableArea;
    this.numericalKeyboard = numericalKeyboard;
    this.svTable = svTable;
    this.tvSavedInDatabaseHbh = tvSavedInDatabaseHbh;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityHoleByHoleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHoleByHoleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root that bind casts. A
    // true attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hole_by_hole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so a break out of the labeled block leaves id
   * naming the missing view.
   */
  public static ActivityHoleByHoleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_post_score;
      Button btnPostScore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPostScore == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the
      // btn_post_score lookup has succeeded.
      ConstraintLayout clHoleByHole = (ConstraintLayout) rootView;

      id = R.id.holeByHoleHeader;
      View holeByHoleHeader = ViewBindings.findChildViewById(rootView, id);
      if (holeByHoleHeader == null) {
        break missingId;
      }
      // Each included section is null-checked as a plain View before its binding is built, so a
      // missing section is reported under its own id.
      HoleByHoleHeaderBinding binding_holeByHoleHeader = HoleByHoleHeaderBinding.bind(holeByHoleHeader);

      id = R.id.hole_by_hole_table;
      TableLayout holeByHoleTable = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (holeByHoleTable == null) {
        break missingId;
      }

      id = R.id.iv_up_button_hole_by_hole;
      ImageView ivUpButtonHoleByHole = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUpButtonHoleByHole == null) {
        break missingId;
      }

      id = R.id.keyboard;
      View keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }
      // The nested bindings are built in lookup order, so the keyboard is bound before
      // numericalKeyboard and before the later lookups run.
      KeyboardBinding binding_keyboard = KeyboardBinding.bind(keyboard);

      id = R.id.llFixedColumn;
      LinearLayout llFixedColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFixedColumn == null) {
        break missingId;
      }

      id = R.id.llNavigationHoleByHole;
      LinearLayout llNavigationHoleByHole = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNavigationHoleByHole == null) {
        break missingId;
      }

      id = R.id.llTableArea;
      LinearLayout llTableArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTableArea == null) {
        break missingId;
      }

      id = R.id.numericalKeyboard;
      View numericalKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numericalKeyboard == null) {
        break missingId;
      }
      NumericalKeyboardBinding binding_numericalKeyboard = NumericalKeyboardBinding.bind(numericalKeyboard);

      id = R.id.svTable;
      HorizontalScrollView svTable = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svTable == null) {
        break missingId;
      }

      id = R.id.tvSavedInDatabaseHbh;
      TextView tvSavedInDatabaseHbh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSavedInDatabaseHbh == null) {
        break missingId;
      }

      // This is reached only when all lookups succeeded; the root is cast again for the rootView
      // field, giving the same object as clHoleByHole.
      return new ActivityHoleByHoleBinding((ConstraintLayout) rootView, btnPostScore, clHoleByHole,
          binding_holeByHoleHeader, holeByHoleTable, ivUpButtonHoleByHole, binding_keyboard,
          llFixedColumn, llNavigationHoleByHole, llTableArea, binding_numericalKeyboard, svTable,
          tvSavedInDatabaseHbh);
    }
    // Yields, for example, "com.alrilio.android.leaguegenius:id/svTable". Failure is always
    // an exception, never a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
