/*
 * Gives typed access to every view in the page_enter_verification_scores layout, so screen code
 * can reach buttons, text views and containers without calling findViewById itself. The inflate
 * methods build the view tree from the layout resource and pass its root to bind. bind looks up
 * each child by ID in a fixed order, then hands all of them to the private constructor, which
 * stores them in final fields. The root must be a RelativeLayout, and it is stored twice: as
 * rootView and as enterScoresSs. Every field points into that one inflated tree, so a binding is
 * only valid while that tree is in use.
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
 * Instances can only be created through bind, directly or through inflate, so every field is
 * non-null once an object exists.
 */
public final class PageEnterVerificationScoresBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as enterScoresSs, because bind passes the cast root
   * view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBarLayout;

  @NonNull
  public final TextView backImage;

  /**
   * btn0 through btn9 come from the IDs btn_0 through btn_9, which are looked up in numeric order
   * in bind.
   */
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

  @NonNull
  public final Button btnC;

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
   * Not found by ID. bind casts the root view into this field, so it always refers to the same
   * RelativeLayout as rootView.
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

  @NonNull
  public final TextView viewResultsBtn;

  /**
   * Parameters follow the alphabetical order of the fields, and bind's call must use exactly the
   * same order. Many neighbouring parameters share a type (Button, LinearLayout, TextView), so
   * swapping two of them still compiles but silently wires the wrong view to a field.
   */
  private PageEnterVerificationScoresBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarLayout, @NonNull TextView backImage, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
      @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
      @NonNull Button btn9, @NonNull Button btnC, @NonNull Button btnCancelVerifyScores,
      @NonNull Button btnClearScores, @NonNull Button btnSendScores, @NonNull Button btnVerifyScores,
      @NonNull Button btnX, @NonNull ImageView checkedPlayer,
      @NonNull RelativeLayout enterScoresSs, @NonNull LinearLayout headerLinearLayout,
      @NonNull LinearLayout headerSs, @NonNull LinearLayout holeLinearLayout,
      @NonNull LinearLayout holeLinearLayoutSecond,
      @NonNull HorizontalScrollView horizontalListScrollView,
      @NonNull LinearLayout keyboardLayout, @NonNull LinearLayout legend,
      @NonNull LinearLayout legendT, @NonNull LinearLayout linearLayout,
      @NonNull ScrollView listScrollView, @NonNull LinearLayout parLinearLayout,
      @NonNull LinearLayout parLinearLayoutSecond, @NonNull Button saveVerificationScore,
      @NonNull ConstraintLayout score, @NonNull LinearLayout scoreLinearLayout,
      @NonNull LinearLayout scoreLinearLayoutSecond, @NonNull LinearLayout secondLinearLayout,
      @NonNull RelativeLayout ssButtomRelativeLayout, @NonNull TextView ssNext,
      @NonNull TextView ssPlayerName, @NonNull TextView ssPrev, @NonNull TextView ssTextVerifyScores,
      @NonNull LinearLayout ssVerifyScoresView, @NonNull TextView title,
      @NonNull TextView totalScore, @NonNull LinearLayout verifyLinearLayout,
      @NonNull LinearLayout verifyLinearLayoutSecond, @NonNull TextView viewResultsBtn) {
    // Each assignment only copies a reference. No view is inspected or changed here, so the order
    // of assignments has no effect.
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
   * Implements ViewBinding.getRoot with a narrower return type, so callers get the RelativeLayout
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageEnterVerificationScoresBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from. The
    // root also stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageEnterVerificationScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true.
    // LayoutInflater.inflate returns the parent rather than the new view when it attaches, and
    // bind needs the layout's own root. The parent is still passed so that the root's layout
    // params are generated for that container.
    View root = inflater.inflate(R.layout.page_enter_verification_scores, parent, false);
    // Attaching happens here by hand instead. A true attachToParent requires a non-null parent;
    // with a null parent this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are resolved after any attach, but a failed lookup in bind still leaves the root
    // inside the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a RelativeLayout. If any required ID is absent,
   * the method throws NullPointerException. If the root is another type, it throws
   * ClassCastException at the enterScoresSs step. Nothing is cached, so each call repeats all the
   * lookups.
   */
  @NonNull
  public static PageEnterVerificationScoresBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block used as a single exit for failures. Any break skips the final return and falls
    // through to the error code below, with id still holding the ID that failed. For example, if
    // back_image is missing, actionBarLayout is found, then id is set to R.id.back_image, the
    // lookup returns null, and the exception names that resource.
    missingId: {
      // id is assigned before each lookup so the error path can report the failing resource.
      // Moving the assignment after the lookup would report the previous ID instead.
      id = R.id.actionBarLayout;
      // findChildViewById is generic, so its result is cast to the declared local type. If an ID
      // matches a view of a different class, this throws ClassCastException rather than breaking
      // out as a missing view.
      RelativeLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.back_image;
      TextView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name. If several views are missing, only the
      // first in this order is reported.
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

      id = R.id.btn_c;
      Button btnC = ViewBindings.findChildViewById(rootView, id);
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

      // The ImageView checked here is the only view of that type in the binding.
      id = R.id.checked_player;
      ImageView checkedPlayer = ViewBindings.findChildViewById(rootView, id);
      if (checkedPlayer == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up. It sits here only because of the
      // alphabetical ordering. id is not updated, so a cast failure here is a ClassCastException,
      // not a missing-ID report.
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

      // The horizontal scroll view and, further down, list_scroll_view are both required. A layout
      // variant that drops either one makes bind fail.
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

      // score is typed as the AndroidX ConstraintLayout. A framework or other layout class under
      // this ID fails the cast in the next assignment.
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

      // The field name keeps the spelling of the resource ID ss_buttom_relative_layout, so the two
      // must stay identical.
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

      // Final lookup. Reaching the return below means every required view was found.
      id = R.id.view_results_btn;
      TextView viewResultsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewResultsBtn == null) {
        break missingId;
      }

      // The root is cast again for rootView and also passed as enterScoresSs, so both constructor
      // arguments receive the same object. The argument order must match the constructor's
      // parameter list exactly.
      return new PageEnterVerificationScoresBinding((RelativeLayout) rootView, actionBarLayout,
          backImage, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnC,
          btnCancelVerifyScores, btnClearScores, btnSendScores, btnVerifyScores, btnX,
          checkedPlayer, enterScoresSs, headerLinearLayout, headerSs, holeLinearLayout,
          holeLinearLayoutSecond, horizontalListScrollView, keyboardLayout, legend, legendT,
          linearLayout, listScrollView, parLinearLayout, parLinearLayoutSecond, saveVerificationScore,
          score, scoreLinearLayout, scoreLinearLayoutSecond, secondLinearLayout,
          ssButtomRelativeLayout, ssNext, ssPlayerName, ssPrev, ssTextVerifyScores,
          ssVerifyScoresView, title, totalScore, verifyLinearLayout, verifyLinearLayoutSecond,
          viewResultsBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, so the message shows a readable ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so callers that want to handle a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
