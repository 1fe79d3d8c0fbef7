/*
 * Declares the view references and the isConfirmEnabled variable for the server-selection layout,
 * and leaves the rebinding logic to a concrete subclass. Every static factory goes through
 * ViewDataBinding, either inflating the layout or binding an existing view. The overloads without
 * a component argument pass DataBindingUtil's default component.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrilio.android.leaguegenius.R;

public abstract class SelectServerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSelectClub;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final TextView tvWelcomeUser;

  /**
   * Set by the subclass's setter; a null value is allowed, and getIsConfirmEnabled reads it back
   * as null.
   */
  @Bindable
  protected Boolean mIsConfirmEnabled;

  /**
   * The local field count is passed through to ViewDataBinding, which sizes its tracking of
   * observed fields from it.
   */
  public SelectServerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ImageView ivBack, RecyclerView rvList, TextView tvSelectClub,
      TextView tvSeparator, TextView tvWelcomeUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvSelectClub = tvSelectClub;
    this.tvSeparator = tvSeparator;
    this.tvWelcomeUser = tvWelcomeUser;
  }

  /**
   * Abstract so the concrete binding can mark the value dirty and schedule a rebind when it
   * changes.
   */
  public abstract void setIsConfirmEnabled(@Nullable Boolean isConfirmEnabled);

  @Nullable
  public Boolean getIsConfirmEnabled() {
    return mIsConfirmEnabled;
  }

  @NonNull
  public static SelectServerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectServerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectServerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static SelectServerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only if attachToRoot is true, and
    // returns the binding for it.
    return ViewDataBinding.<SelectServerLayoutBinding>inflateInternal(inflater, R.layout.select_server_layout, root, attachToRoot, component);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static SelectServerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectServerLayoutBinding>inflateInternal(inflater, R.layout.select_server_layout, null, false, component);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static SelectServerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given layout id and view through ViewDataBinding and casts it
    // to this type.
    return (SelectServerLayoutBinding)bind(component, view, R.layout.select_server_layout);
  }
}
