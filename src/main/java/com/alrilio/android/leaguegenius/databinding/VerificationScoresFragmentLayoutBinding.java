/*
 * Holds direct references to the views of the verification_scores_fragment_layout resource and the
 * view model bound to it, so a fragment can reach each widget without looking it up by id. Callers
 * get an instance from a static inflate method, which builds the view tree from that layout, or
 * from bind, which wraps a view tree that already exists. Every path ends in a ViewDataBinding
 * helper that receives the layout id. The concrete subclass those helpers return supplies
 * setViewModel, while this class stores the model in mViewModel and reads it back through
 * getViewModel.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.score_verification.VerificationFragmentViewModel;

/**
 * Abstract, so it is never created directly; the instance comes from
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and is cast to this type.
 */
public abstract class VerificationScoresFragmentLayoutBinding extends ViewDataBinding {
  /**
   * Each of the ten digit buttons, btn0 to btn9, has a twin whose name ends in L, and both sets
   * are held side by side, so a change to one digit key usually needs the same change to its twin.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn0L;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn1L;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn2L;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn3L;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn4L;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn5L;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn6L;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn7L;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn8L;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button btn9L;

  @NonNull
  public final Button btnC;

  /**
   * Unlike btnC, its L counterpart is an ImageView rather than a Button, so Button-only calls such
   * as setText cannot be made on it the same way.
   */
  @NonNull
  public final ImageView btnCL;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClearScores;

  @NonNull
  public final Button btnClearScoresL;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnSendScores;

  @NonNull
  public final Button btnVerifyScores;

  @NonNull
  public final Button btnVerifyScoresL;

  @NonNull
  public final Button btnX;

  @NonNull
  public final Button btnXL;

  /**
   * Card containers wrapping the score value text views declared further down; like every field
   * here it is final, set once in the constructor and kept for the binding's lifetime.
   */
  @NonNull
  public final CardView cardViewPreviousCumulativeScoreValue;

  @NonNull
  public final CardView cardViewTotal;

  @NonNull
  public final CardView cardViewTotalCumulativeScoreValue;

  @NonNull
  public final CardView cardViewTotalScoreValue;

  @NonNull
  public final CardView cardViewTotalScoreVerificationValue;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clKeyboard;

  @NonNull
  public final ConstraintLayout clKeyboardLandscape;

  @NonNull
  public final ConstraintLayout clUnderReview;

  @NonNull
  public final FrameLayout frTable1;

  @NonNull
  public final FrameLayout frTable2;

  @NonNull
  public final FrameLayout frTable3;

  @NonNull
  public final ImageView ivCheckedPlayer;

  @NonNull
  public final TextView previousCumulativeScore;

  @NonNull
  public final TextView previousCumulativeScoreValue;

  @NonNull
  public final TextView ssTextVerifyScores;

  @NonNull
  public final TextView totalCumulativeScore;

  @NonNull
  public final TextView totalCumulativeScoreValue;

  @NonNull
  public final TextView totalScore;

  @NonNull
  public final TextView totalScoreValue;

  @NonNull
  public final TextView totalScoreVerification;

  @NonNull
  public final TextView totalScoreVerificationValue;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvYellowBox;

  @NonNull
  public final TextView tvYellowText;

  @Bindable
  protected VerificationFragmentViewModel mViewModel;

  /**
   * Takes every view in the same order as the fields are declared; adding a view to the layout
   * means adding a parameter, a field and an assignment here together.
   */
  public VerificationScoresFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btn0, Button btn0L, Button btn1, Button btn1L, Button btn2,
      Button btn2L, Button btn3, Button btn3L, Button btn4, Button btn4L, Button btn5, Button btn5L,
      Button btn6, Button btn6L, Button btn7, Button btn7L, Button btn8, Button btn8L, Button btn9,
      Button btn9L, Button btnC, ImageView btnCL, Button btnCancel, Button btnClearScores,
      Button btnClearScoresL, Button btnEdit, Button btnSendScores, Button btnVerifyScores,
      Button btnVerifyScoresL, Button btnX, Button btnXL,
      CardView cardViewPreviousCumulativeScoreValue, CardView cardViewTotal,
      CardView cardViewTotalCumulativeScoreValue, CardView cardViewTotalScoreValue,
      CardView cardViewTotalScoreVerificationValue, ConstraintLayout clBottomView,
      ConstraintLayout clKeyboard, ConstraintLayout clKeyboardLandscape,
      ConstraintLayout clUnderReview, FrameLayout frTable1, FrameLayout frTable2,
      FrameLayout frTable3, ImageView ivCheckedPlayer, TextView previousCumulativeScore,
      TextView previousCumulativeScoreValue, TextView ssTextVerifyScores,
      TextView totalCumulativeScore, TextView totalCumulativeScoreValue, TextView totalScore,
      TextView totalScoreValue, TextView totalScoreVerification, TextView totalScoreVerificationValue,
      TextView tvTotalScore, TextView tvYellowBox, TextView tvYellowText) {
    // Java requires the super call first; it hands the binding component, root view and local
    // field count to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn0 = btn0;
    this.btn0L = btn0L;
    this.btn1 = btn1;
    this.btn1L = btn1L;
    this.btn2 = btn2;
    this.btn2L = btn2L;
    this.btn3 = btn3;
    this.btn3L = btn3L;
    this.btn4 = btn4;
    this.btn4L = btn4L;
    this.btn5 = btn5;
    this.btn5L = btn5L;
    this.btn6 = btn6;
    this.btn6L = btn6L;
    this.btn7 = btn7;
    this.btn7L = btn7L;
    this.btn8 = btn8;
    this.btn8L = btn8L;
    this.btn9 = btn9;
    this.btn9L = btn9L;
    this.btnC = btnC;
    this.btnCL = btnCL;
    this.btnCancel = btnCancel;
    this.btnClearScores = btnClearScores;
    this.btnClearScoresL = btnClearScoresL;
    this.btnEdit = btnEdit;
    this.btnSendScores = btnSendScores;
    this.btnVerifyScores = btnVerifyScores;
    this.btnVerifyScoresL = btnVerifyScoresL;
    this.btnX = btnX;
    this.btnXL = btnXL;
    this.cardViewPreviousCumulativeScoreValue = cardViewPreviousCumulativeScoreValue;
    this.cardViewTotal = cardViewTotal;
    this.cardViewTotalCumulativeScoreValue = cardViewTotalCumulativeScoreValue;
    this.cardViewTotalScoreValue = cardViewTotalScoreValue;
    this.cardViewTotalScoreVerificationValue = cardViewTotalScoreVerificationValue;
    this.clBottomView = clBottomView;
    this.clKeyboard = clKeyboard;
    this.clKeyboardLandscape = clKeyboardLandscape;
    this.clUnderReview = clUnderReview;
    this.frTable1 = frTable1;
    this.frTable2 = frTable2;
    this.frTable3 = frTable3;
    this.ivCheckedPlayer = ivCheckedPlayer;
    this.previousCumulativeScore = previousCumulativeScore;
    this.previousCumulativeScoreValue = previousCumulativeScoreValue;
    this.ssTextVerifyScores = ssTextVerifyScores;
    this.totalCumulativeScore = totalCumulativeScore;
    this.totalCumulativeScoreValue = totalCumulativeScoreValue;
    this.totalScore = totalScore;
    this.totalScoreValue = totalScoreValue;
    this.totalScoreVerification = totalScoreVerification;
    this.totalScoreVerificationValue = totalScoreVerificationValue;
    this.tvTotalScore = tvTotalScore;
    this.tvYellowBox = tvYellowBox;
    this.tvYellowText = tvYellowText;
  }

  /**
   * Left abstract so the subclass returned by the inflate and bind helpers decides how storing a
   * new model updates the bound views; null is an accepted argument.
   */
  public abstract void setViewModel(@Nullable VerificationFragmentViewModel viewModel);

  @Nullable
  public VerificationFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VerificationScoresFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with a null component, so the result depends only on the
    // inflater, the parent and attachToRoot.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static VerificationScoresFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The null here matches the (LayoutInflater, Object) overload, so it is the component, not a
    // parent; the tree is inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static VerificationScoresFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which resource is inflated, and the cast assumes the binding returned
    // for that id is of this type.
    return (VerificationScoresFragmentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.verification_scores_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VerificationScoresFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with the parent fixed to null and attachToRoot false, leaving
    // the caller to add the returned root view to a container.
    return (VerificationScoresFragmentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.verification_scores_fragment_layout, null, false, component);
  }

  public static VerificationScoresFragmentLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, passing a null component.
    return bind(view, null);
  }

  @Deprecated
  public static VerificationScoresFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The argument order differs from inflateInternal: the component comes first, then the view,
    // then the layout id.
    return (VerificationScoresFragmentLayoutBinding)ViewDataBinding.bind(component, view, R.layout.verification_scores_fragment_layout);
  }
}
