/*
 * Holds typed references to the views of the verification_page_t layout so callers can reach them
 * without repeated lookups. Callers get an instance from one of the static inflate methods, which
 * inflate the layout and pass its root to bind, or by calling bind directly on a view tree that is
 * already inflated. bind looks up each required child by resource id in a fixed order, stops at
 * the first one it cannot find and throws, and otherwise passes every view to the private
 * constructor, which stores them in final fields. The fields point at live views, so changes made
 * through them show up on screen.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilio.android.leaguegenius.R;

/**
 * Implementing ViewBinding lets code that only knows the interface ask any binding for its root
 * through getRoot.
 */
public final class VerificationPageTBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelVerifyScores;

  @NonNull
  public final Button btnEditVerifyScores;

  @NonNull
  public final Button btnSendScores;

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

  /**
   * Unlike the other public fields, this one is not found by id: bind stores the root view itself
   * here.
   */
  @NonNull
  public final ConstraintLayout enterScoresSs;

  @NonNull
  public final TextView grayUnderline;

  @NonNull
  public final ConstraintLayout headerLinearLayoutVerify;

  @NonNull
  public final LinearLayout holeLinearLayout;

  /**
   * Each field typed as a specific widget class must match the element type in the layout, because
   * bind assigns the lookup result straight into a variable of that type.
   */
  @NonNull
  public final HorizontalScrollView horizontalListScrollView;

  @NonNull
  public final LinearLayout legend;

  @NonNull
  public final ScrollView listScrollView;

  @NonNull
  public final LinearLayout parLinearLayout;

  @NonNull
  public final TextView previousCumulativeScore;

  @NonNull
  public final TextView previousCumulativeScoreValue;

  @NonNull
  public final LinearLayout scoreLinearLayout;

  @NonNull
  public final LinearLayout secondHoleLinearLayout;

  @NonNull
  public final LinearLayout secondParLinearLayout;

  @NonNull
  public final LinearLayout secondScoreLinearLayout;

  @NonNull
  public final LinearLayout secondVerifyLinearLayout;

  @NonNull
  public final ConstraintLayout ssButtomRelativeLayout;

  @NonNull
  public final TextView ssPlayerName;

  @NonNull
  public final TextView ssTextVerifyScores;

  @NonNull
  public final TextView title;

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
  public final LinearLayout verifyLinearLayout;

  private VerificationPageTBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelVerifyScores, @NonNull Button btnEditVerifyScores,
      @NonNull Button btnSendScores, @NonNull CardView cardViewPreviousCumulativeScoreValue,
      @NonNull CardView cardViewTotal, @NonNull CardView cardViewTotalCumulativeScoreValue,
      @NonNull CardView cardViewTotalScoreValue,
      @NonNull CardView cardViewTotalScoreVerificationValue,
      @NonNull ConstraintLayout enterScoresSs, @NonNull TextView grayUnderline,
      @NonNull ConstraintLayout headerLinearLayoutVerify, @NonNull LinearLayout holeLinearLayout,
      @NonNull HorizontalScrollView horizontalListScrollView, @NonNull LinearLayout legend,
      @NonNull ScrollView listScrollView, @NonNull LinearLayout parLinearLayout,
      @NonNull TextView previousCumulativeScore, @NonNull TextView previousCumulativeScoreValue,
      @NonNull LinearLayout scoreLinearLayout, @NonNull LinearLayout secondHoleLinearLayout,
      @NonNull LinearLayout secondParLinearLayout, @NonNull LinearLayout secondScoreLinearLayout,
      @NonNull LinearLayout secondVerifyLinearLayout,
      @NonNull ConstraintLayout ssButtomRelativeLayout, @NonNull TextView ssPlayerName,
      @NonNull TextView ssTextVerifyScores, @NonNull TextView title,
      @NonNull TextView totalCumulativeScore, @NonNull TextView totalCumulativeScoreValue,
      @NonNull TextView totalScore, @NonNull TextView totalScoreValue,
      @NonNull TextView totalScoreVerification, @NonNull TextView totalScoreVerificationValue,
      @NonNull LinearLayout verifyLinearLayout) {
    this.rootView = rootView;
    this.btnCancelVerifyScores = btnCancelVerifyScores;
    this.btnEditVerifyScores = btnEditVerifyScores;
    this.btnSendScores = btnSendScores;
    this.cardViewPreviousCumulativeScoreValue = cardViewPreviousCumulativeScoreValue;
    this.cardViewTotal = cardViewTotal;
    this.cardViewTotalCumulativeScoreValue = cardViewTotalCumulativeScoreValue;
    this.cardViewTotalScoreValue = cardViewTotalScoreValue;
    this.cardViewTotalScoreVerificationValue = cardViewTotalScoreVerificationValue;
    this.enterScoresSs = enterScoresSs;
    this.grayUnderline = grayUnderline;
    this.headerLinearLayoutVerify = headerLinearLayoutVerify;
    this.holeLinearLayout = holeLinearLayout;
    this.horizontalListScrollView = horizontalListScrollView;
    this.legend = legend;
    this.listScrollView = listScrollView;
    this.parLinearLayout = parLinearLayout;
    this.previousCumulativeScore = previousCumulativeScore;
    this.previousCumulativeScoreValue = previousCumulativeScoreValue;
    this.scoreLinearLayout = scoreLinearLayout;
    this.secondHoleLinearLayout = secondHoleLinearLayout;
    this.secondParLinearLayout = secondParLinearLayout;
    this.secondScoreLinearLayout = secondScoreLinearLayout;
    this.secondVerifyLinearLayout = secondVerifyLinearLayout;
    this.ssButtomRelativeLayout = ssButtomRelativeLayout;
    this.ssPlayerName = ssPlayerName;
    this.ssTextVerifyScores = ssTextVerifyScores;
    this.title = title;
    this.totalCumulativeScore = totalCumulativeScore;
    this.totalCumulativeScoreValue = totalCumulativeScoreValue;
    this.totalScore = totalScore;
    this.totalScoreValue = totalScoreValue;
    this.totalScoreVerification = totalScoreVerification;
    this.totalScoreVerificationValue = totalScoreVerificationValue;
    this.verifyLinearLayout = verifyLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root layout, which is the view to hand to setContentView or to return from a
    // fragment's onCreateView.
    return rootView;
  }

  @NonNull
  public static VerificationPageTBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent from which to build layout
    // parameters, so the root's own layout_ attributes are not applied until something adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationPageTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false, because LayoutInflater returns the parent
    // rather than the new root when it attaches. Keeping the root lets the next lines hand the
    // layout's own top view to bind while still honouring the caller's attach flag. The parent is
    // still passed so the root gets layout parameters generated by that parent.
    View root = inflater.inflate(R.layout.verification_page_t, parent, false);
    if (attachToParent) {
      // Attaches only after inflation; the root keeps the layout parameters the parent produced
      // during inflate. This step needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Shares the lookup and failure handling with callers who inflate the view tree themselves.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout, since the root is cast to
   * that type further down. Either every view is found and a binding is returned, or an exception
   * is thrown; no partly filled binding ever escapes.
   */
  @NonNull
  public static VerificationPageTBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this block skips the return at its end and falls through to the
    // exception below.
    missingId: {
      id = R.id.btn_cancel_verify_scores;
      // findChildViewById searches the views below rootView for the id and returns null when there
      // is no match, which is why each lookup is followed by a null check.
      Button btnCancelVerifyScores = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelVerifyScores == null) {
        break missingId;
      }

      id = R.id.btn_edit_verify_scores;
      Button btnEditVerifyScores = ViewBindings.findChildViewById(rootView, id);
      if (btnEditVerifyScores == null) {
        break missingId;
      }

      id = R.id.btn_send_scores;
      Button btnSendScores = ViewBindings.findChildViewById(rootView, id);
      if (btnSendScores == null) {
        break missingId;
      }

      id = R.id.card_view_previous_cumulative_score_value;
      CardView cardViewPreviousCumulativeScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPreviousCumulativeScoreValue == null) {
        break missingId;
      }

      id = R.id.card_view_total;
      CardView cardViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTotal == null) {
        break missingId;
      }

      id = R.id.card_view_total_cumulative_score_value;
      CardView cardViewTotalCumulativeScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTotalCumulativeScoreValue == null) {
        break missingId;
      }

      id = R.id.card_view_total_score_value;
      CardView cardViewTotalScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTotalScoreValue == null) {
        break missingId;
      }

      id = R.id.card_view_total_score_verification_value;
      CardView cardViewTotalScoreVerificationValue = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTotalScoreVerificationValue == null) {
        break missingId;
      }

      // No lookup is done here because the root view itself fills this field; if the root were
      // some other type, this cast would throw ClassCastException before any later lookup ran.
      ConstraintLayout enterScoresSs = (ConstraintLayout) rootView;

      id = R.id.gray_underline;
      TextView grayUnderline = ViewBindings.findChildViewById(rootView, id);
      if (grayUnderline == null) {
        break missingId;
      }

      id = R.id.header_linear_layout_verify;
      ConstraintLayout headerLinearLayoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (headerLinearLayoutVerify == null) {
        break missingId;
      }

      id = R.id.hole_linear_layout;
      LinearLayout holeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (holeLinearLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_list_scroll_view;
      HorizontalScrollView horizontalListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListScrollView == null) {
        break missingId;
      }

      id = R.id.legend;
      LinearLayout legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.list_scroll_view;
      ScrollView listScrollView = ViewBindings.findChildViewById(rootView, id);
      if (listScrollView == null) {
        break missingId;
      }

      id = R.id.par_linear_layout;
      LinearLayout parLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (parLinearLayout == null) {
        break missingId;
      }

      id = R.id.previous_cumulative_score;
      TextView previousCumulativeScore = ViewBindings.findChildViewById(rootView, id);
      if (previousCumulativeScore == null) {
        break missingId;
      }

      id = R.id.previous_cumulative_score_value;
      TextView previousCumulativeScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (previousCumulativeScoreValue == null) {
        break missingId;
      }

      id = R.id.score_linear_layout;
      LinearLayout scoreLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_hole_linear_layout;
      LinearLayout secondHoleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondHoleLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_par_linear_layout;
      LinearLayout secondParLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondParLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_score_linear_layout;
      LinearLayout secondScoreLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondScoreLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_verify_linear_layout;
      LinearLayout secondVerifyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondVerifyLinearLayout == null) {
        break missingId;
      }

      // The id and the field name spell this element as they stand, so a change to the id in the
      // layout means changing this lookup to match.
      id = R.id.ss_buttom_relative_layout;
      ConstraintLayout ssButtomRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssButtomRelativeLayout == null) {
        break missingId;
      }

      id = R.id.ss_player_name;
      TextView ssPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (ssPlayerName == null) {
        break missingId;
      }

      id = R.id.ss_text_verify_scores;
      TextView ssTextVerifyScores = ViewBindings.findChildViewById(rootView, id);
      if (ssTextVerifyScores == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, so when several views are absent the
      // message reports the first missing one in that order, not in layout order.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_cumulative_score;
      TextView totalCumulativeScore = ViewBindings.findChildViewById(rootView, id);
      if (totalCumulativeScore == null) {
        break missingId;
      }

      id = R.id.total_cumulative_score_value;
      TextView totalCumulativeScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCumulativeScoreValue == null) {
        break missingId;
      }

      id = R.id.total_score;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      id = R.id.total_score_value;
      TextView totalScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreValue == null) {
        break missingId;
      }

      id = R.id.total_score_verification;
      TextView totalScoreVerification = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreVerification == null) {
        break missingId;
      }

      id = R.id.total_score_verification_value;
      TextView totalScoreVerificationValue = ViewBindings.findChildViewById(rootView, id);
      if (totalScoreVerificationValue == null) {
        break missingId;
      }

      id = R.id.verify_linear_layout;
      LinearLayout verifyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLinearLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each argument is non-null. The
      // root is passed both as rootView and as enterScoresSs.
      return new VerificationPageTBinding((ConstraintLayout) rootView, btnCancelVerifyScores,
          btnEditVerifyScores, btnSendScores, cardViewPreviousCumulativeScoreValue, cardViewTotal,
          cardViewTotalCumulativeScoreValue, cardViewTotalScoreValue,
          cardViewTotalScoreVerificationValue, enterScoresSs, grayUnderline,
          headerLinearLayoutVerify, holeLinearLayout, horizontalListScrollView, legend,
          listScrollView, parLinearLayout, previousCumulativeScore, previousCumulativeScoreValue,
          scoreLinearLayout, secondHoleLinearLayout, secondParLinearLayout,
          secondScoreLinearLayout, secondVerifyLinearLayout, ssButtomRelativeLayout, ssPlayerName,
          ssTextVerifyScores, title, totalCumulativeScore, totalCumulativeScoreValue, totalScore,
          totalScoreValue, totalScoreVerification, totalScoreVerificationValue, verifyLinearLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry form. For example, if
    // the layout had no view with id legend, every earlier lookup would succeed, the break would
    // fire with id set to R.id.legend, and the message would end with id/legend after the package
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returning null, so a caller that gets a binding never
    // needs to check its fields for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
