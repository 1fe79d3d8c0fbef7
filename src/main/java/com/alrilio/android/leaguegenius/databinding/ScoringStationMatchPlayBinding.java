/*
 * Provides typed access to the views of the scoring_station_match_play layout. inflate builds the
 * view tree from that layout, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each required child by ID in a fixed order and passes the results to the private
 * constructor, which stores them in public final fields. bind throws if any lookup comes back
 * null, so a caller never receives a partly filled binding. getRoot returns the view that bind was
 * given, which callers then place on screen or into a parent.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Instances come only from bind, because the constructor is private. Every child field was
 * therefore checked as non-null by bind before the object existed, so callers can use the fields
 * without null checks.
 */
public final class ScoringStationMatchPlayBinding {
  public final RelativeLayout actionBarLayout;

  public final TextView backImage;

  /**
   * Like every public field here, this is final and set once in the constructor, and there are no
   * setters. To point a binding at a different view tree, call bind or inflate again and use the
   * new instance.
   */
  public final Button btn0;

  public final Button btn1;

  public final Button btn2;

  public final Button btn3;

  public final Button btn4;

  public final Button btn5;

  public final Button btn6;

  public final Button btn7;

  public final Button btn8;

  public final Button btn9;

  public final Button btnC;

  public final Button btnCancelVerifyScores;

  public final Button btnClearScores;

  public final Button btnSendScores;

  public final Button btnVerifyScores;

  public final Button btnX;

  public final TextView currentParYds;

  public final LinearLayout endOfMatchStatusLayout;

  /**
   * This is the root view cast to RelativeLayout, not a child lookup, so it is the same object
   * that getRoot returns.
   */
  public final RelativeLayout enterScoresSs;

  public final LinearLayout headerSs;

  public final GifImageView hiddenLoadingDotsGif;

  public final LinearLayout hiddenLoadingDotsLayout;

  public final TextView hiddenScore;

  public final LinearLayout hiddenScorebox;

  public final TextView hiddenThru;

  public final LinearLayout keyboardLayout;

  public final TextView leftName;

  public final LinearLayout linearLayout;

  public final LinearLayout linearLayoutFocus;

  public final LinearLayout listLinearLayout;

  public final ScrollView listScrollViewMatchplay;

  public final GifImageView loadingDotsGif;

  public final LinearLayout loadingDotsLayout;

  public final TextView rightName;

  public final LinearLayout rotatingLeaderboard;

  public final TextView score;

  public final LinearLayout scorebox;

  public final RelativeLayout ssButtomRelativeLayout;

  public final TextView ssCurrentHoleNumber;

  public final TextView ssNext;

  public final TextView ssNext2;

  public final TextView ssPrev;

  public final TextView ssPrev2;

  public final TextView ssTextVerifyScores;

  public final LinearLayout ssVerifyScoresView;

  public final TextView thru;

  public final TextView title;

  public final TextView viewResultsBtn;

  /**
   * This is kept private and exposed through getRoot. It holds the same reference as
   * enterScoresSs.
   */
  private final RelativeLayout rootView;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type (Button,
   * TextView, LinearLayout), so swapping two same-typed arguments in the call from bind would
   * still compile but would attach the wrong view to a field. Parameter order must match the
   * argument order of that call exactly.
   */
  private ScoringStationMatchPlayBinding(RelativeLayout rootView,
      RelativeLayout actionBarLayout, TextView backImage, Button btn0, Button btn1, Button btn2,
      Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9,
      Button btnC, Button btnCancelVerifyScores, Button btnClearScores, Button btnSendScores,
      Button btnVerifyScores, Button btnX, TextView currentParYds,
      LinearLayout endOfMatchStatusLayout, RelativeLayout enterScoresSs, LinearLayout headerSs,
      GifImageView hiddenLoadingDotsGif, LinearLayout hiddenLoadingDotsLayout, TextView hiddenScore,
      LinearLayout hiddenScorebox, TextView hiddenThru, LinearLayout keyboardLayout,
      TextView leftName, LinearLayout linearLayout, LinearLayout linearLayoutFocus,
      LinearLayout listLinearLayout, ScrollView listScrollViewMatchplay,
      GifImageView loadingDotsGif, LinearLayout loadingDotsLayout, TextView rightName,
      LinearLayout rotatingLeaderboard, TextView score, LinearLayout scorebox,
      RelativeLayout ssButtomRelativeLayout, TextView ssCurrentHoleNumber, TextView ssNext,
      TextView ssNext2, TextView ssPrev, TextView ssPrev2, TextView ssTextVerifyScores,
      LinearLayout ssVerifyScoresView, TextView thru, TextView title, TextView viewResultsBtn) {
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
    this.currentParYds = currentParYds;
    this.endOfMatchStatusLayout = endOfMatchStatusLayout;
    this.enterScoresSs = enterScoresSs;
    this.headerSs = headerSs;
    this.hiddenLoadingDotsGif = hiddenLoadingDotsGif;
    this.hiddenLoadingDotsLayout = hiddenLoadingDotsLayout;
    this.hiddenScore = hiddenScore;
    this.hiddenScorebox = hiddenScorebox;
    this.hiddenThru = hiddenThru;
    this.keyboardLayout = keyboardLayout;
    this.leftName = leftName;
    this.linearLayout = linearLayout;
    this.linearLayoutFocus = linearLayoutFocus;
    this.listLinearLayout = listLinearLayout;
    this.listScrollViewMatchplay = listScrollViewMatchplay;
    this.loadingDotsGif = loadingDotsGif;
    this.loadingDotsLayout = loadingDotsLayout;
    this.rightName = rightName;
    this.rotatingLeaderboard = rotatingLeaderboard;
    this.score = score;
    this.scorebox = scorebox;
    this.ssButtomRelativeLayout = ssButtomRelativeLayout;
    this.ssCurrentHoleNumber = ssCurrentHoleNumber;
    this.ssNext = ssNext;
    this.ssNext2 = ssNext2;
    this.ssPrev = ssPrev;
    this.ssPrev2 = ssPrev2;
    this.ssTextVerifyScores = ssTextVerifyScores;
    this.ssVerifyScoresView = ssVerifyScoresView;
    this.thru = thru;
    this.title = title;
    this.viewResultsBtn = viewResultsBtn;
  }

  /**
   * Delegates with a null parent and attachToParent false. The inflated root therefore has no
   * parent and gets no layout params from one, and the caller must attach it, for example with
   * setContentView(binding.getRoot()) in an Activity.
   */
  public static ScoringStationMatchPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the layout params used when inflating, even if attachToParent is false. If
   * attachToParent is true, parent must be non-null, or the addView call fails with a
   * NullPointerException.
   */
  public static ScoringStationMatchPlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by hand below. With
    // attachToRoot set to true, LayoutInflater.inflate returns the parent rather than the layout's
    // own root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.scoring_station_match_play, parent, false);
    if (attachToParent) {
      // addView with no index appends the root after the parent's existing children.
      parent.addView(root);
    }
    // The same lookup path serves both inflate overloads and direct calls to bind on a view tree
    // that was built elsewhere.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required IDs, and the view itself must be a
   * RelativeLayout. Lookups run in a fixed order and stop at the first miss, so the exception
   * names only that first missing ID. For example, if both btn_x and title were absent, the
   * message would name btn_x, because it is checked earlier.
   */
  public static ScoringStationMatchPlayBinding bind(View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block gives a single exit for every failed lookup. Each break skips the
    // constructor call and lands on the throw after the block, and the block ends normally only
    // through the return.
    missingId: {
      id = R.id.action_bar_layout;
      // findChildViewById is generic and returns its result as the local's declared type. If a
      // view with this ID exists but has an incompatible class, the assignment fails with a
      // ClassCastException instead of yielding null, and that case does not reach the missing-view
      // message.
      RelativeLayout actionBarLayout = ViewBindings.findChildViewById(rootView, R.id.action_bar_layout);
      if (actionBarLayout == null) {
        break missingId;
      }

      // Each check below follows the same pattern. Because id is updated just before the lookup,
      // after a break it holds the ID of the view that failed, for example R.id.back_image if this
      // lookup returns null.
      id = R.id.back_image;
      TextView backImage = ViewBindings.findChildViewById(rootView, R.id.back_image);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.btn_0;
      Button btn0 = ViewBindings.findChildViewById(rootView, R.id.btn_0);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      Button btn1 = ViewBindings.findChildViewById(rootView, R.id.btn_1);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = ViewBindings.findChildViewById(rootView, R.id.btn_2);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      Button btn3 = ViewBindings.findChildViewById(rootView, R.id.btn_3);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      Button btn4 = ViewBindings.findChildViewById(rootView, R.id.btn_4);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      Button btn5 = ViewBindings.findChildViewById(rootView, R.id.btn_5);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      Button btn6 = ViewBindings.findChildViewById(rootView, R.id.btn_6);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      Button btn7 = ViewBindings.findChildViewById(rootView, R.id.btn_7);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      Button btn8 = ViewBindings.findChildViewById(rootView, R.id.btn_8);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      Button btn9 = ViewBindings.findChildViewById(rootView, R.id.btn_9);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_c;
      Button btnC = ViewBindings.findChildViewById(rootView, R.id.btn_c);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btn_cancel_verify_scores;
      Button btnCancelVerifyScores = ViewBindings.findChildViewById(rootView, R.id.btn_cancel_verify_scores);
      if (btnCancelVerifyScores == null) {
        break missingId;
      }

      id = R.id.btn_clear_scores;
      Button btnClearScores = ViewBindings.findChildViewById(rootView, R.id.btn_clear_scores);
      if (btnClearScores == null) {
        break missingId;
      }

      id = R.id.btn_send_scores;
      Button btnSendScores = ViewBindings.findChildViewById(rootView, R.id.btn_send_scores);
      if (btnSendScores == null) {
        break missingId;
      }

      id = R.id.btn_verify_scores;
      Button btnVerifyScores = ViewBindings.findChildViewById(rootView, R.id.btn_verify_scores);
      if (btnVerifyScores == null) {
        break missingId;
      }

      id = R.id.btn_x;
      Button btnX = ViewBindings.findChildViewById(rootView, R.id.btn_x);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.current_par_yds;
      TextView currentParYds = ViewBindings.findChildViewById(rootView, R.id.current_par_yds);
      if (currentParYds == null) {
        break missingId;
      }

      id = R.id.end_of_match_status_layout;
      LinearLayout endOfMatchStatusLayout = ViewBindings.findChildViewById(rootView, R.id.end_of_match_status_layout);
      if (endOfMatchStatusLayout == null) {
        break missingId;
      }

      // No lookup happens here and id is not updated. If rootView is not a RelativeLayout, this
      // cast throws a ClassCastException, which does not go through the missing-view path. The
      // cast is reached only after all earlier lookups have succeeded.
      RelativeLayout enterScoresSs = (RelativeLayout) rootView;

      id = R.id.header_ss;
      LinearLayout headerSs = ViewBindings.findChildViewById(rootView, R.id.header_ss);
      if (headerSs == null) {
        break missingId;
      }

      // From here the checks resume in the same order as the constructor's parameters. Any lookup
      // added to this method needs a matching field, a matching constructor parameter and a
      // matching argument at the return below.
      id = R.id.hidden_loadingDotsGif;
      GifImageView hiddenLoadingDotsGif = ViewBindings.findChildViewById(rootView, R.id.hidden_loadingDotsGif);
      if (hiddenLoadingDotsGif == null) {
        break missingId;
      }

      id = R.id.hidden_loadingDotsLayout;
      LinearLayout hiddenLoadingDotsLayout = ViewBindings.findChildViewById(rootView, R.id.hidden_loadingDotsLayout);
      if (hiddenLoadingDotsLayout == null) {
        break missingId;
      }

      id = R.id.hidden_score;
      TextView hiddenScore = ViewBindings.findChildViewById(rootView, R.id.hidden_score);
      if (hiddenScore == null) {
        break missingId;
      }

      id = R.id.hidden_scorebox;
      LinearLayout hiddenScorebox = ViewBindings.findChildViewById(rootView, R.id.hidden_scorebox);
      if (hiddenScorebox == null) {
        break missingId;
      }

      id = R.id.hidden_thru;
      TextView hiddenThru = ViewBindings.findChildViewById(rootView, R.id.hidden_thru);
      if (hiddenThru == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      LinearLayout keyboardLayout = ViewBindings.findChildViewById(rootView, R.id.keyboard_layout);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = ViewBindings.findChildViewById(rootView, R.id.left_name);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutFocus;
      LinearLayout linearLayoutFocus = ViewBindings.findChildViewById(rootView, R.id.linearLayoutFocus);
      if (linearLayoutFocus == null) {
        break missingId;
      }

      id = R.id.listLinearLayout;
      LinearLayout listLinearLayout = ViewBindings.findChildViewById(rootView, R.id.listLinearLayout);
      if (listLinearLayout == null) {
        break missingId;
      }

      id = R.id.listScrollViewMatchplay;
      ScrollView listScrollViewMatchplay = ViewBindings.findChildViewById(rootView, R.id.listScrollViewMatchplay);
      if (listScrollViewMatchplay == null) {
        break missingId;
      }

      id = R.id.loadingDotsGif;
      GifImageView loadingDotsGif = ViewBindings.findChildViewById(rootView, R.id.loadingDotsGif);
      if (loadingDotsGif == null) {
        break missingId;
      }

      id = R.id.loadingDotsLayout;
      LinearLayout loadingDotsLayout = ViewBindings.findChildViewById(rootView, R.id.loadingDotsLayout);
      if (loadingDotsLayout == null) {
        break missingId;
      }

      id = R.id.right_name;
      TextView rightName = ViewBindings.findChildViewById(rootView, R.id.right_name);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.rotating_leaderboard;
      LinearLayout rotatingLeaderboard = ViewBindings.findChildViewById(rootView, R.id.rotating_leaderboard);
      if (rotatingLeaderboard == null) {
        break missingId;
      }

      // The local names score and thru are reused as both field and parameter names. Each is only
      // a reference to the found view, and no text or value is read here.
      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, R.id.score);
      if (score == null) {
        break missingId;
      }

      id = R.id.scorebox;
      LinearLayout scorebox = ViewBindings.findChildViewById(rootView, R.id.scorebox);
      if (scorebox == null) {
        break missingId;
      }

      id = R.id.ss_buttom_relativeLayout;
      RelativeLayout ssButtomRelativeLayout = ViewBindings.findChildViewById(rootView, R.id.ss_buttom_relativeLayout);
      if (ssButtomRelativeLayout == null) {
        break missingId;
      }

      id = R.id.ss_current_hole_number;
      TextView ssCurrentHoleNumber = ViewBindings.findChildViewById(rootView, R.id.ss_current_hole_number);
      if (ssCurrentHoleNumber == null) {
        break missingId;
      }

      id = R.id.ss_next;
      TextView ssNext = ViewBindings.findChildViewById(rootView, R.id.ss_next);
      if (ssNext == null) {
        break missingId;
      }

      id = R.id.ss_next2;
      TextView ssNext2 = ViewBindings.findChildViewById(rootView, R.id.ss_next2);
      if (ssNext2 == null) {
        break missingId;
      }

      id = R.id.ss_prev;
      TextView ssPrev = ViewBindings.findChildViewById(rootView, R.id.ss_prev);
      if (ssPrev == null) {
        break missingId;
      }

      id = R.id.ss_prev2;
      TextView ssPrev2 = ViewBindings.findChildViewById(rootView, R.id.ss_prev2);
      if (ssPrev2 == null) {
        break missingId;
      }

      id = R.id.ss_text_verify_scores;
      TextView ssTextVerifyScores = ViewBindings.findChildViewById(rootView, R.id.ss_text_verify_scores);
      if (ssTextVerifyScores == null) {
        break missingId;
      }

      id = R.id.ss_verify_scores_view;
      LinearLayout ssVerifyScoresView = ViewBindings.findChildViewById(rootView, R.id.ss_verify_scores_view);
      if (ssVerifyScoresView == null) {
        break missingId;
      }

      id = R.id.thru;
      TextView thru = ViewBindings.findChildViewById(rootView, R.id.thru);
      if (thru == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the next statement means every required child was found,
      // so id is no longer needed.
      id = R.id.view_results_btn;
      TextView viewResultsBtn = ViewBindings.findChildViewById(rootView, R.id.view_results_btn);
      if (viewResultsBtn == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once as the private root and once as
      // enterScoresSs. The argument list must stay aligned with the constructor's parameter order,
      // as explained on the constructor.
      return new ScoringStationMatchPlayBinding((RelativeLayout) rootView, actionBarLayout,
          backImage, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnC,
          btnCancelVerifyScores, btnClearScores, btnSendScores, btnVerifyScores, btnX,
          currentParYds, endOfMatchStatusLayout, enterScoresSs, headerSs, hiddenLoadingDotsGif,
          hiddenLoadingDotsLayout, hiddenScore, hiddenScorebox, hiddenThru, keyboardLayout,
          leftName, linearLayout, linearLayoutFocus, listLinearLayout, listScrollViewMatchplay,
          loadingDotsGif, loadingDotsLayout, rightName, rotatingLeaderboard, score, scorebox,
          ssButtomRelativeLayout, ssCurrentHoleNumber, ssNext, ssNext2, ssPrev, ssPrev2,
          ssTextVerifyScores, ssVerifyScoresView, thru, title, viewResultsBtn);
    }
    // This is reached only through a break, with id holding the lookup that came back null.
    // getResourceName gives the full name, such as
    // "com.alrilio.android.leaguegenius:id/btn_x", rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used as the failure signal, so callers that catch it will also
    // catch unrelated null dereferences. The message carries the resolved resource name built just
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the view passed to bind. When the binding came from inflate, that is the layout's own
   * root, and it already has a parent only if attachToParent was true.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }
}
