/*
 * Declares the data-binding view holder for the fragment_foursomes layout: eleven view fields and
 * three bindable values, a page title, a current date and a list size. Their setters are abstract,
 * and FragmentFoursomesBindingImpl stores and applies the values. The static bind and inflate
 * overloads all pass that layout id to ViewDataBinding.bind or inflateInternal and cast the result
 * to this type.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.alrilio.android.leaguegenius.R;

public abstract class FragmentFoursomesBinding extends ViewDataBinding {
   @NonNull
   public final TextView backImage;
   @NonNull
   public final TextView hint;
   @NonNull
   public final TextView noFoursomeAvailableTv;
   @NonNull
   public final TextView ptrSeparator;
   @NonNull
   public final TextView pullToRefreshText;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextView refreshDate;
   @NonNull
   public final TextView separator;
   @NonNull
   public final TextView separatorLine;
   @NonNull
   public final SwipeRefreshLayout swipeToRefresh;
   @NonNull
   public final TextView title;
   /**
    * Held here so the getters work on the base type. Only the subclass setters write these fields,
    * and they do so before marking the binding dirty, so a getter sees a new value even before the
    * views are updated.
    */
   @Bindable
   protected String mPageTitle;
   @Bindable
   protected String mCurrentDate;
   @Bindable
   protected int mListSize;

   public static FragmentFoursomesBinding bind(@NonNull View view) {
      // Same as the deprecated overload called with a null component.
      return bind(view, (Object)null);
   }

   @Deprecated
   public static FragmentFoursomesBinding bind(@NonNull View view, @Nullable Object component) {
      return (FragmentFoursomesBinding)bind(component, view, R.layout.fragment_foursomes);
   }

   public static FragmentFoursomesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, (Object)null);
   }

   @NonNull
   public static FragmentFoursomesBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (Object)null);
   }

   @Deprecated
   @NonNull
   public static FragmentFoursomesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // Inflates with no parent and without attaching, so the caller must place the root view
      // itself.
      return (FragmentFoursomesBinding)inflateInternal(inflater, R.layout.fragment_foursomes, (ViewGroup)null, false, component);
   }

   @Deprecated
   public static FragmentFoursomesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (FragmentFoursomesBinding)inflateInternal(inflater, R.layout.fragment_foursomes, root, attachToRoot, component);
   }

   /**
    * _localFieldCount is the number of observable fields the subclass tracks. The subclass passes
    * 0, which matches its onFieldChange always returning false.
    */
   public FragmentFoursomesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backImage, TextView hint, TextView noFoursomeAvailableTv, TextView ptrSeparator, TextView pullToRefreshText, RecyclerView recyclerView, TextView refreshDate, TextView separator, TextView separatorLine, SwipeRefreshLayout swipeToRefresh, TextView title) {
      super(_bindingComponent, _root, _localFieldCount);
      this.backImage = backImage;
      this.hint = hint;
      this.noFoursomeAvailableTv = noFoursomeAvailableTv;
      this.ptrSeparator = ptrSeparator;
      this.pullToRefreshText = pullToRefreshText;
      this.recyclerView = recyclerView;
      this.refreshDate = refreshDate;
      this.separator = separator;
      this.separatorLine = separatorLine;
      this.swipeToRefresh = swipeToRefresh;
      this.title = title;
   }

   /**
    * Implementations store the value and schedule a rebind, so the title view changes only when
    * the pending bindings run.
    */
   public abstract void setPageTitle(@Nullable String pageTitle);

   @Nullable
   public String getPageTitle() {
      return this.mPageTitle;
   }

   public abstract void setCurrentDate(@Nullable String currentDate);

   @Nullable
   public String getCurrentDate() {
      return this.mCurrentDate;
   }

   /**
    * Controls visibility rather than text: in the subclass's executeBindings, a size above zero
    * hides noFoursomeAvailableTv.
    */
   public abstract void setListSize(int listSize);

   public int getListSize() {
      return this.mListSize;
   }
}
