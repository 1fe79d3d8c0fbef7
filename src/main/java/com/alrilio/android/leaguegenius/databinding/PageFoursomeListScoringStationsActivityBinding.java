/*
 * Gives typed access to the views of the page_foursome_list_scoring_stations_activity layout. An
 * instance comes from inflate, which builds the layout and passes the new tree to bind, or from
 * bind called on a tree that already exists. bind looks up fifteen views under the root in a fixed
 * order. It calls the private constructor only when every lookup found a view, so every public
 * field of a finished binding is non-null. getRoot returns the view the lookups started from.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps the same view
 * references for its whole life.
 */
public final class PageFoursomeListScoringStationsActivityBinding {
  public final RelativeLayout actionBarLayout;

  public final TextView backImage;

  public final LinearLayout headerSs;

  public final ListView listView;

  public final SearchView searchFoursome;

  public final LinearLayout searchLinearLayoutSS;

  public final Button segment0;

  public final Button segment1;

  public final Button segment2;

  public final Button segmentExtraHoles;

  public final LinearLayout segmentLayout;

  public final TextView textView5;

  public final TextView title;

  public final TextView tvRulesOfficial;

  public final TextView viewResultsBtn;

  /**
   * The view handed to bind, cast to RelativeLayout; code outside this class reaches it only
   * through getRoot.
   */
  private final RelativeLayout rootView;

  /**
   * Private so that only bind can create instances, and only after its null checks pass.
   */
  private PageFoursomeListScoringStationsActivityBinding(final RelativeLayout rootView,
      final RelativeLayout actionBarLayout, final TextView backImage,
      final LinearLayout headerSs, final ListView listView,
      final SearchView searchFoursome, final LinearLayout searchLinearLayoutSS,
      final Button segment0, final Button segment1, final Button segment2,
      final Button segmentExtraHoles, final LinearLayout segmentLayout,
      final TextView textView5, final TextView title,
      final TextView tvRulesOfficial, final TextView viewResultsBtn) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.backImage = backImage;
    this.headerSs = headerSs;
    this.listView = listView;
    this.searchFoursome = searchFoursome;
    this.searchLinearLayoutSS = searchLinearLayoutSS;
    this.segment0 = segment0;
    this.segment1 = segment1;
    this.segment2 = segment2;
    this.segmentExtraHoles = segmentExtraHoles;
    this.segmentLayout = segmentLayout;
    this.textView5 = textView5;
    this.title = title;
    this.tvRulesOfficial = tvRulesOfficial;
    this.viewResultsBtn = viewResultsBtn;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  public static PageFoursomeListScoringStationsActivityBinding inflate(
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater.inflate with attachToRoot false so it can still shape the
   * root's layout params, while attaching is left to addView. With attachToRoot true, inflate
   * would return the parent instead of the new root, and bind would then start from the wrong
   * view. When attachToParent is true, parent must be non-null.
   */
  public static PageFoursomeListScoringStationsActivityBinding inflate(
      final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.page_foursome_list_scoring_stations_activity, 
      parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PageFoursomeListScoringStationsActivityBinding bind(final View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed. Example: if
    // segment2 is absent, the seven lookups before it have succeeded, id equals R.id.segment2 at
    // the throw, and the six lookups after it never run.
    int id;
    // A failed lookup breaks out of this block and skips the return, so leaving the block normally
    // always means a required view is missing.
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
      id = R.id.segment0;
      final Button segment0 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (segment0 == null) {
        break missingId;
      }
      id = R.id.segment1;
      final Button segment1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (segment1 == null) {
        break missingId;
      }
      id = R.id.segment2;
      final Button segment2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (segment2 == null) {
        break missingId;
      }
      id = R.id.segment_extra_holes;
      final Button segmentExtraHoles = (Button) ViewBindings.findChildViewById(rootView, id);
      if (segmentExtraHoles == null) {
        break missingId;
      }
      id = R.id.segment_layout;
      final LinearLayout segmentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (segmentLayout == null) {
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
      // Reached only when all fifteen lookups returned views. A view of another class under one of
      // these ids fails its cast with ClassCastException, not with the missing-id message.
      return new PageFoursomeListScoringStationsActivityBinding((RelativeLayout) rootView,
          actionBarLayout, backImage, headerSs, listView, searchFoursome, searchLinearLayoutSS,
          segment0, segment1, segment2, segmentExtraHoles, segmentLayout, textView5, title,
          tvRulesOfficial, viewResultsBtn);
    }
    // getResourceName turns the numeric id into its readable "package:type/entry" form for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with some fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
