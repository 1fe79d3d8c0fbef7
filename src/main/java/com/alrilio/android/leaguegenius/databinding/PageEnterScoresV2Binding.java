/*
 * Binds the views of the page_enter_scores_v2 layout to typed final fields, so callers can reach
 * each view without their own lookups. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind searches below that root for
 * each required id, casts each match to its declared type and passes all of them to the private
 * constructor. An instance exists only after every lookup succeeded. The first missing id ends
 * binding with a NullPointerException naming that resource. Many controls come in pairs whose
 * second member ends in T, and each member of a pair is looked up and required on its own.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Final, with a private constructor and no setters, so the only way to get an instance is through
 * inflate or bind. The fields hold references to views that belong to the inflated tree; the
 * binding adds no state of its own and stays valid only as long as that tree is in use.
 */
public final class PageEnterScoresV2Binding {
    /**
     * Holds the exact view passed to bind, cast to RelativeLayout. getRoot returns it, and
     * parentRelativeLayout refers to the same object.
     */
    private final RelativeLayout rootView;

    /**
     * Each public field below is typed to match its cast in bind. If the layout changes a view's
     * class for an id, the field, the constructor parameter and the cast must change together, or
     * bind fails with ClassCastException.
     */
    public final RelativeLayout actionBarLayout;

    /**
     * Typed as TextView, not an image view, because bind casts R.id.back_image to TextView. Code
     * that calls image-specific methods on it will not compile.
     */
    public final TextView backImage;

    /**
     * btn0 through btn9, btnC and btnX are bound from R.id.btn_0 to R.id.btn_9, R.id.btn_c and
     * R.id.btn_x. Each is a separate Button with its own id.
     */
    public final Button btn0;

    /**
     * Each field ending in T is bound from the id with a _t suffix, for example R.id.btn_0_t. It
     * is a different view from its partner without the suffix, so listeners or state set on one do
     * not reach the other.
     */
    public final Button btn0T;

    public final Button btn1;

    public final Button btn1T;

    public final Button btn2;

    public final Button btn2T;

    public final Button btn3;

    public final Button btn3T;

    public final Button btn4;

    public final Button btn4T;

    public final Button btn5;

    public final Button btn5T;

    public final Button btn6;

    public final Button btn6T;

    public final Button btn7;

    public final Button btn7T;

    public final Button btn8;

    public final Button btn8T;

    public final Button btn9;

    public final Button btn9T;

    public final Button btnC;

    public final Button btnCT;

    /**
     * Bound from R.id.btn_clear_scores. Its partner btnClearScoresT is bound from
     * R.id.btn_clear_scores_t, and bind requires both.
     */
    public final Button btnClearScores;

    public final Button btnClearScoresT;

    public final Button btnX;

    public final Button btnXT;

    public final ImageView circle;

    public final Button continueNextMobilePage;

    public final TextView currentHoleNumber;

    public final TextView currentParYds;

    /**
     * Both hole-navigation controls are TextViews in this binding, not Buttons, as their casts in
     * bind show.
     */
    public final TextView editScoreBtnNextHole;

    public final TextView editScoreBtnPrevHole;

    /**
     * editScoreBtnSave and editScoreBtnSaveT are separate Buttons bound from
     * R.id.edit_score_btn_save and R.id.edit_score_btn_save_t.
     */
    public final Button editScoreBtnSave;

    public final Button editScoreBtnSaveT;

    public final RelativeLayout editScorePageContent;

    public final RelativeLayout enterScoresPartial;

    public final LinearLayout header;

    public final LinearLayout keyboardLayout;

    public final LinearLayout keyboardLayoutT;

    public final RelativeLayout keyboardsLayout;

    public final RelativeLayout layout;

    public final WebView lbWebview;

    public final LinearLayout lbWebviewLayout;

    public final LinearLayout linearLayout;

    public final LinearLayout linearLayoutFocus;

    public final LinearLayout listLinearLayout;

    /**
     * GifImageView comes from the pl.droidsonroids.gif library. The layout must declare this
     * class, or a subclass of it, for R.id.loading_dots_gif, or the cast in bind fails.
     */
    public final GifImageView loadingDotsGif;

    public final GifImageView loadingDotsGifT;

    /**
     * Typed as TextView because bind casts R.id.menu_img to TextView.
     */
    public final TextView menuImg;

    public final RelativeLayout mobileBannerRelativeLayout;

    public final RelativeLayout mobileBannerRelativeLayoutT;

    public final WebView mobileBannerWebView;

    public final WebView mobileBannerWebViewT;

    /**
     * Two distinct WebViews, bound from R.id.mobile_page_webview_1 and R.id.mobile_page_webview_2.
     */
    public final WebView mobilePageWebview1;

    public final WebView mobilePageWebview2;

    public final RelativeLayout mobilePageWebviewContent;

    public final TextView next2;

    /**
     * Not found by id. bind assigns it the root view itself, so it refers to the same object that
     * getRoot returns.
     */
    public final RelativeLayout parentRelativeLayout;

    public final TextView prev2;

    public final ScrollView scrollView;

    public final LinearLayout segment0;

    public final LinearLayout segment1;

    public final RelativeLayout ssButtomRelativeLayout;

    public final TextView title;

    public final TextView viewResultsBtn;

    /**
     * Called only from bind, after every lookup has returned non-null, so no argument is null when
     * it is reached that way. Many parameters share a type, so the compiler cannot catch arguments
     * that are out of order. Swapping two Button arguments here or in the call in bind would still
     * compile but attach the fields to the wrong views.
     */
    private PageEnterScoresV2Binding(RelativeLayout rootView, RelativeLayout actionBarLayout, TextView backImage,
            Button btn0, Button btn0T, Button btn1, Button btn1T, Button btn2, Button btn2T, Button btn3, Button btn3T,
            Button btn4, Button btn4T, Button btn5, Button btn5T, Button btn6, Button btn6T, Button btn7, Button btn7T,
            Button btn8, Button btn8T, Button btn9, Button btn9T, Button btnC, Button btnCT, Button btnClearScores,
            Button btnClearScoresT, Button btnX, Button btnXT, ImageView circle, Button continueNextMobilePage,
            TextView currentHoleNumber, TextView currentParYds, TextView editScoreBtnNextHole,
            TextView editScoreBtnPrevHole, Button editScoreBtnSave, Button editScoreBtnSaveT,
            RelativeLayout editScorePageContent, RelativeLayout enterScoresPartial, LinearLayout header,
            LinearLayout keyboardLayout, LinearLayout keyboardLayoutT, RelativeLayout keyboardsLayout,
            RelativeLayout layout, WebView lbWebview, LinearLayout lbWebviewLayout, LinearLayout linearLayout,
            LinearLayout linearLayoutFocus, LinearLayout listLinearLayout, GifImageView loadingDotsGif,
            GifImageView loadingDotsGifT, TextView menuImg, RelativeLayout mobileBannerRelativeLayout,
            RelativeLayout mobileBannerRelativeLayoutT, WebView mobileBannerWebView, WebView mobileBannerWebViewT,
            WebView mobilePageWebview1, WebView mobilePageWebview2, RelativeLayout mobilePageWebviewContent,
            TextView next2, RelativeLayout parentRelativeLayout, TextView prev2, ScrollView scrollView,
            LinearLayout segment0, LinearLayout segment1, RelativeLayout ssButtomRelativeLayout, TextView title,
            TextView viewResultsBtn) {
        // Stores references only. No view is copied, wrapped or checked here, so the fields point
        // at the live views in the tree.
        this.rootView = rootView;
        this.actionBarLayout = actionBarLayout;
        this.backImage = backImage;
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
        this.circle = circle;
        this.continueNextMobilePage = continueNextMobilePage;
        this.currentHoleNumber = currentHoleNumber;
        this.currentParYds = currentParYds;
        this.editScoreBtnNextHole = editScoreBtnNextHole;
        this.editScoreBtnPrevHole = editScoreBtnPrevHole;
        this.editScoreBtnSave = editScoreBtnSave;
        this.editScoreBtnSaveT = editScoreBtnSaveT;
        this.editScorePageContent = editScorePageContent;
        this.enterScoresPartial = enterScoresPartial;
        this.header = header;
        this.keyboardLayout = keyboardLayout;
        this.keyboardLayoutT = keyboardLayoutT;
        this.keyboardsLayout = keyboardsLayout;
        this.layout = layout;
        this.lbWebview = lbWebview;
        this.lbWebviewLayout = lbWebviewLayout;
        this.linearLayout = linearLayout;
        this.linearLayoutFocus = linearLayoutFocus;
        this.listLinearLayout = listLinearLayout;
        this.loadingDotsGif = loadingDotsGif;
        this.loadingDotsGifT = loadingDotsGifT;
        this.menuImg = menuImg;
        this.mobileBannerRelativeLayout = mobileBannerRelativeLayout;
        this.mobileBannerRelativeLayoutT = mobileBannerRelativeLayoutT;
        this.mobileBannerWebView = mobileBannerWebView;
        this.mobileBannerWebViewT = mobileBannerWebViewT;
        this.mobilePageWebview1 = mobilePageWebview1;
        this.mobilePageWebview2 = mobilePageWebview2;
        this.mobilePageWebviewContent = mobilePageWebviewContent;
        this.next2 = next2;
        this.parentRelativeLayout = parentRelativeLayout;
        this.prev2 = prev2;
        this.scrollView = scrollView;
        this.segment0 = segment0;
        this.segment1 = segment1;
        this.ssButtomRelativeLayout = ssButtomRelativeLayout;
        this.title = title;
        this.viewResultsBtn = viewResultsBtn;
    }

    /**
     * Returns the view given to bind. When the binding came from the one-argument inflate, this
     * root has no parent until the caller adds it somewhere.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. With no ViewGroup to generate layout params from, the
     * inflater does not apply the root element's layout attributes until the caller attaches the
     * root.
     */
    public static PageEnterScoresV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. If attachToParent is true and parent
     * is null, the call to parent.addView throws NullPointerException. If parent is given, it is
     * used to resolve the root's layout params even when the view is not attached.
     */
    public static PageEnterScoresV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand afterwards. With true,
        // LayoutInflater.inflate would return parent instead of this layout's root, and bind would
        // search from the wrong view and could cast the wrong object to RelativeLayout.
        View root = inflater.inflate(R.layout.page_enter_scores_v2, parent, false);
        // Adding the view only after inflation keeps root pointing at the layout's own top view,
        // whatever the flag is.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view makes bind throw here. In that case the caller gets no binding, even
        // though the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Can bind a tree that was inflated elsewhere, as long as that tree has all the ids below. The
     * root must be a RelativeLayout; otherwise the cast fails once every lookup up to R.id.next2
     * has succeeded. For example, if R.id.circle is absent, the lookups through R.id.btn_x_t
     * succeed, then the circle lookup returns null and the method throws with the name of the
     * circle resource.
     */
    public static PageEnterScoresV2Binding bind(View rootView) {
        // Set just before each lookup, so after a break it still holds the id whose lookup
        // returned null. The error message is built from it.
        int id;
        // A labeled block used for early exit. Each break missingId skips the return and goes
        // straight to the error path after the block. The only way to leave the block normally is
        // through the return.
        missingId: {
            // Every lookup searches from rootView, so ids must be unique within this layout. A
            // duplicate id would bind whichever match ViewBindings.findChildViewById returns.
            id = R.id.actionBarLayout;
            // A null result from ViewBindings.findChildViewById counts as missing. A view that exists
            // under this id but has another type is not caught by the null check. It fails the
            // cast with ClassCastException instead.
            RelativeLayout actionBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            // Lookups stop at the first null. Only that one id is reported, even if later ids are
            // also absent, and views after it are never looked up.
            if (actionBarLayout == null) {
                break missingId;
            }

            id = R.id.back_image;
            TextView backImage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            // The plain and _t versions of each key are checked separately, so a layout that has
            // only one of a pair still fails to bind.
            id = R.id.btn_0;
            Button btn0 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn0 == null) {
                break missingId;
            }

            id = R.id.btn_0_t;
            Button btn0T = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn0T == null) {
                break missingId;
            }

            id = R.id.btn_1;
            Button btn1 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn_1_t;
            Button btn1T = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn1T == null) {
                break missingId;
            }

            id = R.id.btn_2;
            Button btn2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.btn_2_t;
            Button btn2T = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn2T == null) {
                break missingId;
            }

            id = R.id.btn_3;
            Button btn3 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.btn_3_t;
            Button btn3T = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn3T == null) {
                break missingId;
            }

            id = R.id.btn_4;
            Button btn4 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn4 == null) {
                break missingId;
            }

            id = R.id.btn_4_t;
            Button btn4T = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn4T == null) {
                break missingId;
            }

            id = R.id.btn_5;
            Button btn5 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn5 == null) {
                break missingId;
            }

            id = R.id.btn_5_t;
            Button btn5T = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn5T == null) {
                break missingId;
            }

            id = R.id.btn_6;
            Button btn6 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn6 == null) {
                break missingId;
            }

            id = R.id.btn_6_t;
            Button btn6T = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn6T == null) {
                break missingId;
            }

            id = R.id.btn_7;
            Button btn7 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn7 == null) {
                break missingId;
            }

            id = R.id.btn_7_t;
            Button btn7T = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn7T == null) {
                break missingId;
            }

            id = R.id.btn_8;
            Button btn8 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn8 == null) {
                break missingId;
            }

            id = R.id.btn_8_t;
            Button btn8T = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn8T == null) {
                break missingId;
            }

            id = R.id.btn_9;
            Button btn9 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn9 == null) {
                break missingId;
            }

            id = R.id.btn_9_t;
            Button btn9T = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btn9T == null) {
                break missingId;
            }

            id = R.id.btn_c;
            Button btnC = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnC == null) {
                break missingId;
            }

            id = R.id.btn_c_t;
            Button btnCT = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCT == null) {
                break missingId;
            }

            id = R.id.btn_clear_scores;
            Button btnClearScores = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnClearScores == null) {
                break missingId;
            }

            id = R.id.btn_clear_scores_t;
            Button btnClearScoresT = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnClearScoresT == null) {
                break missingId;
            }

            id = R.id.btn_x;
            Button btnX = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnX == null) {
                break missingId;
            }

            id = R.id.btn_x_t;
            Button btnXT = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnXT == null) {
                break missingId;
            }

            // Cast to ImageView. Any ImageView subclass placed under R.id.circle is accepted.
            id = R.id.circle;
            ImageView circle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (circle == null) {
                break missingId;
            }

            id = R.id.continue_next_mobile_page;
            Button continueNextMobilePage = (Button) ViewBindings.findChildViewById(rootView, id);
            if (continueNextMobilePage == null) {
                break missingId;
            }

            id = R.id.currentHoleNumber;
            TextView currentHoleNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentHoleNumber == null) {
                break missingId;
            }

            id = R.id.current_par_yds;
            TextView currentParYds = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentParYds == null) {
                break missingId;
            }

            id = R.id.edit_score_btn_next_hole;
            TextView editScoreBtnNextHole = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editScoreBtnNextHole == null) {
                break missingId;
            }

            id = R.id.edit_score_btn_prev_hole;
            TextView editScoreBtnPrevHole = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editScoreBtnPrevHole == null) {
                break missingId;
            }

            id = R.id.edit_score_btn_save;
            Button editScoreBtnSave = (Button) ViewBindings.findChildViewById(rootView, id);
            if (editScoreBtnSave == null) {
                break missingId;
            }

            id = R.id.edit_score_btn_save_t;
            Button editScoreBtnSaveT = (Button) ViewBindings.findChildViewById(rootView, id);
            if (editScoreBtnSaveT == null) {
                break missingId;
            }

            id = R.id.edit_score_page_content;
            RelativeLayout editScorePageContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (editScorePageContent == null) {
                break missingId;
            }

            id = R.id.enter_scores_partial;
            RelativeLayout enterScoresPartial = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (enterScoresPartial == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // keyboardLayout and keyboardLayoutT must both be LinearLayouts. keyboardsLayout,
            // looked up just after, is a RelativeLayout with a different id.
            id = R.id.keyboardLayout;
            LinearLayout keyboardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (keyboardLayout == null) {
                break missingId;
            }

            id = R.id.keyboardLayout_t;
            LinearLayout keyboardLayoutT = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (keyboardLayoutT == null) {
                break missingId;
            }

            id = R.id.keyboardsLayout;
            RelativeLayout keyboardsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (keyboardsLayout == null) {
                break missingId;
            }

            id = R.id.layout;
            RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // WebViews are looked up like any other view. Setting them up, for example their
            // settings or loading content, is left to the code that uses this binding.
            id = R.id.lb_webview;
            WebView lbWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (lbWebview == null) {
                break missingId;
            }

            id = R.id.lb_webview_layout;
            LinearLayout lbWebviewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lbWebviewLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout_focus;
            LinearLayout linearLayoutFocus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutFocus == null) {
                break missingId;
            }

            id = R.id.list_linear_layout;
            LinearLayout listLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listLinearLayout == null) {
                break missingId;
            }

            // If the layout declares a plain ImageView here instead of GifImageView, the lookup
            // succeeds but the cast throws ClassCastException rather than reporting a missing id.
            id = R.id.loading_dots_gif;
            GifImageView loadingDotsGif = (GifImageView) ViewBindings.findChildViewById(rootView, id);
            if (loadingDotsGif == null) {
                break missingId;
            }

            id = R.id.loading_dots_gif_t;
            GifImageView loadingDotsGifT = (GifImageView) ViewBindings.findChildViewById(rootView, id);
            if (loadingDotsGifT == null) {
                break missingId;
            }

            id = R.id.menu_img;
            TextView menuImg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (menuImg == null) {
                break missingId;
            }

            id = R.id.mobile_banner_relative_layout;
            RelativeLayout mobileBannerRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (mobileBannerRelativeLayout == null) {
                break missingId;
            }

            id = R.id.mobile_banner_relative_layout_t;
            RelativeLayout mobileBannerRelativeLayoutT = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (mobileBannerRelativeLayoutT == null) {
                break missingId;
            }

            id = R.id.mobile_banner_web_view;
            WebView mobileBannerWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (mobileBannerWebView == null) {
                break missingId;
            }

            id = R.id.mobile_banner_web_view_t;
            WebView mobileBannerWebViewT = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (mobileBannerWebViewT == null) {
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

            id = R.id.next2;
            TextView next2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (next2 == null) {
                break missingId;
            }

            // The root needs no lookup or null check because it is the argument itself. The cast
            // throws ClassCastException if the root is not a RelativeLayout. id is not updated
            // here, because no break can follow this step.
            RelativeLayout parentRelativeLayout = (RelativeLayout) rootView;

            // Lookups resume after the root assignment. The order of steps does not matter for the
            // result, since each lookup searches from rootView on its own.
            id = R.id.prev2;
            TextView prev2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (prev2 == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.segment0;
            LinearLayout segment0 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (segment0 == null) {
                break missingId;
            }

            id = R.id.segment1;
            LinearLayout segment1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (segment1 == null) {
                break missingId;
            }

            id = R.id.ssButtomRelativeLayout;
            RelativeLayout ssButtomRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (ssButtomRelativeLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This is the last required view. Once this check passes, every local is non-null.
            id = R.id.view_results_btn;
            TextView viewResultsBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewResultsBtn == null) {
                break missingId;
            }

            // rootView is cast a second time, so the constructor receives the same object as both
            // rootView and parentRelativeLayout. The argument order must match the constructor's
            // parameter list exactly.
            return new PageEnterScoresV2Binding((RelativeLayout) rootView, actionBarLayout, backImage, btn0, btn0T,
                    btn1, btn1T, btn2, btn2T, btn3, btn3T, btn4, btn4T, btn5, btn5T, btn6, btn6T, btn7, btn7T, btn8,
                    btn8T, btn9, btn9T, btnC, btnCT, btnClearScores, btnClearScoresT, btnX, btnXT, circle,
                    continueNextMobilePage, currentHoleNumber, currentParYds, editScoreBtnNextHole, editScoreBtnPrevHole,
                    editScoreBtnSave, editScoreBtnSaveT, editScorePageContent, enterScoresPartial, header,
                    keyboardLayout, keyboardLayoutT, keyboardsLayout, layout, lbWebview, lbWebviewLayout, linearLayout,
                    linearLayoutFocus, listLinearLayout, loadingDotsGif, loadingDotsGifT, menuImg,
                    mobileBannerRelativeLayout, mobileBannerRelativeLayoutT, mobileBannerWebView, mobileBannerWebViewT,
                    mobilePageWebview1, mobilePageWebview2, mobilePageWebviewContent, next2, parentRelativeLayout,
                    prev2, scrollView, segment0, segment1, ssButtomRelativeLayout, title, viewResultsBtn);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name in the form package:id/name, so the message names the missing view, for
        // example the one declared as circle.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, not as a view-specific exception
        // type. Callers that want to recover from a layout without one of these ids have to catch
        // NullPointerException around inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
