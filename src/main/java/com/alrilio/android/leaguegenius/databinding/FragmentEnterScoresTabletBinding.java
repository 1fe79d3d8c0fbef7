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

/**
 * Holds direct references to the views of one inflated layout, all looked up once in bind. Every
 * field is final and non-null because bind throws rather than build an instance when a required
 * view is absent. Code holding a binding never needs to null-check these fields.
 */
public final class FragmentEnterScoresTabletBinding {
   /**
    * The view passed to bind, cast to RelativeLayout. It is the same object as
    * parentRelativeLayout, so both fields refer to one view.
    */
   @NonNull
   private final RelativeLayout rootView;
   /**
    * Each view whose name ends in T, such as btn0T, is a separate view with its own id and is
    * looked up independently of its partner. Both views of every pair must exist in the layout for
    * bind to succeed.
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
    * These two fields come from the pl.droidsonroids.gif library. The layout must declare them
    * with that class, or the cast in bind fails.
    */
   @NonNull
   public final GifImageView loadingDotsGif;
   @NonNull
   public final GifImageView loadingDotsGifT;
   @NonNull
   public final RelativeLayout mobileBannerRelativeLayout;
   @NonNull
   public final RelativeLayout mobileBannerRelativeLayoutT;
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
    * This field is a nested binding, not a view. It is built by NextPrevHoleLayoutBinding.bind on
    * the view found under its id, and the header's own views are reached through it rather than as
    * fields here.
    */
   @NonNull
   public final NextPrevHoleLayoutBinding navigationHeaderLiveScoringEnterScores;
   /**
    * This view is not found by id. bind assigns the root itself here, so this field and getRoot()
    * return the same view.
    */
   @NonNull
   public final RelativeLayout parentRelativeLayout;
   @NonNull
   public final ScrollView scrollView;
   @NonNull
   public final RelativeLayout ssButtomRelativeLayout;

   /**
    * The constructor is private, so bind is the only way to get an instance, and bind calls it
    * only after every lookup returned non-null. Arguments are positional, so adding or reordering
    * a field means changing this signature and the single call in bind together.
    */
   private FragmentEnterScoresTabletBinding(@NonNull RelativeLayout rootView, @NonNull Button btn0, @NonNull Button btn0T, @NonNull Button btn1, @NonNull Button btn1T, @NonNull Button btn2, @NonNull Button btn2T, @NonNull Button btn3, @NonNull Button btn3T, @NonNull Button btn4, @NonNull Button btn4T, @NonNull Button btn5, @NonNull Button btn5T, @NonNull Button btn6, @NonNull Button btn6T, @NonNull Button btn7, @NonNull Button btn7T, @NonNull Button btn8, @NonNull Button btn8T, @NonNull Button btn9, @NonNull Button btn9T, @NonNull Button btnC, @NonNull Button btnCT, @NonNull Button btnClearScores, @NonNull Button btnClearScoresT, @NonNull Button btnX, @NonNull Button btnXT, @NonNull Button continueNextMobilePage, @NonNull Button editScoreBtnSave, @NonNull Button editScoreBtnSaveT, @NonNull RelativeLayout editScorePageContent, @NonNull RelativeLayout enterScoresPartial, @NonNull LinearLayout keyboardLayout, @NonNull LinearLayout keyboardLayoutT, @NonNull RelativeLayout keyboardsLayout, @NonNull LinearLayout linearLayoutFocus, @NonNull LinearLayout listLinearLayout, @NonNull GifImageView loadingDotsGif, @NonNull GifImageView loadingDotsGifT, @NonNull RelativeLayout mobileBannerRelativeLayout, @NonNull RelativeLayout mobileBannerRelativeLayoutT, @NonNull WebView mobileBannerWebView, @NonNull WebView mobileBannerWebViewT, @NonNull WebView mobilePageWebview1, @NonNull WebView mobilePageWebview2, @NonNull RelativeLayout mobilePageWebviewContent, @NonNull NextPrevHoleLayoutBinding navigationHeaderLiveScoringEnterScores, @NonNull RelativeLayout parentRelativeLayout, @NonNull ScrollView scrollView, @NonNull RelativeLayout ssButtomRelativeLayout) {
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
      return this.rootView;
   }

   @NonNull
   public static FragmentEnterScoresTabletBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentEnterScoresTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always passes false for attachToRoot and attaches manually below. With true,
      // LayoutInflater.inflate returns the parent instead of the layout root, and bind would then
      // search and cast the wrong view. The parent is still passed so the root gets layout params
      // suited to it.
      View root = inflater.inflate(2131558498, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // Binding runs after attaching, so if bind throws, the inflated view has already been added
      // to the parent.
      return bind(root);
   }

   @NonNull
   public static FragmentEnterScoresTabletBinding bind(@NonNull View rootView) {
      // id always holds the id about to be looked up. Each step updates it before its lookup, so
      // when a null check fails and control falls out of the nesting, id names exactly the missing
      // view for the error message.
      int id = 2131361986;
      // A null result from ViewBindings.findChildViewById is treated as the view being absent.
      Button btn0 = (Button)ViewBindings.findChildViewById(rootView, 2131361986);
      if (btn0 != null) {
         // Every field repeats the same three steps: set id, look up, test for null. Keep all
         // three together when adding or moving a view, or the error will name the wrong id.
         id = 2131361989;
         Button btn0T = (Button)ViewBindings.findChildViewById(rootView, 2131361989);
         if (btn0T != null) {
            id = 2131361990;
            Button btn1 = (Button)ViewBindings.findChildViewById(rootView, 2131361990);
            if (btn1 != null) {
               id = 2131361993;
               Button btn1T = (Button)ViewBindings.findChildViewById(rootView, 2131361993);
               if (btn1T != null) {
                  id = 2131361994;
                  Button btn2 = (Button)ViewBindings.findChildViewById(rootView, 2131361994);
                  if (btn2 != null) {
                     id = 2131361997;
                     Button btn2T = (Button)ViewBindings.findChildViewById(rootView, 2131361997);
                     if (btn2T != null) {
                        id = 2131361998;
                        Button btn3 = (Button)ViewBindings.findChildViewById(rootView, 2131361998);
                        if (btn3 != null) {
                           id = 2131362001;
                           Button btn3T = (Button)ViewBindings.findChildViewById(rootView, 2131362001);
                           if (btn3T != null) {
                              id = 2131362002;
                              Button btn4 = (Button)ViewBindings.findChildViewById(rootView, 2131362002);
                              if (btn4 != null) {
                                 id = 2131362005;
                                 Button btn4T = (Button)ViewBindings.findChildViewById(rootView, 2131362005);
                                 if (btn4T != null) {
                                    id = 2131362006;
                                    Button btn5 = (Button)ViewBindings.findChildViewById(rootView, 2131362006);
                                    if (btn5 != null) {
                                       id = 2131362009;
                                       Button btn5T = (Button)ViewBindings.findChildViewById(rootView, 2131362009);
                                       if (btn5T != null) {
                                          id = 2131362010;
                                          Button btn6 = (Button)ViewBindings.findChildViewById(rootView, 2131362010);
                                          if (btn6 != null) {
                                             id = 2131362013;
                                             Button btn6T = (Button)ViewBindings.findChildViewById(rootView, 2131362013);
                                             if (btn6T != null) {
                                                id = 2131362014;
                                                Button btn7 = (Button)ViewBindings.findChildViewById(rootView, 2131362014);
                                                if (btn7 != null) {
                                                   id = 2131362017;
                                                   Button btn7T = (Button)ViewBindings.findChildViewById(rootView, 2131362017);
                                                   if (btn7T != null) {
                                                      id = 2131362018;
                                                      Button btn8 = (Button)ViewBindings.findChildViewById(rootView, 2131362018);
                                                      if (btn8 != null) {
                                                         id = 2131362021;
                                                         Button btn8T = (Button)ViewBindings.findChildViewById(rootView, 2131362021);
                                                         if (btn8T != null) {
                                                            id = 2131362022;
                                                            Button btn9 = (Button)ViewBindings.findChildViewById(rootView, 2131362022);
                                                            if (btn9 != null) {
                                                               id = 2131362025;
                                                               Button btn9T = (Button)ViewBindings.findChildViewById(rootView, 2131362025);
                                                               if (btn9T != null) {
                                                                  id = 2131362027;
                                                                  Button btnC = (Button)ViewBindings.findChildViewById(rootView, 2131362027);
                                                                  if (btnC != null) {
                                                                     id = 2131362030;
                                                                     Button btnCT = (Button)ViewBindings.findChildViewById(rootView, 2131362030);
                                                                     if (btnCT != null) {
                                                                        id = 2131362033;
                                                                        Button btnClearScores = (Button)ViewBindings.findChildViewById(rootView, 2131362033);
                                                                        if (btnClearScores != null) {
                                                                           id = 2131362036;
                                                                           Button btnClearScoresT = (Button)ViewBindings.findChildViewById(rootView, 2131362036);
                                                                           if (btnClearScoresT != null) {
                                                                              id = 2131362051;
                                                                              Button btnX = (Button)ViewBindings.findChildViewById(rootView, 2131362051);
                                                                              if (btnX != null) {
                                                                                 id = 2131362054;
                                                                                 Button btnXT = (Button)ViewBindings.findChildViewById(rootView, 2131362054);
                                                                                 if (btnXT != null) {
                                                                                    id = 2131362176;
                                                                                    Button continueNextMobilePage = (Button)ViewBindings.findChildViewById(rootView, 2131362176);
                                                                                    if (continueNextMobilePage != null) {
                                                                                       id = 2131362313;
                                                                                       Button editScoreBtnSave = (Button)ViewBindings.findChildViewById(rootView, 2131362313);
                                                                                       if (editScoreBtnSave != null) {
                                                                                          id = 2131362314;
                                                                                          Button editScoreBtnSaveT = (Button)ViewBindings.findChildViewById(rootView, 2131362314);
                                                                                          if (editScoreBtnSaveT != null) {
                                                                                             id = 2131362322;
                                                                                             RelativeLayout editScorePageContent = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131362322);
                                                                                             if (editScorePageContent != null) {
                                                                                                id = 2131362364;
                                                                                                RelativeLayout enterScoresPartial = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131362364);
                                                                                                if (enterScoresPartial != null) {
                                                                                                   id = 2131362764;
                                                                                                   LinearLayout keyboardLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362764);
                                                                                                   if (keyboardLayout != null) {
                                                                                                      id = 2131362766;
                                                                                                      LinearLayout keyboardLayoutT = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362766);
                                                                                                      if (keyboardLayoutT != null) {
                                                                                                         id = 2131362770;
                                                                                                         RelativeLayout keyboardsLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131362770);
                                                                                                         if (keyboardsLayout != null) {
                                                                                                            id = 2131362843;
                                                                                                            LinearLayout linearLayoutFocus = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362843);
                                                                                                            if (linearLayoutFocus != null) {
                                                                                                               id = 2131362852;
                                                                                                               LinearLayout listLinearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362852);
                                                                                                               if (listLinearLayout != null) {
                                                                                                                  id = 2131362885;
                                                                                                                  // This is a cast to the library's GifImageView. A
                                                                                                                  // plain ImageView under this id would throw
                                                                                                                  // ClassCastException here.
                                                                                                                  GifImageView loadingDotsGif = (GifImageView)ViewBindings.findChildViewById(rootView, 2131362885);
                                                                                                                  if (loadingDotsGif != null) {
                                                                                                                     id = 2131362886;
                                                                                                                     GifImageView loadingDotsGifT = (GifImageView)ViewBindings.findChildViewById(rootView, 2131362886);
                                                                                                                     if (loadingDotsGifT != null) {
                                                                                                                        id = 2131362958;
                                                                                                                        RelativeLayout mobileBannerRelativeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131362958);
                                                                                                                        if (mobileBannerRelativeLayout != null) {
                                                                                                                           id = 2131362959;
                                                                                                                           RelativeLayout mobileBannerRelativeLayoutT = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131362959);
                                                                                                                           if (mobileBannerRelativeLayoutT != null) {
                                                                                                                              id = 2131362960;
                                                                                                                              WebView mobileBannerWebView = (WebView)ViewBindings.findChildViewById(rootView, 2131362960);
                                                                                                                              if (mobileBannerWebView != null) {
                                                                                                                                 id = 2131362961;
                                                                                                                                 WebView mobileBannerWebViewT = (WebView)ViewBindings.findChildViewById(rootView, 2131362961);
                                                                                                                                 if (mobileBannerWebViewT != null) {
                                                                                                                                    id = 2131362962;
                                                                                                                                    WebView mobilePageWebview1 = (WebView)ViewBindings.findChildViewById(rootView, 2131362962);
                                                                                                                                    if (mobilePageWebview1 != null) {
                                                                                                                                       id = 2131362963;
                                                                                                                                       WebView mobilePageWebview2 = (WebView)ViewBindings.findChildViewById(rootView, 2131362963);
                                                                                                                                       if (mobilePageWebview2 != null) {
                                                                                                                                          id = 2131362964;
                                                                                                                                          RelativeLayout mobilePageWebviewContent = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131362964);
                                                                                                                                          if (mobilePageWebviewContent != null) {
                                                                                                                                             id = 2131363017;
                                                                                                                                             // Fetched as a plain View because it is handed to
                                                                                                                                             // NextPrevHoleLayoutBinding.bind instead of being
                                                                                                                                             // cast. That call may throw on its own for views
                                                                                                                                             // missing inside the header, before the remaining
                                                                                                                                             // lookups here run.
                                                                                                                                             View navigationHeaderLiveScoringEnterScores = ViewBindings.findChildViewById(rootView, 2131363017);
                                                                                                                                             if (navigationHeaderLiveScoringEnterScores != null) {
                                                                                                                                                NextPrevHoleLayoutBinding navigationHeaderBinding = NextPrevHoleLayoutBinding.bind(navigationHeaderLiveScoringEnterScores);
                                                                                                                                                // No lookup is needed here, because the root itself
                                                                                                                                                // is the parent layout. If rootView is not a
                                                                                                                                                // RelativeLayout this cast throws. scrollView and
                                                                                                                                                // ssButtomRelativeLayout are still checked after
                                                                                                                                                // this point.
                                                                                                                                                RelativeLayout parentRelativeLayout = (RelativeLayout)rootView;
                                                                                                                                                id = 2131363306;
                                                                                                                                                ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(rootView, 2131363306);
                                                                                                                                                if (scrollView != null) {
                                                                                                                                                   id = 2131363410;
                                                                                                                                                   RelativeLayout ssButtomRelativeLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, 2131363410);
                                                                                                                                                   if (ssButtomRelativeLayout != null) {
                                                                                                                                                      // Reached only when every lookup above returned
                                                                                                                                                      // non-null. The same rootView is cast again to fill
                                                                                                                                                      // the private root field.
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

      // Runs only after some lookup failed. getResourceName returns the full name in
      // package:type/entry form, and it throws Resources.NotFoundException if id has no resource,
      // which would surface instead of the error below.
      String missingId = rootView.getResources().getResourceName(id);
      // The failure is reported as an unchecked NullPointerException, so callers that want to
      // handle a missing view must catch that type.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
