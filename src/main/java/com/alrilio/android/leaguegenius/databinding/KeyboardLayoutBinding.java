/*
 * Gives typed access to the views of R.layout.keyboard_layout: the digit, C, X, clear, save and
 * verify keys in their plain, Landscape and T variants, the keyboard containers, two loading GIFs
 * and two banner web views. Both inflate overloads build the view tree from that layout and pass
 * its root to bind, and bind can also wrap a tree inflated elsewhere. bind resolves each view by
 * ID in declaration order and throws at the first one that is absent, so a binding it returns
 * holds no null field. After construction the object holds only these final references and keeps
 * no other state.
 */
package com.alrilio.android.leaguegenius.databinding;

import com.alrilio.android.leaguegenius.R;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Only bind creates instances, because the constructor is private, and there are no setters, so
 * one binding describes one view tree for its whole life.
 */
public final class KeyboardLayoutBinding {
    /**
     * The outermost view of the tree, reachable only through getRoot; bind stores the same object
     * in ssButtomRelativeLayout, so the two fields always refer to one view.
     */
    private final RelativeLayout rootView;
    /**
     * The digit keys 0 to 9 each come as three separate Buttons, named plain, Landscape and T.
     * They are distinct view objects, so a listener, text or enabled state set on one variant does
     * not carry over to the other two.
     */
    public final Button btn0;
    public final Button btn0Landscape;
    public final Button btn0T;
    public final Button btn1;
    public final Button btn1Landscape;
    public final Button btn1T;
    public final Button btn2;
    public final Button btn2Landscape;
    public final Button btn2T;
    public final Button btn3;
    public final Button btn3Landscape;
    public final Button btn3T;
    public final Button btn4;
    public final Button btn4Landscape;
    public final Button btn4T;
    public final Button btn5;
    public final Button btn5Landscape;
    public final Button btn5T;
    public final Button btn6;
    public final Button btn6Landscape;
    public final Button btn6T;
    public final Button btn7;
    public final Button btn7Landscape;
    public final Button btn7T;
    public final Button btn8;
    public final Button btn8Landscape;
    public final Button btn8T;
    public final Button btn9;
    public final Button btn9Landscape;
    public final Button btn9T;
    /**
     * The C key follows the same three-way scheme as the digits, except that its Landscape variant
     * is not a Button.
     */
    public final Button btnC;
    /**
     * Declared as ImageView, unlike every other key field. Button extends TextView and ImageView
     * does not, so text calls such as setText will not compile on this field, and code that loops
     * over the keys as Buttons has to handle it separately.
     */
    public final ImageView btnCLandscape;
    public final Button btnCT;
    /**
     * The clear keys come in plain, Landscape and T variants, each a separate Button.
     */
    public final Button btnClearScores;
    public final Button btnClearScoresLandscape;
    public final Button btnClearScoresT;
    /**
     * Has no plain or T counterpart, and saveVerificationScore is likewise a single Button, so
     * code that handles the three variants uniformly has no sibling to reach for either of these.
     */
    public final Button btnVerifyScoresLandscape;
    /**
     * The X key comes in plain, Landscape and T variants.
     */
    public final Button btnX;
    public final Button btnXLandscape;
    public final Button btnXT;
    /**
     * The save key exists only in plain and T forms; there is no Landscape editScoreBtnSave field.
     */
    public final Button editScoreBtnSave;
    public final Button editScoreBtnSaveT;
    /**
     * Three LinearLayout containers named with the same plain, Landscape and T suffixes as the
     * keys; which keys each one holds is set by the layout XML, not here.
     */
    public final LinearLayout keyboardLayout;
    public final LinearLayout keyboardLayoutLandscape;
    public final LinearLayout keyboardLayoutT;
    /**
     * A RelativeLayout found by the keyboardsLayout ID; it is a separate descendant, not the root.
     */
    public final RelativeLayout keyboardsLayout;
    /**
     * Animated GIF views from the pl.droidsonroids.gif library, in a plain and a T form; the
     * layout XML must declare them with that same class, or the cast in bind fails.
     */
    public final GifImageView loadingDotsGif;
    public final GifImageView loadingDotsGifT;
    /**
     * Banner containers in plain and T forms, looked up like any other child.
     */
    public final RelativeLayout mobileBannerRelativeLayout;
    public final RelativeLayout mobileBannerRelativeLayoutT;
    /**
     * Platform WebView instances in plain and T forms; bind only stores them and loads nothing
     * into them.
     */
    public final WebView mobileBannerWebView;
    public final WebView mobileBannerWebViewT;
    public final Button saveVerificationScore;
    /**
     * Not resolved by an ID lookup: bind passes the root view itself here, so this field is the
     * same object that getRoot returns, and a missing layout ID can never make bind fail on it.
     */
    public final RelativeLayout ssButtomRelativeLayout;

    /**
     * Takes every view by position, in field order. Many parameters share the type Button, so
     * swapping two arguments still compiles and silently cross-wires the fields. Its only caller
     * is the return statement in bind, which must list the arguments in exactly this order.
     */
    private KeyboardLayoutBinding(RelativeLayout rootView, Button btn0, Button btn0Landscape, Button btn0T, Button btn1, Button btn1Landscape, Button btn1T, Button btn2, Button btn2Landscape, Button btn2T, Button btn3, Button btn3Landscape, Button btn3T, Button btn4, Button btn4Landscape, Button btn4T, Button btn5, Button btn5Landscape, Button btn5T, Button btn6, Button btn6Landscape, Button btn6T, Button btn7, Button btn7Landscape, Button btn7T, Button btn8, Button btn8Landscape, Button btn8T, Button btn9, Button btn9Landscape, Button btn9T, Button btnC, ImageView btnCLandscape, Button btnCT, Button btnClearScores, Button btnClearScoresLandscape, Button btnClearScoresT, Button btnVerifyScoresLandscape, Button btnX, Button btnXLandscape, Button btnXT, Button editScoreBtnSave, Button editScoreBtnSaveT, LinearLayout keyboardLayout, LinearLayout keyboardLayoutLandscape, LinearLayout keyboardLayoutT, RelativeLayout keyboardsLayout, GifImageView loadingDotsGif, GifImageView loadingDotsGifT, RelativeLayout mobileBannerRelativeLayout, RelativeLayout mobileBannerRelativeLayoutT, WebView mobileBannerWebView, WebView mobileBannerWebViewT, Button saveVerificationScore, RelativeLayout ssButtomRelativeLayout) {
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
     * Returns the outermost RelativeLayout, which is the view to hand to setContentView or to a
     * parent. After inflate with the attach flag set it already has a parent, and adding it again
     * would throw.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    // Each lookup records its ID first so that a missing view can be reported by name.
    public static KeyboardLayoutBinding bind(View view) {
        // i starts at the btn_0 ID so the message is correct even when the very first lookup
        // fails. Every later step overwrites i before its own lookup, so at the throw i holds the
        // ID of the lookup that returned null.
        int i = R.id.btn_0;
        // ViewBindings.findChildViewById searches the children of the given view, not the view
        // itself, and returns null when the view is not a ViewGroup, so passing a leaf view fails
        // right here and is reported as btn_0. The null test does not check the cast, so an
        // element of another class under this ID throws ClassCastException instead.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_0);
        // Each lookup is guarded by its own nested if. A non-null result moves on to the next ID,
        // while a null result skips every remaining lookup and falls through the closing braces to
        // the single throw at the end of the method.
        if (button != null) {
            // Worked case: btn_0 is found, so i becomes the btn_0_landscape ID. If that lookup
            // then returns null, control drops straight to the throw, and the message reads
            // Missing required view with ID: followed by the resource name of btn_0_landscape, in
            // the package:id/btn_0_landscape form that getResourceName produces.
            i = R.id.btn_0_landscape;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btn_0_landscape);
            if (button2 != null) {
                i = R.id.btn_0T;
                Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.btn_0T);
                if (button3 != null) {
                    // Lookups run key by key, plain, then Landscape, then T for each digit,
                    // matching the field order. Adding a view means inserting one i assignment,
                    // one lookup and one null check at the matching point, plus one closing brace
                    // and one constructor argument in the same position.
                    i = R.id.btn_1;
                    Button button4 = (Button) ViewBindings.findChildViewById(view, R.id.btn_1);
                    if (button4 != null) {
                        i = R.id.btn_1_landscape;
                        Button button5 = (Button) ViewBindings.findChildViewById(view, R.id.btn_1_landscape);
                        if (button5 != null) {
                            i = R.id.btn_1T;
                            Button button6 = (Button) ViewBindings.findChildViewById(view, R.id.btn_1T);
                            if (button6 != null) {
                                i = R.id.btn_2;
                                Button button7 = (Button) ViewBindings.findChildViewById(view, R.id.btn_2);
                                if (button7 != null) {
                                    i = R.id.btn_2_landscape;
                                    Button button8 = (Button) ViewBindings.findChildViewById(view, R.id.btn_2_landscape);
                                    if (button8 != null) {
                                        i = R.id.btn_2T;
                                        Button button9 = (Button) ViewBindings.findChildViewById(view, R.id.btn_2T);
                                        if (button9 != null) {
                                            i = R.id.btn_3;
                                            Button button10 = (Button) ViewBindings.findChildViewById(view, R.id.btn_3);
                                            if (button10 != null) {
                                                i = R.id.btn_3_landscape;
                                                Button button11 = (Button) ViewBindings.findChildViewById(view, R.id.btn_3_landscape);
                                                if (button11 != null) {
                                                    i = R.id.btn_3T;
                                                    Button button12 = (Button) ViewBindings.findChildViewById(view, R.id.btn_3T);
                                                    if (button12 != null) {
                                                        i = R.id.btn_4;
                                                        Button button13 = (Button) ViewBindings.findChildViewById(view, R.id.btn_4);
                                                        if (button13 != null) {
                                                            i = R.id.btn_4_landscape;
                                                            Button button14 = (Button) ViewBindings.findChildViewById(view, R.id.btn_4_landscape);
                                                            if (button14 != null) {
                                                                i = R.id.btn_4T;
                                                                Button button15 = (Button) ViewBindings.findChildViewById(view, R.id.btn_4T);
                                                                if (button15 != null) {
                                                                    i = R.id.btn_5;
                                                                    Button button16 = (Button) ViewBindings.findChildViewById(view, R.id.btn_5);
                                                                    if (button16 != null) {
                                                                        i = R.id.btn_5_landscape;
                                                                        Button button17 = (Button) ViewBindings.findChildViewById(view, R.id.btn_5_landscape);
                                                                        if (button17 != null) {
                                                                            i = R.id.btn_5T;
                                                                            Button button18 = (Button) ViewBindings.findChildViewById(view, R.id.btn_5T);
                                                                            if (button18 != null) {
                                                                                i = R.id.btn_6;
                                                                                Button button19 = (Button) ViewBindings.findChildViewById(view, R.id.btn_6);
                                                                                if (button19 != null) {
                                                                                    i = R.id.btn_6_landscape;
                                                                                    Button button20 = (Button) ViewBindings.findChildViewById(view, R.id.btn_6_landscape);
                                                                                    if (button20 != null) {
                                                                                        i = R.id.btn_6T;
                                                                                        Button button21 = (Button) ViewBindings.findChildViewById(view, R.id.btn_6T);
                                                                                        if (button21 != null) {
                                                                                            i = R.id.btn_7;
                                                                                            Button button22 = (Button) ViewBindings.findChildViewById(view, R.id.btn_7);
                                                                                            if (button22 != null) {
                                                                                                i = R.id.btn_7_landscape;
                                                                                                Button button23 = (Button) ViewBindings.findChildViewById(view, R.id.btn_7_landscape);
                                                                                                if (button23 != null) {
                                                                                                    i = R.id.btn_7T;
                                                                                                    Button button24 = (Button) ViewBindings.findChildViewById(view, R.id.btn_7T);
                                                                                                    if (button24 != null) {
                                                                                                        i = R.id.btn_8;
                                                                                                        Button button25 = (Button) ViewBindings.findChildViewById(view, R.id.btn_8);
                                                                                                        if (button25 != null) {
                                                                                                            i = R.id.btn_8_landscape;
                                                                                                            Button button26 = (Button) ViewBindings.findChildViewById(view, R.id.btn_8_landscape);
                                                                                                            if (button26 != null) {
                                                                                                                i = R.id.btn_8T;
                                                                                                                Button button27 = (Button) ViewBindings.findChildViewById(view, R.id.btn_8T);
                                                                                                                if (button27 != null) {
                                                                                                                    i = R.id.btn_9;
                                                                                                                    Button button28 = (Button) ViewBindings.findChildViewById(view, R.id.btn_9);
                                                                                                                    if (button28 != null) {
                                                                                                                        i = R.id.btn_9_landscape;
                                                                                                                        Button button29 = (Button) ViewBindings.findChildViewById(view, R.id.btn_9_landscape);
                                                                                                                        if (button29 != null) {
                                                                                                                            i = R.id.btn_9T;
                                                                                                                            Button button30 = (Button) ViewBindings.findChildViewById(view, R.id.btn_9T);
                                                                                                                            if (button30 != null) {
                                                                                                                                i = R.id.btn_C;
                                                                                                                                // After the ten digits come the C key's three
                                                                                                                                // variants, then clear, verify, X and save.
                                                                                                                                Button button31 = (Button) ViewBindings.findChildViewById(view, R.id.btn_C);
                                                                                                                                if (button31 != null) {
                                                                                                                                    i = R.id.btn_C_landscape;
                                                                                                                                    // This is the only key lookup cast to ImageView. If
                                                                                                                                    // the layout XML declares btn_C_landscape as a
                                                                                                                                    // Button, the cast throws ClassCastException,
                                                                                                                                    // because Button does not extend ImageView.
                                                                                                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_C_landscape);
                                                                                                                                    if (imageView != null) {
                                                                                                                                        i = R.id.btn_CT;
                                                                                                                                        Button button32 = (Button) ViewBindings.findChildViewById(view, R.id.btn_CT);
                                                                                                                                        if (button32 != null) {
                                                                                                                                            i = R.id.btn_clearScores;
                                                                                                                                            Button button33 = (Button) ViewBindings.findChildViewById(view, R.id.btn_clearScores);
                                                                                                                                            if (button33 != null) {
                                                                                                                                                i = R.id.btn_clearScores_landscape;
                                                                                                                                                Button button34 = (Button) ViewBindings.findChildViewById(view, R.id.btn_clearScores_landscape);
                                                                                                                                                if (button34 != null) {
                                                                                                                                                    i = R.id.btn_clearScoresT;
                                                                                                                                                    Button button35 = (Button) ViewBindings.findChildViewById(view, R.id.btn_clearScoresT);
                                                                                                                                                    if (button35 != null) {
                                                                                                                                                        // A single lookup with no plain or T sibling, so a
                                                                                                                                                        // layout that lacks this ID makes bind fail even
                                                                                                                                                        // when every other key is present.
                                                                                                                                                        i = R.id.btn_verifyScores_landscape;
                                                                                                                                                        Button button36 = (Button) ViewBindings.findChildViewById(view, R.id.btn_verifyScores_landscape);
                                                                                                                                                        if (button36 != null) {
                                                                                                                                                            i = R.id.btn_X;
                                                                                                                                                            Button button37 = (Button) ViewBindings.findChildViewById(view, R.id.btn_X);
                                                                                                                                                            if (button37 != null) {
                                                                                                                                                                i = R.id.btn_X_landscape;
                                                                                                                                                                Button button38 = (Button) ViewBindings.findChildViewById(view, R.id.btn_X_landscape);
                                                                                                                                                                if (button38 != null) {
                                                                                                                                                                    i = R.id.btn_XT;
                                                                                                                                                                    Button button39 = (Button) ViewBindings.findChildViewById(view, R.id.btn_XT);
                                                                                                                                                                    if (button39 != null) {
                                                                                                                                                                        // Only the plain and T save buttons are required
                                                                                                                                                                        // here; no landscape save ID is looked up.
                                                                                                                                                                        i = R.id.editScoreBtnSave;
                                                                                                                                                                        Button button40 = (Button) ViewBindings.findChildViewById(view, R.id.editScoreBtnSave);
                                                                                                                                                                        if (button40 != null) {
                                                                                                                                                                            i = R.id.editScoreBtnSaveT;
                                                                                                                                                                            Button button41 = (Button) ViewBindings.findChildViewById(view, R.id.editScoreBtnSaveT);
                                                                                                                                                                            if (button41 != null) {
                                                                                                                                                                                i = R.id.keyboardLayout;
                                                                                                                                                                                // The containers are looked up after all the keys.
                                                                                                                                                                                // Because each child's findViewById searches its
                                                                                                                                                                                // whole subtree, every key was already found whether
                                                                                                                                                                                // or not it sits inside one of these containers.
                                                                                                                                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.keyboardLayout);
                                                                                                                                                                                if (linearLayout != null) {
                                                                                                                                                                                    i = R.id.keyboardLayout_landscape;
                                                                                                                                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.keyboardLayout_landscape);
                                                                                                                                                                                    if (linearLayout2 != null) {
                                                                                                                                                                                        i = R.id.keyboardLayoutT;
                                                                                                                                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.keyboardLayoutT);
                                                                                                                                                                                        if (linearLayout3 != null) {
                                                                                                                                                                                            i = R.id.keyboardsLayout;
                                                                                                                                                                                            // keyboardsLayout is a descendant with its own ID,
                                                                                                                                                                                            // distinct from the root RelativeLayout that is cast
                                                                                                                                                                                            // further down.
                                                                                                                                                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.keyboardsLayout);
                                                                                                                                                                                            if (relativeLayout != null) {
                                                                                                                                                                                                i = R.id.loadingDotsGif;
                                                                                                                                                                                                // Cast to the gif library's GifImageView; a plain
                                                                                                                                                                                                // ImageView under this ID passes the null check but
                                                                                                                                                                                                // fails the cast.
                                                                                                                                                                                                GifImageView gifImageView = (GifImageView) ViewBindings.findChildViewById(view, R.id.loadingDotsGif);
                                                                                                                                                                                                if (gifImageView != null) {
                                                                                                                                                                                                    i = R.id.loadingDotsGifT;
                                                                                                                                                                                                    GifImageView gifImageView2 = (GifImageView) ViewBindings.findChildViewById(view, R.id.loadingDotsGifT);
                                                                                                                                                                                                    if (gifImageView2 != null) {
                                                                                                                                                                                                        i = R.id.mobileBannerRelativeLayout;
                                                                                                                                                                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mobileBannerRelativeLayout);
                                                                                                                                                                                                        if (relativeLayout2 != null) {
                                                                                                                                                                                                            i = R.id.mobileBannerRelativeLayoutT;
                                                                                                                                                                                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mobileBannerRelativeLayoutT);
                                                                                                                                                                                                            if (relativeLayout3 != null) {
                                                                                                                                                                                                                i = R.id.mobileBannerWebView;
                                                                                                                                                                                                                // The WebViews are only located and cast here;
                                                                                                                                                                                                                // nothing about them is configured.
                                                                                                                                                                                                                WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.mobileBannerWebView);
                                                                                                                                                                                                                if (webView != null) {
                                                                                                                                                                                                                    i = R.id.mobileBannerWebViewT;
                                                                                                                                                                                                                    WebView webView2 = (WebView) ViewBindings.findChildViewById(view, R.id.mobileBannerWebViewT);
                                                                                                                                                                                                                    if (webView2 != null) {
                                                                                                                                                                                                                        i = R.id.saveVerificationScore;
                                                                                                                                                                                                                        // The last ID lookup; when it succeeds, every
                                                                                                                                                                                                                        // required child is present and control reaches the
                                                                                                                                                                                                                        // constructor call.
                                                                                                                                                                                                                        Button button42 = (Button) ViewBindings.findChildViewById(view, R.id.saveVerificationScore);
                                                                                                                                                                                                                        if (button42 != null) {
                                                                                                                                                                                                                            // The root view doubles as the bottom layout.
                                                                                                                                                                                                                            RelativeLayout relativeLayout4 = (RelativeLayout) view;
                                                                                                                                                                                                                            // The arguments must line up one to one with the
                                                                                                                                                                                                                            // constructor's parameter list. The cast just above
                                                                                                                                                                                                                            // throws ClassCastException if the layout's root
                                                                                                                                                                                                                            // element is not a RelativeLayout, even though every
                                                                                                                                                                                                                            // lookup has already succeeded.
                                                                                                                                                                                                                            return new KeyboardLayoutBinding(relativeLayout4, button, button2, button3, button4, button5, button6, button7, button8, button9, button10, button11, button12, button13, button14, button15, button16, button17, button18, button19, button20, button21, button22, button23, button24, button25, button26, button27, button28, button29, button30, button31, imageView, button32, button33, button34, button35, button36, button37, button38, button39, button40, button41, linearLayout, linearLayout2, linearLayout3, relativeLayout, gifImageView, gifImageView2, relativeLayout2, relativeLayout3, webView, webView2, button42, relativeLayout4);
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
        // Reached only when some lookup returned null, because the success path returns from
        // inside the innermost if. getResourceName turns the saved i into a readable resource
        // name, so the message identifies the missing ID rather than a raw integer.
        // NullPointerException is unchecked, so callers need not declare it, and its message shows
        // which ID the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the inflater has nothing to build LayoutParams from, and the
     * root's layout_ attributes in the XML are not applied. The result is not attached anywhere;
     * the caller must add getRoot() to a parent or set it as content.
     */
    public static KeyboardLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed even when z is false so that the inflater can generate LayoutParams for
     * the root from its layout_ attributes; z decides only whether the root is then added to that
     * parent.
     */
    public static KeyboardLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is fixed at false. With true, LayoutInflater would return the parent
        // instead of the inflated root, and bind would receive the parent rather than this
        // layout's root. Attaching is done by hand just below.
        View inflate = layoutInflater.inflate(R.layout.keyboard_layout, viewGroup, false);
        // A true z requires a non-null viewGroup. The one-argument overload passes null together
        // with false, so it never reaches addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach. If a required view is missing, the exception is thrown while
        // the new root is already in the parent, and no binding is returned for it.
        return bind(inflate);
    }
}
