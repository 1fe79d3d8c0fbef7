/*
 * Declares the data-binding class for rules_official_popup_layout. It holds public final
 * references to its views, such as the tee, fairway and green TextViews, the player Spinner, the
 * callback-number EditText, the loader, and the success and error ConstraintLayouts, plus a
 * bindable RulesOfficialViewModel. The class is abstract, so instances come from ViewDataBinding's
 * inflateInternal and bind, which return the concrete class and fill these fields through the
 * constructor. Every inflate and bind overload funnels into those two calls with
 * R.layout.rules_official_popup_layout, using DataBindingUtil's default component unless one is
 * passed.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialViewModel;

public abstract class RulesOfficialPopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFairway;

  @NonNull
  public final TextView btnGreen;

  @NonNull
  public final Button btnRequestOfficial;

  @NonNull
  public final TextView btnTee;

  @NonNull
  public final ConstraintLayout clErrorView;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clSuccessView;

  @NonNull
  public final CardView cvSuccessStatus;

  @NonNull
  public final TextView divider1;

  @NonNull
  public final TextView divider2;

  @NonNull
  public final EditText etCallbackNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageButton ivLeftArrow;

  @NonNull
  public final ImageButton ivRightArrow;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final Spinner spPlayer;

  @NonNull
  public final TextView tvCallbackNumber;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCourseValue;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFoursome;

  @NonNull
  public final TextView tvHole;

  @NonNull
  public final TextView tvHoleNumber;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPairing;

  @NonNull
  public final TextView tvPlayer;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view model for this popup. It is null unless assigned, and getViewmodel returns it as is.
   */
  @Bindable
  protected RulesOfficialViewModel mViewmodel;

  /**
   * Takes views already resolved from the root, so each field can be final. _bindingComponent,
   * _root and _localFieldCount go straight to ViewDataBinding, which keeps _root as the binding's
   * root view.
   */
  public RulesOfficialPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFairway, TextView btnGreen, Button btnRequestOfficial, TextView btnTee,
      ConstraintLayout clErrorView, ConstraintLayout clLocation, ConstraintLayout clSuccessView,
      CardView cvSuccessStatus, TextView divider1, TextView divider2, EditText etCallbackNumber,
      ImageView ivClose, ImageButton ivLeftArrow, ImageButton ivRightArrow, ProgressBar pbLoader,
      Spinner spPlayer, TextView tvCallbackNumber, TextView tvCourse, TextView tvCourseValue,
      TextView tvError, TextView tvFoursome, TextView tvHole, TextView tvHoleNumber,
      TextView tvLocation, TextView tvPairing, TextView tvPlayer, TextView tvSuccess,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFairway = btnFairway;
    this.btnGreen = btnGreen;
    this.btnRequestOfficial = btnRequestOfficial;
    this.btnTee = btnTee;
    this.clErrorView = clErrorView;
    this.clLocation = clLocation;
    this.clSuccessView = clSuccessView;
    this.cvSuccessStatus = cvSuccessStatus;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etCallbackNumber = etCallbackNumber;
    this.ivClose = ivClose;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.pbLoader = pbLoader;
    this.spPlayer = spPlayer;
    this.tvCallbackNumber = tvCallbackNumber;
    this.tvCourse = tvCourse;
    this.tvCourseValue = tvCourseValue;
    this.tvError = tvError;
    this.tvFoursome = tvFoursome;
    this.tvHole = tvHole;
    this.tvHoleNumber = tvHoleNumber;
    this.tvLocation = tvLocation;
    this.tvPairing = tvPairing;
    this.tvPlayer = tvPlayer;
    this.tvSuccess = tvSuccess;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so a concrete subclass decides how the model is stored in mViewmodel and pushed into
   * the views; null is accepted.
   */
  public abstract void setViewmodel(@Nullable RulesOfficialViewModel viewmodel);

  @Nullable
  public RulesOfficialViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static RulesOfficialPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the two-argument deprecated overload, so the root has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RulesOfficialPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload with the default component; attachToParent true attaches
    // the inflated root to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RulesOfficialPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing the layout ID lets inflateInternal inflate this popup and bind its views in one
    // step.
    return ViewDataBinding.<RulesOfficialPopupLayoutBinding>inflateInternal(inflater, R.layout.rules_official_popup_layout, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static RulesOfficialPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root gets no container LayoutParams and is not attached.
    return ViewDataBinding.<RulesOfficialPopupLayoutBinding>inflateInternal(inflater, R.layout.rules_official_popup_layout, null, false, component);
  }

  public static RulesOfficialPopupLayoutBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RulesOfficialPopupLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells ViewDataBinding.bind which layout the view came from; the result is cast
    // to this class.
    return (RulesOfficialPopupLayoutBinding)bind(component, view, R.layout.rules_official_popup_layout);
  }
}
