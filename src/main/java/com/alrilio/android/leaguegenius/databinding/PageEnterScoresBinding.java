/*
 * Wraps the views of the page_enter_scores layout in one object of typed, non-null fields, so
 * callers reach each view through a field instead of looking it up by id. Instances are built
 * through inflate, which creates the view tree from R.layout.page_enter_scores, and then bind,
 * which resolves each child view by id from that tree and hands them all to the private
 * constructor. bind checks the ids one after another in a fixed order and stops at the first one
 * that finds nothing, turning it into a NullPointerException that names that resource. Once built,
 * the object holds no other state: its fields never change and all point into the tree returned by
 * getRoot.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrilio.android.leaguegenius.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Final, with a private constructor, so the static inflate and bind methods are the only way to
 * get an instance, and each instance has every field filled.
 */
public final class PageEnterScoresBinding {
   /**
    * The top of the inflated tree, kept private and exposed only through getRoot; bind stores this
    * same object in parentRelativeLayout as well.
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
   public final Button btnClearScores;

   @NonNull
   public final Button btnX;

   @NonNull
   public final RelativeLayout buttomLayout;

   @NonNull
   public final TextView continueNextMobilePage;

   @NonNull
   public final TextView currentParYds;

   @NonNull
   public final Button editScoreBtnClear;

   @NonNull
   public final Button editScoreBtnHelp;

   /**
    * Held as a TextView, with an ImageButton counterpart in editScoreBtnNextHole2. bind only
    * requires the view under edit_score_btn_next_hole to be a TextView or a subclass of it, so a
    * Button in the layout would also pass the cast.
    */
   @NonNull
   public final TextView editScoreBtnNextHole;

   @NonNull
   public final ImageButton editScoreBtnNextHole2;

   @NonNull
   public final TextView editScoreBtnPrevHole;

   @NonNull
   public final ImageButton editScoreBtnPrevHole2;

   @NonNull
   public final Button editScoreBtnSave;

   @NonNull
   public final Button editScoreBtnUndo;

   @NonNull
   public final TextView editScoreLabelHandicap;

   @NonNull
   public final TextView editScoreLabelYardage;

   /**
    * A ViewFlipper displays one child at a time; this class only keeps the reference and never
    * changes which child is shown.
    */
   @NonNull
   public final ViewFlipper editScoreListFlipper;

   @NonNull
   public final RelativeLayout editScorePageContent;

   @NonNull
   public final TextView editScorePar;

   @NonNull
   public final Spinner editScoreSpinnerHole;

   @NonNull
   public final LinearLayout header;

   @NonNull
   public final LinearLayout keyboardLayout;

   @NonNull
   public final LinearLayout linearLayout;

   @NonNull
   public final GifImageView loadingDotsGif;

   @NonNull
   public final RelativeLayout mobileBannerRelativeLayout;

   /**
    * mobileBannerWebView, mobilePageWebview1 and mobilePageWebview2 are separate WebView
    * instances, each found by its own id; nothing in this class loads content into them.
    */
   @NonNull
   public final WebView mobileBannerWebView;

   @NonNull
   public final WebView mobilePageWebview1;

   @NonNull
   public final WebView mobilePageWebview2;

   @NonNull
   public final RelativeLayout mobilePageWebviewContent;

   /**
    * Not looked up by id: bind casts the root view itself into this field, so parentRelativeLayout
    * and getRoot() return the same object for every instance.
    */
   @NonNull
   public final RelativeLayout parentRelativeLayout;

   @NonNull
   public final TextView roundName;

   @NonNull
   public final ScrollView scrollView;

   @NonNull
   public final TextView ssCurrentHoleNumber;

   @NonNull
   public final TextView viewResultsBtn;

   /**
    * Only stores the references it is given and does no null checks of its own; it relies on bind
    * to reject a missing view before it is called.
    */
   private PageEnterScoresBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionBarLayout,
       @NonNull TextView backImage, @NonNull Button btn0, @NonNull Button btn1, @NonNull Button btn2,
       @NonNull Button btn3, @NonNull Button btn4, @NonNull Button btn5, @NonNull Button btn6,
       @NonNull Button btn7, @NonNull Button btn8, @NonNull Button btn9, @NonNull Button btnC,
       @NonNull Button btnClearScores, @NonNull Button btnX,
       @NonNull RelativeLayout buttomLayout, @NonNull TextView continueNextMobilePage,
       @NonNull TextView currentParYds, @NonNull Button editScoreBtnClear,
       @NonNull Button editScoreBtnHelp, @NonNull TextView editScoreBtnNextHole,
       @NonNull ImageButton editScoreBtnNextHole2, @NonNull TextView editScoreBtnPrevHole,
       @NonNull ImageButton editScoreBtnPrevHole2, @NonNull Button editScoreBtnSave,
       @NonNull Button editScoreBtnUndo, @NonNull TextView editScoreLabelHandicap,
       @NonNull TextView editScoreLabelYardage, @NonNull ViewFlipper editScoreListFlipper,
       @NonNull RelativeLayout editScorePageContent, @NonNull TextView editScorePar,
       @NonNull Spinner editScoreSpinnerHole, @NonNull LinearLayout header,
       @NonNull LinearLayout keyboardLayout, @NonNull LinearLayout linearLayout,
       @NonNull GifImageView loadingDotsGif, @NonNull RelativeLayout mobileBannerRelativeLayout,
       @NonNull WebView mobileBannerWebView, @NonNull WebView mobilePageWebview1,
       @NonNull WebView mobilePageWebview2, @NonNull RelativeLayout mobilePageWebviewContent,
       @NonNull RelativeLayout parentRelativeLayout, @NonNull TextView roundName,
       @NonNull ScrollView scrollView, @NonNull TextView ssCurrentHoleNumber,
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
    this.btnClearScores = btnClearScores;
    this.btnX = btnX;
    this.buttomLayout = buttomLayout;
    this.continueNextMobilePage = continueNextMobilePage;
    this.currentParYds = currentParYds;
    this.editScoreBtnClear = editScoreBtnClear;
    this.editScoreBtnHelp = editScoreBtnHelp;
    this.editScoreBtnNextHole = editScoreBtnNextHole;
    this.editScoreBtnNextHole2 = editScoreBtnNextHole2;
    this.editScoreBtnPrevHole = editScoreBtnPrevHole;
    this.editScoreBtnPrevHole2 = editScoreBtnPrevHole2;
    this.editScoreBtnSave = editScoreBtnSave;
    this.editScoreBtnUndo = editScoreBtnUndo;
    this.editScoreLabelHandicap = editScoreLabelHandicap;
    this.editScoreLabelYardage = editScoreLabelYardage;
    this.editScoreListFlipper = editScoreListFlipper;
    this.editScorePageContent = editScorePageContent;
    this.editScorePar = editScorePar;
    this.editScoreSpinnerHole = editScoreSpinnerHole;
    this.header = header;
    this.keyboardLayout = keyboardLayout;
    this.linearLayout = linearLayout;
    this.loadingDotsGif = loadingDotsGif;
    this.mobileBannerRelativeLayout = mobileBannerRelativeLayout;
    this.mobileBannerWebView = mobileBannerWebView;
    this.mobilePageWebview1 = mobilePageWebview1;
    this.mobilePageWebview2 = mobilePageWebview2;
    this.mobilePageWebviewContent = mobilePageWebviewContent;
    this.parentRelativeLayout = parentRelativeLayout;
    this.roundName = roundName;
    this.scrollView = scrollView;
    this.ssCurrentHoleNumber = ssCurrentHoleNumber;
    this.viewResultsBtn = viewResultsBtn;
  }

  /**
   * Returns the RelativeLayout that bind received. Every other public field is a descendant of it,
   * except parentRelativeLayout, which is this same object.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. With no parent, LayoutInflater does
   * not turn the root's layout_ attributes from the XML into LayoutParams.
   */
  @NonNull
  public static PageEnterScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates page_enter_scores, optionally adds the new root to parent, then binds it. When
   * attachToParent is true, parent must be non-null, because the root is added to it directly.
   */
  @NonNull
  public static PageEnterScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root; with true, LayoutInflater would
    // return parent instead, and bind would search the wrong tree. parent is still passed so that
    // the root's layout attributes become LayoutParams suited to it.
    View root = inflater.inflate(R.layout.page_enter_scores, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation, so the value passed to bind is the new
      // RelativeLayout whether or not it was attached.
      parent.addView(root);
    }
    // A layout that lacks any required id fails here with the exception thrown by bind, after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Resolves all fields from an already inflated tree. rootView must be a RelativeLayout and must
   * contain a descendant of the right class for each id. The first absent id ends the search with
   * a NullPointerException, while a view of the wrong class ends it with a ClassCastException from
   * the cast.
   */
  @NonNull
  public static PageEnterScoresBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below can name the missing view.
    int id;
    // Labeled block: a break from any lookup jumps past the return to the exception code, so only
    // a complete pass reaches the return. Example: if action_bar_layout and back_image are present
    // but btn0 is absent, id holds R.id.btn0 when the break runs, and the message names that
    // resource even if later ids are also absent.
    missingId: {
      id = R.id.action_bar_layout;
      // findChildViewById searches the children of rootView rather than rootView itself. The
      // result is cast directly, so a view with this id but another class throws
      // ClassCastException instead of being treated as missing.
      RelativeLayout actionBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.back_image;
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

      id = R.id.btn_clear_scores;
      Button btnClearScores = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnClearScores == null) {
        break missingId;
      }

      id = R.id.btnX;
      Button btnX = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.buttom_layout;
      RelativeLayout buttomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttomLayout == null) {
        break missingId;
      }

      id = R.id.continue_next_mobile_page;
      TextView continueNextMobilePage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (continueNextMobilePage == null) {
        break missingId;
      }

      id = R.id.current_par_yds;
      TextView currentParYds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentParYds == null) {
        break missingId;
      }

      id = R.id.edit_score_btn_clear;
      Button editScoreBtnClear = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editScoreBtnClear == null) {
        break missingId;
      }

      id = R.id.edit_score_btn_help;
      Button editScoreBtnHelp = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editScoreBtnHelp == null) {
        break missingId;
      }

      id = R.id.edit_score_btn_next_hole;
      TextView editScoreBtnNextHole = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editScoreBtnNextHole == null) {
        break missingId;
      }

      id = R.id.edit_score_btn_next_hole_2;
      ImageButton editScoreBtnNextHole2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (editScoreBtnNextHole2 == null) {
        break missingId;
      }

      id = R.id.edit_score_btn_prev_hole;
      TextView editScoreBtnPrevHole = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editScoreBtnPrevHole == null) {
        break missingId;
      }

      id = R.id.edit_score_btn_prev_hole_2;
      ImageButton editScoreBtnPrevHole2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (editScoreBtnPrevHole2 == null) {
        break missingId;
      }

      id = R.id.edit_score_btn_save;
      Button editScoreBtnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editScoreBtnSave == null) {
        break missingId;
      }

      id = R.id.edit_score_btn_undo;
      Button editScoreBtnUndo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editScoreBtnUndo == null) {
        break missingId;
      }

      id = R.id.edit_score_label_handicap;
      TextView editScoreLabelHandicap = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editScoreLabelHandicap == null) {
        break missingId;
      }

      id = R.id.edit_score_label_yardage;
      TextView editScoreLabelYardage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editScoreLabelYardage == null) {
        break missingId;
      }

      id = R.id.edit_score_list_flipper;
      ViewFlipper editScoreListFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (editScoreListFlipper == null) {
        break missingId;
      }

      id = R.id.edit_score_page_content;
      RelativeLayout editScorePageContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (editScorePageContent == null) {
        break missingId;
      }

      id = R.id.edit_score_par;
      TextView editScorePar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editScorePar == null) {
        break missingId;
      }

      id = R.id.edit_score_spinner_hole;
      Spinner editScoreSpinnerHole = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (editScoreSpinnerHole == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      LinearLayout keyboardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loading_dots_gif;
      GifImageView loadingDotsGif = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingDotsGif == null) {
        break missingId;
      }

      id = R.id.mobile_banner_relative_layout;
      RelativeLayout mobileBannerRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mobileBannerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.mobile_banner_webView;
      WebView mobileBannerWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (mobileBannerWebView == null) {
        break missingId;
      }

      id = R.id.mobile_page_webview_1;
      WebView mobilePageWebview1 = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (mobilePageWebview1 == null) {
        break missingId;
      }

      id = R.id.mobile_page_webview_2;
      WebView mobilePageWebview2 = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (mobilePageWebview2 == null) {
        break missingId;
      }

      id = R.id.mobile_page_webview_content;
      RelativeLayout mobilePageWebviewContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mobilePageWebviewContent == null) {
        break missingId;
      }

      // The root fills this field without a lookup, so no id is assigned and no null check is
      // made. The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      // Because this step comes after the mobile_page_webview_content lookup, an absent earlier
      // view is reported before a wrong root type.
      RelativeLayout parentRelativeLayout = (RelativeLayout) rootView;

      id = R.id.round_name;
      TextView roundName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roundName == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ss_current_hole_number;
      TextView ssCurrentHoleNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ssCurrentHoleNumber == null) {
        break missingId;
      }

      id = R.id.view_results_btn;
      TextView viewResultsBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewResultsBtn == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The argument order must match the
      // constructor's parameter list exactly, since many neighbouring parameters share a type,
      // such as the run of Buttons; a swap would still compile but would wire the wrong view to a
      // field.
      return new PageEnterScoresBinding((RelativeLayout) rootView, actionBarLayout, backImage,
          btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnC, btnClearScores,
          btnX, buttomLayout, continueNextMobilePage, currentParYds, editScoreBtnClear,
          editScoreBtnHelp, editScoreBtnNextHole, editScoreBtnNextHole2, editScoreBtnPrevHole,
          editScoreBtnPrevHole2, editScoreBtnSave, editScoreBtnUndo, editScoreLabelHandicap,
          editScoreLabelYardage, editScoreListFlipper, editScorePageContent, editScorePar,
          editScoreSpinnerHole, header, keyboardLayout, linearLayout, loadingDotsGif,
          mobileBannerRelativeLayout, mobileBannerWebView, mobilePageWebview1, mobilePageWebview2,
          mobilePageWebviewContent, parentRelativeLayout, roundName, scrollView,
          ssCurrentHoleNumber, viewResultsBtn);
    }
    // Reached only through a break. id still holds the last value assigned, which is the one whose
    // lookup returned null, and getResourceName turns it into the package:type/entry form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never receives a partial binding: either every field is set or this exception
    // propagates out of bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
