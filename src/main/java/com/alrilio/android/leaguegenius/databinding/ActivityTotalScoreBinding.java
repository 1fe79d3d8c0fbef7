/*
 * Holds references to the views of the activity_total_score layout, which is rooted at a
 * ConstraintLayout. These include three EditText fields, several TextViews and an included
 * keyboard section. The inflate overloads inflate that layout and pass it to bind. bind looks up
 * each required child in order, uses the root itself as clTotalScore and wraps the keyboard
 * container in its own KeyboardBinding. If any lookup returns null, bind throws a
 * NullPointerException that names the missing id; otherwise every field is set once and stays
 * fixed.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

public final class ActivityTotalScoreBinding implements ViewBinding {
  /**
   * The top-level view; getRoot returns it, and clTotalScore refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTotalScorePostScore;

  @NonNull
  public final ConstraintLayout clTotalScore;

  @NonNull
  public final EditText etTotalScoreBackNine;

  @NonNull
  public final EditText etTotalScoreFrontNine;

  @NonNull
  public final EditText etTotalScoreTotal;

  @NonNull
  public final ImageView ivUpButtonTotalScore;

  /**
   * Holds a nested binding object instead of a view; this is the binding made when the container
   * found at R.id.keyboardTs was passed to KeyboardBinding.bind.
   */
  @NonNull
  public final KeyboardBinding keyboardTs;

  @NonNull
  public final LinearLayout llNavigationTotalScore;

  @NonNull
  public final TextView tvAddTotalScore;

  @NonNull
  public final TextView tvSavedInDatabaseTs;

  @NonNull
  public final TextView tvTotalScoreBackNine;

  @NonNull
  public final TextView tvTotalScoreFrontNine;

  @NonNull
  public final TextView tvTotalScoreTotal;

  /**
   * Private; bind is the only caller, and it passes only non-null references.
   */
  private ActivityTotalScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTotalScorePostScore, @NonNull ConstraintLayout clTotalScore,
      @NonNull EditText etTotalScoreBackNine, @NonNull EditText etTotalScoreFrontNine,
      @NonNull EditText etTotalScoreTotal, @NonNull ImageView ivUpButtonTotalScore,
      @NonNull KeyboardBinding keyboardTs, @NonNull LinearLayout llNavigationTotalScore,
      @NonNull TextView tvAddTotalScore, @NonNull TextView tvSavedInDatabaseTs,
      @NonNull TextView tvTotalScoreBackNine, @NonNull TextView tvTotalScoreFrontNine,
      @NonNull TextView tvTotalScoreTotal) {
    this.rootView = rootView;
    this.btnTotalScorePostScore = btnTotalScorePostScore;
    this.clTotalScore = clTotalScore;
    this.etTotalScoreBackNine = etTotalScoreBackNine;
    this.etTotalScoreFrontNine = etTotalScoreFrontNine;
    this.etTotalScoreTotal = etTotalScoreTotal;
    this.ivUpButtonTotalScore = ivUpButtonTotalScore;
    this.keyboardTs = keyboardTs;
    this.llNavigationTotalScore = llNavigationTotalScore;
    this.tvAddTotalScore = tvAddTotalScore;
    this.tvSavedInDatabaseTs = tvSavedInDatabaseTs;
    this.tvTotalScoreBackNine = tvTotalScoreBackNine;
    this.tvTotalScoreFrontNine = tvTotalScoreFrontNine;
    this.tvTotalScoreTotal = tvTotalScoreTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTotalScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent gives the root layout parameters from it, while attachToRoot false keeps the
   * inflated root as the return value; with attachToParent true, a non-null parent is required.
   */
  @NonNull
  public static ActivityTotalScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_total_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block gathers every view. A break from any null check skips the constructor call
   * and falls through to the throw, with id set to the failed lookup.
   */
  @NonNull
  public static ActivityTotalScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnTotalScorePostScore;
      Button btnTotalScorePostScore = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnTotalScorePostScore == null) {
        break missingId;
      }

      // The root serves as clTotalScore without a lookup; if it is not a ConstraintLayout, this
      // cast throws ClassCastException before any later view is checked.
      ConstraintLayout clTotalScore = (ConstraintLayout) rootView;

      id = R.id.etTotalScoreBackNine;
      EditText etTotalScoreBackNine = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTotalScoreBackNine == null) {
        break missingId;
      }

      id = R.id.etTotalScoreFrontNine;
      EditText etTotalScoreFrontNine = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTotalScoreFrontNine == null) {
        break missingId;
      }

      id = R.id.etTotalScoreTotal;
      EditText etTotalScoreTotal = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTotalScoreTotal == null) {
        break missingId;
      }

      id = R.id.ivUpButtonTotalScore;
      ImageView ivUpButtonTotalScore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUpButtonTotalScore == null) {
        break missingId;
      }

      id = R.id.keyboardTs;
      // Fetched as a plain View with no cast, because only its presence is checked here and
      // KeyboardBinding does the typed binding.
      View keyboardTs = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTs == null) {
        break missingId;
      }
      // Called only after the null check, so KeyboardBinding.bind always receives an existing
      // view; any exception it throws passes out of this method unchanged, since nothing here
      // catches it.
      KeyboardBinding binding_keyboardTs = KeyboardBinding.bind(keyboardTs);

      id = R.id.llNavigationTotalScore;
      LinearLayout llNavigationTotalScore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNavigationTotalScore == null) {
        break missingId;
      }

      id = R.id.tvAddTotalScore;
      TextView tvAddTotalScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddTotalScore == null) {
        break missingId;
      }

      id = R.id.tvSavedInDatabaseTs;
      TextView tvSavedInDatabaseTs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSavedInDatabaseTs == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreBackNine;
      TextView tvTotalScoreBackNine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreBackNine == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreFrontNine;
      TextView tvTotalScoreFrontNine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreFrontNine == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreTotal;
      TextView tvTotalScoreTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreTotal == null) {
        break missingId;
      }

      return new ActivityTotalScoreBinding((ConstraintLayout) rootView, btnTotalScorePostScore,
          clTotalScore, etTotalScoreBackNine, etTotalScoreFrontNine, etTotalScoreTotal,
          ivUpButtonTotalScore, binding_keyboardTs, llNavigationTotalScore, tvAddTotalScore,
          tvSavedInDatabaseTs, tvTotalScoreBackNine, tvTotalScoreFrontNine, tvTotalScoreTotal);
    }
    // For example, if the keyboard container is absent, id is R.id.keyboardTs and the message ends
    // with id/keyboardTs; failures inside the nested bind do not reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
