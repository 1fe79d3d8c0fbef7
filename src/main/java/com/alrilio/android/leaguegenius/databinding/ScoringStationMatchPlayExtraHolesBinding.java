/*
 * Holds direct references to every view of the match-play extra-holes scoring layout, so callers
 * can use them without repeated id searches. The inflate overloads inflate that layout and hand
 * its root to bind. bind looks up each required child by id in a fixed order, casts it to its
 * declared type and, only if all are found, passes them to the private constructor. The first
 * lookup that returns null stops the search, and bind throws a NullPointerException naming that
 * id, so no instance is ever built with a view missing. The root, a RelativeLayout, is held twice:
 * as the value of getRoot and as the enterScoresSs field.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrilio.android.leaguegenius.R;
import com.alrilio.android.leaguegenius.utils.NDSpinner;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ViewBinding, whose contract is getRoot; instances come only from bind or inflate
 * because the constructor is private.
 */
public final class ScoringStationMatchPlayExtraHolesBinding implements ViewBinding {
    /**
     * All view fields are final and are set once by the constructor; when built through bind none
     * of them is null, since bind throws before construction if any lookup fails.
     */
    public final RelativeLayout actionBarLayout;
    public final TextView backImage;
    /**
     * btn0 through btn9, btnC and btnX are held as Button, so bind's cast requires each matching
     * view to be a Button or a subclass of it.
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
    public final Button btnC;
    public final Button btnCancelVerifyScores;
    public final Button btnClearScores;
    public final Button btnSendScores;
    public final Button btnVerifyScores;
    public final Button btnX;
    public final TextView currentParYds;
    public final ImageView dropdownArrow;
    public final LinearLayout endOfMatchStatusLayout;
    /**
     * enterScoresSs is not looked up by id; it is the root view itself, the same object getRoot
     * returns.
     */
    public final RelativeLayout enterScoresSs;
    public final LinearLayout headerSs;
    /**
     * The two GifImageView fields come from the pl.droidsonroids.gif library, so the layout must
     * declare views of that class, or a subclass, under these ids or the cast in bind fails.
     */
    public final GifImageView hiddenLoadingDotsGif;
    public final LinearLayout hiddenLoadingDotsLayout;
    public final TextView hiddenScore;
    public final LinearLayout hiddenScorebox;
    public final TextView hiddenThru;
    public final LinearLayout keyboardLayout;
    public final TextView leftName;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayoutFocus;
    public final LinearLayout listLinearLayout;
    public final ScrollView listScrollViewMatchplay;
    public final GifImageView loadingDotsGif;
    public final LinearLayout loadingDotsLayout;
    public final TextView rightName;
    public final LinearLayout rotatingLeaderboard;
    public final TextView score;
    public final LinearLayout scorebox;
    public final RelativeLayout ssButtomRelativeLayout;
    public final TextView ssCurrentHoleNumber;
    /**
     * Held as NDSpinner, so the view with this id must be of that class for the cast in bind to
     * succeed.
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
    /**
     * Declared as TextView despite its name, so any TextView subclass, Button included, passes the
     * cast in bind.
     */
    public final TextView viewResultsBtn;

    /**
     * Takes the root first and then one view per field, in the same order as the field list; bind
     * is the only caller and passes the looked-up views by position, so reordering parameters here
     * needs the same change in the call at the end of bind.
     */
    private ScoringStationMatchPlayExtraHolesBinding(RelativeLayout rootView,
            RelativeLayout actionBarLayout,
            TextView backImage,
            Button btn0,
            Button btn1,
            Button btn2,
            Button btn3,
            Button btn4,
            Button btn5,
            Button btn6,
            Button btn7,
            Button btn8,
            Button btn9,
            Button btnC,
            Button btnCancelVerifyScores,
            Button btnClearScores,
            Button btnSendScores,
            Button btnVerifyScores,
            Button btnX,
            TextView currentParYds,
            ImageView dropdownArrow,
            LinearLayout endOfMatchStatusLayout,
            RelativeLayout enterScoresSs,
            LinearLayout headerSs,
            GifImageView hiddenLoadingDotsGif,
            LinearLayout hiddenLoadingDotsLayout,
            TextView hiddenScore,
            LinearLayout hiddenScorebox,
            TextView hiddenThru,
            LinearLayout keyboardLayout,
            TextView leftName,
            LinearLayout linearLayout,
            LinearLayout linearLayoutFocus,
            LinearLayout listLinearLayout,
            ScrollView listScrollViewMatchplay,
            GifImageView loadingDotsGif,
            LinearLayout loadingDotsLayout,
            TextView rightName,
            LinearLayout rotatingLeaderboard,
            TextView score,
            LinearLayout scorebox,
            RelativeLayout ssButtomRelativeLayout,
            TextView ssCurrentHoleNumber,
            NDSpinner ssCurrentHoleNumberSpinner,
            TextView ssNext,
            TextView ssNext2,
            TextView ssPrev,
            TextView ssPrev2,
            TextView ssTextVerifyScores,
            LinearLayout ssVerifyScoresView,
            TextView thru,
            TextView title,
            TextView viewResultsBtn) {
        // rootView is declared below getRoot; Java lets a final field be assigned in the
        // constructor wherever it is declared.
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
        this.btnSendScores = btnSendScores;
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

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout passed to bind, which is also the enterScoresSs field.
        return rootView;
    }

    /**
     * Kept private; outside code reaches the root only through getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Inflates the layout, optionally attaches it to parent, and binds it; a missing view surfaces
     * as the NullPointerException thrown by bind.
     */
    @NonNull
    public static ScoringStationMatchPlayExtraHolesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout parameters from
        // parent while still returning the layout's own root; with attach true it would return
        // parent instead, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.scoring_station_match_play_extra_holes, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, whether or not it was attached.
        return ScoringStationMatchPlayExtraHolesBinding.bind(root);
    }

    @NonNull
    public static ScoringStationMatchPlayExtraHolesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container from which to build the root's layout
        // parameters, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoringStationMatchPlayExtraHolesBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, the throw at the end
        // still holds the id of the lookup that failed.
        int id;
        // Each lookup assigns id before searching, and a null result breaks out of this block;
        // only when every lookup succeeds does the block return, so reaching the code after it
        // always means a view was missing.
        missingId: {
            id = R.id.actionBarLayout;
            // findChildViewById searches the children of rootView rather than rootView itself; the
            // cast throws ClassCastException, not NullPointerException, if a view exists under
            // this id but is of another type.
            RelativeLayout actionBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionBarLayout == null) {
                break missingId;
            }

            id = R.id.backImage;
            TextView backImage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            // The digit-named buttons are checked in numeric order; if btn3 is absent, the search
            // stops there and btn4 onward are never checked, so the exception reports only the
            // first gap.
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

            id = R.id.btnCancelVerifyScores;
            Button btnCancelVerifyScores = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancelVerifyScores == null) {
                break missingId;
            }

            id = R.id.btnClearScores;
            Button btnClearScores = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnClearScores == null) {
                break missingId;
            }

            id = R.id.btnSendScores;
            Button btnSendScores = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSendScores == null) {
                break missingId;
            }

            id = R.id.btnVerifyScores;
            Button btnVerifyScores = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnVerifyScores == null) {
                break missingId;
            }

            id = R.id.btnX;
            Button btnX = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnX == null) {
                break missingId;
            }

            id = R.id.currentParYds;
            TextView currentParYds = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentParYds == null) {
                break missingId;
            }

            // Resource ids in snake case such as dropdown_arrow are stored in camelCase fields
            // such as dropdownArrow, so a text search for the field name will not find the id in
            // the layout.
            id = R.id.dropdown_arrow;
            ImageView dropdownArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dropdownArrow == null) {
                break missingId;
            }

            id = R.id.end_of_match_status_layout;
            LinearLayout endOfMatchStatusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (endOfMatchStatusLayout == null) {
                break missingId;
            }

            // The root is taken directly rather than found by id, because findChildViewById does
            // not return rootView itself; the cast requires the layout's root to be a
            // RelativeLayout.
            RelativeLayout enterScoresSs = (RelativeLayout) rootView;

            // Lookups proceed in alphabetical order of field name, and that order decides which id
            // is reported when several are absent.
            id = R.id.header_ss;
            LinearLayout headerSs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerSs == null) {
                break missingId;
            }

            // The hidden-prefixed views have ids separate from loadingDotsGif, score, scorebox and
            // thru, so both sets must exist in the layout for bind to succeed.
            id = R.id.hiddenLoadingDotsGif;
            GifImageView hiddenLoadingDotsGif = (GifImageView) ViewBindings.findChildViewById(rootView, id);
            if (hiddenLoadingDotsGif == null) {
                break missingId;
            }

            id = R.id.hiddenLoadingDotsLayout;
            LinearLayout hiddenLoadingDotsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (hiddenLoadingDotsLayout == null) {
                break missingId;
            }

            id = R.id.hiddenScore;
            TextView hiddenScore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hiddenScore == null) {
                break missingId;
            }

            id = R.id.hiddenScorebox;
            LinearLayout hiddenScorebox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (hiddenScorebox == null) {
                break missingId;
            }

            id = R.id.hiddenThru;
            TextView hiddenThru = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hiddenThru == null) {
                break missingId;
            }

            id = R.id.keyboardLayout;
            LinearLayout keyboardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (keyboardLayout == null) {
                break missingId;
            }

            // leftName and rightName are two separate required TextViews; neither stands in for
            // the other if absent.
            id = R.id.leftName;
            TextView leftName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftName == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayoutFocus;
            LinearLayout linearLayoutFocus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutFocus == null) {
                break missingId;
            }

            id = R.id.listLinearLayout;
            LinearLayout listLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listLinearLayout == null) {
                break missingId;
            }

            // Held as ScrollView; the view under this id must be a ScrollView or a subclass of it.
            id = R.id.listScrollViewMatchplay;
            ScrollView listScrollViewMatchplay = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (listScrollViewMatchplay == null) {
                break missingId;
            }

            id = R.id.loadingDotsGif;
            GifImageView loadingDotsGif = (GifImageView) ViewBindings.findChildViewById(rootView, id);
            if (loadingDotsGif == null) {
                break missingId;
            }

            id = R.id.loadingDotsLayout;
            LinearLayout loadingDotsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingDotsLayout == null) {
                break missingId;
            }

            id = R.id.rightName;
            TextView rightName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightName == null) {
                break missingId;
            }

            id = R.id.rotatingLeaderboard;
            LinearLayout rotatingLeaderboard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rotatingLeaderboard == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.scorebox;
            LinearLayout scorebox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (scorebox == null) {
                break missingId;
            }

            // The field ssButtomRelativeLayout keeps the spelling of the id
            // ss_buttom_relative_layout, and this lookup refers to the id by that exact name.
            id = R.id.ss_buttom_relative_layout;
            RelativeLayout ssButtomRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (ssButtomRelativeLayout == null) {
                break missingId;
            }

            id = R.id.ss_current_hole_number;
            TextView ssCurrentHoleNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ssCurrentHoleNumber == null) {
                break missingId;
            }

            id = R.id.ss_current_hole_number_spinner;
            NDSpinner ssCurrentHoleNumberSpinner = (NDSpinner) ViewBindings.findChildViewById(rootView, id);
            if (ssCurrentHoleNumberSpinner == null) {
                break missingId;
            }

            id = R.id.ss_next;
            TextView ssNext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ssNext == null) {
                break missingId;
            }

            // ssNext2 and ssPrev2 are required in addition to ssNext and ssPrev, each under its
            // own id.
            id = R.id.ss_next_2;
            TextView ssNext2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ssNext2 == null) {
                break missingId;
            }

            id = R.id.ss_prev;
            TextView ssPrev = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ssPrev == null) {
                break missingId;
            }

            id = R.id.ss_prev_2;
            TextView ssPrev2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ssPrev2 == null) {
                break missingId;
            }

            id = R.id.ss_text_verify_scores;
            TextView ssTextVerifyScores = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ssTextVerifyScores == null) {
                break missingId;
            }

            id = R.id.ss_verify_scores_view;
            LinearLayout ssVerifyScoresView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ssVerifyScoresView == null) {
                break missingId;
            }

            id = R.id.thru;
            TextView thru = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thru == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Last lookup; if it succeeds, every required view has been found and construction can
            // proceed.
            id = R.id.viewResultsBtn;
            TextView viewResultsBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewResultsBtn == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout again here for the rootView parameter, and
            // enterScoresSs holds the same object, so getRoot and enterScoresSs refer to one view.
            return new ScoringStationMatchPlayExtraHolesBinding((RelativeLayout) rootView,
                    actionBarLayout,
                    backImage,
                    btn0,
                    btn1,
                    btn2,
                    btn3,
                    btn4,
                    btn5,
                    btn6,
                    btn7,
                    btn8,
                    btn9,
                    btnC,
                    btnCancelVerifyScores,
                    btnClearScores,
                    btnSendScores,
                    btnVerifyScores,
                    btnX,
                    currentParYds,
                    dropdownArrow,
                    endOfMatchStatusLayout,
                    enterScoresSs,
                    headerSs,
                    hiddenLoadingDotsGif,
                    hiddenLoadingDotsLayout,
                    hiddenScore,
                    hiddenScorebox,
                    hiddenThru,
                    keyboardLayout,
                    leftName,
                    linearLayout,
                    linearLayoutFocus,
                    listLinearLayout,
                    listScrollViewMatchplay,
                    loadingDotsGif,
                    loadingDotsLayout,
                    rightName,
                    rotatingLeaderboard,
                    score,
                    scorebox,
                    ssButtomRelativeLayout,
                    ssCurrentHoleNumber,
                    ssCurrentHoleNumberSpinner,
                    ssNext,
                    ssNext2,
                    ssPrev,
                    ssPrev2,
                    ssTextVerifyScores,
                    ssVerifyScoresView,
                    thru,
                    title,
                    viewResultsBtn);
        }
        // Example: if header_ss is absent, id was last set to that id before the break, so the
        // message ends with the full name getResourceName returns for it, in package:type/entry
        // form; getResourceName itself throws Resources.NotFoundException if the id is unknown to
        // rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
