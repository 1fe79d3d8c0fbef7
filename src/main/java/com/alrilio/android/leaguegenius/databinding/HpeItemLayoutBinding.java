/*
 * Declares the typed face of the data-bound hpe_item_layout: seven view fields plus three bindable
 * variables (a checked flag, an HpeCustomer and a subtitle string). The getters read the protected
 * m-fields; the setters are abstract and are implemented by a subclass that stores the value and
 * schedules a rebind. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and bind goes through ViewDataBinding.bind, so the concrete instance comes from the
 * data binding library. The deprecated overloads only add a binding component argument.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.model.HpeCustomer;

/**
 * Callers hold this abstract type; the instance returned by inflate or bind is cast to it.
 */
public abstract class HpeItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbClubSelected;

  @NonNull
  public final TextView centerView;

  @NonNull
  public final ConstraintLayout clClub;

  @NonNull
  public final CardView cvClub;

  @NonNull
  public final ImageView ivClubLogo;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Each m-field keeps the last value given to its setter. The getters return it unchanged, null
   * included.
   */
  protected Boolean mIsChecked;

  protected HpeCustomer mServer;

  protected String mSubtitle;

  /**
   * The subclass passes the views it located, already cast to their types; _localFieldCount sizes
   * the library's tracking of observable fields.
   */
  public HpeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbClubSelected, TextView centerView, ConstraintLayout clClub, CardView cvClub,
      ImageView ivClubLogo, TextView tvClubName, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbClubSelected = cbClubSelected;
    this.centerView = centerView;
    this.clClub = clClub;
    this.cvClub = cvClub;
    this.ivClubLogo = ivClubLogo;
    this.tvClubName = tvClubName;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Abstract so the implementing class can record which variable changed before rebinding; a null
   * value is accepted.
   */
  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setServer(@Nullable HpeCustomer server);

  @Nullable
  public HpeCustomer getServer() {
    return mServer;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @NonNull
  public static HpeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, no attaching and no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static HpeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding object for it; with a null
    // parent the root's layout_* attributes get no container LayoutParams.
    return ViewDataBinding.inflateInternal(inflater, R.layout.hpe_item_layout, null, false, component);
  }

  @NonNull
  public static HpeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static HpeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates against root and attaches only when attachToRoot is true, returning the
    // binding rather than the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.hpe_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HpeItemLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view without a binding component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static HpeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was inflated from hpe_item_layout, since that layout id
    // is what selects the binding class.
    return (HpeItemLayoutBinding)bind(component, view, R.layout.hpe_item_layout);
  }
}
