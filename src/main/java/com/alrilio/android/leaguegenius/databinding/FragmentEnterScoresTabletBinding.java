/*
 * Holds typed references to the views of the fragment_enter_scores_tablet layout, so callers can
 * reach them without doing their own lookups. Both inflate overloads inflate that layout and pass
 * the resulting view to bind. bind looks up every required child by id in a fixed order, binds the
 * included navigation header through NextPrevHoleLayoutBinding, and only then calls the private
 * constructor. If a lookup returns null, bind stops there and throws a NullPointerException naming
 * the view it was looking for. A binding that is returned therefore has every field set, and its
 * references never change after construction.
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

import pl.droidsonroids.gif.GifImageView;
import com.alrilio.android.leaguegenius.R;

/**
 * Instances come only from bind, because the constructor is private. Each field is final and set
 * once, so a binding keeps the references found when bind ran and does not follow later changes to
 * the view tree.
 */
public final class FragmentEnterScoresTabletBinding {
   /**
    * The root that bind received, cast to RelativeLayout; getRoot returns it, and
    * parentRelativeLayout holds the same object.
    */
   @NonNull
   private final RelativeLayout rootView;
   /**
    * There are ten digit buttons, btn0 to btn9, and each is paired with a T-suffixed twin such as
    * btn0T. bind requires both members of every pair, so removing either one from the layout makes
    * bind throw.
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
    * btnC and btnX, with their T twins, are required just like the digit buttons and are looked up
    * right after btn9T.
    */
   @NonNull
   public final Button btnC;
   @NonNull
   public final Button btnCT;
   /**
    * Looked up under R.id.btn_clearScores, and its twin under btn_clearScoresT; the field names
    * drop the underscore used in the ids.
    */
   @NonNull
   public final Button btnClearScores;
   @NonNull
   public final Button btnClearScoresT;
   @NonNull
   public final Button btnX;
   @NonNull
   public final Button btnXT;
   /**
    * Bound from the id of the same name; unlike the keypad buttons around it, it has no T twin.
    */
   @NonNull
   public final Button continueNextMobilePage;
   /**
    * editScoreBtnSave and editScoreBtnSaveT are the last Button lookups in bind. Every lookup
    * after them is for layouts, GIF views, web views, the scroll view or the nested header.
    */
   @NonNull
   public final Button editScoreBtnSave;
   @NonNull
   public final Button editScoreBtnSaveT;
   @NonNull
   public final RelativeLayout editScorePageContent;
   /**
    * This field is not found by an id of its own name but by R.id.body_constraint_layout. It is
    * cast to RelativeLayout, so the view with that id must be a RelativeLayout or a subclass for
    * bind to succeed.
    */
   @NonNull
   public final RelativeLayout enterScoresPartial;
   /**
    * keyboardLayout and keyboardLayoutT are cast to LinearLayout, while keyboardsLayout, a
    * different id with an extra s, is cast to RelativeLayout. Changing a view's class in the
    * layout means changing the matching field type and cast here.
    */
   @NonNull
   public final LinearLayout keyboardLayout;
   @NonNull
   public final LinearLayout keyboardLayoutT;
   @NonNull
   public final RelativeLayout keyboardsLayout;
   /**
    * Found by R.id.linearLayout_Focus; the field name drops the underscore from the id.
    */
   @NonNull
   public final LinearLayout linearLayoutFocus;
   @NonNull
   public final LinearLayout listLinearLayout;
   /**
    * GifImageView comes from the pl.droidsonroids.gif library rather than the platform, so the
    * layout must use that class or a subclass for loadingDotsGif and loadingDotsGifT.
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
    * There are four WebView fields: the banner web view with its T twin, and two page web views
    * numbered 1 and 2. All four are required by bind.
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
    * Holds a nested binding rather than a View. bind finds the included view by id and passes it
    * to NextPrevHoleLayoutBinding.bind, so the header's own children are reached through this
    * object.
    */
   @NonNull
   public final NextPrevHoleLayoutBinding navigationHeaderLiveScoringEnterScores;
   /**
    * Not looked up by id: bind sets it to the root view itself, so it is the same object as
    * rootView and as getRoot().
    */
   @NonNull
   public final RelativeLayout parentRelativeLayout;
   @NonNull
   public final ScrollView scrollView;
   /**
    * The last lookup in bind; the binding is built only when this view is found too.
    */
   @NonNull
   public final RelativeLayout ssButtomRelativeLayout;

   private FragmentEnterScoresTabletBinding(@NonNull RelativeLayout rootView, @NonNull Button btn0, @NonNull Button btn0T, @NonNull Button btn1, @NonNull Button btn1T, @NonNull Button btn2, @NonNull Button btn2T, @NonNull Button btn3, @NonNull Button btn3T, @NonNull Button btn4, @NonNull Button btn4T, @NonNull Button btn5, @NonNull Button btn5T, @NonNull Button btn6, @NonNull Button btn6T, @NonNull Button btn7, @NonNull Button btn7T, @NonNull Button btn8, @NonNull Button btn8T, @NonNull Button btn9, @NonNull Button btn9T, @NonNull Button btnC, @NonNull Button btnCT, @NonNull Button btnClearScores, @NonNull Button btnClearScoresT, @NonNull Button btnX, @NonNull Button btnXT, @NonNull Button continueNextMobilePage, @NonNull Button editScoreBtnSave, @NonNull Button editScoreBtnSaveT, @NonNull RelativeLayout editScorePageContent, @NonNull RelativeLayout enterScoresPartial, @NonNull LinearLayout keyboardLayout, @NonNull LinearLayout keyboardLayoutT, @NonNull RelativeLayout keyboardsLayout, @NonNull LinearLayout linearLayoutFocus, @NonNull LinearLayout listLinearLayout, @NonNull GifImageView loadingDotsGif, @NonNull GifImageView loadingDotsGifT, @NonNull RelativeLayout mobileBannerRelativeLayout, @NonNull RelativeLayout mobileBannerRelativeLayoutT, @NonNull WebView mobileBannerWebView, @NonNull WebView mobileBannerWebViewT, @NonNull WebView mobilePageWebview1, @NonNull WebView mobilePageWebview2, @NonNull RelativeLayout mobilePageWebviewContent, @NonNull NextPrevHoleLayoutBinding navigationHeaderLiveScoringEnterScores, @NonNull RelativeLayout parentRelativeLayout, @NonNull ScrollView scrollView, @NonNull RelativeLayout ssButtomRelativeLayout) {
      // Adding a view means adding it in three places in the same position: the field list, this
      // parameter list, and the single constructor call in bind.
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

   @NonNull
   public RelativeLayout getRoot() {
      // Returns the view bind received, typed as RelativeLayout.
      return this.rootView;
   }

   @NonNull
   public static FragmentEnterScoresTabletBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent and without attaching, so the root gets no layout params from a
      // container, and the caller must add getRoot() to a view tree itself.
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * parent may be null only when attachToParent is false. With attachToParent true, a null parent
    * fails at addView with a NullPointerException.
    */
   @NonNull
   public static FragmentEnterScoresTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is passed as false even when the caller asks to attach, so inflate returns
      // the layout's own root rather than parent. When parent is given, it still supplies layout
      // params for that root, and the add is done by hand below.
      View root = inflater.inflate(R.layout.fragment_enter_scores_tablet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // Binding runs after any addView, so if bind throws, the root has already been attached to
      // parent.
      return bind(root);
   }

   /**
    * rootView must be a RelativeLayout. It is cast where parentRelativeLayout is set, just after
    * the header is bound, and any other root type throws ClassCastException there.
    */
   @NonNull
   public static FragmentEnterScoresTabletBinding bind(@NonNull View rootView) {
      // id always holds the id of the lookup in progress, starting with btn_0, so when a lookup
      // fails the throw after the nest names exactly that view. For example, if btn_0, btn_0T and
      // btn_1 are present but btn_1T is not, id is R.id.btn_1T when the nest falls through.
      int id = R.id.btn_0;
      // A null result from ViewBindings.findChildViewById is treated as the view being absent.
      Button btn0 = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_0);
      if (btn0 != null) {
         // Each step updates id, then looks up the view, then nests the rest under a null check. A
         // null at any depth skips every later lookup and falls through to the throw. When several
         // views are missing, only the first one in this order is named.
         id = R.id.btn_0T;
         // The cast runs before the null check, so a view with the right id but the wrong class
         // throws ClassCastException here instead of the missing-id NullPointerException.
         Button btn0T = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_0T);
         if (btn0T != null) {
            id = R.id.btn_1;
            Button btn1 = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_1);
            if (btn1 != null) {
               id = R.id.btn_1T;
               Button btn1T = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_1T);
               if (btn1T != null) {
                  id = R.id.btn_2;
                  Button btn2 = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_2);
                  if (btn2 != null) {
                     id = R.id.btn_2T;
                     Button btn2T = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_2T);
                     if (btn2T != null) {
                        id = R.id.btn_3;
                        Button btn3 = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_3);
                        if (btn3 != null) {
                           id = R.id.btn_3T;
                           Button btn3T = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_3T);
                           if (btn3T != null) {
                              id = R.id.btn_4;
                              Button btn4 = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_4);
                              if (btn4 != null) {
                                 id = R.id.btn_4T;
                                 Button btn4T = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_4T);
                                 if (btn4T != null) {
                                    id = R.id.btn_5;
                                    Button btn5 = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_5);
                                    if (btn5 != null) {
                                       id = R.id.btn_5T;
                                       Button btn5T = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_5T);
                                       if (btn5T != null) {
                                          id = R.id.btn_6;
                                          Button btn6 = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_6);
                                          if (btn6 != null) {
                                             id = R.id.btn_6T;
                                             Button btn6T = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_6T);
                                             if (btn6T != null) {
                                                id = R.id.btn_7;
                                                Button btn7 = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_7);
                                                if (btn7 != null) {
                                                   id = R.id.btn_7T;
                                                   Button btn7T = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_7T);
                                                   if (btn7T != null) {
                                                      id = R.id.btn_8;
                                                      Button btn8 = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_8);
                                                      if (btn8 != null) {
                                                         id = R.id.btn_8T;
                                                         Button btn8T = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_8T);
                                                         if (btn8T != null) {
                                                            id = R.id.btn_9;
                                                            Button btn9 = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_9);
                                                            if (btn9 != null) {
                                                               id = R.id.btn_9T;
                                                               Button btn9T = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_9T);
                                                               if (btn9T != null) {
                                                                  id = R.id.btn_C;
                                                                  Button btnC = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_C);
                                                                  if (btnC != null) {
                                                                     id = R.id.btn_CT;
                                                                     Button btnCT = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_CT);
                                                                     if (btnCT != null) {
                                                                        id = R.id.btn_clearScores;
                                                                        Button btnClearScores = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_clearScores);
                                                                        if (btnClearScores != null) {
                                                                           id = R.id.btn_clearScoresT;
                                                                           Button btnClearScoresT = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_clearScoresT);
                                                                           if (btnClearScoresT != null) {
                                                                              id = R.id.btn_X;
                                                                              Button btnX = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_X);
                                                                              if (btnX != null) {
                                                                                 id = R.id.btn_XT;
                                                                                 Button btnXT = (Button)ViewBindings.findChildViewById(rootView, R.id.btn_XT);
                                                                                 if (btnXT != null) {
                                                                                    id = R.id.continueNextMobilePage;
                                                                                    Button continueNextMobilePage = (Button)ViewBindings.findChildViewById(rootView, R.id.continueNextMobilePage);
                                                                                    if (continueNextMobilePage != null) {
                                                                                       id = R.id.editScoreBtnSave;
                                                                                       Button editScoreBtnSave = (Button)ViewBindings.findChildViewById(rootView, R.id.editScoreBtnSave);
                                                                                       if (editScoreBtnSave != null) {
                                                                                          id = R.id.editScoreBtnSaveT;
                                                                                          Button editScoreBtnSaveT = (Button)ViewBindings.findChildViewById(rootView, R.id.editScoreBtnSaveT);
                                                                                          if (editScoreBtnSaveT != null) {
                                                                                             id = R.id.editScorePageContent;
                                                                                             RelativeLayout editScorePageContent = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.editScorePageContent);
                                                                                             if (editScorePageContent != null) {
                                                                                                // body_constraint_layout is the id recorded and
                                                                                                // searched here, even though the result goes into
                                                                                                // enterScoresPartial. A missing-view error therefore
                                                                                                // names body_constraint_layout, not
                                                                                                // enterScoresPartial.
                                                                                                id = R.id.body_constraint_layout;
                                                                                                RelativeLayout enterScoresPartial = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.body_constraint_layout);
                                                                                                if (enterScoresPartial != null) {
                                                                                                   id = R.id.keyboardLayout;
                                                                                                   LinearLayout keyboardLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.keyboardLayout);
                                                                                                   if (keyboardLayout != null) {
                                                                                                      id = R.id.keyboardLayoutT;
                                                                                                      LinearLayout keyboardLayoutT = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.keyboardLayoutT);
                                                                                                      if (keyboardLayoutT != null) {
                                                                                                         id = R.id.keyboardsLayout;
                                                                                                         RelativeLayout keyboardsLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.keyboardsLayout);
                                                                                                         if (keyboardsLayout != null) {
                                                                                                            id = R.id.linearLayout_Focus;
                                                                                                            LinearLayout linearLayoutFocus = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.linearLayout_Focus);
                                                                                                            if (linearLayoutFocus != null) {
                                                                                                               id = R.id.listLinearLayout;
                                                                                                               LinearLayout listLinearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.listLinearLayout);
                                                                                                               if (listLinearLayout != null) {
                                                                                                                  id = R.id.loadingDotsGif;
                                                                                                                  GifImageView loadingDotsGif = (GifImageView)ViewBindings.findChildViewById(rootView, R.id.loadingDotsGif);
                                                                                                                  if (loadingDotsGif != null) {
                                                                                                                     id = R.id.loadingDotsGifT;
                                                                                                                     GifImageView loadingDotsGifT = (GifImageView)ViewBindings.findChildViewById(rootView, R.id.loadingDotsGifT);
                                                                                                                     if (loadingDotsGifT != null) {
                                                                                                                        id = R.id.mobileBannerRelativeLayout;
                                                                                                                        RelativeLayout mobileBannerRelativeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.mobileBannerRelativeLayout);
                                                                                                                        if (mobileBannerRelativeLayout != null) {
                                                                                                                           id = R.id.mobileBannerRelativeLayoutT;
                                                                                                                           RelativeLayout mobileBannerRelativeLayoutT = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.mobileBannerRelativeLayoutT);
                                                                                                                           if (mobileBannerRelativeLayoutT != null) {
                                                                                                                              id = R.id.mobileBannerWebView;
                                                                                                                              WebView mobileBannerWebView = (WebView)ViewBindings.findChildViewById(rootView, R.id.mobileBannerWebView);
                                                                                                                              if (mobileBannerWebView != null) {
                                                                                                                                 id = R.id.mobileBannerWebViewT;
                                                                                                                                 WebView mobileBannerWebViewT = (WebView)ViewBindings.findChildViewById(rootView, R.id.mobileBannerWebViewT);
                                                                                                                                 if (mobileBannerWebViewT != null) {
                                                                                                                                    id = R.id.mobilePageWebview1;
                                                                                                                                    WebView mobilePageWebview1 = (WebView)ViewBindings.findChildViewById(rootView, R.id.mobilePageWebview1);
                                                                                                                                    if (mobilePageWebview1 != null) {
                                                                                                                                       id = R.id.mobilePageWebview2;
                                                                                                                                       WebView mobilePageWebview2 = (WebView)ViewBindings.findChildViewById(rootView, R.id.mobilePageWebview2);
                                                                                                                                       if (mobilePageWebview2 != null) {
                                                                                                                                          id = R.id.mobilePageWebviewContent;
                                                                                                                                          RelativeLayout mobilePageWebviewContent = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.mobilePageWebviewContent);
                                                                                                                                          if (mobilePageWebviewContent != null) {
                                                                                                                                             id = R.id.navigationHeaderLiveScoringEnterScores;
                                                                                                                                             // Kept as a plain View rather than cast, because it
                                                                                                                                             // is only passed on to
                                                                                                                                             // NextPrevHoleLayoutBinding.bind.
                                                                                                                                             View navigationHeaderLiveScoringEnterScores = ViewBindings.findChildViewById(rootView, R.id.navigationHeaderLiveScoringEnterScores);
                                                                                                                                             if (navigationHeaderLiveScoringEnterScores != null) {
                                                                                                                                                // Any exception thrown by the nested bind propagates
                                                                                                                                                // unchanged and skips this method's missing-id
                                                                                                                                                // message; the result is not checked for null here.
                                                                                                                                                NextPrevHoleLayoutBinding navigationHeaderBinding = NextPrevHoleLayoutBinding.bind(navigationHeaderLiveScoringEnterScores);
                                                                                                                                                // There is no lookup and no id update here: the root
                                                                                                                                                // itself serves as parentRelativeLayout, and if it
                                                                                                                                                // is not a RelativeLayout the cast throws
                                                                                                                                                // ClassCastException.
                                                                                                                                                RelativeLayout parentRelativeLayout = (RelativeLayout)rootView;
                                                                                                                                                // Resumes recording ids for the two lookups that
                                                                                                                                                // remain after the root cast.
                                                                                                                                                id = R.id.scrollView;
                                                                                                                                                ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                                                                                                                                if (scrollView != null) {
                                                                                                                                                   id = R.id.ssButtomRelativeLayout;
                                                                                                                                                   RelativeLayout ssButtomRelativeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.ssButtomRelativeLayout);
                                                                                                                                                   if (ssButtomRelativeLayout != null) {
                                                                                                                                                      // Reached only when every lookup succeeded. Argument
                                                                                                                                                      // positions must match the constructor exactly; many
                                                                                                                                                      // neighbours share a type, so swapping a pair such
                                                                                                                                                      // as btn0 and btn0T would still compile but bind
                                                                                                                                                      // each field to the other view.
                                                                                                                                                      return new FragmentEnterScoresTabletBinding((RelativeLayout)rootView, btn0, btn0T, btn1, btn1T, btn2, btn2T, btn3, btn3T, btn4, btn4T, btn5, btn5T, btn6, btn6T, btn7, btn7T, btn8, btn8T, btn9, btn9T, btnC, btnCT, btnClearScores, btnClearScoresT, btnX, btnXT, continueNextMobilePage, editScoreBtnSave, editScoreBtnSaveT, editScorePageContent, enterScoresPartial, keyboardLayout, keyboardLayoutT, keyboardsLayout, linearLayoutFocus, listLinearLayout, loadingDotsGif, loadingDotsGifT, mobileBannerRelativeLayout, mobileBannerRelativeLayoutT, mobileBannerWebView, mobileBannerWebViewT, mobilePageWebview1, mobilePageWebview2, mobilePageWebviewContent, navigationHeaderBinding, parentRelativeLayout, scrollView, ssButtomRelativeLayout);
                                                                                                                                                   }
                                                                                                                                                }
                                                                                                                                             }
                                                                                                                                          }
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only by falling out of the nest, with id naming the first view not found.
      // getResourceName turns that int into the package-qualified name, of the form
      // package:id/btn_1T, so the message is readable.
      String missingId = rootView.getResources().getResourceName(id);
      // An unchecked NullPointerException, so callers are not forced to catch it. It surfaces at
      // inflate or bind time rather than later, on first use of a field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
