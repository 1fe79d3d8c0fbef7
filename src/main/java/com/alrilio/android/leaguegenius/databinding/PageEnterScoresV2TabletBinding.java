/*
 * Binds the views of one inflated layout to typed final fields, so screen code can reach each
 * widget without doing its own lookups. The static inflate methods inflate the layout and pass its
 * root to bind. bind looks up each required child by id in a fixed sequence, casts it to its
 * declared type and, once all are found, hands them to the private constructor. If any lookup
 * returns null, bind stops there and throws a NullPointerException naming the first missing id.
 * Every field is final, so an instance holds no changing state, and getRoot returns the same
 * RelativeLayout that parentRelativeLayout holds.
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

import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ViewBinding, whose contract is getRoot. Every field is final and set once by the
 * private constructor, and instances are built only by bind, so a binding is fixed to one inflated
 * tree. Binding a new tree needs a new bind call.
 */
public final class PageEnterScoresV2TabletBinding implements ViewBinding {
    /**
     * Filled from id actionBarLayout, the first lookup in bind. If this id is absent, bind reports
     * it no matter which other views are also missing, because no later lookup is attempted.
     */
    public final RelativeLayout actionBarLayout;
    /**
     * Typed TextView although its id is back_image. The cast in bind accepts any TextView
     * subclass, so a Button under this id would bind, while an ImageView would throw
     * ClassCastException.
     */
    public final TextView backImage;
    /**
     * The digit keys btn0 through btn9 come from ids btn_0 through btn_9. In bind each plain key
     * is looked up just before its T counterpart, so the order interleaves the two sets: btn_0,
     * btn_0_t, btn_1, btn_1_t and so on up to btn_9_t.
     */
    public final Button btn0;
    /**
     * Filled from btn_0_t. Each field ending in T maps to an id ending in _t and is as required as
     * its plain twin. For example, a layout that has btn_0 but lacks btn_0_t fails with btn_0_t
     * named, even if every later id is present.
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
    /**
     * Filled from btn_5. Like each digit key, it sits at a fixed point in the lookup sequence, so
     * a layout missing btn_5 and, say, title reports btn_5, which bind reaches first.
     */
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
    /**
     * Filled from btn_c, looked up after the last digit pair and immediately before btn_c_t, which
     * fills btnCT.
     */
    public final Button btnC;
    public final Button btnCT;
    /**
     * Filled from btn_clear_scores, with btnClearScoresT from btn_clear_scores_t right after it.
     * For most fields the name is the id with underscores dropped and each following word
     * capitalised, which is how to find the id behind a field.
     */
    public final Button btnClearScores;
    public final Button btnClearScoresT;
    /**
     * Filled from btn_x and paired with btnXT from btn_x_t. This pair is the last of the keypad
     * Buttons that bind resolves before moving on to circle.
     */
    public final Button btnX;
    public final Button btnXT;
    /**
     * The only field declared as ImageView, filled from id circle. Its cast in bind also accepts
     * any ImageView subclass placed under that id.
     */
    public final ImageView circle;
    /**
     * Filled from continue_next_mobile_page and typed Button, unlike the previous- and next-hole
     * controls, which are typed TextView.
     */
    public final Button continueNextMobilePage;
    /**
     * Its id, currentHoleNumber, is already camel case, so the field name matches the id exactly
     * rather than being derived from an underscore form.
     */
    public final TextView currentHoleNumber;
    /**
     * Filled from current_par_yds. It is resolved right after currentHoleNumber, and the two
     * TextViews are separately required.
     */
    public final TextView currentParYds;
    /**
     * Typed TextView despite the Btn in its name, as is editScoreBtnPrevHole below. Code that
     * needs Button methods on either must not assume that type, because bind guarantees only a
     * TextView.
     */
    public final TextView editScoreBtnNextHole;
    public final TextView editScoreBtnPrevHole;
    /**
     * Filled from edit_score_btn_save, followed in bind by edit_score_btn_save_t for
     * editScoreBtnSaveT. Both are Buttons, so the save control comes in a plain and a T form like
     * the keypad keys.
     */
    public final Button editScoreBtnSave;
    public final Button editScoreBtnSaveT;
    /**
     * Filled from edit_score_page_content. This field and enterScoresPartial, from
     * enter_scores_partial, are RelativeLayouts resolved back to back, and both are required.
     */
    public final RelativeLayout editScorePageContent;
    public final RelativeLayout enterScoresPartial;
    /**
     * Filled from id header and declared LinearLayout. If the layout element becomes another
     * ViewGroup type, the cast in bind fails with ClassCastException before any null check runs,
     * so this field type must change along with the layout.
     */
    public final LinearLayout header;
    /**
     * Filled from keyboardLayout. The keypad containers follow the same split as the buttons:
     * keyboardLayoutT is the T form, and keyboardsLayout is a separate RelativeLayout.
     */
    public final LinearLayout keyboardLayout;
    /**
     * Its id is keyboardLayout_t, which mixes camel case with the _t suffix. The field name drops
     * the underscore and capitalises the T, following the rule used by the other T fields.
     */
    public final LinearLayout keyboardLayoutT;
    /**
     * Differs from keyboardLayout by one letter and is a RelativeLayout rather than a
     * LinearLayout. Using one name in place of the other still compiles wherever only a View or
     * ViewGroup is expected, so a mix-up may not show at compile time.
     */
    public final RelativeLayout keyboardsLayout;
    /**
     * Filled from lb_webview, the first of the WebView fields in lookup order. bind resolves it
     * after layout and just before lb_webview_layout, which fills lbWebviewLayout.
     */
    public final WebView lbWebview;
    public final LinearLayout lbWebviewLayout;
    /**
     * Filled from id linearLayout, which is a different id from linearLayout_focus, the source of
     * linearLayoutFocus. Both are resolved one after the other.
     */
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayoutFocus;
    /**
     * Filled from list_linear_layout, which bind resolves right after linearLayout_focus.
     */
    public final LinearLayout listLinearLayout;
    /**
     * Filled from loading_dots_gif and cast to GifImageView. loadingDotsGifT, below, comes from
     * loading_dots_gif_t, giving the two GIF views the same plain/T split as the keypad.
     */
    public final GifImageView loadingDotsGif;
    public final GifImageView loadingDotsGifT;
    /**
     * Declared here, after loadingDotsGifT, but in the constructor parameters and in bind it comes
     * between keyboardsLayout and lbWebview. The assignments match by name, so this difference in
     * position has no effect on which view ends up here.
     */
    public final RelativeLayout layout;
    /**
     * Filled from menu_img and typed TextView, like backImage. The Img in the name does not decide
     * the bound class; the cast in bind does.
     */
    public final TextView menuImg;
    /**
     * Filled from mobile_banner_relative_layout. Together with its T form and the two banner
     * WebViews with their T form, this makes four banner ids that bind looks up in a row, layouts
     * first.
     */
    public final RelativeLayout mobileBannerRelativeLayout;
    public final RelativeLayout mobileBannerRelativeLayoutT;
    /**
     * Filled from mobile_banner_web_view. That id spells web_view with an underscore while the
     * page ids use webview, so the field names differ too: WebView here, Webview in
     * mobilePageWebview1 and 2.
     */
    public final WebView mobileBannerWebView;
    public final WebView mobileBannerWebViewT;
    /**
     * Filled from mobile_page_webview_1. The digit suffix becomes the last character of the field
     * name, and mobilePageWebview2 comes from mobile_page_webview_2 in the very next lookup.
     */
    public final WebView mobilePageWebview1;
    public final WebView mobilePageWebview2;
    /**
     * Filled from mobile_page_webview_content, the RelativeLayout that bind resolves right after
     * the two page WebViews.
     */
    public final RelativeLayout mobilePageWebviewContent;
    /**
     * Filled from id next2. Once it is found, bind performs the root cast before it looks up
     * prev2.
     */
    public final TextView next2;
    /**
     * The only public field that is not looked up. bind casts the root view itself to
     * RelativeLayout and passes that one object both as rootView and as this field, so this field
     * and getRoot() refer to the same instance.
     */
    public final RelativeLayout parentRelativeLayout;
    /**
     * Filled from prev2, which is looked up just after the root cast. Although it pairs by name
     * with next2, a missing prev2 is reported only when next2 and every earlier id have already
     * been found.
     */
    public final TextView prev2;
    /**
     * Private and exposed only through getRoot. It holds the same object as parentRelativeLayout.
     */
    private final RelativeLayout rootView;
    /**
     * Filled from id scrollView. In bind the local that holds it is named sView, and it reaches
     * this field through its position in the constructor call.
     */
    public final ScrollView scrollView;
    /**
     * Filled from segment0, with segment1 looked up from segment1 right after it. Both are
     * LinearLayouts and both are required.
     */
    public final LinearLayout segment0;
    public final LinearLayout segment1;
    /**
     * Filled from ssButtomRelativeLayout, a camel-case id that the field name matches exactly,
     * spelling included. bind looks the view up by the id constant, not by the field name, so
     * renaming one does not rename the other.
     */
    public final RelativeLayout ssButtomRelativeLayout;
    /**
     * Filled from id title, the next-to-last lookup in bind.
     */
    public final TextView title;
    /**
     * Filled from view_results_btn, the final lookup, and typed TextView. bind reaches the
     * constructor call only when this view is found too.
     */
    public final TextView viewResultsBtn;

    /**
     * Inflates the layout with no parent and leaves it unattached. With a null parent the inflater
     * has no container to build the root's layout parameters for, so callers that need those
     * parameters should use the three-argument form with a parent.
     */
    public static PageEnterScoresV2TabletBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the attach branch of the overload is
        // never taken from this path and the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against the given parent but never lets the inflater attach, then attaches by hand
     * when asked and binds the inflated root. parent may be null only when attachToParent is
     * false, because the attach branch calls addView on it. When attachToParent is true and bind
     * then throws, the view has already been added to the parent.
     */
    public static PageEnterScoresV2TabletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the inflated root. With true, inflate would return
        // the parent instead, and bind would then search and cast the parent rather than this
        // layout's root. The parent is still supplied so that the root gets layout parameters
        // suited to it.
        View root = inflater.inflate(R.layout.page_enter_scores_v2_tablet, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child, before bind checks any view.
            parent.addView(root);
        }
        // Throws NullPointerException if any required child is missing, so a normal return means
        // every field of the result is non-null.
        return bind(root);
    }

    /**
     * Returns the root captured at bind time. The return type narrows the View declared by
     * ViewBinding to RelativeLayout, so callers get RelativeLayout methods without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private and called only from bind, after every argument has passed a null check. After
     * rootView, the parameters follow alphabetical order of the field names, so layout sits
     * between keyboardsLayout and lbWebview. The call in bind must match this order exactly: many
     * parameters share a type, so swapping two Buttons or two TextViews would compile and bind the
     * wrong views.
     */
    private PageEnterScoresV2TabletBinding(RelativeLayout rootView, RelativeLayout actionBarLayout, TextView backImage, Button btn0, Button btn0T, Button btn1, Button btn1T, Button btn2, Button btn2T, Button btn3, Button btn3T, Button btn4, Button btn4T, Button btn5, Button btn5T, Button btn6, Button btn6T, Button btn7, Button btn7T, Button btn8, Button btn8T, Button btn9, Button btn9T, Button btnC, Button btnCT, Button btnClearScores, Button btnClearScoresT, Button btnX, Button btnXT, ImageView circle, Button continueNextMobilePage, TextView currentHoleNumber, TextView currentParYds, TextView editScoreBtnNextHole, TextView editScoreBtnPrevHole, Button editScoreBtnSave, Button editScoreBtnSaveT, RelativeLayout editScorePageContent, RelativeLayout enterScoresPartial, LinearLayout header, LinearLayout keyboardLayout, LinearLayout keyboardLayoutT, RelativeLayout keyboardsLayout, RelativeLayout layout, WebView lbWebview, LinearLayout lbWebviewLayout, LinearLayout linearLayout, LinearLayout linearLayoutFocus, LinearLayout listLinearLayout, GifImageView loadingDotsGif, GifImageView loadingDotsGifT, TextView menuImg, RelativeLayout mobileBannerRelativeLayout, RelativeLayout mobileBannerRelativeLayoutT, WebView mobileBannerWebView, WebView mobileBannerWebViewT, WebView mobilePageWebview1, WebView mobilePageWebview2, RelativeLayout mobilePageWebviewContent, TextView next2, RelativeLayout parentRelativeLayout, TextView prev2, ScrollView scrollView, LinearLayout segment0, LinearLayout segment1, RelativeLayout ssButtomRelativeLayout, TextView title, TextView viewResultsBtn) {
        // bind passes the same object here and as parentRelativeLayout, so the two fields alias
        // one view.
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
        // Assigned in parameter order, although the field itself is declared further down. Each
        // field is set once from its own parameter, so assignment order does not matter.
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
        // Receives the root a second time, so this field and rootView hold the same view.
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
     * Resolves each required child of rootView, checking each result for null in a fixed sequence
     * and stopping at the first one missing. Because of the nesting, a lookup is attempted only
     * when all earlier ones have succeeded. On failure, control drops out of the nest to the throw
     * at the end, with id naming the view that was not found. A view that exists but has the wrong
     * class fails at its cast with ClassCastException instead.
     */
    public static PageEnterScoresV2TabletBinding bind(View rootView) {
        // Starts as the first id to look up. Each step reassigns it just before its lookup, so at
        // every null check id holds the id that was just tried, which is the value the throw below
        // reads.
        int id = R.id.actionBarLayout;
        // findChildViewById returns null when the id is absent, and casting null succeeds in Java.
        // So an absent view is caught by the null check below, while a view of the wrong class
        // throws at this cast.
        RelativeLayout actionBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.actionBarLayout);
        if (actionBarLayout != null) {
            id = R.id.back_image;
            // Every later step repeats this pattern: set id, look up and cast, test for null.
            // Adding a required view means inserting one such step and placing its variable in the
            // constructor call at the matching parameter position.
            TextView backImage = (TextView) ViewBindings.findChildViewById(rootView, R.id.back_image);
            if (backImage != null) {
                id = R.id.btn_0;
                Button btn0 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_0);
                if (btn0 != null) {
                    id = R.id.btn_0_t;
                    Button btn0T = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_0_t);
                    // For example, if btn_0_t is absent: id was just set to it, the lookup yields
                    // null, this test fails, and every enclosing block is skipped down to the
                    // throw, whose message names btn_0_t. No later lookup, such as btn_1, is
                    // attempted.
                    if (btn0T != null) {
                        id = R.id.btn_1;
                        Button btn1 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_1);
                        if (btn1 != null) {
                            id = R.id.btn_1_t;
                            Button btn1T = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_1_t);
                            if (btn1T != null) {
                                id = R.id.btn_2;
                                Button btn2 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_2);
                                if (btn2 != null) {
                                    id = R.id.btn_2_t;
                                    Button btn2T = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_2_t);
                                    if (btn2T != null) {
                                        id = R.id.btn_3;
                                        Button btn3 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_3);
                                        if (btn3 != null) {
                                            id = R.id.btn_3_t;
                                            Button btn3T = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_3_t);
                                            if (btn3T != null) {
                                                id = R.id.btn_4;
                                                Button btn4 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_4);
                                                if (btn4 != null) {
                                                    id = R.id.btn_4_t;
                                                    Button btn4T = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_4_t);
                                                    if (btn4T != null) {
                                                        id = R.id.btn_5;
                                                        Button btn5 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_5);
                                                        if (btn5 != null) {
                                                            id = R.id.btn_5_t;
                                                            Button btn5T = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_5_t);
                                                            if (btn5T != null) {
                                                                id = R.id.btn_6;
                                                                Button btn6 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_6);
                                                                if (btn6 != null) {
                                                                    id = R.id.btn_6_t;
                                                                    Button btn6T = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_6_t);
                                                                    if (btn6T != null) {
                                                                        id = R.id.btn_7;
                                                                        Button btn7 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_7);
                                                                        if (btn7 != null) {
                                                                            id = R.id.btn_7_t;
                                                                            Button btn7T = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_7_t);
                                                                            if (btn7T != null) {
                                                                                id = R.id.btn_8;
                                                                                Button btn8 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_8);
                                                                                if (btn8 != null) {
                                                                                    id = R.id.btn_8_t;
                                                                                    Button btn8T = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_8_t);
                                                                                    if (btn8T != null) {
                                                                                        id = R.id.btn_9;
                                                                                        Button btn9 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_9);
                                                                                        if (btn9 != null) {
                                                                                            id = R.id.btn_9_t;
                                                                                            Button btn9T = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_9_t);
                                                                                            if (btn9T != null) {
                                                                                                id = R.id.btn_c;
                                                                                                Button btnC = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_c);
                                                                                                if (btnC != null) {
                                                                                                    id = R.id.btn_c_t;
                                                                                                    Button btnCT = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_c_t);
                                                                                                    if (btnCT != null) {
                                                                                                        id = R.id.btn_clear_scores;
                                                                                                        Button btnClearScores = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_clear_scores);
                                                                                                        if (btnClearScores != null) {
                                                                                                            id = R.id.btn_clear_scores_t;
                                                                                                            Button btnClearScoresT = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_clear_scores_t);
                                                                                                            if (btnClearScoresT != null) {
                                                                                                                id = R.id.btn_x;
                                                                                                                Button btnX = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_x);
                                                                                                                if (btnX != null) {
                                                                                                                    id = R.id.btn_x_t;
                                                                                                                    Button btnXT = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_x_t);
                                                                                                                    if (btnXT != null) {
                                                                                                                        id = R.id.circle;
                                                                                                                        // The cast to ImageView accepts any ImageView
                                                                                                                        // subclass placed under id circle, so only a
                                                                                                                        // non-ImageView element there makes this line throw.
                                                                                                                        ImageView circle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.circle);
                                                                                                                        if (circle != null) {
                                                                                                                            id = R.id.continue_next_mobile_page;
                                                                                                                            Button continueNextMobilePage = (Button) ViewBindings.findChildViewById(rootView, R.id.continue_next_mobile_page);
                                                                                                                            if (continueNextMobilePage != null) {
                                                                                                                                id = R.id.currentHoleNumber;
                                                                                                                                TextView currentHoleNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.currentHoleNumber);
                                                                                                                                if (currentHoleNumber != null) {
                                                                                                                                    id = R.id.current_par_yds;
                                                                                                                                    TextView currentParYds = (TextView) ViewBindings.findChildViewById(rootView, R.id.current_par_yds);
                                                                                                                                    if (currentParYds != null) {
                                                                                                                                        id = R.id.edit_score_btn_next_hole;
                                                                                                                                        TextView editScoreBtnNextHole = (TextView) ViewBindings.findChildViewById(rootView, R.id.edit_score_btn_next_hole);
                                                                                                                                        if (editScoreBtnNextHole != null) {
                                                                                                                                            id = R.id.edit_score_btn_prev_hole;
                                                                                                                                            TextView editScoreBtnPrevHole = (TextView) ViewBindings.findChildViewById(rootView, R.id.edit_score_btn_prev_hole);
                                                                                                                                            if (editScoreBtnPrevHole != null) {
                                                                                                                                                id = R.id.edit_score_btn_save;
                                                                                                                                                Button editScoreBtnSave = (Button) ViewBindings.findChildViewById(rootView, R.id.edit_score_btn_save);
                                                                                                                                                if (editScoreBtnSave != null) {
                                                                                                                                                    id = R.id.edit_score_btn_save_t;
                                                                                                                                                    Button editScoreBtnSaveT = (Button) ViewBindings.findChildViewById(rootView, R.id.edit_score_btn_save_t);
                                                                                                                                                    if (editScoreBtnSaveT != null) {
                                                                                                                                                        id = R.id.edit_score_page_content;
                                                                                                                                                        RelativeLayout editScorePageContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.edit_score_page_content);
                                                                                                                                                        if (editScorePageContent != null) {
                                                                                                                                                            id = R.id.enter_scores_partial;
                                                                                                                                                            RelativeLayout enterScoresPartial = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.enter_scores_partial);
                                                                                                                                                            if (enterScoresPartial != null) {
                                                                                                                                                                id = R.id.header;
                                                                                                                                                                LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.header);
                                                                                                                                                                if (header != null) {
                                                                                                                                                                    id = R.id.keyboardLayout;
                                                                                                                                                                    LinearLayout keyboardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.keyboardLayout);
                                                                                                                                                                    if (keyboardLayout != null) {
                                                                                                                                                                        id = R.id.keyboardLayout_t;
                                                                                                                                                                        LinearLayout keyboardLayoutT = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.keyboardLayout_t);
                                                                                                                                                                        if (keyboardLayoutT != null) {
                                                                                                                                                                            id = R.id.keyboardsLayout;
                                                                                                                                                                            RelativeLayout keyboardsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.keyboardsLayout);
                                                                                                                                                                            if (keyboardsLayout != null) {
                                                                                                                                                                                id = R.id.layout;
                                                                                                                                                                                // This step sits between keyboardsLayout and
                                                                                                                                                                                // lb_webview, matching the constructor's parameter
                                                                                                                                                                                // order rather than the order of the field
                                                                                                                                                                                // declarations.
                                                                                                                                                                                RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layout);
                                                                                                                                                                                if (layout != null) {
                                                                                                                                                                                    id = R.id.lb_webview;
                                                                                                                                                                                    WebView lbWebview = (WebView) ViewBindings.findChildViewById(rootView, R.id.lb_webview);
                                                                                                                                                                                    if (lbWebview != null) {
                                                                                                                                                                                        id = R.id.lb_webview_layout;
                                                                                                                                                                                        LinearLayout lbWebviewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lb_webview_layout);
                                                                                                                                                                                        if (lbWebviewLayout != null) {
                                                                                                                                                                                            id = R.id.linearLayout;
                                                                                                                                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout);
                                                                                                                                                                                            if (linearLayout != null) {
                                                                                                                                                                                                id = R.id.linearLayout_focus;
                                                                                                                                                                                                LinearLayout linearLayoutFocus = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout_focus);
                                                                                                                                                                                                if (linearLayoutFocus != null) {
                                                                                                                                                                                                    id = R.id.list_linear_layout;
                                                                                                                                                                                                    LinearLayout listLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.list_linear_layout);
                                                                                                                                                                                                    if (listLinearLayout != null) {
                                                                                                                                                                                                        id = R.id.loading_dots_gif;
                                                                                                                                                                                                        // Casting to GifImageView ties the layout to that
                                                                                                                                                                                                        // class. A plain ImageView under loading_dots_gif
                                                                                                                                                                                                        // would make this line throw ClassCastException even
                                                                                                                                                                                                        // though the lookup finds it.
                                                                                                                                                                                                        GifImageView loadingDotsGif = (GifImageView) ViewBindings.findChildViewById(rootView, R.id.loading_dots_gif);
                                                                                                                                                                                                        if (loadingDotsGif != null) {
                                                                                                                                                                                                            id = R.id.loading_dots_gif_t;
                                                                                                                                                                                                            GifImageView loadingDotsGifT = (GifImageView) ViewBindings.findChildViewById(rootView, R.id.loading_dots_gif_t);
                                                                                                                                                                                                            if (loadingDotsGifT != null) {
                                                                                                                                                                                                                id = R.id.menu_img;
                                                                                                                                                                                                                TextView menuImg = (TextView) ViewBindings.findChildViewById(rootView, R.id.menu_img);
                                                                                                                                                                                                                if (menuImg != null) {
                                                                                                                                                                                                                    id = R.id.mobile_banner_relative_layout;
                                                                                                                                                                                                                    RelativeLayout mobileBannerRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mobile_banner_relative_layout);
                                                                                                                                                                                                                    if (mobileBannerRelativeLayout != null) {
                                                                                                                                                                                                                        id = R.id.mobile_banner_relative_layout_t;
                                                                                                                                                                                                                        RelativeLayout mobileBannerRelativeLayoutT = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mobile_banner_relative_layout_t);
                                                                                                                                                                                                                        if (mobileBannerRelativeLayoutT != null) {
                                                                                                                                                                                                                            id = R.id.mobile_banner_web_view;
                                                                                                                                                                                                                            WebView mobileBannerWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.mobile_banner_web_view);
                                                                                                                                                                                                                            if (mobileBannerWebView != null) {
                                                                                                                                                                                                                                id = R.id.mobile_banner_web_view_t;
                                                                                                                                                                                                                                WebView mobileBannerWebViewT = (WebView) ViewBindings.findChildViewById(rootView, R.id.mobile_banner_web_view_t);
                                                                                                                                                                                                                                if (mobileBannerWebViewT != null) {
                                                                                                                                                                                                                                    id = R.id.mobile_page_webview_1;
                                                                                                                                                                                                                                    WebView mobilePageWebview1 = (WebView) ViewBindings.findChildViewById(rootView, R.id.mobile_page_webview_1);
                                                                                                                                                                                                                                    if (mobilePageWebview1 != null) {
                                                                                                                                                                                                                                        id = R.id.mobile_page_webview_2;
                                                                                                                                                                                                                                        WebView mobilePageWebview2 = (WebView) ViewBindings.findChildViewById(rootView, R.id.mobile_page_webview_2);
                                                                                                                                                                                                                                        if (mobilePageWebview2 != null) {
                                                                                                                                                                                                                                            id = R.id.mobile_page_webview_content;
                                                                                                                                                                                                                                            RelativeLayout mobilePageWebviewContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.mobile_page_webview_content);
                                                                                                                                                                                                                                            if (mobilePageWebviewContent != null) {
                                                                                                                                                                                                                                                id = R.id.next2;
                                                                                                                                                                                                                                                TextView next2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.next2);
                                                                                                                                                                                                                                                if (next2 != null) {
                                                                                                                                                                                                                                                    // Casts the root itself rather than looking it up,
                                                                                                                                                                                                                                                    // so the root's own id plays no part. This cast runs
                                                                                                                                                                                                                                                    // only after next2 has been found, so a root that is
                                                                                                                                                                                                                                                    // not a RelativeLayout throws ClassCastException
                                                                                                                                                                                                                                                    // here, and only when every earlier lookup has
                                                                                                                                                                                                                                                    // succeeded.
                                                                                                                                                                                                                                                    RelativeLayout parentRelativeLayout = (RelativeLayout) rootView;
                                                                                                                                                                                                                                                    id = R.id.prev2;
                                                                                                                                                                                                                                                    TextView prev2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.prev2);
                                                                                                                                                                                                                                                    if (prev2 != null) {
                                                                                                                                                                                                                                                        id = R.id.scrollView;
                                                                                                                                                                                                                                                        // The local is named sView, unlike the other locals,
                                                                                                                                                                                                                                                        // and it fills the scrollView field purely through
                                                                                                                                                                                                                                                        // its position in the constructor call.
                                                                                                                                                                                                                                                        ScrollView sView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                                                                                                                                                                                                                                        if (sView != null) {
                                                                                                                                                                                                                                                            id = R.id.segment0;
                                                                                                                                                                                                                                                            LinearLayout segment0 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.segment0);
                                                                                                                                                                                                                                                            if (segment0 != null) {
                                                                                                                                                                                                                                                                id = R.id.segment1;
                                                                                                                                                                                                                                                                LinearLayout segment1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.segment1);
                                                                                                                                                                                                                                                                if (segment1 != null) {
                                                                                                                                                                                                                                                                    id = R.id.ssButtomRelativeLayout;
                                                                                                                                                                                                                                                                    RelativeLayout ssButtomRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ssButtomRelativeLayout);
                                                                                                                                                                                                                                                                    if (ssButtomRelativeLayout != null) {
                                                                                                                                                                                                                                                                        id = R.id.title;
                                                                                                                                                                                                                                                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                                                                                                                                                                                                                        if (title != null) {
                                                                                                                                                                                                                                                                            id = R.id.view_results_btn;
                                                                                                                                                                                                                                                                            TextView viewResultsBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.view_results_btn);
                                                                                                                                                                                                                                                                            if (viewResultsBtn != null) {
                                                                                                                                                                                                                                                                                // Reached only when every lookup has produced a
                                                                                                                                                                                                                                                                                // non-null view. Arguments are positional:
                                                                                                                                                                                                                                                                                // parentRelativeLayout appears twice, first as the
                                                                                                                                                                                                                                                                                // root and again in its slot between next2 and
                                                                                                                                                                                                                                                                                // prev2, and sView fills the scrollView slot.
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
        // Reached only by falling out of the nest after a null result, because the success path
        // returns at the constructor call. getResourceName turns the integer id into its full
        // resource name, of the form package:id/entry; for example, the name ends in id/btn_0_t
        // when that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException with the resource name appended, so a layout missing a
        // required id fails here at bind time rather than later, when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
