/*
 * Wraps one inflated scoring-station score-entry screen so callers reach its views through named
 * final fields instead of repeated lookups. The inflate methods build the view tree from
 * R.layout.page_enter_scores_scoring_stations and hand its root to bind. bind resolves each
 * required child by resource id and casts it to its widget type. If any child is absent, it stops
 * at that point and throws with the missing id's resource name. Otherwise it passes all views to
 * the private constructor, so an instance exists only when every field holds a found view.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, and the
 * object keeps no other state between calls.
 */
public final class PageEnterScoresScoringStationsBinding {
  /**
   * The inflated layout root handed back by getRoot; it is the same object stored in
   * enterScoresSs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBarLayout;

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

  /**
   * Not looked up as a child: bind fills this with the root view itself, so it and rootView refer
   * to one view.
   */
  @NonNull
  public final RelativeLayout enterScoresSs;

  @NonNull
  public final LinearLayout headerSs;

  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutFocus;

  @NonNull
  public final LinearLayout listLinearLayout;

  @NonNull
  public final ScrollView listScrollView;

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
  public final TextView viewResultsBtn;

  /**
   * Private, so instances come only from bind (directly or through inflate), which passes a
   * non-null view for each parameter. The parameter order must match the argument order in bind's
   * return statement, because many adjacent parameters share a type and a swap would still
   * compile.
   */
  private PageEnterScoresScoringStationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarLayout, @NonNull TextView backImage, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
      @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
      @NonNull Button btn9, @NonNull Button btnC, @NonNull Button btnCancelVerifyScores,
      @NonNull Button btnClearScores, @NonNull Button btnSendScores, @NonNull Button btnVerifyScores,
      @NonNull Button btnX, @NonNull RelativeLayout enterScoresSs, @NonNull LinearLayout headerSs,
      @NonNull LinearLayout keyboardLayout, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutFocus, @NonNull LinearLayout listLinearLayout,
      @NonNull ScrollView listScrollView, @NonNull RelativeLayout ssButtomRelativeLayout,
      @NonNull TextView ssNext, @NonNull TextView ssPlayerName, @NonNull TextView ssPrev,
      @NonNull TextView ssTextVerifyScores, @NonNull LinearLayout ssVerifyScoresView,
      @NonNull TextView title, @NonNull TextView viewResultsBtn) {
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
    this.enterScoresSs = enterScoresSs;
    this.headerSs = headerSs;
    this.keyboardLayout = keyboardLayout;
    this.linearLayout = linearLayout;
    this.linearLayoutFocus = linearLayoutFocus;
    this.listLinearLayout = listLinearLayout;
    this.listScrollView = listScrollView;
    this.ssButtomRelativeLayout = ssButtomRelativeLayout;
    this.ssNext = ssNext;
    this.ssPlayerName = ssPlayerName;
    this.ssPrev = ssPrev;
    this.ssTextVerifyScores = ssTextVerifyScores;
    this.ssVerifyScoresView = ssVerifyScoresView;
    this.title = title;
    this.viewResultsBtn = viewResultsBtn;
  }

  /**
   * Returns the root view, typically passed to setContentView or returned from a fragment's view
   * creation; it is the view that bind received.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With no parent, the
   * root's layout parameters from the XML are not resolved against any container.
   */
  @NonNull
  public static PageEnterScoresScoringStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is then
   * called on it directly.
   */
  @NonNull
  public static PageEnterScoresScoringStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. The parent
    // is still passed so the root gets layout parameters fitting that container. Attaching happens
    // separately below, so root here is the layout's own root rather than the parent. bind needs
    // that, because it casts this view to RelativeLayout.
    View root = inflater.inflate(R.layout.page_enter_scores_scoring_stations, parent, false);
    // Only adds the root as a child here. Attaching inside inflate would make inflate return the
    // parent, which bind could not use as this layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a view tree inflated elsewhere, as long as its root is a RelativeLayout holding
   * children with all the ids below. Lookups run in field order and stop at the first miss. For
   * example, if both btn3 and title are absent, the exception names btn3. A found view of a
   * different widget class fails at its cast with a ClassCastException, not with the missing-id
   * message.
   */
  @NonNull
  public static PageEnterScoresScoringStationsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Any lookup that returns null breaks out of this labeled block. It skips the constructor call
    // and falls through to the exception below, avoiding a separate throw after each lookup.
    missingId: {
      id = R.id.actionBarLayout;
      // findChildViewById returns null when no view under rootView has this id. The cast to the
      // widget type happens before the null check, and a cast of null succeeds.
      RelativeLayout actionBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.backImage;
      TextView backImage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.btn0;
      Button btn0 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      Button btn6 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      Button btn7 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      Button btn8 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      Button btn9 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnC;
      Button btnC = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btnCancelVerifyScores;
      Button btnCancelVerifyScores = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelVerifyScores == null) {
        break missingId;
      }

      id = R.id.btnClearScores;
      Button btnClearScores = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnClearScores == null) {
        break missingId;
      }

      id = R.id.btnSendScores;
      Button btnSendScores = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSendScores == null) {
        break missingId;
      }

      id = R.id.btnVerifyScores;
      Button btnVerifyScores = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyScores == null) {
        break missingId;
      }

      id = R.id.btnX;
      Button btnX = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnX == null) {
        break missingId;
      }

      // Needs no null check, since rootView is non-null by contract. Its cast fails with
      // ClassCastException if the root is not a RelativeLayout. id is not updated here, so it
      // still holds R.id.btnX if a later lookup misses.
      RelativeLayout enterScoresSs = (RelativeLayout) rootView;

      id = R.id.headerSs;
      LinearLayout headerSs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerSs == null) {
        break missingId;
      }

      id = R.id.keyboardLayout;
      LinearLayout keyboardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutFocus;
      LinearLayout linearLayoutFocus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFocus == null) {
        break missingId;
      }

      id = R.id.listLinearLayout;
      LinearLayout listLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLinearLayout == null) {
        break missingId;
      }

      id = R.id.listScrollView;
      ScrollView listScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (listScrollView == null) {
        break missingId;
      }

      id = R.id.ssButtomRelativeLayout;
      RelativeLayout ssButtomRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ssButtomRelativeLayout == null) {
        break missingId;
      }

      id = R.id.ssNext;
      TextView ssNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ssNext == null) {
        break missingId;
      }

      id = R.id.ssPlayerName;
      TextView ssPlayerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ssPlayerName == null) {
        break missingId;
      }

      id = R.id.ssPrev;
      TextView ssPrev = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ssPrev == null) {
        break missingId;
      }

      id = R.id.ssTextVerifyScores;
      TextView ssTextVerifyScores = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ssTextVerifyScores == null) {
        break missingId;
      }

      id = R.id.ssVerifyScoresView;
      LinearLayout ssVerifyScoresView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ssVerifyScoresView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewResultsBtn;
      TextView viewResultsBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewResultsBtn == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which matches the constructor's
      // non-null contract for all of its parameters.
      return new PageEnterScoresScoringStationsBinding((RelativeLayout) rootView, actionBarLayout,
          backImage, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnC,
          btnCancelVerifyScores, btnClearScores, btnSendScores, btnVerifyScores, btnX,
          enterScoresSs, headerSs, keyboardLayout, linearLayout, linearLayoutFocus,
          listLinearLayout, listScrollView, ssButtomRelativeLayout, ssNext, ssPlayerName, ssPrev,
          ssTextVerifyScores, ssVerifyScoresView, title, viewResultsBtn);
    }
    // Converts the numeric id left by the failed lookup into its full resource name, so the
    // message shows a readable identifier instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException whose message ends with that resource name.
    // This happens at bind time, rather than later when a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
