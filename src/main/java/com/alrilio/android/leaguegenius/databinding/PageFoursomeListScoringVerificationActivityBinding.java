/*
 * Binds the page_foursome_list_scoring_verification_activity layout to fifteen typed view fields.
 * Among them is a PullToRefreshLayout from the actionbarpulltorefresh library, alongside the list,
 * search, header and refresh views. Either inflate overload leads into bind. bind checks each id
 * in declaration order and builds the object through the private constructor only after the last
 * lookup succeeds. Callers then read the public fields directly and use getRoot for the
 * RelativeLayout itself.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

/**
 * The fields are assigned only in the constructor and never change afterwards, so a binding always
 * refers to the views it was built with.
 */
public final class PageFoursomeListScoringVerificationActivityBinding {
  public final RelativeLayout actionBarLayout;

  public final TextView backImage;

  public final LinearLayout headerSs;

  public final ListView listView;

  public final PullToRefreshLayout ptrLayout;

  public final TextView pullDownToRefreshTv;

  public final RelativeLayout pullToRefresh;

  public final TextView refreshDate;

  public final SearchView searchFoursome;

  public final LinearLayout searchLinearLayoutSS;

  public final TextView textView5;

  public final TextView title;

  public final TextView tvRulesOfficial;

  public final TextView viewResultsBtn;

  public final TextView weatherDelayFoursomeList;

  /**
   * The view that bind received, exposed only through getRoot; all public fields were found
   * beneath it.
   */
  private final RelativeLayout rootView;

  /**
   * Only bind calls this, and only with fifteen non-null views, so the constructor itself does no
   * checking.
   */
  private PageFoursomeListScoringVerificationActivityBinding(final RelativeLayout rootView,
      final RelativeLayout actionBarLayout, final TextView backImage,
      final LinearLayout headerSs, final ListView listView,
      final PullToRefreshLayout ptrLayout,
      final TextView pullDownToRefreshTv,
      final RelativeLayout pullToRefresh, final TextView refreshDate,
      final SearchView searchFoursome, final LinearLayout searchLinearLayoutSS,
      final TextView textView5, final TextView title,
      final TextView tvRulesOfficial, final TextView viewResultsBtn,
      final TextView weatherDelayFoursomeList) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.backImage = backImage;
    this.headerSs = headerSs;
    this.listView = listView;
    this.ptrLayout = ptrLayout;
    this.pullDownToRefreshTv = pullDownToRefreshTv;
    this.pullToRefresh = pullToRefresh;
    this.refreshDate = refreshDate;
    this.searchFoursome = searchFoursome;
    this.searchLinearLayoutSS = searchLinearLayoutSS;
    this.textView5 = textView5;
    this.title = title;
    this.tvRulesOfficial = tvRulesOfficial;
    this.viewResultsBtn = viewResultsBtn;
    this.weatherDelayFoursomeList = weatherDelayFoursomeList;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false); the root is created without parent layout params
   * and stays detached.
   */
  public static PageFoursomeListScoringVerificationActivityBinding inflate(
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that inflate returns the new root for bind. The parent, when
   * given, still supplies layout params. Attaching happens through addView only when
   * attachToParent is true, which then needs a non-null parent.
   */
  public static PageFoursomeListScoringVerificationActivityBinding inflate(
      final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.page_foursome_list_scoring_verification_activity, 
      parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PageFoursomeListScoringVerificationActivityBinding bind(
      final View rootView) {
    // Each step overwrites id before its lookup, so the throw below names exactly the view that
    // stopped the chain. Example: if refreshDate is missing, the seven views before it were found,
    // id is R.id.refreshDate, and the seven lookups after it are skipped.
    int id;
    // Breaking out of this labeled block is the only way a lookup failure leaves it, and it
    // bypasses the return.
    missingId: {
      id = R.id.actionBarLayout;
      final RelativeLayout actionBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }
      id = R.id.backImage;
      final TextView backImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }
      id = R.id.header_ss;
      final LinearLayout headerSs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerSs == null) {
        break missingId;
      }
      id = R.id.listView;
      final ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = R.id.ptrLayout;
      // The cast is to the library's PullToRefreshLayout class. If the layout declares some other
      // view class under ptrLayout, this throws ClassCastException rather than reporting a missing
      // id.
      final PullToRefreshLayout ptrLayout = (PullToRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }
      id = R.id.pullDownToRefreshTv;
      final TextView pullDownToRefreshTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pullDownToRefreshTv == null) {
        break missingId;
      }
      id = R.id.pullToRefresh;
      final RelativeLayout pullToRefresh = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }
      id = R.id.refreshDate;
      final TextView refreshDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshDate == null) {
        break missingId;
      }
      id = R.id.searchFoursome;
      final SearchView searchFoursome = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchFoursome == null) {
        break missingId;
      }
      id = R.id.searchLinearLayoutSS;
      final LinearLayout searchLinearLayoutSS = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLinearLayoutSS == null) {
        break missingId;
      }
      id = R.id.textView5;
      final TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }
      id = R.id.title;
      final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.tv_rules_official;
      final TextView tvRulesOfficial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRulesOfficial == null) {
        break missingId;
      }
      id = R.id.view_results_btn;
      final TextView viewResultsBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewResultsBtn == null) {
        break missingId;
      }
      id = R.id.weatherDelayFoursomeList;
      final TextView weatherDelayFoursomeList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weatherDelayFoursomeList == null) {
        break missingId;
      }
      // Only reached once weatherDelayFoursomeList, the last id, has resolved. The root is cast
      // rather than looked up, so a root that is not a RelativeLayout fails here.
      return new PageFoursomeListScoringVerificationActivityBinding((RelativeLayout) rootView,
          actionBarLayout, backImage, headerSs, listView, ptrLayout, pullDownToRefreshTv,
          pullToRefresh, refreshDate, searchFoursome, searchLinearLayoutSS, textView5, title,
          tvRulesOfficial, viewResultsBtn, weatherDelayFoursomeList);
    }
    // Converts the failing numeric id into its resource name so the message is readable.
    final String missingId = rootView.getResources().getResourceName(id);
    // A missing view aborts binding entirely; no partly filled instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
