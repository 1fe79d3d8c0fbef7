/*
 * Holds typed references to the views of the match-play score-entry layout so callers can reach
 * them without their own lookups. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind finds each required child by ID in a fixed order and
 * passes them all to the private constructor. If any child is missing, bind stops at the first one
 * and throws instead of returning a partly filled binding. Once built, an instance never changes,
 * and getRoot or getRootLayout give back the root to attach or show.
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

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;
import com.ncorti.slidetoact.SlideToActView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every instance comes from bind, so every public field below is non-null and holds a view of the
 * declared type from the same inflated tree. Keep fields, constructor parameters and bind's
 * lookups in step when the layout changes.
 */
public final class PageEnterScoresMatchPlayBinding {

  /**
   * Found under R.id.action_bar_layout; like every other looked-up field it searches only the
   * children of the root, not the root itself.
   */
  public final RelativeLayout actionBarLayout;

  public final TextView backImage;

  /**
   * The digit buttons btn0 to btn9 map to R.id.btn_0 through R.id.btn_9, in that order; bind
   * checks them in ascending order.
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

  public final Button btnVerifyScores;

  public final Button btnX;

  public final TextView currentParYds;

  public final LinearLayout endOfMatchStatusLayout;

  /**
   * The same object as rootView; bind casts the root rather than searching for it, so this field
   * and getRootLayout return one instance.
   */
  public final RelativeLayout enterScoresSs;

  public final LinearLayout headerSs;

  /**
   * A GifImageView from the pl.droidsonroids.gif package, so the layout needs that library on the
   * classpath or inflation fails before bind runs.
   */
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

  /**
   * A SlideToActView from the com.ncorti.slidetoact package; bind casts the found view to this
   * type, so a layout entry of another class throws ClassCastException.
   */
  public final SlideToActView sendScoresSlideButton;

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
   * Kept private and exposed only through getRoot and getRootLayout, so the root is set once at
   * construction.
   */
  private final RelativeLayout rootView;

  /**
   * Private so that bind is the only way to get an instance, which keeps the no-null-field rule.
   * Arguments are positional and many share a type, so swapping two TextView or Button arguments
   * here or at the call in bind still compiles but silently wires the wrong view to a field.
   */
  private PageEnterScoresMatchPlayBinding(RelativeLayout rootView,
      RelativeLayout actionBarLayout, TextView backImage, Button btn0, Button btn1, Button btn2,
      Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9,
      Button btnC, Button btnCancelVerifyScores, Button btnClearScores, Button btnVerifyScores,
      Button btnX, TextView currentParYds, LinearLayout endOfMatchStatusLayout,
      RelativeLayout enterScoresSs, LinearLayout headerSs, GifImageView hiddenLoadingDotsGif,
      LinearLayout hiddenLoadingDotsLayout, TextView hiddenScore, LinearLayout hiddenScorebox,
      TextView hiddenThru, LinearLayout keyboardLayout, TextView leftName,
      LinearLayout linearLayout, LinearLayout linearLayoutFocus, LinearLayout listLinearLayout,
      ScrollView listScrollViewMatchplay, GifImageView loadingDotsGif,
      LinearLayout loadingDotsLayout, TextView rightName, LinearLayout rotatingLeaderboard,
      TextView score, LinearLayout scorebox, SlideToActView sendScoresSlideButton,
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
    this.sendScoresSlideButton = sendScoresSlideButton;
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
   * Returns the root as a plain View by delegating to getRootLayout, so both getters always return
   * the same object.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Gives the root with its concrete RelativeLayout type, for callers that need RelativeLayout
   * methods without a cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. Since LayoutInflater has no parent to build layout
   * params from, the root's layout_width and layout_height attributes are not applied until a
   * container adds the view with its own params.
   */
  @NonNull
  @CheckResult
  public static PageEnterScoresMatchPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly; with a null parent that call throws NullPointerException after inflation.
   */
  @NonNull
  @CheckResult
  public static PageEnterScoresMatchPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach.
    // LayoutInflater returns the parent instead of the new root when attaching, and bind needs the
    // layout's own root. Passing parent still lets the inflater build fitting layout params for
    // the root.
    View root = inflater.inflate(R.layout.page_enter_scores_match_play, parent, false);
    // The view is added here by hand, so attaching happens before binding. A NullPointerException
    // from bind for a missing ID can therefore leave the new view already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the new root whether or not it was attached, so the binding is the same in
    // both cases.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants include every ID below with the matching
   * view class. A missing ID throws NullPointerException naming it; a view of the wrong class or a
   * root that is not a RelativeLayout throws ClassCastException from a cast instead.
   */
  @NonNull
  @CheckResult
  public static PageEnterScoresMatchPlayBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // The labeled block turns each failed lookup into a jump past the return to the error path
    // below, instead of repeating the throw after every check.
    missingId: {
      id = R.id.action_bar_layout;
      // ViewBindings.findChildViewById returns null when no descendant of rootView has the ID;
      // null is the only failure signal checked here.
      RelativeLayout actionBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.action_bar_layout);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.back_image;
      TextView backImage = (TextView) ViewBindings.findChildViewById(rootView, R.id.back_image);
      if (backImage == null) {
        break missingId;
      }

      // The order of these lookups decides which ID the error names. For example, if both btn_3
      // and score are absent, btn_3 is checked first, so the message reports btn_3 and score is
      // never looked up.
      id = R.id.btn_0;
      Button btn0 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_0);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      Button btn1 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_1);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_2);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      Button btn3 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_3);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      Button btn4 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_4);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      Button btn5 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_5);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      Button btn6 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_6);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      Button btn7 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_7);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      Button btn8 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_8);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      Button btn9 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_9);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_c;
      Button btnC = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_c);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btn_cancel_verify_scores;
      Button btnCancelVerifyScores = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_cancel_verify_scores);
      if (btnCancelVerifyScores == null) {
        break missingId;
      }

      id = R.id.btn_clear_scores;
      Button btnClearScores = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_clear_scores);
      if (btnClearScores == null) {
        break missingId;
      }

      id = R.id.btn_verify_scores;
      Button btnVerifyScores = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_verify_scores);
      if (btnVerifyScores == null) {
        break missingId;
      }

      id = R.id.btn_x;
      Button btnX = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_x);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.current_par_yds;
      TextView currentParYds = (TextView) ViewBindings.findChildViewById(rootView, R.id.current_par_yds);
      if (currentParYds == null) {
        break missingId;
      }

      id = R.id.end_of_match_status_layout;
      LinearLayout endOfMatchStatusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.end_of_match_status_layout);
      if (endOfMatchStatusLayout == null) {
        break missingId;
      }

      // No ID is assigned and no null check is made here, because the root is the layout's own top
      // view and a child search would not find it. If rootView is not a RelativeLayout, this cast
      // throws ClassCastException rather than the missing-ID exception.
      RelativeLayout enterScoresSs = (RelativeLayout) rootView;

      id = R.id.header_ss;
      LinearLayout headerSs = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.header_ss);
      if (headerSs == null) {
        break missingId;
      }

      id = R.id.hidden_loading_dots_gif;
      GifImageView hiddenLoadingDotsGif = (GifImageView) ViewBindings.findChildViewById(rootView, R.id.hidden_loading_dots_gif);
      if (hiddenLoadingDotsGif == null) {
        break missingId;
      }

      id = R.id.hidden_loading_dots_layout;
      LinearLayout hiddenLoadingDotsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.hidden_loading_dots_layout);
      if (hiddenLoadingDotsLayout == null) {
        break missingId;
      }

      id = R.id.hidden_score;
      TextView hiddenScore = (TextView) ViewBindings.findChildViewById(rootView, R.id.hidden_score);
      if (hiddenScore == null) {
        break missingId;
      }

      id = R.id.hidden_scorebox;
      LinearLayout hiddenScorebox = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.hidden_scorebox);
      if (hiddenScorebox == null) {
        break missingId;
      }

      id = R.id.hidden_thru;
      TextView hiddenThru = (TextView) ViewBindings.findChildViewById(rootView, R.id.hidden_thru);
      if (hiddenThru == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      LinearLayout keyboardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.keyboard_layout);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.left_name;
      TextView leftName = (TextView) ViewBindings.findChildViewById(rootView, R.id.left_name);
      if (leftName == null) {
        break missingId;
      }

      // The IDs linearLayout, linearLayout_focus and listLinearLayout keep their camelCase
      // resource names, so the R.id constants here differ in style from the snake_case ones around
      // them.
      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout_focus;
      LinearLayout linearLayoutFocus = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout_focus);
      if (linearLayoutFocus == null) {
        break missingId;
      }

      id = R.id.listLinearLayout;
      LinearLayout listLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.listLinearLayout);
      if (listLinearLayout == null) {
        break missingId;
      }

      id = R.id.list_scroll_view_matchplay;
      ScrollView listScrollViewMatchplay = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.list_scroll_view_matchplay);
      if (listScrollViewMatchplay == null) {
        break missingId;
      }

      id = R.id.loading_dots_gif;
      GifImageView loadingDotsGif = (GifImageView) ViewBindings.findChildViewById(rootView, R.id.loading_dots_gif);
      if (loadingDotsGif == null) {
        break missingId;
      }

      id = R.id.loading_dots_layout;
      LinearLayout loadingDotsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.loading_dots_layout);
      if (loadingDotsLayout == null) {
        break missingId;
      }

      id = R.id.right_name;
      TextView rightName = (TextView) ViewBindings.findChildViewById(rootView, R.id.right_name);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.rotatingLeaderboard;
      LinearLayout rotatingLeaderboard = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rotatingLeaderboard);
      if (rotatingLeaderboard == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = (TextView) ViewBindings.findChildViewById(rootView, R.id.score);
      if (score == null) {
        break missingId;
      }

      id = R.id.scorebox;
      LinearLayout scorebox = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.scorebox);
      if (scorebox == null) {
        break missingId;
      }

      // The slide button is required like the plain views, so a layout variant without it cannot
      // be bound by this class.
      id = R.id.send_scores_slide_button;
      SlideToActView sendScoresSlideButton = (SlideToActView) ViewBindings.findChildViewById(rootView, R.id.send_scores_slide_button);
      if (sendScoresSlideButton == null) {
        break missingId;
      }

      id = R.id.ss_buttom_relative_layout;
      RelativeLayout ssButtomRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ss_buttom_relative_layout);
      if (ssButtomRelativeLayout == null) {
        break missingId;
      }

      id = R.id.ss_current_hole_number;
      TextView ssCurrentHoleNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.ss_current_hole_number);
      if (ssCurrentHoleNumber == null) {
        break missingId;
      }

      id = R.id.ss_next;
      TextView ssNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.ss_next);
      if (ssNext == null) {
        break missingId;
      }

      id = R.id.ss_next2;
      TextView ssNext2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ss_next2);
      if (ssNext2 == null) {
        break missingId;
      }

      id = R.id.ss_prev;
      TextView ssPrev = (TextView) ViewBindings.findChildViewById(rootView, R.id.ss_prev);
      if (ssPrev == null) {
        break missingId;
      }

      id = R.id.ss_prev2;
      TextView ssPrev2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ss_prev2);
      if (ssPrev2 == null) {
        break missingId;
      }

      id = R.id.ss_text_verify_scores;
      TextView ssTextVerifyScores = (TextView) ViewBindings.findChildViewById(rootView, R.id.ss_text_verify_scores);
      if (ssTextVerifyScores == null) {
        break missingId;
      }

      id = R.id.ss_verify_scores_view;
      LinearLayout ssVerifyScoresView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ss_verify_scores_view);
      if (ssVerifyScoresView == null) {
        break missingId;
      }

      id = R.id.thru;
      TextView thru = (TextView) ViewBindings.findChildViewById(rootView, R.id.thru);
      if (thru == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The last lookup; reaching the return means every required ID resolved to a non-null view.
      id = R.id.view_results_btn;
      TextView viewResultsBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.view_results_btn);
      if (viewResultsBtn == null) {
        break missingId;
      }

      // The root is passed twice, first as rootView and again as enterScoresSs, so both
      // constructor slots hold the same RelativeLayout.
      return new PageEnterScoresMatchPlayBinding((RelativeLayout) rootView, actionBarLayout,
          backImage, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnC,
          btnCancelVerifyScores, btnClearScores, btnVerifyScores, btnX, currentParYds,
          endOfMatchStatusLayout, enterScoresSs, headerSs, hiddenLoadingDotsGif,
          hiddenLoadingDotsLayout, hiddenScore, hiddenScorebox, hiddenThru, keyboardLayout,
          leftName, linearLayout, linearLayoutFocus, listLinearLayout, listScrollViewMatchplay,
          loadingDotsGif, loadingDotsLayout, rightName, rotatingLeaderboard, score, scorebox,
          sendScoresSlideButton, ssButtomRelativeLayout, ssCurrentHoleNumber, ssNext, ssNext2,
          ssPrev, ssPrev2, ssTextVerifyScores, ssVerifyScoresView, thru, title, viewResultsBtn);
    }
    // Reached only by a break from the block above, so id holds the failing lookup's ID.
    // getResourceName gives the full name in the package:type/entry form, such as
    // com.alrilio.android.leaguegenius:id/btn_0, which makes the message point at the exact layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so the @NonNull promise on bind holds and callers never
    // get a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
