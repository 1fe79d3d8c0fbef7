/*
 * Turns the fragment_enter_scores layout into one object that holds typed references to its views,
 * so callers avoid repeated findViewById calls. Callers go through either inflate overload, which
 * inflates the layout and passes its root to bind, or call bind directly on a root view they
 * already have. bind looks up every required child in a fixed order. It returns an instance only
 * when all of them are found. Otherwise it throws, naming the first ID it could not find. After
 * construction the instance just exposes those references: every field is final and non-null.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds 49 public view references plus the private root. They are filled only by the private
 * constructor, which only bind calls, so a binding never exists with a missing view.
 */
public final class FragmentEnterScoresBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to RelativeLayout. It is exposed through getRoot,
   * and also as parentRelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The digit buttons come in pairs, each plain name matched by a T-suffixed twin (btn0 and
   * btn0T). They are bound from separate IDs, so the two sets are distinct views.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn0T;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn1T;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn2T;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn3T;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn4T;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn5T;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn6T;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn7T;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn8T;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button btn9T;

  /**
   * btnC, btnX, btnClearScores and editScoreBtnSave follow the same pairing with a T-suffixed twin
   * as the digit buttons.
   */
  @NonNull
  public final Button btnC;

  @NonNull
  public final Button btnCT;

  @NonNull
  public final Button btnClearScores;

  @NonNull
  public final Button btnClearScoresT;

  @NonNull
  public final Button btnX;

  @NonNull
  public final Button btnXT;

  @NonNull
  public final Button continueNextMobilePage;

  @NonNull
  public final Button editScoreBtnSave;

  @NonNull
  public final Button editScoreBtnSaveT;

  @NonNull
  public final RelativeLayout editScorePageContent;

  @NonNull
  public final RelativeLayout enterScoresPartial;

  /**
   * keyboardLayout and keyboardLayoutT are separate LinearLayouts looked up under
   * keyboardsLayout's root. The shown code does not fix their nesting, only that all three exist
   * somewhere below the root.
   */
  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final LinearLayout keyboardLayoutT;

  @NonNull
  public final RelativeLayout keyboardsLayout;

  @NonNull
  public final LinearLayout linearLayoutFocus;

  @NonNull
  public final LinearLayout listLinearLayout;

  /**
   * The GifImageView type comes from the pl.droidsonroids.gif library. A view with this ID that is
   * a different class makes the cast in bind fail.
   */
  @NonNull
  public final GifImageView loadingDotsGif;

  @NonNull
  public final GifImageView loadingDotsGifT;

  @NonNull
  public final RelativeLayout mobileBannerRelativeLayout;

  @NonNull
  public final RelativeLayout mobileBannerRelativeLayoutT;

  /**
   * The banner and page WebViews are looked up like any other child. This binding only holds
   * references to them and loads no content.
   */
  @NonNull
  public final WebView mobileBannerWebView;

  @NonNull
  public final WebView mobileBannerWebViewT;

  @NonNull
  public final WebView mobilePageWebview1;

  @NonNull
  public final WebView mobilePageWebview2;

  @NonNull
  public final RelativeLayout mobilePageWebviewContent;

  /**
   * Holds a nested binding for an included layout, not a raw View. Its own fields give access to
   * the views inside that included subtree.
   */
  @NonNull
  public final NextPrevHoleLayoutBinding navigationHeaderLiveScoringEnterScores;

  /**
   * Not looked up by ID: bind fills this with the root view itself. It is therefore the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentRelativeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout ssButtomRelativeLayout;

  /**
   * The 50 parameters arrive in the exact order bind passes them. Adding a view means changing the
   * field list, this signature and the call in bind together.
   */
  private FragmentEnterScoresBinding(@NonNull RelativeLayout rootView, @NonNull Button btn0,
      @NonNull Button btn0T, @NonNull Button btn1, @NonNull Button btn1T, @NonNull Button btn2,
      @NonNull Button btn2T, @NonNull Button btn3, @NonNull Button btn3T, @NonNull Button btn4,
      @NonNull Button btn4T, @NonNull Button btn5, @NonNull Button btn5T, @NonNull Button btn6,
      @NonNull Button btn6T, @NonNull Button btn7, @NonNull Button btn7T, @NonNull Button btn8,
      @NonNull Button btn8T, @NonNull Button btn9, @NonNull Button btn9T, @NonNull Button btnC,
      @NonNull Button btnCT, @NonNull Button btnClearScores, @NonNull Button btnClearScoresT,
      @NonNull Button btnX, @NonNull Button btnXT, @NonNull Button continueNextMobilePage,
      @NonNull Button editScoreBtnSave, @NonNull Button editScoreBtnSaveT,
      @NonNull RelativeLayout editScorePageContent, @NonNull RelativeLayout enterScoresPartial,
      @NonNull LinearLayout keyboardLayout, @NonNull LinearLayout keyboardLayoutT,
      @NonNull RelativeLayout keyboardsLayout, @NonNull LinearLayout linearLayoutFocus,
      @NonNull LinearLayout listLinearLayout, @NonNull GifImageView loadingDotsGif,
      @NonNull GifImageView loadingDotsGifT, @NonNull RelativeLayout mobileBannerRelativeLayout,
      @NonNull RelativeLayout mobileBannerRelativeLayoutT, @NonNull WebView mobileBannerWebView,
      @NonNull WebView mobileBannerWebViewT, @NonNull WebView mobilePageWebview1,
      @NonNull WebView mobilePageWebview2, @NonNull RelativeLayout mobilePageWebviewContent,
      @NonNull NextPrevHoleLayoutBinding navigationHeaderLiveScoringEnterScores,
      @NonNull RelativeLayout parentRelativeLayout, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout ssButtomRelativeLayout) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn0T = btn0T;
    this.btn1 = btn1;
    this.btn1T = btn1T;
    this.btn2 = btn2;
    this.btn2T = btn2T;
    this.btn3 = btn3;
    this.btn3T = btn3T;
    this.btn4 = btn4;
    this.btn4T = btn4T;
    this.btn5 = btn5;
    this.btn5T = btn5T;
    this.btn6 = btn6;
    this.btn6T = btn6T;
    this.btn7 = btn7;
    this.btn7T = btn7T;
    this.btn8 = btn8;
    this.btn8T = btn8T;
    this.btn9 = btn9;
    this.btn9T = btn9T;
    this.btnC = btnC;
    this.btnCT = btnCT;
    this.btnClearScores = btnClearScores;
    this.btnClearScoresT = btnClearScoresT;
    this.btnX = btnX;
    this.btnXT = btnXT;
    this.continueNextMobilePage = continueNextMobilePage;
    this.editScoreBtnSave = editScoreBtnSave;
    this.editScoreBtnSaveT = editScoreBtnSaveT;
    this.editScorePageContent = editScorePageContent;
    this.enterScoresPartial = enterScoresPartial;
    this.keyboardLayout = keyboardLayout;
    this.keyboardLayoutT = keyboardLayoutT;
    this.keyboardsLayout = keyboardsLayout;
    this.linearLayoutFocus = linearLayoutFocus;
    this.listLinearLayout = listLinearLayout;
    this.loadingDotsGif = loadingDotsGif;
    this.loadingDotsGifT = loadingDotsGifT;
    this.mobileBannerRelativeLayout = mobileBannerRelativeLayout;
    this.mobileBannerRelativeLayoutT = mobileBannerRelativeLayoutT;
    this.mobileBannerWebView = mobileBannerWebView;
    this.mobileBannerWebViewT = mobileBannerWebViewT;
    this.mobilePageWebview1 = mobilePageWebview1;
    this.mobilePageWebview2 = mobilePageWebview2;
    this.mobilePageWebviewContent = mobilePageWebviewContent;
    this.navigationHeaderLiveScoringEnterScores = navigationHeaderLiveScoringEnterScores;
    this.parentRelativeLayout = parentRelativeLayout;
    this.scrollView = scrollView;
    this.ssButtomRelativeLayout = ssButtomRelativeLayout;
  }

  /**
   * Satisfies the ViewBinding contract. It returns the root typed as RelativeLayout, so callers
   * need no cast when adding it to a fragment.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached hierarchy. It passes a null parent and false, so the
   * returned root has no parent and no layout params taken from one.
   */
  @NonNull
  public static FragmentEnterScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   * With a null parent and false, the layout still inflates normally.
   */
  @NonNull
  public static FragmentEnterScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater can then build layout params
    // from the parent without adding the view yet, leaving attachment to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_enter_scores, parent, false);
    // Attaching happens here, before bind runs. So the hierarchy is already in the parent when the
    // lookups are made, and a failed bind still leaves the view added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes 48 ID lookups under rootView, in source order. It then builds the binding from the found
   * views and rootView itself. rootView must be a RelativeLayout, or the casts for
   * parentRelativeLayout and the constructor argument throw ClassCastException.
   */
  @NonNull
  public static FragmentEnterScoresBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is declared outside the labeled block so its last
    // value survives a break and can be reported.
    int id;
    // Any lookup that returns null breaks out of this block. That skips the return and falls
    // through to the throw, so only the first missing ID is reported. For example, if btn_1 and
    // btn_2 are both absent, id still holds R.id.btn_1 when the break fires, and btn_2 is never
    // checked.
    missingId: {
      // Each step assigns id before the lookup, not after. If the order were swapped, a break
      // would report the previous, successfully found ID.
      id = R.id.btn_0;
      // ViewBindings.findChildViewById searches among rootView's descendants. The cast assumes the
      // layout declares a Button under this ID; a view of another class fails the cast rather than
      // returning null.
      Button btn0 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_0T;
      Button btn0T = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn0T == null) {
        break missingId;
      }

      id = R.id.btn_1;
      Button btn1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_1T;
      Button btn1T = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn1T == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_2T;
      Button btn2T = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn2T == null) {
        break missingId;
      }

      id = R.id.btn_3;
      Button btn3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_3T;
      Button btn3T = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn3T == null) {
        break missingId;
      }

      id = R.id.btn_4;
      Button btn4 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_4T;
      Button btn4T = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn4T == null) {
        break missingId;
      }

      id = R.id.btn_5;
      Button btn5 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_5T;
      Button btn5T = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn5T == null) {
        break missingId;
      }

      id = R.id.btn_6;
      Button btn6 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_6T;
      Button btn6T = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn6T == null) {
        break missingId;
      }

      id = R.id.btn_7;
      Button btn7 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_7T;
      Button btn7T = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn7T == null) {
        break missingId;
      }

      id = R.id.btn_8;
      Button btn8 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_8T;
      Button btn8T = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn8T == null) {
        break missingId;
      }

      id = R.id.btn_9;
      Button btn9 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_9T;
      Button btn9T = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn9T == null) {
        break missingId;
      }

      id = R.id.btn_C;
      Button btnC = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btn_CT;
      Button btnCT = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCT == null) {
        break missingId;
      }

      id = R.id.btn_clearScores;
      Button btnClearScores = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnClearScores == null) {
        break missingId;
      }

      id = R.id.btn_clearScoresT;
      Button btnClearScoresT = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnClearScoresT == null) {
        break missingId;
      }

      id = R.id.btn_X;
      Button btnX = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.btn_XT;
      Button btnXT = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnXT == null) {
        break missingId;
      }

      id = R.id.continueNextMobilePage;
      Button continueNextMobilePage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueNextMobilePage == null) {
        break missingId;
      }

      id = R.id.editScoreBtnSave;
      Button editScoreBtnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editScoreBtnSave == null) {
        break missingId;
      }

      id = R.id.editScoreBtnSaveT;
      Button editScoreBtnSaveT = (Button) ViewBindings.findChildViewById(rootView, id);
      if (editScoreBtnSaveT == null) {
        break missingId;
      }

      id = R.id.editScorePageContent;
      RelativeLayout editScorePageContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (editScorePageContent == null) {
        break missingId;
      }

      id = R.id.enterScoresPartial;
      RelativeLayout enterScoresPartial = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (enterScoresPartial == null) {
        break missingId;
      }

      id = R.id.keyboardLayout;
      LinearLayout keyboardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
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

      id = R.id.linearLayout_Focus;
      LinearLayout linearLayoutFocus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFocus == null) {
        break missingId;
      }

      id = R.id.listLinearLayout;
      LinearLayout listLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLinearLayout == null) {
        break missingId;
      }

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

      id = R.id.mobilePageWebview1;
      WebView mobilePageWebview1 = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (mobilePageWebview1 == null) {
        break missingId;
      }

      id = R.id.mobilePageWebview2;
      WebView mobilePageWebview2 = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (mobilePageWebview2 == null) {
        break missingId;
      }

      id = R.id.mobilePageWebviewContent;
      RelativeLayout mobilePageWebviewContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mobilePageWebviewContent == null) {
        break missingId;
      }

      // The header is fetched as a plain View, because it stands for an included layout. The null
      // check here covers only the include's root, not the views inside it.
      id = R.id.navigationHeaderLiveScoringEnterScores;
      View navigationHeaderLiveScoringEnterScores = ViewBindings.findChildViewById(rootView, id);
      if (navigationHeaderLiveScoringEnterScores == null) {
        break missingId;
      }
      // Hands the included subtree to its own binding's bind method, which performs its own
      // lookups inside that subtree.
      NextPrevHoleLayoutBinding binding_navigationHeaderLiveScoringEnterScores = NextPrevHoleLayoutBinding.bind(navigationHeaderLiveScoringEnterScores);

      // No lookup and no null check: the root always exists. This is the cast that fails if the
      // layout's top element is not a RelativeLayout.
      RelativeLayout parentRelativeLayout = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ssButtomRelativeLayout;
      RelativeLayout ssButtomRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ssButtomRelativeLayout == null) {
        break missingId;
      }

      // Reached only after all 48 lookups have succeeded. Each argument is a local from the block
      // above, and they are listed in the constructor's parameter order.
      return new FragmentEnterScoresBinding((RelativeLayout) rootView, btn0, btn0T, btn1, btn1T,
          btn2, btn2T, btn3, btn3T, btn4, btn4T, btn5, btn5T, btn6, btn6T, btn7, btn7T, btn8, btn8T,
          btn9, btn9T, btnC, btnCT, btnClearScores, btnClearScoresT, btnX, btnXT,
          continueNextMobilePage, editScoreBtnSave, editScoreBtnSaveT, editScorePageContent,
          enterScoresPartial, keyboardLayout, keyboardLayoutT, keyboardsLayout, linearLayoutFocus,
          listLinearLayout, loadingDotsGif, loadingDotsGifT, mobileBannerRelativeLayout,
          mobileBannerRelativeLayoutT, mobileBannerWebView, mobileBannerWebViewT, mobilePageWebview1,
          mobilePageWebview2, mobilePageWebviewContent,
          binding_navigationHeaderLiveScoringEnterScores, parentRelativeLayout, scrollView,
          ssButtomRelativeLayout);
    }
    // Converts the stored integer ID into its full resource name, so the error names the view
    // rather than a raw number. The lookup goes through rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that does not match this binding, for example a missing view or a resource
    // variant without one of these IDs. It surfaces as an unchecked NullPointerException, not a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
