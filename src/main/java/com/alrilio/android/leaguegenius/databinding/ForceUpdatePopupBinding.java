/*
 * Declares the data-binding contract for the force update popup: five TextViews as final fields
 * and one bindable Boolean, isForceUpdate, whose setter a concrete subclass supplies. The static
 * inflate and bind overloads defer to ViewDataBinding, which creates the concrete binding for the
 * force_update_popup layout. The overloads without a binding component pass null for it.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alrilio.android.leaguegenius.R;

public abstract class ForceUpdatePopupBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setIsForceUpdate. It may be null, and getIsForceUpdate returns
   * it unchanged.
   */
  @Bindable
  protected Boolean mIsForceUpdate;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView updateLaterTV;

  public ForceUpdatePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView separator, TextView title, TextView update,
      TextView updateLaterTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.separator = separator;
    this.title = title;
    this.update = update;
    this.updateLaterTV = updateLaterTV;
  }

  /**
   * Abstract. getIsForceUpdate returns the new value only if the implementation stores it in
   * mIsForceUpdate.
   */
  public abstract void setIsForceUpdate(@Nullable Boolean isForceUpdate);

  @Nullable
  public Boolean getIsForceUpdate() {
    return mIsForceUpdate;
  }

  @NonNull
  public static ForceUpdatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ForceUpdatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both inflation and attachment are handed to inflateInternal with the caller's attachToRoot,
    // instead of inflating detached and calling addView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.force_update_popup, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ForceUpdatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ForceUpdatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.force_update_popup, null, false, bindingComponent);
  }

  /**
   * Passes a null binding component to the deprecated overload, mirroring the inflate overloads.
   */
  public static ForceUpdatePopupBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ForceUpdatePopupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ForceUpdatePopupBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.force_update_popup);
  }
}
