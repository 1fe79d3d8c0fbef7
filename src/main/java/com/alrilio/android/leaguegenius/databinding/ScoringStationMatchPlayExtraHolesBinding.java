package com.alrilio.android.leaguegenius.databinding;

import views.ViewFinder;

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
 * Holds direct references to every view in scoring_station_match_play_extra_holes, so callers do
 * not repeat lookups. Every field is non-null once bind returns, because bind throws rather than
 * build a binding with a view missing.
 */
public final class ScoringStationMatchPlayExtraHolesBinding implements ViewBinding {
    public final RelativeLayout actionBarLayout;
    public final TextView backImage;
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
    public final RelativeLayout enterScoresSs;
    public final LinearLayout headerSs;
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
     * Private, so instances come only from bind, directly or through inflate, after every view has
     * been null-checked. Argument order must match the call in bind. Many parameters share a type,
     * so two swapped Buttons or TextViews would still compile.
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

    /**
     * Returns the view that was passed to bind. It is the same object as enterScoresSs.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private final RelativeLayout rootView;

    /**
     * Inflates with attachToRoot false and adds the view afterwards, so root is the inflated
     * layout rather than the parent. Passing parent still lets the inflater build layout params
     * for it. When attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static ScoringStationMatchPlayExtraHolesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scoring_station_match_play_extra_holes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ScoringStationMatchPlayExtraHolesBinding.bind(root);
    }

    @NonNull
    public static ScoringStationMatchPlayExtraHolesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params until the caller adds it
        // to a ViewGroup.
        return inflate(inflater, null, false);
    }

    /**
     * Finds every exposed view under rootView and throws if any is absent. rootView must be a
     * RelativeLayout, and each view found must have its declared type, or a cast fails with
     * ClassCastException.
     */
    @NonNull
    public static ScoringStationMatchPlayExtraHolesBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it still holds the id of the view that
        // was not found.
        int id;
        // A null lookup breaks out of this block to the throw below. The block ends normally only
        // through the return, so reaching the throw always means a view was missing. Lookups stop
        // at the first missing view, and only that one is reported.
        missingId: {
            id = R.id.actionBarLayout;
            RelativeLayout actionBarLayout = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (actionBarLayout == null) {
                break missingId;
            }

            id = R.id.backImage;
            TextView backImage = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.btn0;
            Button btn0 = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btn0 == null) {
                break missingId;
            }

            id = R.id.btn1;
            Button btn1 = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn2;
            Button btn2 = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.btn3;
            Button btn3 = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.btn4;
            Button btn4 = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btn4 == null) {
                break missingId;
            }

            id = R.id.btn5;
            Button btn5 = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btn5 == null) {
                break missingId;
            }

            id = R.id.btn6;
            Button btn6 = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btn6 == null) {
                break missingId;
            }

            id = R.id.btn7;
            Button btn7 = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btn7 == null) {
                break missingId;
            }

            id = R.id.btn8;
            Button btn8 = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btn8 == null) {
                break missingId;
            }

            id = R.id.btn9;
            Button btn9 = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btn9 == null) {
                break missingId;
            }

            id = R.id.btnC;
            Button btnC = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btnC == null) {
                break missingId;
            }

            id = R.id.btnCancelVerifyScores;
            Button btnCancelVerifyScores = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btnCancelVerifyScores == null) {
                break missingId;
            }

            id = R.id.btnClearScores;
            Button btnClearScores = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btnClearScores == null) {
                break missingId;
            }

            id = R.id.btnSendScores;
            Button btnSendScores = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btnSendScores == null) {
                break missingId;
            }

            id = R.id.btnVerifyScores;
            Button btnVerifyScores = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btnVerifyScores == null) {
                break missingId;
            }

            id = R.id.btnX;
            Button btnX = (Button) ViewFinder.findChildViewById(id, rootView);
            if (btnX == null) {
                break missingId;
            }

            id = R.id.currentParYds;
            TextView currentParYds = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (currentParYds == null) {
                break missingId;
            }

            id = R.id.dropdown_arrow;
            ImageView dropdownArrow = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (dropdownArrow == null) {
                break missingId;
            }

            id = R.id.end_of_match_status_layout;
            LinearLayout endOfMatchStatusLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (endOfMatchStatusLayout == null) {
                break missingId;
            }

            // The root itself fills the enterScoresSs role, so it needs no lookup or null check.
            RelativeLayout enterScoresSs = (RelativeLayout) rootView;

            id = R.id.header_ss;
            LinearLayout headerSs = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (headerSs == null) {
                break missingId;
            }

            id = R.id.hiddenLoadingDotsGif;
            GifImageView hiddenLoadingDotsGif = (GifImageView) ViewFinder.findChildViewById(id, rootView);
            if (hiddenLoadingDotsGif == null) {
                break missingId;
            }

            id = R.id.hiddenLoadingDotsLayout;
            LinearLayout hiddenLoadingDotsLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (hiddenLoadingDotsLayout == null) {
                break missingId;
            }

            id = R.id.hiddenScore;
            TextView hiddenScore = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (hiddenScore == null) {
                break missingId;
            }

            id = R.id.hiddenScorebox;
            LinearLayout hiddenScorebox = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (hiddenScorebox == null) {
                break missingId;
            }

            id = R.id.hiddenThru;
            TextView hiddenThru = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (hiddenThru == null) {
                break missingId;
            }

            id = R.id.keyboardLayout;
            LinearLayout keyboardLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (keyboardLayout == null) {
                break missingId;
            }

            id = R.id.leftName;
            TextView leftName = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (leftName == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayoutFocus;
            LinearLayout linearLayoutFocus = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (linearLayoutFocus == null) {
                break missingId;
            }

            id = R.id.listLinearLayout;
            LinearLayout listLinearLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (listLinearLayout == null) {
                break missingId;
            }

            id = R.id.listScrollViewMatchplay;
            ScrollView listScrollViewMatchplay = (ScrollView) ViewFinder.findChildViewById(id, rootView);
            if (listScrollViewMatchplay == null) {
                break missingId;
            }

            id = R.id.loadingDotsGif;
            GifImageView loadingDotsGif = (GifImageView) ViewFinder.findChildViewById(id, rootView);
            if (loadingDotsGif == null) {
                break missingId;
            }

            id = R.id.loadingDotsLayout;
            LinearLayout loadingDotsLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (loadingDotsLayout == null) {
                break missingId;
            }

            id = R.id.rightName;
            TextView rightName = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (rightName == null) {
                break missingId;
            }

            id = R.id.rotatingLeaderboard;
            LinearLayout rotatingLeaderboard = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (rotatingLeaderboard == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (score == null) {
                break missingId;
            }

            id = R.id.scorebox;
            LinearLayout scorebox = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (scorebox == null) {
                break missingId;
            }

            id = R.id.ss_buttom_relative_layout;
            RelativeLayout ssButtomRelativeLayout = (RelativeLayout) ViewFinder.findChildViewById(id, rootView);
            if (ssButtomRelativeLayout == null) {
                break missingId;
            }

            id = R.id.ss_current_hole_number;
            TextView ssCurrentHoleNumber = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (ssCurrentHoleNumber == null) {
                break missingId;
            }

            id = R.id.ss_current_hole_number_spinner;
            NDSpinner ssCurrentHoleNumberSpinner = (NDSpinner) ViewFinder.findChildViewById(id, rootView);
            if (ssCurrentHoleNumberSpinner == null) {
                break missingId;
            }

            id = R.id.ss_next;
            TextView ssNext = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (ssNext == null) {
                break missingId;
            }

            id = R.id.ss_next_2;
            TextView ssNext2 = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (ssNext2 == null) {
                break missingId;
            }

            id = R.id.ss_prev;
            TextView ssPrev = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (ssPrev == null) {
                break missingId;
            }

            id = R.id.ss_prev_2;
            TextView ssPrev2 = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (ssPrev2 == null) {
                break missingId;
            }

            id = R.id.ss_text_verify_scores;
            TextView ssTextVerifyScores = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (ssTextVerifyScores == null) {
                break missingId;
            }

            id = R.id.ss_verify_scores_view;
            LinearLayout ssVerifyScoresView = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
            if (ssVerifyScoresView == null) {
                break missingId;
            }

            id = R.id.thru;
            TextView thru = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (thru == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewResultsBtn;
            TextView viewResultsBtn = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (viewResultsBtn == null) {
                break missingId;
            }

            // rootView and enterScoresSs are the same object, passed in two positions.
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
        // Names the missing view by its resource name rather than its numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
