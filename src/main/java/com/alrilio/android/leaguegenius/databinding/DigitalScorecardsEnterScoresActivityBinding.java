/*
 * Binds the enter scores screen layout, rooted in a RelativeLayout, to typed fields that include
 * three web views, a scroll view, text views, containers and three nested bindings for included
 * layouts. Every child is looked up under the root; the first missing one raises a
 * NullPointerException naming it, and otherwise all are handed to the private constructor. For the
 * action bar, the keyboard and the navigation header, bind finds the included root by id and
 * delegates to that layout's own bind. The nested objects are therefore built before this one, and
 * their lookups run in the middle of the outer sequence.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

/**
 * parentRelativeLayout and getRoot give the same RelativeLayout. The three binding-typed fields
 * reach views inside included layouts through their own fields.
 */
public final class DigitalScorecardsEnterScoresActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueNextMobilePage;

  @NonNull
  public final RelativeLayout editScorePageContent;

  /**
   * Binding of the included action bar. Its tab layout and text views are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final DigitalScorecardsActionBarBinding enterScoresActionBar;

  @NonNull
  public final ConstraintLayout enterScoresPartial;

  /**
   * Binding of the included keyboard, built by KeyboardLargeLayoutBinding.bind on the view with
   * the keyboard_layout id.
   */
  @NonNull
  public final KeyboardLargeLayoutBinding keyboardLayout;

  @NonNull
  public final LinearLayout layoutMarkersNote;

  @NonNull
  public final WebView lbWebview;

  @NonNull
  public final ConstraintLayout lbWebviewLayout;

  @NonNull
  public final LinearLayout listLinearLayout;

  @NonNull
  public final LinearLayout listNotesLayout;

  @NonNull
  public final TextView markersNotesTextView;

  @NonNull
  public final WebView mobilePageWebview1;

  @NonNull
  public final WebView mobilePageWebview2;

  @NonNull
  public final ConstraintLayout mobilePageWebviewContent;

  /**
   * Binding of the included navigation header, built by NextPrevHoleLayoutBinding.bind on the view
   * found under that id.
   */
  @NonNull
  public final NextPrevHoleLayoutBinding navigationHeaderDigitalScorecardsEnterScores;

  /**
   * Not a child view: bind casts the root itself into this field.
   */
  @NonNull
  public final RelativeLayout parentRelativeLayout;

  @NonNull
  public final LinearLayout playerView;

  @NonNull
  public final TextView playersTextView;

  @NonNull
  public final ScrollView scrollViewDigitalScorecardsEnterScores;

  @NonNull
  public final TextView yourMarkerMessage;

  /**
   * Private. bind is its only caller and passes every view after the null checks, with the nested
   * bindings already built.
   */
  private DigitalScorecardsEnterScoresActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueNextMobilePage, @NonNull RelativeLayout editScorePageContent,
      @NonNull DigitalScorecardsActionBarBinding enterScoresActionBar,
      @NonNull ConstraintLayout enterScoresPartial,
      @NonNull KeyboardLargeLayoutBinding keyboardLayout,
      @NonNull LinearLayout layoutMarkersNote, @NonNull WebView lbWebview,
      @NonNull ConstraintLayout lbWebviewLayout, @NonNull LinearLayout listLinearLayout,
      @NonNull LinearLayout listNotesLayout, @NonNull TextView markersNotesTextView,
      @NonNull WebView mobilePageWebview1, @NonNull WebView mobilePageWebview2,
      @NonNull ConstraintLayout mobilePageWebviewContent,
      @NonNull NextPrevHoleLayoutBinding navigationHeaderDigitalScorecardsEnterScores,
      @NonNull RelativeLayout parentRelativeLayout, @NonNull LinearLayout playerView,
      @NonNull TextView playersTextView, @NonNull ScrollView scrollViewDigitalScorecardsEnterScores,
      @NonNull TextView yourMarkerMessage) {
    this.rootView = rootView;
    this.continueNextMobilePage = continueNextMobilePage;
    this.editScorePageContent = editScorePageContent;
    this.enterScoresActionBar = enterScoresActionBar;
    this.enterScoresPartial = enterScoresPartial;
    this.keyboardLayout = keyboardLayout;
    this.layoutMarkersNote = layoutMarkersNote;
    this.lbWebview = lbWebview;
    this.lbWebviewLayout = lbWebviewLayout;
    this.listLinearLayout = listLinearLayout;
    this.listNotesLayout = listNotesLayout;
    this.markersNotesTextView = markersNotesTextView;
    this.mobilePageWebview1 = mobilePageWebview1;
    this.mobilePageWebview2 = mobilePageWebview2;
    this.mobilePageWebviewContent = mobilePageWebviewContent;
    this.navigationHeaderDigitalScorecardsEnterScores = navigationHeaderDigitalScorecardsEnterScores;
    this.parentRelativeLayout = parentRelativeLayout;
    this.playerView = playerView;
    this.playersTextView = playersTextView;
    this.scrollViewDigitalScorecardsEnterScores = scrollViewDigitalScorecardsEnterScores;
    this.yourMarkerMessage = yourMarkerMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalScorecardsEnterScoresActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalScorecardsEnterScoresActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches there. Attaching is left to
    // addView, so bind receives the layout's root in both cases. Passing true with a null parent
    // throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.digital_scorecards_enter_scores_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalScorecardsEnterScoresActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.continueNextMobilePage;
      TextView continueNextMobilePage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (continueNextMobilePage == null) {
        break missingId;
      }

      id = R.id.edit_score_page_content;
      RelativeLayout editScorePageContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (editScorePageContent == null) {
        break missingId;
      }

      id = R.id.enterScoresActionBar;
      // Included layouts are found as plain View by the include's id, and the nested bind then
      // checks their children.
      View enterScoresActionBar = ViewBindings.findChildViewById(rootView, id);
      if (enterScoresActionBar == null) {
        break missingId;
      }
      // If a child inside the action bar is missing, DigitalScorecardsActionBarBinding.bind throws
      // its own exception naming that inner id. The error escapes here without reaching the
      // message at the end of this method, and views after this point are never checked.
      DigitalScorecardsActionBarBinding binding_enterScoresActionBar = DigitalScorecardsActionBarBinding.bind(enterScoresActionBar);

      id = R.id.enterScoresPartial;
      ConstraintLayout enterScoresPartial = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (enterScoresPartial == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      View keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }
      // Same delegation as the action bar: a missing view inside the keyboard layout is reported
      // by KeyboardLargeLayoutBinding.bind, not by this method.
      KeyboardLargeLayoutBinding binding_keyboardLayout = KeyboardLargeLayoutBinding.bind(keyboardLayout);

      id = R.id.layout_markers_note;
      LinearLayout layoutMarkersNote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMarkersNote == null) {
        break missingId;
      }

      id = R.id.lb_webview;
      WebView lbWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (lbWebview == null) {
        break missingId;
      }

      id = R.id.lb_webview_layout;
      ConstraintLayout lbWebviewLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lbWebviewLayout == null) {
        break missingId;
      }

      id = R.id.list_linearLayout;
      LinearLayout listLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLinearLayout == null) {
        break missingId;
      }

      id = R.id.list_notes_layout;
      LinearLayout listNotesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listNotesLayout == null) {
        break missingId;
      }

      id = R.id.markers_notes_textView;
      TextView markersNotesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (markersNotesTextView == null) {
        break missingId;
      }

      id = R.id.mobile_page_webview1;
      WebView mobilePageWebview1 = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (mobilePageWebview1 == null) {
        break missingId;
      }

      id = R.id.mobile_page_webview2;
      WebView mobilePageWebview2 = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (mobilePageWebview2 == null) {
        break missingId;
      }

      id = R.id.mobile_page_webview_content;
      ConstraintLayout mobilePageWebviewContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mobilePageWebviewContent == null) {
        break missingId;
      }

      id = R.id.navigationHeaderDigitalScorecardsEnterScores;
      View navigationHeaderDigitalScorecardsEnterScores = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderDigitalScorecardsEnterScores == null) {
        break missingId;
      }
      // Third nested binding, built here before the remaining outer lookups run.
      NextPrevHoleLayoutBinding binding_navigationHeaderDigitalScorecardsEnterScores = NextPrevHoleLayoutBinding.bind(navigationHeaderDigitalScorecardsEnterScores);

      // The root is cast with no lookup and no change to id. A root that is not a RelativeLayout
      // throws ClassCastException here, only after all earlier lookups have succeeded.
      RelativeLayout parentRelativeLayout = (RelativeLayout) rootView;

      id = R.id.playerView;
      LinearLayout playerView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.players_textView;
      TextView playersTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playersTextView == null) {
        break missingId;
      }

      id = R.id.scroll_view_digital_scorecards_enter_scores;
      ScrollView scrollViewDigitalScorecardsEnterScores = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDigitalScorecardsEnterScores == null) {
        break missingId;
      }

      id = R.id.your_marker_message;
      TextView yourMarkerMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yourMarkerMessage == null) {
        break missingId;
      }

      return new DigitalScorecardsEnterScoresActivityBinding((RelativeLayout) rootView,
          continueNextMobilePage, editScorePageContent, binding_enterScoresActionBar,
          enterScoresPartial, binding_keyboardLayout, layoutMarkersNote, lbWebview, lbWebviewLayout,
          listLinearLayout, listNotesLayout, markersNotesTextView, mobilePageWebview1,
          mobilePageWebview2, mobilePageWebviewContent, binding_navigationHeaderDigitalScorecardsEnterScores,
          parentRelativeLayout, playerView, playersTextView, scrollViewDigitalScorecardsEnterScores,
          yourMarkerMessage);
    }
    // Resource name of the last id assigned before the break. For example, an absent
    // leaderboard-style web view with the lb_webview id yields
    // com.alrilio.android.leaguegenius:id/lb_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
