/*
 * Binds one inflated screen layout to typed fields, so callers can reach its views without looking
 * up ids themselves. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated root straight to bind. bind looks up
 * the views one at a time in a fixed order and builds an instance only when every lookup succeeds.
 * The first absent view stops the walk and produces a NullPointerException naming that view's id.
 * Instances hold only references to views and keep no other state, so the view hierarchy they
 * point into is the state that callers share.
 */
package com.alrilio.android.leaguegenius.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.utils.NDSpinner;
import com.ncorti.slidetoact.SlideToActView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Final, with a private constructor, so bind is the only way to obtain an instance and every
 * public field refers to a view that was present when bind ran. The fields are final, so a binding
 * stays tied to the hierarchy it was built from; a freshly inflated layout needs a new binding
 * from bind.
 */
public final class PageEnterScoresMatchPlayExtraHolesBinding {
    /**
     * Found by id among the descendants of the root. Like every public field below except
     * enterScoresSs, a null result for this id makes bind throw instead of building the binding,
     * so none of these views is optional.
     */
    public final RelativeLayout actionBarLayout;
    /**
     * Declared as TextView, so the layout element with this id has to be a TextView or a subclass
     * of it. bind casts the lookup result before its null check, so an element of another type
     * fails with ClassCastException rather than with the missing-view message.
     */
    public final TextView backImage;
    /**
     * btn0 through btn9 are bound in ascending order in bind. When several of them are absent from
     * the layout, the error therefore names the lowest-numbered missing one and never reaches the
     * rest.
     */
    public final Button btn0;
    public final Button btn1;
    public final Button btn2;
    public final Button btn3;
    public final Button btn4;
    public final Button btn5;
    public final Button btn6;
    public final Button btn7;
    public final Button btn8;
    public final Button btn9;
    /**
     * btnC and btnX are looked up separately from the numbered buttons: btnC right after btn9 and
     * btnX after btnVerifyScores. That position decides which id a failure reports when more than
     * one of these is absent.
     */
    public final Button btnC;
    /**
     * Fields and lookups both run in alphabetical order of the field names, with btnC ahead of
     * btnCancelVerifyScores because it is a prefix of it. Keeping a new view in that order keeps
     * the declaration, the constructor and bind easy to match up.
     */
    public final Button btnCancelVerifyScores;
    public final Button btnClearScores;
    public final Button btnVerifyScores;
    public final Button btnX;
    /**
     * Looked up right after btnX. A layout element with this id that is not a TextView fails on
     * the cast before the null check can run.
     */
    public final TextView currentParYds;
    /**
     * Bound as ImageView, so an ImageButton or other ImageView subclass in the layout would also
     * pass the cast.
     */
    public final ImageView dropdownArrow;
    public final LinearLayout endOfMatchStatusLayout;
    /**
     * Not looked up by id. bind fills it by casting the root itself, so it is the same object as
     * rootView and as the value getRootLayout() returns.
     */
    public final RelativeLayout enterScoresSs;
    public final LinearLayout headerSs;
    /**
     * GifImageView comes from the pl.droidsonroids.gif package. The field only holds the view;
     * nothing in this class starts, stops or shows the animation.
     */
    public final GifImageView hiddenLoadingDotsGif;
    /**
     * Looked up right after hiddenLoadingDotsGif, so the GIF view must be found before this
     * layout's absence can be reported.
     */
    public final LinearLayout hiddenLoadingDotsLayout;
    /**
     * The hidden-prefixed views are bound exactly like their counterparts without the prefix. This
     * class sets no visibility on any view, so whether they are shown depends on the layout and on
     * callers.
     */
    public final TextView hiddenScore;
    public final LinearLayout hiddenScorebox;
    public final TextView hiddenThru;
    public final LinearLayout keyboardLayout;
    public final TextView leftName;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayoutFocus;
    public final LinearLayout listLinearLayout;
    /**
     * Typed as ScrollView, so the element with this id must be a ScrollView or a subclass; a
     * NestedScrollView would not pass this cast.
     */
    public final ScrollView listScrollViewMatchplay;
    public final GifImageView loadingDotsGif;
    public final LinearLayout loadingDotsLayout;
    public final TextView rightName;
    /**
     * A LinearLayout like the other containers here. The binding exposes the container only and
     * does not bind any children it gets at run time.
     */
    public final LinearLayout rotatingLeaderboard;
    public final TextView score;
    public final LinearLayout scorebox;
    /**
     * SlideToActView is a widget type from the com.ncorti.slidetoact package. The layout element
     * with this id must be of that type, or bind fails on the cast.
     */
    public final SlideToActView sendScoresSlideButton;
    public final RelativeLayout ssButtomRelativeLayout;
    public final TextView ssCurrentHoleNumber;
    /**
     * NDSpinner is declared in the app's utils package. The binding only stores the reference and
     * sets no adapter or listener on it.
     */
    public final NDSpinner ssCurrentHoleNumberSpinner;
    public final TextView ssNext;
    public final TextView ssNext2;
    public final TextView ssPrev;
    public final TextView ssPrev2;
    public final TextView ssTextVerifyScores;
    public final LinearLayout ssVerifyScoresView;
    public final TextView thru;
    public final TextView title;
    public final TextView viewResultsBtn;
    /**
     * Root of the inflated hierarchy. It is kept private and exposed through getRoot() as a View
     * and through getRootLayout() as a RelativeLayout; it is the same instance as enterScoresSs.
     */
    private final RelativeLayout rootView;

    /**
     * Inflates with no parent and without attaching. The root's layout_* attributes are therefore
     * not turned into layout params until the caller adds the root to a container.
     */
    public static PageEnterScoresMatchPlayExtraHolesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same object as getRootLayout(), typed only as View so that code expecting a
     * generic binding root can use it.
     */
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because the root is
     * added with parent.addView. With false, parent may be null and only affects the layout params
     * the inflater creates.
     */
    public static PageEnterScoresMatchPlayExtraHolesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true. Passing parent
        // still lets it build layout params that fit that parent, and attaching is done just below
        // as a separate step.
        View root = inflater.inflate(R.layout.page_enter_scores_match_play_extra_holes, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs. If bind then throws for a missing view, the root
            // has already been added to parent and stays there.
            parent.addView(root);
        }
        // bind receives the freshly inflated root rather than parent, so lookups stay within this
        // layout's hierarchy even when parent holds other views with the same ids.
        return bind(root);
    }

    /**
     * Typed accessor for the root, for callers that need RelativeLayout methods rather than the
     * plain View from getRoot().
     */
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Private and called only from bind, with the root passed twice: once as rootView and once as
     * enterScoresSs. Arguments follow field order, so a new view must be added at the matching
     * position in the parameter list, in the assignments below and in the call at the end of bind.
     */
    private PageEnterScoresMatchPlayExtraHolesBinding(RelativeLayout rootView, RelativeLayout actionBarLayout, TextView backImage, Button btn0, Button btn1, Button btn2, Button btn3, Button btn4, Button btn5, Button btn6, Button btn7, Button btn8, Button btn9, Button btnC, Button btnCancelVerifyScores, Button btnClearScores, Button btnVerifyScores, Button btnX, TextView currentParYds, ImageView dropdownArrow, LinearLayout endOfMatchStatusLayout, RelativeLayout enterScoresSs, LinearLayout headerSs, GifImageView hiddenLoadingDotsGif, LinearLayout hiddenLoadingDotsLayout, TextView hiddenScore, LinearLayout hiddenScorebox, TextView hiddenThru, LinearLayout keyboardLayout, TextView leftName, LinearLayout linearLayout, LinearLayout linearLayoutFocus, LinearLayout listLinearLayout, ScrollView listScrollViewMatchplay, GifImageView loadingDotsGif, LinearLayout loadingDotsLayout, TextView rightName, LinearLayout rotatingLeaderboard, TextView score, LinearLayout scorebox, SlideToActView sendScoresSlideButton, RelativeLayout ssButtomRelativeLayout, TextView ssCurrentHoleNumber, NDSpinner ssCurrentHoleNumberSpinner, TextView ssNext, TextView ssNext2, TextView ssPrev, TextView ssPrev2, TextView ssTextVerifyScores, LinearLayout ssVerifyScoresView, TextView thru, TextView title, TextView viewResultsBtn) {
        // Plain assignments only. No listeners, adapters or text are set here, so the views keep
        // whatever state the layout or earlier code gave them.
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
        this.btnCancelVerifyScores = btnCancelVerifyScores;
        this.btnClearScores = btnClearScores;
        this.btnVerifyScores = btnVerifyScores;
        this.btnX = btnX;
        this.currentParYds = currentParYds;
        this.dropdownArrow = dropdownArrow;
        this.endOfMatchStatusLayout = endOfMatchStatusLayout;
        this.enterScoresSs = enterScoresSs;
        this.headerSs = headerSs;
        this.hiddenLoadingDotsGif = hiddenLoadingDotsGif;
        this.hiddenLoadingDotsLayout = hiddenLoadingDotsLayout;
        this.hiddenScore = hiddenScore;
        this.hiddenScorebox = hiddenScorebox;
        this.hiddenThru = hiddenThru;
        this.keyboardLayout = keyboardLayout;
        this.leftName = leftName;
        this.linearLayout = linearLayout;
        this.linearLayoutFocus = linearLayoutFocus;
        this.listLinearLayout = listLinearLayout;
        this.listScrollViewMatchplay = listScrollViewMatchplay;
        this.loadingDotsGif = loadingDotsGif;
        this.loadingDotsLayout = loadingDotsLayout;
        this.rightName = rightName;
        this.rotatingLeaderboard = rotatingLeaderboard;
        this.score = score;
        this.scorebox = scorebox;
        this.sendScoresSlideButton = sendScoresSlideButton;
        this.ssButtomRelativeLayout = ssButtomRelativeLayout;
        this.ssCurrentHoleNumber = ssCurrentHoleNumber;
        this.ssCurrentHoleNumberSpinner = ssCurrentHoleNumberSpinner;
        this.ssNext = ssNext;
        this.ssNext2 = ssNext2;
        this.ssPrev = ssPrev;
        this.ssPrev2 = ssPrev2;
        this.ssTextVerifyScores = ssTextVerifyScores;
        this.ssVerifyScoresView = ssVerifyScoresView;
        this.thru = thru;
        this.title = title;
        this.viewResultsBtn = viewResultsBtn;
    }

    /**
     * Works on any root view, not only one from inflate, as long as it was built from the same
     * layout. The local id holds the constant of the view currently being looked up, and that is
     * the view the final exception reports.
     */
    public static PageEnterScoresMatchPlayExtraHolesBinding bind(View rootView) {
        // id is seeded with the first view's constant, so even a failure on the first lookup
        // reports a real name. If rootView is not a ViewGroup, findChildViewById finds nothing,
        // and the error names this view.
        int id = R.id.actionBarLayout;
        // findChildViewById walks the root's direct children and searches inside each one. It
        // returns the first match in child order, never matches rootView itself, and returns null
        // when no descendant carries the id.
        RelativeLayout actionBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.actionBarLayout);
        // Each check nests the next one, so control reaches the constructor call only when all
        // lookups succeed. Failing any if falls straight through the closing braces to the throw
        // at the end.
        if (actionBarLayout != null) {
            id = R.id.backImage;
            // id was moved to this view's constant on the line above. If this lookup fails, the
            // message names backImage and not actionBarLayout, even though actionBarLayout was the
            // last view found.
            TextView backImage = (TextView) ViewBindings.findChildViewById(rootView, R.id.backImage);
            if (backImage != null) {
                id = R.id.btn0;
                // The cast applies to the lookup result, and a null passes a cast unchanged. A
                // missing button therefore goes on to the null check, and only a view of the wrong
                // type fails at this line.
                Button btn0 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn0);
                if (btn0 != null) {
                    id = R.id.btn1;
                    Button btn1 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn1);
                    if (btn1 != null) {
                        id = R.id.btn2;
                        Button btn2 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn2);
                        if (btn2 != null) {
                            id = R.id.btn3;
                            // Worked case: the layout has every view up to btn2 but lacks btn3. id
                            // is set to the btn3 constant, the lookup returns null, and its if is
                            // skipped, so bind throws naming btn3. btn4 and every later view are
                            // never looked up.
                            Button btn3 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn3);
                            if (btn3 != null) {
                                id = R.id.btn4;
                                Button btn4 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn4);
                                if (btn4 != null) {
                                    id = R.id.btn5;
                                    Button btn5 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn5);
                                    if (btn5 != null) {
                                        id = R.id.btn6;
                                        Button btn6 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn6);
                                        if (btn6 != null) {
                                            id = R.id.btn7;
                                            Button btn7 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn7);
                                            if (btn7 != null) {
                                                id = R.id.btn8;
                                                Button btn8 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn8);
                                                if (btn8 != null) {
                                                    id = R.id.btn9;
                                                    Button btn9 = (Button) ViewBindings.findChildViewById(rootView, R.id.btn9);
                                                    if (btn9 != null) {
                                                        id = R.id.btnC;
                                                        // btnC follows btn9 directly, so any missing
                                                        // numbered button is reported ahead of it.
                                                        Button btnC = (Button) ViewBindings.findChildViewById(rootView, R.id.btnC);
                                                        if (btnC != null) {
                                                            id = R.id.btnCancelVerifyScores;
                                                            // From here the remaining buttons are looked up in
                                                            // name order, each behind its own check like the
                                                            // ones above.
                                                            Button btnCancelVerifyScores = (Button) ViewBindings.findChildViewById(rootView, R.id.btnCancelVerifyScores);
                                                            if (btnCancelVerifyScores != null) {
                                                                id = R.id.btnClearScores;
                                                                Button btnClearScores = (Button) ViewBindings.findChildViewById(rootView, R.id.btnClearScores);
                                                                if (btnClearScores != null) {
                                                                    id = R.id.btnVerifyScores;
                                                                    Button btnVerifyScores = (Button) ViewBindings.findChildViewById(rootView, R.id.btnVerifyScores);
                                                                    if (btnVerifyScores != null) {
                                                                        id = R.id.btnX;
                                                                        // btnX closes the run of Button fields. The next
                                                                        // lookups bind text, image and container views.
                                                                        Button btnX = (Button) ViewBindings.findChildViewById(rootView, R.id.btnX);
                                                                        if (btnX != null) {
                                                                            id = R.id.currentParYds;
                                                                            // Cast and null check are separate steps. A view of
                                                                            // the wrong type fails here with ClassCastException;
                                                                            // a missing view fails later with the
                                                                            // NullPointerException that names its id.
                                                                            TextView currentParYds = (TextView) ViewBindings.findChildViewById(rootView, R.id.currentParYds);
                                                                            if (currentParYds != null) {
                                                                                id = R.id.dropdownArrow;
                                                                                ImageView dropdownArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.dropdownArrow);
                                                                                if (dropdownArrow != null) {
                                                                                    id = R.id.endOfMatchStatusLayout;
                                                                                    // Last lookup before the root cast. Once it
                                                                                    // succeeds, every view up to this point is known to
                                                                                    // be present.
                                                                                    LinearLayout endOfMatchStatusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.endOfMatchStatusLayout);
                                                                                    if (endOfMatchStatusLayout != null) {
                                                                                        // The root is cast rather than looked up, because
                                                                                        // the child search never returns the root itself. id
                                                                                        // is not updated here, and if rootView is not a
                                                                                        // RelativeLayout this cast throws
                                                                                        // ClassCastException, but only after all the views
                                                                                        // above have been found.
                                                                                        RelativeLayout enterScoresSs = (RelativeLayout) rootView;
                                                                                        // Resetting id before each lookup keeps the message
                                                                                        // accurate after the root cast, which did not touch
                                                                                        // it.
                                                                                        id = R.id.headerSs;
                                                                                        LinearLayout headerSs = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.headerSs);
                                                                                        if (headerSs != null) {
                                                                                            id = R.id.hiddenLoadingDotsGif;
                                                                                            // The GIF views are looked up like any other view. A
                                                                                            // GifImageView missing from the layout is reported
                                                                                            // by id, the same as a missing TextView.
                                                                                            GifImageView hiddenLoadingDotsGif = (GifImageView) ViewBindings.findChildViewById(rootView, R.id.hiddenLoadingDotsGif);
                                                                                            if (hiddenLoadingDotsGif != null) {
                                                                                                id = R.id.hiddenLoadingDotsLayout;
                                                                                                LinearLayout hiddenLoadingDotsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.hiddenLoadingDotsLayout);
                                                                                                if (hiddenLoadingDotsLayout != null) {
                                                                                                    id = R.id.hiddenScore;
                                                                                                    TextView hiddenScore = (TextView) ViewBindings.findChildViewById(rootView, R.id.hiddenScore);
                                                                                                    if (hiddenScore != null) {
                                                                                                        id = R.id.hiddenScorebox;
                                                                                                        LinearLayout hiddenScorebox = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.hiddenScorebox);
                                                                                                        if (hiddenScorebox != null) {
                                                                                                            id = R.id.hiddenThru;
                                                                                                            TextView hiddenThru = (TextView) ViewBindings.findChildViewById(rootView, R.id.hiddenThru);
                                                                                                            if (hiddenThru != null) {
                                                                                                                id = R.id.keyboardLayout;
                                                                                                                // Looked up after hiddenThru, so a layout missing
                                                                                                                // several of the middle views reports whichever of
                                                                                                                // them comes first in name order.
                                                                                                                LinearLayout keyboardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.keyboardLayout);
                                                                                                                if (keyboardLayout != null) {
                                                                                                                    id = R.id.leftName;
                                                                                                                    TextView leftName = (TextView) ViewBindings.findChildViewById(rootView, R.id.leftName);
                                                                                                                    if (leftName != null) {
                                                                                                                        id = R.id.linearLayout;
                                                                                                                        // Field names match the ids one to one. Renaming an
                                                                                                                        // id in the layout means changing the constant here,
                                                                                                                        // the field, the constructor parameter and the final
                                                                                                                        // constructor call together.
                                                                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout);
                                                                                                                        if (linearLayout != null) {
                                                                                                                            id = R.id.linearLayoutFocus;
                                                                                                                            LinearLayout linearLayoutFocus = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayoutFocus);
                                                                                                                            if (linearLayoutFocus != null) {
                                                                                                                                id = R.id.listLinearLayout;
                                                                                                                                LinearLayout listLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.listLinearLayout);
                                                                                                                                if (listLinearLayout != null) {
                                                                                                                                    id = R.id.listScrollViewMatchplay;
                                                                                                                                    ScrollView listScrollViewMatchplay = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.listScrollViewMatchplay);
                                                                                                                                    if (listScrollViewMatchplay != null) {
                                                                                                                                        id = R.id.loadingDotsGif;
                                                                                                                                        // The visible loading views come after all the
                                                                                                                                        // hidden-prefixed ones because of name order. That
                                                                                                                                        // order, not their place on screen, decides which
                                                                                                                                        // one a failure reports.
                                                                                                                                        GifImageView loadingDotsGif = (GifImageView) ViewBindings.findChildViewById(rootView, R.id.loadingDotsGif);
                                                                                                                                        if (loadingDotsGif != null) {
                                                                                                                                            id = R.id.loadingDotsLayout;
                                                                                                                                            LinearLayout loadingDotsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.loadingDotsLayout);
                                                                                                                                            if (loadingDotsLayout != null) {
                                                                                                                                                id = R.id.rightName;
                                                                                                                                                TextView rightName = (TextView) ViewBindings.findChildViewById(rootView, R.id.rightName);
                                                                                                                                                if (rightName != null) {
                                                                                                                                                    id = R.id.rotatingLeaderboard;
                                                                                                                                                    LinearLayout rotatingLeaderboard = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rotatingLeaderboard);
                                                                                                                                                    if (rotatingLeaderboard != null) {
                                                                                                                                                        id = R.id.score;
                                                                                                                                                        // score and scorebox are separate lookups with
                                                                                                                                                        // separate checks. Having one of them does not imply
                                                                                                                                                        // the other, and either one alone stops the binding.
                                                                                                                                                        TextView score = (TextView) ViewBindings.findChildViewById(rootView, R.id.score);
                                                                                                                                                        if (score != null) {
                                                                                                                                                            id = R.id.scorebox;
                                                                                                                                                            LinearLayout scorebox = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.scorebox);
                                                                                                                                                            if (scorebox != null) {
                                                                                                                                                                id = R.id.sendScoresSlideButton;
                                                                                                                                                                // The cast names the third-party type directly. A
                                                                                                                                                                // plain View with this id in the layout would fail
                                                                                                                                                                // here rather than at the null check.
                                                                                                                                                                SlideToActView sendScoresSlideButton = (SlideToActView) ViewBindings.findChildViewById(rootView, R.id.sendScoresSlideButton);
                                                                                                                                                                if (sendScoresSlideButton != null) {
                                                                                                                                                                    id = R.id.ssButtomRelativeLayout;
                                                                                                                                                                    RelativeLayout ssButtomRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ssButtomRelativeLayout);
                                                                                                                                                                    if (ssButtomRelativeLayout != null) {
                                                                                                                                                                        id = R.id.ssCurrentHoleNumber;
                                                                                                                                                                        // ssCurrentHoleNumber and ssCurrentHoleNumberSpinner
                                                                                                                                                                        // are separate ids and both are required; the
                                                                                                                                                                        // binding has no optional views.
                                                                                                                                                                        TextView ssCurrentHoleNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.ssCurrentHoleNumber);
                                                                                                                                                                        if (ssCurrentHoleNumber != null) {
                                                                                                                                                                            id = R.id.ssCurrentHoleNumberSpinner;
                                                                                                                                                                            // A failed cast to NDSpinner here means the element
                                                                                                                                                                            // with this id has another type, not that it is
                                                                                                                                                                            // missing.
                                                                                                                                                                            NDSpinner ssCurrentHoleNumberSpinner = (NDSpinner) ViewBindings.findChildViewById(rootView, R.id.ssCurrentHoleNumberSpinner);
                                                                                                                                                                            if (ssCurrentHoleNumberSpinner != null) {
                                                                                                                                                                                id = R.id.ssNext;
                                                                                                                                                                                TextView ssNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.ssNext);
                                                                                                                                                                                if (ssNext != null) {
                                                                                                                                                                                    id = R.id.ssNext2;
                                                                                                                                                                                    // ssNext2 and ssPrev2 are looked up by their own
                                                                                                                                                                                    // ids, independently of ssNext and ssPrev.
                                                                                                                                                                                    TextView ssNext2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ssNext2);
                                                                                                                                                                                    if (ssNext2 != null) {
                                                                                                                                                                                        id = R.id.ssPrev;
                                                                                                                                                                                        TextView ssPrev = (TextView) ViewBindings.findChildViewById(rootView, R.id.ssPrev);
                                                                                                                                                                                        if (ssPrev != null) {
                                                                                                                                                                                            id = R.id.ssPrev2;
                                                                                                                                                                                            TextView ssPrev2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ssPrev2);
                                                                                                                                                                                            if (ssPrev2 != null) {
                                                                                                                                                                                                id = R.id.ssTextVerifyScores;
                                                                                                                                                                                                TextView ssTextVerifyScores = (TextView) ViewBindings.findChildViewById(rootView, R.id.ssTextVerifyScores);
                                                                                                                                                                                                if (ssTextVerifyScores != null) {
                                                                                                                                                                                                    id = R.id.ssVerifyScoresView;
                                                                                                                                                                                                    // Looked up after the matching text view
                                                                                                                                                                                                    // ssTextVerifyScores, so a missing text view is
                                                                                                                                                                                                    // reported ahead of this container.
                                                                                                                                                                                                    LinearLayout ssVerifyScoresView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ssVerifyScoresView);
                                                                                                                                                                                                    if (ssVerifyScoresView != null) {
                                                                                                                                                                                                        id = R.id.thru;
                                                                                                                                                                                                        TextView thru = (TextView) ViewBindings.findChildViewById(rootView, R.id.thru);
                                                                                                                                                                                                        if (thru != null) {
                                                                                                                                                                                                            id = R.id.title;
                                                                                                                                                                                                            // Near the end of the chain. A missing title is
                                                                                                                                                                                                            // reported only if every view alphabetically before
                                                                                                                                                                                                            // it was found.
                                                                                                                                                                                                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                                                                                                                                                                            if (title != null) {
                                                                                                                                                                                                                id = R.id.viewResultsBtn;
                                                                                                                                                                                                                TextView viewResultsBtn = (TextView) ViewBindings.findChildViewById(rootView, R.id.viewResultsBtn);
                                                                                                                                                                                                                // Last check. Getting inside this if means every
                                                                                                                                                                                                                // earlier view was found and cast, and it is the
                                                                                                                                                                                                                // only path that creates a binding.
                                                                                                                                                                                                                if (viewResultsBtn != null) {
                                                                                                                                                                                                                    // The root is passed both in the first position and
                                                                                                                                                                                                                    // in the enterScoresSs position, so both fields
                                                                                                                                                                                                                    // refer to the same RelativeLayout.
                                                                                                                                                                                                                    return new PageEnterScoresMatchPlayExtraHolesBinding(enterScoresSs, actionBarLayout, backImage, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnC, btnCancelVerifyScores, btnClearScores, btnVerifyScores, btnX, currentParYds, dropdownArrow, endOfMatchStatusLayout, enterScoresSs, headerSs, hiddenLoadingDotsGif, hiddenLoadingDotsLayout, hiddenScore, hiddenScorebox, hiddenThru, keyboardLayout, leftName, linearLayout, linearLayoutFocus, listLinearLayout, listScrollViewMatchplay, loadingDotsGif, loadingDotsLayout, rightName, rotatingLeaderboard, score, scorebox, sendScoresSlideButton, ssButtomRelativeLayout, ssCurrentHoleNumber, ssCurrentHoleNumberSpinner, ssNext, ssNext2, ssPrev, ssPrev2, ssTextVerifyScores, ssVerifyScoresView, thru, title, viewResultsBtn);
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
        // Reached only when some lookup returned null, with id holding that view's constant.
        // getResourceName turns it into the package:type/entry form, so in the btn3 case above the
        // message ends in id/btn3. The method throws rather than returning, so callers never get a
        // partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
