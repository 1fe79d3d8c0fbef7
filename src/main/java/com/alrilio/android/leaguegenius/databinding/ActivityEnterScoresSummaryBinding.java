/*
 * Gives typed access to the views of the activity_enter_scores_summary layout. The included
 * summary header and keyboards layout are wrapped in their own bindings. Callers either inflate
 * through an inflate overload, which ends in bind, or call bind on an existing root. bind looks up
 * each required view by id in a fixed order and either returns a binding holding all of them or
 * throws, naming the first missing id.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.alrilio.android.leaguegenius.R;

/**
 * The private constructor means bind is the only way to create an instance.
 */
public final class ActivityEnterScoresSummaryBinding {
  private final ConstraintLayout rootView;

  /**
   * This field is the root itself, not a child view, so it is the same object getRoot returns.
   */
  public final ConstraintLayout clSummary;

  /**
   * Holds the nested binding built over the enterScoresSummaryHeader view, not the view.
   */
  public final EnterScoresSummaryHeaderBinding enterScoresSummaryHeader;

  public final ImageView ivSummaryLegend;

  public final ImageView ivSummaryRotate;

  public final LinearLayout llScrollContainer;

  public final LinearLayout llTables;

  public final RelativeLayout rlSummaryUtilities;

  /**
   * Holds the nested KeyboardLayoutBinding for the summaryKeyboardsLayout view, not the view.
   */
  public final KeyboardLayoutBinding summaryKeyboardsLayout;

  public final NestedScrollView svSummary;

  public final TextView tvHoleSummary;

  public final Button viewLeaderboardButton;

  private ActivityEnterScoresSummaryBinding(ConstraintLayout rootView,
      ConstraintLayout clSummary,
      EnterScoresSummaryHeaderBinding enterScoresSummaryHeader,
      ImageView ivSummaryLegend, ImageView ivSummaryRotate,
      LinearLayout llScrollContainer, LinearLayout llTables,
      RelativeLayout rlSummaryUtilities,
      KeyboardLayoutBinding summaryKeyboardsLayout, NestedScrollView svSummary,
      TextView tvHoleSummary, Button viewLeaderboardButton) {
    this.rootView = rootView;
    this.clSummary = clSummary;
    this.enterScoresSummaryHeader = enterScoresSummaryHeader;
    this.ivSummaryLegend = ivSummaryLegend;
    this.ivSummaryRotate = ivSummaryRotate;
    this.llScrollContainer = llScrollContainer;
    this.llTables = llTables;
    this.rlSummaryUtilities = rlSummaryUtilities;
    this.summaryKeyboardsLayout = summaryKeyboardsLayout;
    this.svSummary = svSummary;
    this.tvHoleSummary = tvHoleSummary;
    this.viewLeaderboardButton = viewLeaderboardButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEnterScoresSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEnterScoresSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind expects; the
    // parent only supplies layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enter_scores_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so when a break leaves the labeled block, id names
   * the view that was missing.
   */
  public static ActivityEnterScoresSummaryBinding bind(View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once.
      ConstraintLayout clSummary = (ConstraintLayout) rootView;

      id = R.id.enterScoresSummaryHeader;
      View enterScoresSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (enterScoresSummaryHeader == null) {
        break missingId;
      }
      // The header's own children are bound here; the later lookups run only after this call
      // returns.
      EnterScoresSummaryHeaderBinding binding_enterScoresSummaryHeader = EnterScoresSummaryHeaderBinding.bind(enterScoresSummaryHeader);

      id = R.id.ivSummaryLegend;
      ImageView ivSummaryLegend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryLegend == null) {
        break missingId;
      }

      id = R.id.ivSummaryRotate;
      ImageView ivSummaryRotate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryRotate == null) {
        break missingId;
      }

      id = R.id.llScrollContainer;
      LinearLayout llScrollContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llScrollContainer == null) {
        break missingId;
      }

      id = R.id.llTables;
      LinearLayout llTables = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTables == null) {
        break missingId;
      }

      id = R.id.rlSummaryUtilities;
      RelativeLayout rlSummaryUtilities = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSummaryUtilities == null) {
        break missingId;
      }

      id = R.id.summaryKeyboardsLayout;
      View summaryKeyboardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryKeyboardsLayout == null) {
        break missingId;
      }
      // The keyboard section's view is null-checked before KeyboardLayoutBinding.bind runs, so a
      // missing section is reported under summaryKeyboardsLayout.
      KeyboardLayoutBinding binding_summaryKeyboardsLayout = KeyboardLayoutBinding.bind(summaryKeyboardsLayout);

      id = R.id.svSummary;
      NestedScrollView svSummary = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svSummary == null) {
        break missingId;
      }

      id = R.id.tvHoleSummary;
      TextView tvHoleSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHoleSummary == null) {
        break missingId;
      }

      id = R.id.view_leaderboard_button;
      Button viewLeaderboardButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (viewLeaderboardButton == null) {
        break missingId;
      }

      // This is reached only when every lookup above found its view; the root is cast again for
      // the rootView field.
      return new ActivityEnterScoresSummaryBinding((ConstraintLayout) rootView, clSummary,
          binding_enterScoresSummaryHeader, ivSummaryLegend, ivSummaryRotate, llScrollContainer,
          llTables, rlSummaryUtilities, binding_summaryKeyboardsLayout, svSummary, tvHoleSummary,
          viewLeaderboardButton);
    }
    // This produces, for example, "com.alrilio.android.leaguegenius:id/svSummary" in the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears in the message, even when several views
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
