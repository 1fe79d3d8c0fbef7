/*
 * Declares the data-binding contract for the foursome spinner search view: a search EditText and a
 * RecyclerView as final fields, plus a bindable RulesOfficialViewModel. The static inflate and
 * bind overloads all resolve to ViewDataBinding calls for the foursome_spinner_search_view layout.
 * The overloads without a binding component pass null.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.ui.rules_official.RulesOfficialViewModel;

public abstract class FoursomeSpinnerSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Stays null until setViewModel runs. getViewModel returns whatever the concrete setter stored
   * here.
   */
  @Bindable
  protected RulesOfficialViewModel mViewModel;

  public FoursomeSpinnerSearchViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvList = rvList;
  }

  /**
   * Abstract. getViewModel reflects a new model only if the implementation assigns it to
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable RulesOfficialViewModel viewModel);

  @Nullable
  public RulesOfficialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FoursomeSpinnerSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FoursomeSpinnerSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot go straight to inflateInternal, so attachment is done by the inflater
    // rather than by a separate addView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.foursome_spinner_search_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FoursomeSpinnerSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FoursomeSpinnerSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.foursome_spinner_search_view, null, false, bindingComponent);
  }

  /**
   * Forwards a null binding component to the deprecated overload, which casts the result of
   * ViewDataBinding.bind to this type.
   */
  public static FoursomeSpinnerSearchViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FoursomeSpinnerSearchViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FoursomeSpinnerSearchViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.foursome_spinner_search_view);
  }
}
