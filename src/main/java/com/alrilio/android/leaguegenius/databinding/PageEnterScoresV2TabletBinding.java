package com.alrilio.android.leaguegenius.databinding;

import util.ViewFinder;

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

import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds typed references to the views of the page_enter_scores_v2_tablet layout. Instances come
 * only from bind, directly or through inflate, and bind returns only when every view was found, so
 * no public field is ever null. The fields are final and are set once, in the constructor.
 */
public final class PageEnterScoresV2TabletBinding implements ViewBinding {
    public final RelativeLayout actionBarLayout;
    public final TextView backImage;
    /**
     * Each view with a T suffix is looked up separately from its counterpart without the suffix,
     * and both are required. Removing either one from the layout makes bind throw.
     */
    public final Button btn0;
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
    public final Button btnClearScores;
    public final Button btnClearScoresT;
    public final Button btnX;
    public final Button btnXT;
    public final ImageView circle;
    public final Button continueNextMobilePage;
    public final TextView currentHoleNumber;
    public final TextView currentParYds;
    public final TextView editScoreBtnNextHole;
    public final TextView editScoreBtnPrevHole;
    public final Button editScoreBtnSave;
    public final Button editScoreBtnSaveT;
    public final RelativeLayout editScorePageContent;
    public final RelativeLayout enterScoresPartial;
    public final LinearLayout header;
    public final LinearLayout keyboardLayout;
    public final LinearLayout keyboardLayoutT;
    public final RelativeLayout keyboardsLayout;
    public final WebView lbWebview;
    public final LinearLayout lbWebviewLayout;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayoutFocus;
    public final LinearLayout listLinearLayout;
    public final GifImageView loadingDotsGif;
    public final GifImageView loadingDotsGifT;
    public final RelativeLayout layout;
    public final TextView menuImg;
    public final RelativeLayout mobileBannerRelativeLayout;
    public final RelativeLayout mobileBannerRelativeLayoutT;
    public final WebView mobileBannerWebView;
    public final WebView mobileBannerWebViewT;
    public final WebView mobilePageWebview1;
    public final WebView mobilePageWebview2;
    public final RelativeLayout mobilePageWebviewContent;
    public final TextView next2;
    /**
     * This is not a child view: bind fills it with the root it was given.
     */
    public final RelativeLayout parentRelativeLayout;
    public final TextView prev2;
    /**
     * Kept private and exposed through getRoot(); it is the same object as parentRelativeLayout.
     */
    private final RelativeLayout rootView;
    public final ScrollView scrollView;
    public final LinearLayout segment0;
    public final LinearLayout segment1;
    public final RelativeLayout ssButtomRelativeLayout;
    public final TextView title;
    public final TextView viewResultsBtn;

    /**
     * With no parent, the root's layout_ attributes from the XML produce no LayoutParams. Whoever
     * adds the root to a container later supplies or generates them.
     */
    public static PageEnterScoresV2TabletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PageEnterScoresV2TabletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent. bind needs that, since it casts its argument to RelativeLayout and treats it as
        // the root. The parent is still passed so the root's layout_ attributes from the XML are
        // resolved against it. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.page_enter_scores_v2_tablet, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws a
            // NullPointerException. The view is added before bind runs, so if bind then throws,
            // the inflated view stays in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind received, which is the inflated layout root when
        // created through inflate.
        return this.rootView;
    }

    /**
     * Many adjacent parameters share a type, so the compiler cannot catch two swapped arguments.
     * The order here must match the constructor call at the end of bind exactly.
     */
    private PageEnterScoresV2TabletBinding(RelativeLayout rootView, RelativeLayout actionBarLayout, TextView backImage, Button btn0, Button btn0T, Button btn1, Button btn1T, Button btn2, Button btn2T, Button btn3, Button btn3T, Button btn4, Button btn4T, Button btn5, Button btn5T, Button btn6, Button btn6T, Button btn7, Button btn7T, Button btn8, Button btn8T, Button btn9, Button btn9T, Button btnC, Button btnCT, Button btnClearScores, Button btnClearScoresT, Button btnX, Button btnXT, ImageView circle, Button continueNextMobilePage, TextView currentHoleNumber, TextView currentParYds, TextView editScoreBtnNextHole, TextView editScoreBtnPrevHole, Button editScoreBtnSave, Button editScoreBtnSaveT, RelativeLayout editScorePageContent, RelativeLayout enterScoresPartial, LinearLayout header, LinearLayout keyboardLayout, LinearLayout keyboardLayoutT, RelativeLayout keyboardsLayout, RelativeLayout layout, WebView lbWebview, LinearLayout lbWebviewLayout, LinearLayout linearLayout, LinearLayout linearLayoutFocus, LinearLayout listLinearLayout, GifImageView loadingDotsGif, GifImageView loadingDotsGifT, TextView menuImg, RelativeLayout mobileBannerRelativeLayout, RelativeLayout mobileBannerRelativeLayoutT, WebView mobileBannerWebView, WebView mobileBannerWebViewT, WebView mobilePageWebview1, WebView mobilePageWebview2, RelativeLayout mobilePageWebviewContent, TextView next2, RelativeLayout parentRelativeLayout, TextView prev2, ScrollView scrollView, LinearLayout segment0, LinearLayout segment1, RelativeLayout ssButtomRelativeLayout, TextView title, TextView viewResultsBtn) {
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
     * Every view listed here is required, and the lookups run in a fixed order that stops at the
     * first one missing. The argument must be the root of this layout and must be a
     * RelativeLayout. Each cast throws ClassCastException if a view with that ID has a different
     * type; that error is not turned into the missing-view message. A new view has to be added in
     * three places that must agree: the field, the constructor parameter list, and a nested lookup
     * here.
     */
    public static PageEnterScoresV2TabletBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so when a lookup returns null the code
        // at the end can name that view. Only the first missing view in this order is reported,
        // even if several are absent.
        int id = R.id.actionBarLayout;
        RelativeLayout actionBarLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.actionBarLayout, rootView);
        if (actionBarLayout != null) {
            id = R.id.back_image;
            TextView backImage = (TextView) ViewFinder.findChildViewById(R.id.back_image, rootView);
            if (backImage != null) {
                id = R.id.btn0;
                Button btn0 = (Button) ViewFinder.findChildViewById(R.id.btn0, rootView);
                if (btn0 != null) {
                    id = R.id.btn0t;
                    Button btn0T = (Button) ViewFinder.findChildViewById(R.id.btn0t, rootView);
                    if (btn0T != null) {
                        id = R.id.btn1;
                        Button btn1 = (Button) ViewFinder.findChildViewById(R.id.btn1, rootView);
                        if (btn1 != null) {
                            id = R.id.btn1t;
                            Button btn1T = (Button) ViewFinder.findChildViewById(R.id.btn1t, rootView);
                            if (btn1T != null) {
                                id = R.id.btn2;
                                Button btn2 = (Button) ViewFinder.findChildViewById(R.id.btn2, rootView);
                                if (btn2 != null) {
                                    id = R.id.btn2t;
                                    Button btn2T = (Button) ViewFinder.findChildViewById(R.id.btn2t, rootView);
                                    if (btn2T != null) {
                                        id = R.id.btn3;
                                        Button btn3 = (Button) ViewFinder.findChildViewById(R.id.btn3, rootView);
                                        if (btn3 != null) {
                                            id = R.id.btn3t;
                                            Button btn3T = (Button) ViewFinder.findChildViewById(R.id.btn3t, rootView);
                                            if (btn3T != null) {
                                                id = R.id.btn4;
                                                Button btn4 = (Button) ViewFinder.findChildViewById(R.id.btn4, rootView);
                                                if (btn4 != null) {
                                                    id = R.id.btn4t;
                                                    Button btn4T = (Button) ViewFinder.findChildViewById(R.id.btn4t, rootView);
                                                    if (btn4T != null) {
                                                        id = R.id.btn5;
                                                        Button btn5 = (Button) ViewFinder.findChildViewById(R.id.btn5, rootView);
                                                        if (btn5 != null) {
                                                            id = R.id.btn5t;
                                                            Button btn5T = (Button) ViewFinder.findChildViewById(R.id.btn5t, rootView);
                                                            if (btn5T != null) {
                                                                id = R.id.btn6;
                                                                Button btn6 = (Button) ViewFinder.findChildViewById(R.id.btn6, rootView);
                                                                if (btn6 != null) {
                                                                    id = R.id.btn6t;
                                                                    Button btn6T = (Button) ViewFinder.findChildViewById(R.id.btn6t, rootView);
                                                                    if (btn6T != null) {
                                                                        id = R.id.btn7;
                                                                        Button btn7 = (Button) ViewFinder.findChildViewById(R.id.btn7, rootView);
                                                                        if (btn7 != null) {
                                                                            id = R.id.btn7t;
                                                                            Button btn7T = (Button) ViewFinder.findChildViewById(R.id.btn7t, rootView);
                                                                            if (btn7T != null) {
                                                                                id = R.id.btn8;
                                                                                Button btn8 = (Button) ViewFinder.findChildViewById(R.id.btn8, rootView);
                                                                                if (btn8 != null) {
                                                                                    id = R.id.btn8t;
                                                                                    Button btn8T = (Button) ViewFinder.findChildViewById(R.id.btn8t, rootView);
                                                                                    if (btn8T != null) {
                                                                                        id = R.id.btn9;
                                                                                        Button btn9 = (Button) ViewFinder.findChildViewById(R.id.btn9, rootView);
                                                                                        if (btn9 != null) {
                                                                                            id = R.id.btn9t;
                                                                                            Button btn9T = (Button) ViewFinder.findChildViewById(R.id.btn9t, rootView);
                                                                                            if (btn9T != null) {
                                                                                                id = R.id.btnC;
                                                                                                Button btnC = (Button) ViewFinder.findChildViewById(R.id.btnC, rootView);
                                                                                                if (btnC != null) {
                                                                                                    id = R.id.btnCT;
                                                                                                    Button btnCT = (Button) ViewFinder.findChildViewById(R.id.btnCT, rootView);
                                                                                                    if (btnCT != null) {
                                                                                                        id = R.id.btnClearScores;
                                                                                                        Button btnClearScores = (Button) ViewFinder.findChildViewById(R.id.btnClearScores, rootView);
                                                                                                        if (btnClearScores != null) {
                                                                                                            id = R.id.btnClearScoresT;
                                                                                                            Button btnClearScoresT = (Button) ViewFinder.findChildViewById(R.id.btnClearScoresT, rootView);
                                                                                                            if (btnClearScoresT != null) {
                                                                                                                id = R.id.btnX;
                                                                                                                Button btnX = (Button) ViewFinder.findChildViewById(R.id.btnX, rootView);
                                                                                                                if (btnX != null) {
                                                                                                                    id = R.id.btnXT;
                                                                                                                    Button btnXT = (Button) ViewFinder.findChildViewById(R.id.btnXT, rootView);
                                                                                                                    if (btnXT != null) {
                                                                                                                        id = R.id.circle;
                                                                                                                        ImageView circle = (ImageView) ViewFinder.findChildViewById(R.id.circle, rootView);
                                                                                                                        if (circle != null) {
                                                                                                                            id = R.id.continue_next_mobile_page;
                                                                                                                            Button continueNextMobilePage = (Button) ViewFinder.findChildViewById(R.id.continue_next_mobile_page, rootView);
                                                                                                                            if (continueNextMobilePage != null) {
                                                                                                                                id = R.id.currentHoleNumber;
                                                                                                                                TextView currentHoleNumber = (TextView) ViewFinder.findChildViewById(R.id.currentHoleNumber, rootView);
                                                                                                                                if (currentHoleNumber != null) {
                                                                                                                                    id = R.id.currentParYds;
                                                                                                                                    TextView currentParYds = (TextView) ViewFinder.findChildViewById(R.id.currentParYds, rootView);
                                                                                                                                    if (currentParYds != null) {
                                                                                                                                        id = R.id.edit_score_btn_next_hole;
                                                                                                                                        TextView editScoreBtnNextHole = (TextView) ViewFinder.findChildViewById(R.id.edit_score_btn_next_hole, rootView);
                                                                                                                                        if (editScoreBtnNextHole != null) {
                                                                                                                                            id = R.id.edit_score_btn_prev_hole;
                                                                                                                                            TextView editScoreBtnPrevHole = (TextView) ViewFinder.findChildViewById(R.id.edit_score_btn_prev_hole, rootView);
                                                                                                                                            if (editScoreBtnPrevHole != null) {
                                                                                                                                                id = R.id.edit_score_btn_save;
                                                                                                                                                Button editScoreBtnSave = (Button) ViewFinder.findChildViewById(R.id.edit_score_btn_save, rootView);
                                                                                                                                                if (editScoreBtnSave != null) {
                                                                                                                                                    id = R.id.edit_score_btn_saveT;
                                                                                                                                                    Button editScoreBtnSaveT = (Button) ViewFinder.findChildViewById(R.id.edit_score_btn_saveT, rootView);
                                                                                                                                                    if (editScoreBtnSaveT != null) {
                                                                                                                                                        id = R.id.edit_score_page_content;
                                                                                                                                                        RelativeLayout editScorePageContent = (RelativeLayout) ViewFinder.findChildViewById(R.id.edit_score_page_content, rootView);
                                                                                                                                                        if (editScorePageContent != null) {
                                                                                                                                                            id = R.id.enter_scores_partial;
                                                                                                                                                            RelativeLayout enterScoresPartial = (RelativeLayout) ViewFinder.findChildViewById(R.id.enter_scores_partial, rootView);
                                                                                                                                                            if (enterScoresPartial != null) {
                                                                                                                                                                id = R.id.header;
                                                                                                                                                                LinearLayout header = (LinearLayout) ViewFinder.findChildViewById(R.id.header, rootView);
                                                                                                                                                                if (header != null) {
                                                                                                                                                                    id = R.id.keyboardLayout;
                                                                                                                                                                    LinearLayout keyboardLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.keyboardLayout, rootView);
                                                                                                                                                                    if (keyboardLayout != null) {
                                                                                                                                                                        id = R.id.keyboardLayoutT;
                                                                                                                                                                        LinearLayout keyboardLayoutT = (LinearLayout) ViewFinder.findChildViewById(R.id.keyboardLayoutT, rootView);
                                                                                                                                                                        if (keyboardLayoutT != null) {
                                                                                                                                                                            id = R.id.keyboardsLayout;
                                                                                                                                                                            RelativeLayout keyboardsLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.keyboardsLayout, rootView);
                                                                                                                                                                            if (keyboardsLayout != null) {
                                                                                                                                                                                id = R.id.layout;
                                                                                                                                                                                RelativeLayout layout = (RelativeLayout) ViewFinder.findChildViewById(R.id.layout, rootView);
                                                                                                                                                                                if (layout != null) {
                                                                                                                                                                                    id = R.id.lb_webview;
                                                                                                                                                                                    WebView lbWebview = (WebView) ViewFinder.findChildViewById(R.id.lb_webview, rootView);
                                                                                                                                                                                    if (lbWebview != null) {
                                                                                                                                                                                        id = R.id.lb_webviewLayout;
                                                                                                                                                                                        LinearLayout lbWebviewLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.lb_webviewLayout, rootView);
                                                                                                                                                                                        if (lbWebviewLayout != null) {
                                                                                                                                                                                            id = R.id.linearLayout;
                                                                                                                                                                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.linearLayout, rootView);
                                                                                                                                                                                            if (linearLayout != null) {
                                                                                                                                                                                                id = R.id.linear_layout_focus;
                                                                                                                                                                                                LinearLayout linearLayoutFocus = (LinearLayout) ViewFinder.findChildViewById(R.id.linear_layout_focus, rootView);
                                                                                                                                                                                                if (linearLayoutFocus != null) {
                                                                                                                                                                                                    id = R.id.listLinearLayout;
                                                                                                                                                                                                    LinearLayout listLinearLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.listLinearLayout, rootView);
                                                                                                                                                                                                    if (listLinearLayout != null) {
                                                                                                                                                                                                        id = R.id.loadingDotsGif;
                                                                                                                                                                                                        GifImageView loadingDotsGif = (GifImageView) ViewFinder.findChildViewById(R.id.loadingDotsGif, rootView);
                                                                                                                                                                                                        if (loadingDotsGif != null) {
                                                                                                                                                                                                            id = R.id.loadingDotsGifT;
                                                                                                                                                                                                            GifImageView loadingDotsGifT = (GifImageView) ViewFinder.findChildViewById(R.id.loadingDotsGifT, rootView);
                                                                                                                                                                                                            if (loadingDotsGifT != null) {
                                                                                                                                                                                                                id = R.id.menuImg;
                                                                                                                                                                                                                TextView menuImg = (TextView) ViewFinder.findChildViewById(R.id.menuImg, rootView);
                                                                                                                                                                                                                if (menuImg != null) {
                                                                                                                                                                                                                    id = R.id.mobileBannerRelativeLayout;
                                                                                                                                                                                                                    RelativeLayout mobileBannerRelativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.mobileBannerRelativeLayout, rootView);
                                                                                                                                                                                                                    if (mobileBannerRelativeLayout != null) {
                                                                                                                                                                                                                        id = R.id.mobileBannerRelativeLayoutT;
                                                                                                                                                                                                                        RelativeLayout mobileBannerRelativeLayoutT = (RelativeLayout) ViewFinder.findChildViewById(R.id.mobileBannerRelativeLayoutT, rootView);
                                                                                                                                                                                                                        if (mobileBannerRelativeLayoutT != null) {
                                                                                                                                                                                                                            id = R.id.mobileBannerWebView;
                                                                                                                                                                                                                            WebView mobileBannerWebView = (WebView) ViewFinder.findChildViewById(R.id.mobileBannerWebView, rootView);
                                                                                                                                                                                                                            if (mobileBannerWebView != null) {
                                                                                                                                                                                                                                id = R.id.mobileBannerWebViewT;
                                                                                                                                                                                                                                WebView mobileBannerWebViewT = (WebView) ViewFinder.findChildViewById(R.id.mobileBannerWebViewT, rootView);
                                                                                                                                                                                                                                if (mobileBannerWebViewT != null) {
                                                                                                                                                                                                                                    id = R.id.mobile_page_webview_1;
                                                                                                                                                                                                                                    WebView mobilePageWebview1 = (WebView) ViewFinder.findChildViewById(R.id.mobile_page_webview_1, rootView);
                                                                                                                                                                                                                                    if (mobilePageWebview1 != null) {
                                                                                                                                                                                                                                        id = R.id.mobile_page_webview_2;
                                                                                                                                                                                                                                        WebView mobilePageWebview2 = (WebView) ViewFinder.findChildViewById(R.id.mobile_page_webview_2, rootView);
                                                                                                                                                                                                                                        if (mobilePageWebview2 != null) {
                                                                                                                                                                                                                                            id = R.id.mobile_page_webview_content;
                                                                                                                                                                                                                                            RelativeLayout mobilePageWebviewContent = (RelativeLayout) ViewFinder.findChildViewById(R.id.mobile_page_webview_content, rootView);
                                                                                                                                                                                                                                            if (mobilePageWebviewContent != null) {
                                                                                                                                                                                                                                                id = R.id.next2;
                                                                                                                                                                                                                                                TextView next2 = (TextView) ViewFinder.findChildViewById(R.id.next2, rootView);
                                                                                                                                                                                                                                                if (next2 != null) {
                                                                                                                                                                                                                                                    // The root is not looked up among the children. The
                                                                                                                                                                                                                                                    // argument itself is cast and used both as
                                                                                                                                                                                                                                                    // parentRelativeLayout and as the binding root. A
                                                                                                                                                                                                                                                    // root that is not a RelativeLayout throws
                                                                                                                                                                                                                                                    // ClassCastException here, only after every lookup
                                                                                                                                                                                                                                                    // above has succeeded. This step leaves id
                                                                                                                                                                                                                                                    // unchanged.
                                                                                                                                                                                                                                                    RelativeLayout parentRelativeLayout = (RelativeLayout) rootView;
                                                                                                                                                                                                                                                    id = R.id.prev2;
                                                                                                                                                                                                                                                    TextView prev2 = (TextView) ViewFinder.findChildViewById(R.id.prev2, rootView);
                                                                                                                                                                                                                                                    if (prev2 != null) {
                                                                                                                                                                                                                                                        id = R.id.sView;
                                                                                                                                                                                                                                                        // The view with ID sView ends up in the scrollView
                                                                                                                                                                                                                                                        // field; the field name and the resource name
                                                                                                                                                                                                                                                        // differ.
                                                                                                                                                                                                                                                        ScrollView sView = (ScrollView) ViewFinder.findChildViewById(R.id.sView, rootView);
                                                                                                                                                                                                                                                        if (sView != null) {
                                                                                                                                                                                                                                                            id = R.id.segment_0;
                                                                                                                                                                                                                                                            LinearLayout segment0 = (LinearLayout) ViewFinder.findChildViewById(R.id.segment_0, rootView);
                                                                                                                                                                                                                                                            if (segment0 != null) {
                                                                                                                                                                                                                                                                id = R.id.segment_1;
                                                                                                                                                                                                                                                                LinearLayout segment1 = (LinearLayout) ViewFinder.findChildViewById(R.id.segment_1, rootView);
                                                                                                                                                                                                                                                                if (segment1 != null) {
                                                                                                                                                                                                                                                                    id = R.id.ssButtomRelativeLayout;
                                                                                                                                                                                                                                                                    RelativeLayout ssButtomRelativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.ssButtomRelativeLayout, rootView);
                                                                                                                                                                                                                                                                    if (ssButtomRelativeLayout != null) {
                                                                                                                                                                                                                                                                        id = R.id.title;
                                                                                                                                                                                                                                                                        TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, rootView);
                                                                                                                                                                                                                                                                        if (title != null) {
                                                                                                                                                                                                                                                                            id = R.id.view_results_btn;
                                                                                                                                                                                                                                                                            TextView viewResultsBtn = (TextView) ViewFinder.findChildViewById(R.id.view_results_btn, rootView);
                                                                                                                                                                                                                                                                            if (viewResultsBtn != null) {
                                                                                                                                                                                                                                                                                // parentRelativeLayout fills both the first
                                                                                                                                                                                                                                                                                // parameter and its own, so getRoot() and the
                                                                                                                                                                                                                                                                                // parentRelativeLayout field return the same object.
                                                                                                                                                                                                                                                                                return new PageEnterScoresV2TabletBinding(parentRelativeLayout, actionBarLayout, backImage, btn0, btn0T, btn1, btn1T, btn2, btn2T, btn3, btn3T, btn4, btn4T, btn5, btn5T, btn6, btn6T, btn7, btn7T, btn8, btn8T, btn9, btn9T, btnC, btnCT, btnClearScores, btnClearScoresT, btnX, btnXT, circle, continueNextMobilePage, currentHoleNumber, currentParYds, editScoreBtnNextHole, editScoreBtnPrevHole, editScoreBtnSave, editScoreBtnSaveT, editScorePageContent, enterScoresPartial, header, keyboardLayout, keyboardLayoutT, keyboardsLayout, layout, lbWebview, lbWebviewLayout, linearLayout, linearLayoutFocus, listLinearLayout, loadingDotsGif, loadingDotsGifT, menuImg, mobileBannerRelativeLayout, mobileBannerRelativeLayoutT, mobileBannerWebView, mobileBannerWebViewT, mobilePageWebview1, mobilePageWebview2, mobilePageWebviewContent, next2, parentRelativeLayout, prev2, sView, segment0, segment1, ssButtomRelativeLayout, title, viewResultsBtn);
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
        // This is reached only when some lookup returned null, and id is that lookup's ID.
        // getResourceName gives the full "package:type/entry" form, not just the entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here, at bind time, so a caller never receives a binding with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
