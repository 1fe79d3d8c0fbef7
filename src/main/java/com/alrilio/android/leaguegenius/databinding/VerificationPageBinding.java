/*
 * Gives typed access to the views of the verification_page layout. One of the inflate methods
 * builds the view tree from R.layout.verification_page and hands its root to bind. bind finds each
 * required child by id and passes them all to the private constructor, which stores them in final
 * fields. The root must be a ConstraintLayout; it is kept both as the private root behind getRoot
 * and as enterScoresSs. A binding is returned only when every lookup succeeds; otherwise bind
 * throws, so no caller ever holds a binding with a missing view.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds one final reference per bound view and implements ViewBinding so generic code can reach
 * the root through getRoot. Instances come only from bind, because the constructor is private, and
 * the fields are set once and never reassigned.
 */
public final class VerificationPageBinding implements ViewBinding {
  /**
   * The same object as enterScoresSs; it is kept private and exposed through getRoot, while the
   * other field exposes it under its layout name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three buttons are only located here; this class attaches no listeners, so any click
   * handling is wired by whatever code holds the binding.
   */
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
   * Not found by id: bind fills it with the root view itself, so it is the very instance getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout enterScoresSs;

  @NonNull
  public final TextView grayUnderline;

  @NonNull
  public final ConstraintLayout headerLinearLayoutVerify;

  @NonNull
  public final LinearLayout holeLinearLayout;

  @NonNull
  public final LinearLayout legend;

  @NonNull
  public final ScrollView listScrollView;

  @NonNull
  public final LinearLayout parLinearLayout;

  /**
   * Like every TextView field, this refers to the view as the layout left it; the binding writes
   * no text to any of them.
   */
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
  public final LinearLayout thirdHoleLinearLayout;

  @NonNull
  public final LinearLayout thirdParLinearLayout;

  @NonNull
  public final LinearLayout thirdScoreLinearLayout;

  @NonNull
  public final LinearLayout thirdVerifyLinearLayout;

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

  private VerificationPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelVerifyScores, @NonNull Button btnEditVerifyScores,
      @NonNull Button btnSendScores, @NonNull CardView cardViewPreviousCumulativeScoreValue,
      @NonNull CardView cardViewTotal, @NonNull CardView cardViewTotalCumulativeScoreValue,
      @NonNull CardView cardViewTotalScoreValue,
      @NonNull CardView cardViewTotalScoreVerificationValue,
      @NonNull ConstraintLayout enterScoresSs, @NonNull TextView grayUnderline,
      @NonNull ConstraintLayout headerLinearLayoutVerify, @NonNull LinearLayout holeLinearLayout,
      @NonNull LinearLayout legend, @NonNull ScrollView listScrollView,
      @NonNull LinearLayout parLinearLayout, @NonNull TextView previousCumulativeScore,
      @NonNull TextView previousCumulativeScoreValue, @NonNull LinearLayout scoreLinearLayout,
      @NonNull LinearLayout secondHoleLinearLayout, @NonNull LinearLayout secondParLinearLayout,
      @NonNull LinearLayout secondScoreLinearLayout,
      @NonNull LinearLayout secondVerifyLinearLayout,
      @NonNull ConstraintLayout ssButtomRelativeLayout, @NonNull TextView ssPlayerName,
      @NonNull TextView ssTextVerifyScores, @NonNull LinearLayout thirdHoleLinearLayout,
      @NonNull LinearLayout thirdParLinearLayout, @NonNull LinearLayout thirdScoreLinearLayout,
      @NonNull LinearLayout thirdVerifyLinearLayout, @NonNull TextView title,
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
    this.thirdHoleLinearLayout = thirdHoleLinearLayout;
    this.thirdParLinearLayout = thirdParLinearLayout;
    this.thirdScoreLinearLayout = thirdScoreLinearLayout;
    this.thirdVerifyLinearLayout = thirdVerifyLinearLayout;
    this.title = title;
    this.totalCumulativeScore = totalCumulativeScore;
    this.totalCumulativeScoreValue = totalCumulativeScoreValue;
    this.totalScore = totalScore;
    this.totalScoreValue = totalScoreValue;
    this.totalScoreVerification = totalScoreVerification;
    this.totalScoreVerificationValue = totalScoreVerificationValue;
    this.verifyLinearLayout = verifyLinearLayout;
  }

  /**
   * Covariant override: ViewBinding declares the return type as View, and narrowing it to
   * ConstraintLayout spares callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching. With no parent, LayoutInflater has nothing to build layout
   * params from, so the root's layout_ attributes from the XML are not applied. The caller gets a
   * detached page to add somewhere itself.
   */
  @NonNull
  public static VerificationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static VerificationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which bind needs. parent is still passed so the root's layout_ attributes become
    // layout params suited to it.
    View root = inflater.inflate(R.layout.verification_page, parent, false);
    // Attaching by hand after inflating keeps root pointing at the page itself, whether or not it
    // is added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here and attachToParent was true, the page has already been added to parent
    // before the exception leaves this method.
    return bind(root);
  }

  /**
   * findChildViewById is generic, so each result is cast to the declared type of its local. A view
   * that has the right id but a different class fails with ClassCastException at that assignment,
   * not through the missing-id path. The caller sees that exception instead of the
   * NullPointerException below.
   */
  @NonNull
  public static VerificationPageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // break missingId skips the return and lands on the code after the block. id is declared
    // outside the block so that the id of the failed lookup is still readable there.
    missingId: {
      // Lookups run in the constructor's parameter order, so when several ids are absent only the
      // earliest is reported. For example, if both btn_edit_verify_scores and title are absent,
      // the message names btn_edit_verify_scores, the second id checked, and title is never looked
      // up.
      id = R.id.btn_cancel_verify_scores;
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

      // No lookup and no null check: the root itself fills this field. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException after the eight earlier lookups have
      // passed and before gray_underline is checked.
      ConstraintLayout enterScoresSs = (ConstraintLayout) rootView;

      id = R.id.gray_underline;
      TextView grayUnderline = ViewBindings.findChildViewById(rootView, id);
      if (grayUnderline == null) {
        break missingId;
      }

      id = R.id.header_linear_layout_verify;
      // Bound as ConstraintLayout, so the view with this id in the layout must be one. The same
      // holds for ss_buttom_relative_layout and for every other typed local.
      ConstraintLayout headerLinearLayoutVerify = ViewBindings.findChildViewById(rootView, id);
      if (headerLinearLayoutVerify == null) {
        break missingId;
      }

      id = R.id.hole_linear_layout;
      LinearLayout holeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (holeLinearLayout == null) {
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

      id = R.id.third_hole_linear_layout;
      LinearLayout thirdHoleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdHoleLinearLayout == null) {
        break missingId;
      }

      id = R.id.third_par_linear_layout;
      LinearLayout thirdParLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdParLinearLayout == null) {
        break missingId;
      }

      id = R.id.third_score_linear_layout;
      LinearLayout thirdScoreLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdScoreLinearLayout == null) {
        break missingId;
      }

      id = R.id.third_verify_linear_layout;
      LinearLayout thirdVerifyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdVerifyLinearLayout == null) {
        break missingId;
      }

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

      // This is the last required lookup, so reaching the return below means no lookup broke out
      // of the block.
      id = R.id.verify_linear_layout;
      LinearLayout verifyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLinearLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root is cast again
      // here, and this is the same object already stored in the local enterScoresSs, so both
      // fields end up referring to it.
      return new VerificationPageBinding((ConstraintLayout) rootView, btnCancelVerifyScores,
          btnEditVerifyScores, btnSendScores, cardViewPreviousCumulativeScoreValue, cardViewTotal,
          cardViewTotalCumulativeScoreValue, cardViewTotalScoreValue,
          cardViewTotalScoreVerificationValue, enterScoresSs, grayUnderline,
          headerLinearLayoutVerify, holeLinearLayout, legend, listScrollView, parLinearLayout,
          previousCumulativeScore, previousCumulativeScoreValue, scoreLinearLayout,
          secondHoleLinearLayout, secondParLinearLayout, secondScoreLinearLayout,
          secondVerifyLinearLayout, ssButtomRelativeLayout, ssPlayerName, ssTextVerifyScores,
          thirdHoleLinearLayout, thirdParLinearLayout, thirdScoreLinearLayout,
          thirdVerifyLinearLayout, title, totalCumulativeScore, totalCumulativeScoreValue,
          totalScore, totalScoreValue, totalScoreVerification, totalScoreVerificationValue,
          verifyLinearLayout);
    }
    // id still holds the last lookup tried, which is the one that failed, and its full name has
    // the form package:id/entry, for example
    // com.alrilio.android.leaguegenius:id/btn_send_scores.
    String missingId = rootView.getResources().getResourceName(id);
    // With title missing, for instance, the message reads "Missing required view with ID:
    // com.alrilio.android.leaguegenius:id/title". The exception is thrown rather than null
    // returned, so both inflate methods pass it on unchanged and no partial binding ever exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
