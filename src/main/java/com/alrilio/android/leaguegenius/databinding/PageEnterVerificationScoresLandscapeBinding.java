/*
 * Binds the views of the landscape score-verification page layout to typed, non-null fields, so
 * callers can reach them without doing their own lookups. Callers either use one of the two
 * inflate methods, which build the view tree from the layout resource and pass its root to bind,
 * or call bind directly on a tree they already hold. bind looks up every required child by id in a
 * fixed order, stops at the first one it cannot find, and reports that one by resource name in a
 * NullPointerException. Only when every lookup succeeds does bind call the private constructor.
 * The finished object keeps no state beyond these references, and getRoot hands back the same root
 * view that was bound.
 */
package com.alrilio.android.leaguegenius.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrilio.android.leaguegenius.R;

/**
 * Holds one final reference for each required view, set once in the constructor and never changed,
 * so code holding this object can read any field without a null check.
 */
public final class PageEnterVerificationScoresLandscapeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as enterScoresSs, because
   * bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBarLayout;

  /**
   * Typed as a TextView, not an ImageView, so code that treats it as an image must not cast it.
   */
  @NonNull
  public final TextView backImage;

  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  /**
   * Unlike btn0 to btn9 and btnX, which are Buttons, this field is an ImageView, so Button-only
   * calls are not available on it.
   */
  @NonNull
  public final ImageView btnC;

  @NonNull
  public final Button btnCancelVerifyScores;

  @NonNull
  public final Button btnClearScores;

  @NonNull
  public final Button btnSendScores;

  @NonNull
  public final Button btnVerifyScores;

  @NonNull
  public final Button btnX;

  @NonNull
  public final ImageView checkedPlayer;

  /**
   * Not looked up by id: bind fills it with the root view cast to RelativeLayout, so this field
   * and getRoot() refer to one object.
   */
  @NonNull
  public final RelativeLayout enterScoresSs;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final LinearLayout headerSs;

  @NonNull
  public final LinearLayout holeLinearLayout;

  @NonNull
  public final LinearLayout holeLinearLayoutSecond;

  @NonNull
  public final HorizontalScrollView horizontalListScrollView;

  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final LinearLayout legend;

  @NonNull
  public final LinearLayout legendT;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView listScrollView;

  @NonNull
  public final LinearLayout parLinearLayout;

  @NonNull
  public final LinearLayout parLinearLayoutSecond;

  @NonNull
  public final Button saveVerificationScore;

  /**
   * Typed as the androidx ConstraintLayout, the only field whose type does not come from
   * android.widget.
   */
  @NonNull
  public final ConstraintLayout score;

  @NonNull
  public final LinearLayout scoreLinearLayout;

  @NonNull
  public final LinearLayout scoreLinearLayoutSecond;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final RelativeLayout ssButtomRelativeLayout;

  @NonNull
  public final TextView ssNext;

  @NonNull
  public final TextView ssPlayerName;

  @NonNull
  public final TextView ssPrev;

  @NonNull
  public final TextView ssTextVerifyScores;

  @NonNull
  public final LinearLayout ssVerifyScoresView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalScore;

  @NonNull
  public final LinearLayout verifyLinearLayout;

  @NonNull
  public final LinearLayout verifyLinearLayoutSecond;

  /**
   * Although named like a button, it is bound as a TextView, so clicks must be wired through the
   * View listener methods that every view shares.
   */
  @NonNull
  public final TextView viewResultsBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only copies references and validates nothing.
   */
  private PageEnterVerificationScoresLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarLayout, @NonNull TextView backImage, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
      @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
      @NonNull Button btn9, @NonNull ImageView btnC, @NonNull Button btnCancelVerifyScores,
      @NonNull Button btnClearScores, @NonNull Button btnSendScores,
      @NonNull Button btnVerifyScores, @NonNull Button btnX, @NonNull ImageView checkedPlayer,
      @NonNull RelativeLayout enterScoresSs, @NonNull LinearLayout headerLinearLayout,
      @NonNull LinearLayout headerSs, @NonNull LinearLayout holeLinearLayout,
      @NonNull LinearLayout holeLinearLayoutSecond,
      @NonNull HorizontalScrollView horizontalListScrollView, @NonNull LinearLayout keyboardLayout,
      @NonNull LinearLayout legend, @NonNull LinearLayout legendT, @NonNull LinearLayout linearLayout,
      @NonNull ScrollView listScrollView, @NonNull LinearLayout parLinearLayout,
      @NonNull LinearLayout parLinearLayoutSecond, @NonNull Button saveVerificationScore,
      @NonNull ConstraintLayout score, @NonNull LinearLayout scoreLinearLayout,
      @NonNull LinearLayout scoreLinearLayoutSecond, @NonNull LinearLayout secondLinearLayout,
      @NonNull RelativeLayout ssButtomRelativeLayout, @NonNull TextView ssNext,
      @NonNull TextView ssPlayerName, @NonNull TextView ssPrev,
      @NonNull TextView ssTextVerifyScores, @NonNull LinearLayout ssVerifyScoresView,
      @NonNull TextView title, @NonNull TextView totalScore,
      @NonNull LinearLayout verifyLinearLayout, @NonNull LinearLayout verifyLinearLayoutSecond,
      @NonNull TextView viewResultsBtn) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.backImage = backImage;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnC = btnC;
    this.btnCancelVerifyScores = btnCancelVerifyScores;
    this.btnClearScores = btnClearScores;
    this.btnSendScores = btnSendScores;
    this.btnVerifyScores = btnVerifyScores;
    this.btnX = btnX;
    this.checkedPlayer = checkedPlayer;
    this.enterScoresSs = enterScoresSs;
    this.headerLinearLayout = headerLinearLayout;
    this.headerSs = headerSs;
    this.holeLinearLayout = holeLinearLayout;
    this.holeLinearLayoutSecond = holeLinearLayoutSecond;
    this.horizontalListScrollView = horizontalListScrollView;
    this.keyboardLayout = keyboardLayout;
    this.legend = legend;
    this.legendT = legendT;
    this.linearLayout = linearLayout;
    this.listScrollView = listScrollView;
    this.parLinearLayout = parLinearLayout;
    this.parLinearLayoutSecond = parLinearLayoutSecond;
    this.saveVerificationScore = saveVerificationScore;
    this.score = score;
    this.scoreLinearLayout = scoreLinearLayout;
    this.scoreLinearLayoutSecond = scoreLinearLayoutSecond;
    this.secondLinearLayout = secondLinearLayout;
    this.ssButtomRelativeLayout = ssButtomRelativeLayout;
    this.ssNext = ssNext;
    this.ssPlayerName = ssPlayerName;
    this.ssPrev = ssPrev;
    this.ssTextVerifyScores = ssTextVerifyScores;
    this.ssVerifyScoresView = ssVerifyScoresView;
    this.title = title;
    this.totalScore = totalScore;
    this.verifyLinearLayout = verifyLinearLayout;
    this.verifyLinearLayoutSecond = verifyLinearLayoutSecond;
    this.viewResultsBtn = viewResultsBtn;
  }

  /**
   * Meets the ViewBinding contract, and returns the RelativeLayout type rather than plain View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for when there is no parent: it passes a null parent and no attach. The inflater then
   * has no parent to resolve the root's layout_ attributes against, and the caller must add the
   * returned root to a container itself.
   */
  @NonNull
  public static PageEnterVerificationScoresLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, lets the inflater build layout parameters for the root, and attachToParent
   * decides whether the root is then added to it. parent must be non-null whenever attachToParent
   * is true, because it is dereferenced.
   */
  @NonNull
  public static PageEnterVerificationScoresLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout's own root, not
    // the parent. With true, the inflater would return parent and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.page_enter_verification_scores_landscape, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand after inflation, for the reason above, and uses the layout
      // parameters the inflater derived from parent.
      parent.addView(root);
    }
    // A missing id shows up from bind as a NullPointerException, and by then the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout that contains every required id, whether
   * that tree came from inflate or from elsewhere.
   */
  @NonNull
  public static PageEnterVerificationScoresLandscapeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the failed id,
    // while a full pass returns from inside it. The code after the block therefore runs only on
    // failure, with no nested ifs or flags.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // order is named. For example, if both btn_5 and title are absent, the exception names
      // btn_5.
      id = R.id.actionBarLayout;
      // findChildViewById searches below rootView, and the declared local type decides the cast. A
      // view found under the id but of another class therefore fails with ClassCastException
      // rather than the missing-view error.
      RelativeLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.back_image;
      TextView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.btn_0;
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      // This lookup expects an ImageView even though the neighbouring ids are Buttons, matching
      // the field type.
      id = R.id.btn_c;
      ImageView btnC = ViewBindings.findChildViewById(rootView, id);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btn_cancel_verify_scores;
      Button btnCancelVerifyScores = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelVerifyScores == null) {
        break missingId;
      }

      id = R.id.btn_clear_scores;
      Button btnClearScores = ViewBindings.findChildViewById(rootView, id);
      if (btnClearScores == null) {
        break missingId;
      }

      id = R.id.btn_send_scores;
      Button btnSendScores = ViewBindings.findChildViewById(rootView, id);
      if (btnSendScores == null) {
        break missingId;
      }

      id = R.id.btn_verify_scores;
      Button btnVerifyScores = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyScores == null) {
        break missingId;
      }

      id = R.id.btn_x;
      Button btnX = ViewBindings.findChildViewById(rootView, id);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.checked_player;
      ImageView checkedPlayer = ViewBindings.findChildViewById(rootView, id);
      if (checkedPlayer == null) {
        break missingId;
      }

      // The root has no lookup of its own and is reused as enterScoresSs. If the layout root is
      // not a RelativeLayout, this cast throws ClassCastException before any later lookup runs.
      RelativeLayout enterScoresSs = (RelativeLayout) rootView;

      id = R.id.header_linear_layout;
      LinearLayout headerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.header_ss;
      LinearLayout headerSs = ViewBindings.findChildViewById(rootView, id);
      if (headerSs == null) {
        break missingId;
      }

      id = R.id.hole_linear_layout;
      LinearLayout holeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (holeLinearLayout == null) {
        break missingId;
      }

      id = R.id.hole_linear_layout_second;
      LinearLayout holeLinearLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (holeLinearLayoutSecond == null) {
        break missingId;
      }

      id = R.id.horizontal_list_scroll_view;
      HorizontalScrollView horizontalListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalListScrollView == null) {
        break missingId;
      }

      id = R.id.keyboardLayout;
      LinearLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.legend;
      LinearLayout legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.legend_t;
      LinearLayout legendT = ViewBindings.findChildViewById(rootView, id);
      if (legendT == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.par_linear_layout_second;
      LinearLayout parLinearLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (parLinearLayoutSecond == null) {
        break missingId;
      }

      id = R.id.save_verification_score;
      Button saveVerificationScore = ViewBindings.findChildViewById(rootView, id);
      if (saveVerificationScore == null) {
        break missingId;
      }

      id = R.id.score;
      ConstraintLayout score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_linear_layout;
      LinearLayout scoreLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLinearLayout == null) {
        break missingId;
      }

      id = R.id.score_linear_layout_second;
      LinearLayout scoreLinearLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (scoreLinearLayoutSecond == null) {
        break missingId;
      }

      id = R.id.second_linear_layout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.ss_buttom_relative_layout;
      RelativeLayout ssButtomRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssButtomRelativeLayout == null) {
        break missingId;
      }

      id = R.id.ss_next;
      TextView ssNext = ViewBindings.findChildViewById(rootView, id);
      if (ssNext == null) {
        break missingId;
      }

      id = R.id.ss_player_name;
      TextView ssPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (ssPlayerName == null) {
        break missingId;
      }

      id = R.id.ss_prev;
      TextView ssPrev = ViewBindings.findChildViewById(rootView, id);
      if (ssPrev == null) {
        break missingId;
      }

      id = R.id.ss_text_verify_scores;
      TextView ssTextVerifyScores = ViewBindings.findChildViewById(rootView, id);
      if (ssTextVerifyScores == null) {
        break missingId;
      }

      id = R.id.ss_verify_scores_view;
      LinearLayout ssVerifyScoresView = ViewBindings.findChildViewById(rootView, id);
      if (ssVerifyScoresView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_score;
      TextView totalScore = ViewBindings.findChildViewById(rootView, id);
      if (totalScore == null) {
        break missingId;
      }

      id = R.id.verify_linear_layout;
      LinearLayout verifyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLinearLayout == null) {
        break missingId;
      }

      id = R.id.verify_linear_layout_second;
      LinearLayout verifyLinearLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (verifyLinearLayoutSecond == null) {
        break missingId;
      }

      id = R.id.view_results_btn;
      TextView viewResultsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewResultsBtn == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is passed twice, once as rootView and
      // once as enterScoresSs, in the order the constructor declares its parameters.
      return new PageEnterVerificationScoresLandscapeBinding((RelativeLayout) rootView,
          actionBarLayout, backImage, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9,
          btnC, btnCancelVerifyScores, btnClearScores, btnSendScores, btnVerifyScores, btnX,
          checkedPlayer, enterScoresSs, headerLinearLayout, headerSs, holeLinearLayout,
          holeLinearLayoutSecond, horizontalListScrollView, keyboardLayout, legend, legendT,
          linearLayout, listScrollView, parLinearLayout, parLinearLayoutSecond, saveVerificationScore,
          score, scoreLinearLayout, scoreLinearLayoutSecond, secondLinearLayout,
          ssButtomRelativeLayout, ssNext, ssPlayerName, ssPrev, ssTextVerifyScores,
          ssVerifyScoresView, title, totalScore, verifyLinearLayout, verifyLinearLayoutSecond,
          viewResultsBtn);
    }
    // Runs only after a break, with id holding the failed id. getResourceName turns it into
    // package:type/entry form, so a missing btn_5 gives a message ending in id/btn_5.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object; catching
    // this exception is the only way to recover from a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
