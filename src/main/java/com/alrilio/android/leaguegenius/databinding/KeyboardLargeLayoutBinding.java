/*
 * Gives typed access to the views of the keyboard_large_layout resource. Both inflate methods
 * inflate that layout and hand the root to bind. bind looks up each required child by id, casts it
 * to its declared type and passes them all, in a fixed order, to the private constructor. The
 * result is an immutable holder whose fields are all non-null. If any required child is absent,
 * bind throws a NullPointerException naming the first missing id instead of returning a partial
 * binding. Most controls come in three parallel variants: an unsuffixed one, one ending in
 * Landscape and one ending in T, and all of them must exist in the same inflated tree.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.alrilio.android.leaguegenius.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Instances exist only through bind, directly or via inflate. Every field is final and set once in
 * the constructor, so a binding never changes which view it points at. A fresh binding is needed
 * for each new inflation of the layout.
 */
public final class KeyboardLargeLayoutBinding {
  /**
   * The view given to bind, cast to RelativeLayout. getRoot returns it, and ssButtomRelativeLayout
   * holds the very same object.
   */
  private final RelativeLayout rootView;

  /**
   * btn0 through btn9 each come as a plain, Landscape and T variant, 30 fields in all. Each
   * variant is looked up under its own id, and every one must be present for bind to succeed.
   */
  public final AppCompatButton btn0;

  public final AppCompatButton btn0Landscape;

  public final AppCompatButton btn0T;

  public final AppCompatButton btn1;

  public final AppCompatButton btn1Landscape;

  public final AppCompatButton btn1T;

  public final AppCompatButton btn2;

  public final AppCompatButton btn2Landscape;

  public final AppCompatButton btn2T;

  public final AppCompatButton btn3;

  public final AppCompatButton btn3Landscape;

  public final AppCompatButton btn3T;

  public final AppCompatButton btn4;

  public final AppCompatButton btn4Landscape;

  public final AppCompatButton btn4T;

  public final AppCompatButton btn5;

  public final AppCompatButton btn5Landscape;

  public final AppCompatButton btn5T;

  public final AppCompatButton btn6;

  public final AppCompatButton btn6Landscape;

  public final AppCompatButton btn6T;

  public final AppCompatButton btn7;

  public final AppCompatButton btn7Landscape;

  public final AppCompatButton btn7T;

  public final AppCompatButton btn8;

  public final AppCompatButton btn8Landscape;

  public final AppCompatButton btn8T;

  public final AppCompatButton btn9;

  public final AppCompatButton btn9Landscape;

  public final AppCompatButton btn9T;

  /**
   * btnC has a Landscape and a T counterpart like the numbered fields, but their types differ, as
   * the next field shows.
   */
  public final AppCompatButton btnC;

  /**
   * Unlike btnC and btnCT, this is typed as an ImageView, not an AppCompatButton. Code that treats
   * the three C variants alike can only rely on View or ImageView members, since AppCompatButton
   * extends TextView, not ImageView.
   */
  public final ImageView btnCLandscape;

  public final AppCompatButton btnCT;

  /**
   * The clear-scores control also exists in plain, Landscape and T variants, each bound
   * separately.
   */
  public final AppCompatButton btnClearScores;

  public final AppCompatButton btnClearScoresLandscape;

  public final AppCompatButton btnClearScoresT;

  /**
   * Only a Landscape variant exists here; there is no plain or T field for verifying scores.
   */
  public final AppCompatButton btnVerifyScoresLandscape;

  public final AppCompatButton btnX;

  public final AppCompatButton btnXLandscape;

  public final AppCompatButton btnXT;

  /**
   * The edit-score save control has plain and T variants but no Landscape one.
   */
  public final AppCompatButton editScoreBtnSave;

  public final AppCompatButton editScoreBtnSaveT;

  /**
   * The three LinearLayout fields follow the same plain, Landscape and T naming as the buttons.
   */
  public final LinearLayout keyboardLayout;

  public final LinearLayout keyboardLayoutLandscape;

  public final LinearLayout keyboardLayoutT;

  /**
   * Found by id among rootView's descendants, so it is a different view from rootView itself.
   */
  public final RelativeLayout keyboardsLayout;

  /**
   * GifImageView comes from the pl.droidsonroids gif library, and bind requires one view of that
   * type in each of two variants.
   */
  public final GifImageView loadingDotsGif;

  public final GifImageView loadingDotsGifT;

  public final RelativeLayout mobileBannerRelativeLayout;

  public final RelativeLayout mobileBannerRelativeLayoutT;

  /**
   * Both banner WebViews, plain and T, must exist in the layout for bind to succeed.
   */
  public final WebView mobileBannerWebView;

  public final WebView mobileBannerWebViewT;

  /**
   * Bound once, with no Landscape or T counterpart.
   */
  public final AppCompatButton saveVerificationScore;

  /**
   * Not a separate child: bind assigns rootView itself here, so this field and getRoot() return
   * the same object.
   */
  public final RelativeLayout ssButtomRelativeLayout;

  /**
   * Private so that only bind can build an instance after every lookup has succeeded. Arguments
   * are positional and many share the type AppCompatButton. Swapping two of them here or in the
   * call in bind would still compile but wire fields to the wrong views, so any change to the list
   * must be made identically in both places.
   */
  private KeyboardLargeLayoutBinding(RelativeLayout rootView, AppCompatButton btn0,
      AppCompatButton btn0Landscape, AppCompatButton btn0T, AppCompatButton btn1,
      AppCompatButton btn1Landscape, AppCompatButton btn1T, AppCompatButton btn2,
      AppCompatButton btn2Landscape, AppCompatButton btn2T, AppCompatButton btn3,
      AppCompatButton btn3Landscape, AppCompatButton btn3T, AppCompatButton btn4,
      AppCompatButton btn4Landscape, AppCompatButton btn4T, AppCompatButton btn5,
      AppCompatButton btn5Landscape, AppCompatButton btn5T, AppCompatButton btn6,
      AppCompatButton btn6Landscape, AppCompatButton btn6T, AppCompatButton btn7,
      AppCompatButton btn7Landscape, AppCompatButton btn7T, AppCompatButton btn8,
      AppCompatButton btn8Landscape, AppCompatButton btn8T, AppCompatButton btn9,
      AppCompatButton btn9Landscape, AppCompatButton btn9T, AppCompatButton btnC,
      ImageView btnCLandscape, AppCompatButton btnCT,
      AppCompatButton btnClearScores, AppCompatButton btnClearScoresLandscape,
      AppCompatButton btnClearScoresT, AppCompatButton btnVerifyScoresLandscape,
      AppCompatButton btnX, AppCompatButton btnXLandscape, AppCompatButton btnXT,
      AppCompatButton editScoreBtnSave, AppCompatButton editScoreBtnSaveT,
      LinearLayout keyboardLayout, LinearLayout keyboardLayoutLandscape,
      LinearLayout keyboardLayoutT, RelativeLayout keyboardsLayout,
      GifImageView loadingDotsGif, GifImageView loadingDotsGifT,
      RelativeLayout mobileBannerRelativeLayout,
      RelativeLayout mobileBannerRelativeLayoutT, WebView mobileBannerWebView,
      WebView mobileBannerWebViewT, AppCompatButton saveVerificationScore,
      RelativeLayout ssButtomRelativeLayout) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn0Landscape = btn0Landscape;
    this.btn0T = btn0T;
    this.btn1 = btn1;
    this.btn1Landscape = btn1Landscape;
    this.btn1T = btn1T;
    this.btn2 = btn2;
    this.btn2Landscape = btn2Landscape;
    this.btn2T = btn2T;
    this.btn3 = btn3;
    this.btn3Landscape = btn3Landscape;
    this.btn3T = btn3T;
    this.btn4 = btn4;
    this.btn4Landscape = btn4Landscape;
    this.btn4T = btn4T;
    this.btn5 = btn5;
    this.btn5Landscape = btn5Landscape;
    this.btn5T = btn5T;
    this.btn6 = btn6;
    this.btn6Landscape = btn6Landscape;
    this.btn6T = btn6T;
    this.btn7 = btn7;
    this.btn7Landscape = btn7Landscape;
    this.btn7T = btn7T;
    this.btn8 = btn8;
    this.btn8Landscape = btn8Landscape;
    this.btn8T = btn8T;
    this.btn9 = btn9;
    this.btn9Landscape = btn9Landscape;
    this.btn9T = btn9T;
    this.btnC = btnC;
    this.btnCLandscape = btnCLandscape;
    this.btnCT = btnCT;
    this.btnClearScores = btnClearScores;
    this.btnClearScoresLandscape = btnClearScoresLandscape;
    this.btnClearScoresT = btnClearScoresT;
    this.btnVerifyScoresLandscape = btnVerifyScoresLandscape;
    this.btnX = btnX;
    this.btnXLandscape = btnXLandscape;
    this.btnXT = btnXT;
    this.editScoreBtnSave = editScoreBtnSave;
    this.editScoreBtnSaveT = editScoreBtnSaveT;
    this.keyboardLayout = keyboardLayout;
    this.keyboardLayoutLandscape = keyboardLayoutLandscape;
    this.keyboardLayoutT = keyboardLayoutT;
    this.keyboardsLayout = keyboardsLayout;
    this.loadingDotsGif = loadingDotsGif;
    this.loadingDotsGifT = loadingDotsGifT;
    this.mobileBannerRelativeLayout = mobileBannerRelativeLayout;
    this.mobileBannerRelativeLayoutT = mobileBannerRelativeLayoutT;
    this.mobileBannerWebView = mobileBannerWebView;
    this.mobileBannerWebViewT = mobileBannerWebViewT;
    this.saveVerificationScore = saveVerificationScore;
    this.ssButtomRelativeLayout = ssButtomRelativeLayout;
  }

  /**
   * Returns the same RelativeLayout that bind received, so this is the view to hand to
   * setContentView or to return from a fragment's view creation.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root stays detached. LayoutInflater then has
   * no parent to build the root's layout params from, so the layout params declared on the root in
   * XML are ignored.
   */
  public static KeyboardLargeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException after inflation has already happened.
   */
  public static KeyboardLargeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, then attaches manually below. This way the parent
    // is used only to build layout params, and the returned root is the inflated RelativeLayout
    // rather than the parent. With true, inflate would return the parent, and bind would then look
    // for children under the wrong view.
    View root = inflater.inflate(R.layout.keyboard_large_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws with the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Two failure modes exist. A missing id yields the NullPointerException at the end. A view whose
   * id matches but whose class does not fit the cast throws ClassCastException at that lookup. The
   * final cast of rootView to RelativeLayout runs only after all lookups pass.
   */
  public static KeyboardLargeLayoutBinding bind(View rootView) {
    // Looks up every required child view; the first one missing ends the lookup
    // and is reported by its resource name.
    int id;
    // The labeled block is the only route to the error lines below. Every break jumps straight
    // past the return. id is assigned before each lookup so that, at the break, it holds the id
    // that was not found.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // rootView is not a ViewGroup. In that case this first lookup fails, and the error names
      // btn0.
      id = R.id.btn0;
      // The cast is unchecked at compile time. If the layout gives this id to a view that is not
      // an AppCompatButton, a ClassCastException escapes here instead of the missing-view error.
      AppCompatButton btn0 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn0Landscape;
      AppCompatButton btn0Landscape = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn0Landscape == null) {
        break missingId;
      }

      // Lookups run in the field order. For example, if btn0 and btn0Landscape are found but btn0T
      // is not, id is R.id.btn0T at the break. No later view is examined, and the error names
      // btn0T even if other ids are also missing.
      id = R.id.btn0T;
      AppCompatButton btn0T = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn0T == null) {
        break missingId;
      }

      id = R.id.btn1;
      AppCompatButton btn1 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn1Landscape;
      AppCompatButton btn1Landscape = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn1Landscape == null) {
        break missingId;
      }

      id = R.id.btn1T;
      AppCompatButton btn1T = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn1T == null) {
        break missingId;
      }

      id = R.id.btn2;
      AppCompatButton btn2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn2Landscape;
      AppCompatButton btn2Landscape = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn2Landscape == null) {
        break missingId;
      }

      id = R.id.btn2T;
      AppCompatButton btn2T = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn2T == null) {
        break missingId;
      }

      id = R.id.btn3;
      AppCompatButton btn3 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn3Landscape;
      AppCompatButton btn3Landscape = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn3Landscape == null) {
        break missingId;
      }

      id = R.id.btn3T;
      AppCompatButton btn3T = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn3T == null) {
        break missingId;
      }

      id = R.id.btn4;
      AppCompatButton btn4 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn4Landscape;
      AppCompatButton btn4Landscape = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn4Landscape == null) {
        break missingId;
      }

      id = R.id.btn4T;
      AppCompatButton btn4T = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn4T == null) {
        break missingId;
      }

      id = R.id.btn5;
      AppCompatButton btn5 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn5Landscape;
      AppCompatButton btn5Landscape = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn5Landscape == null) {
        break missingId;
      }

      id = R.id.btn5T;
      AppCompatButton btn5T = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn5T == null) {
        break missingId;
      }

      id = R.id.btn6;
      AppCompatButton btn6 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn6Landscape;
      AppCompatButton btn6Landscape = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn6Landscape == null) {
        break missingId;
      }

      id = R.id.btn6T;
      AppCompatButton btn6T = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn6T == null) {
        break missingId;
      }

      id = R.id.btn7;
      AppCompatButton btn7 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn7Landscape;
      AppCompatButton btn7Landscape = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn7Landscape == null) {
        break missingId;
      }

      id = R.id.btn7T;
      AppCompatButton btn7T = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn7T == null) {
        break missingId;
      }

      id = R.id.btn8;
      AppCompatButton btn8 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn8Landscape;
      AppCompatButton btn8Landscape = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn8Landscape == null) {
        break missingId;
      }

      id = R.id.btn8T;
      AppCompatButton btn8T = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn8T == null) {
        break missingId;
      }

      id = R.id.btn9;
      AppCompatButton btn9 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn9Landscape;
      AppCompatButton btn9Landscape = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn9Landscape == null) {
        break missingId;
      }

      id = R.id.btn9T;
      AppCompatButton btn9T = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btn9T == null) {
        break missingId;
      }

      // From here the three C variants are fetched. Only the Landscape one is cast to ImageView,
      // matching its field type.
      id = R.id.btnC;
      AppCompatButton btnC = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btnCLandscape;
      // Any ImageView subclass passes this cast, while a plain Button would not, since Button is
      // not an ImageView.
      ImageView btnCLandscape = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCLandscape == null) {
        break missingId;
      }

      id = R.id.btnCT;
      AppCompatButton btnCT = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCT == null) {
        break missingId;
      }

      id = R.id.btnClearScores;
      AppCompatButton btnClearScores = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClearScores == null) {
        break missingId;
      }

      id = R.id.btnClearScoresLandscape;
      AppCompatButton btnClearScoresLandscape = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClearScoresLandscape == null) {
        break missingId;
      }

      id = R.id.btnClearScoresT;
      AppCompatButton btnClearScoresT = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClearScoresT == null) {
        break missingId;
      }

      // A single lookup with no plain or T partner, so the group-of-three pattern does not hold
      // for this control.
      id = R.id.btnVerifyScoresLandscape;
      AppCompatButton btnVerifyScoresLandscape = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyScoresLandscape == null) {
        break missingId;
      }

      id = R.id.btnX;
      AppCompatButton btnX = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.btnXLandscape;
      AppCompatButton btnXLandscape = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnXLandscape == null) {
        break missingId;
      }

      id = R.id.btnXT;
      AppCompatButton btnXT = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnXT == null) {
        break missingId;
      }

      id = R.id.editScoreBtnSave;
      AppCompatButton editScoreBtnSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (editScoreBtnSave == null) {
        break missingId;
      }

      id = R.id.editScoreBtnSaveT;
      AppCompatButton editScoreBtnSaveT = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (editScoreBtnSaveT == null) {
        break missingId;
      }

      // The containers are looked up after the buttons. Buttons nested inside them are still
      // found, because the search covers all descendants of rootView, not just direct children.
      id = R.id.keyboardLayout;
      LinearLayout keyboardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.keyboardLayoutLandscape;
      LinearLayout keyboardLayoutLandscape = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayoutLandscape == null) {
        break missingId;
      }

      id = R.id.keyboardLayoutT;
      LinearLayout keyboardLayoutT = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayoutT == null) {
        break missingId;
      }

      id = R.id.keyboardsLayout;
      RelativeLayout keyboardsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyboardsLayout == null) {
        break missingId;
      }

      // A GifImageView with this id must be in the inflated tree. A plain ImageView here would
      // fail the cast with ClassCastException.
      id = R.id.loadingDotsGif;
      GifImageView loadingDotsGif = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingDotsGif == null) {
        break missingId;
      }

      id = R.id.loadingDotsGifT;
      GifImageView loadingDotsGifT = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingDotsGifT == null) {
        break missingId;
      }

      id = R.id.mobileBannerRelativeLayout;
      RelativeLayout mobileBannerRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mobileBannerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.mobileBannerRelativeLayoutT;
      RelativeLayout mobileBannerRelativeLayoutT = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mobileBannerRelativeLayoutT == null) {
        break missingId;
      }

      // Both WebViews are required. Inflating a layout that contains a WebView can itself fail on
      // devices without a usable WebView, before bind is ever reached.
      id = R.id.mobileBannerWebView;
      WebView mobileBannerWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (mobileBannerWebView == null) {
        break missingId;
      }

      id = R.id.mobileBannerWebViewT;
      WebView mobileBannerWebViewT = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (mobileBannerWebViewT == null) {
        break missingId;
      }

      // The last checked lookup. Once past it, every local holds a non-null view of the expected
      // type.
      id = R.id.saveVerificationScore;
      AppCompatButton saveVerificationScore = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (saveVerificationScore == null) {
        break missingId;
      }

      // The root is reused rather than looked up, because findChildViewById searches only below
      // rootView and would not match the root's own id. This cast throws ClassCastException if the
      // layout's top-level element is not a RelativeLayout.
      RelativeLayout ssButtomRelativeLayout = (RelativeLayout) rootView;

      // The argument order must mirror the constructor's parameter list exactly. rootView is
      // passed first, and again last as ssButtomRelativeLayout.
      return new KeyboardLargeLayoutBinding((RelativeLayout) rootView, btn0, btn0Landscape, btn0T,
          btn1, btn1Landscape, btn1T, btn2, btn2Landscape, btn2T, btn3, btn3Landscape, btn3T, btn4,
          btn4Landscape, btn4T, btn5, btn5Landscape, btn5T, btn6, btn6Landscape, btn6T, btn7,
          btn7Landscape, btn7T, btn8, btn8Landscape, btn8T, btn9, btn9Landscape, btn9T, btnC,
          btnCLandscape, btnCT, btnClearScores, btnClearScoresLandscape, btnClearScoresT,
          btnVerifyScoresLandscape, btnX, btnXLandscape, btnXT, editScoreBtnSave, editScoreBtnSaveT,
          keyboardLayout, keyboardLayoutLandscape, keyboardLayoutT, keyboardsLayout, loadingDotsGif,
          loadingDotsGifT, mobileBannerRelativeLayout, mobileBannerRelativeLayoutT,
          mobileBannerWebView, mobileBannerWebViewT, saveVerificationScore,
          ssButtomRelativeLayout);
    }
    // Reached only through a break, so id is the first one not found. getResourceName returns the
    // fully qualified form, package:id/entry, which makes the message name the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with empty fields and
    // need no null checks on its members.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
