/*
 * Gives a pairs player block on the score review screen typed, final references to its views. An
 * instance is reached through either inflate overload or directly through bind on an existing
 * tree. bind looks up each of its eight required children in a fixed order, builds a nested
 * binding for the included handicap item, casts the root itself, and throws a NullPointerException
 * naming the first missing id. The root is stored under both rootView and
 * scoreReviewPlayerBlockRoot.
 */
package com.alrilio.android.leaguegenius.databinding;


import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrilio.android.leaguegenius.R;

public final class DigitalScorecardsScoreReviewPlayerBlockPairsBinding {
    public final ConstraintLayout certifyBlock;
    public final ImageView certifyImageView;
    public final TextView certifyTextView;
    public final TextView handicapItemStablefordPoints;
    public final TextView handicapItemStablefordPointsValue;
    /**
     * Binding of an included sub-layout, built by
     * DigitalScorecardPlayerHeaderHandicapItemBinding.bind from the child with id
     * playerBlockPlayersHandicap.
     */
    public final DigitalScorecardPlayerHeaderHandicapItemBinding playerBlockPlayersHandicap;
    /**
     * A LinearLayout found by id. bind checks only that it exists, not what it contains.
     */
    public final LinearLayout playerBlockPlayersNames;
    public final ProgressBar playerBlockProgressBar;
    /**
     * Same object as rootView.
     */
    public final ConstraintLayout scoreReviewPlayerBlockRoot;
    private final ConstraintLayout rootView;

    public static DigitalScorecardsScoreReviewPlayerBlockPairsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * As in the other blocks, parent only shapes LayoutParams at inflate time. A true
     * attachToParent with a null parent throws NullPointerException at addView.
     */
    public static DigitalScorecardsScoreReviewPlayerBlockPairsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.digital_scorecards_score_review_player_block_pairs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    private DigitalScorecardsScoreReviewPlayerBlockPairsBinding(ConstraintLayout rootView2, ConstraintLayout certifyBlock2, ImageView certifyImageView2, TextView certifyTextView2, TextView handicapItemStablefordPoints2, TextView handicapItemStablefordPointsValue2, DigitalScorecardPlayerHeaderHandicapItemBinding playerBlockPlayersHandicap2, LinearLayout playerBlockPlayersNames2, ProgressBar playerBlockProgressBar2, ConstraintLayout scoreReviewPlayerBlockRoot2) {
        this.rootView = rootView2;
        this.certifyBlock = certifyBlock2;
        this.certifyImageView = certifyImageView2;
        this.certifyTextView = certifyTextView2;
        this.handicapItemStablefordPoints = handicapItemStablefordPoints2;
        this.handicapItemStablefordPointsValue = handicapItemStablefordPointsValue2;
        this.playerBlockPlayersHandicap = playerBlockPlayersHandicap2;
        this.playerBlockPlayersNames = playerBlockPlayersNames2;
        this.playerBlockProgressBar = playerBlockProgressBar2;
        this.scoreReviewPlayerBlockRoot = scoreReviewPlayerBlockRoot2;
    }

    /**
     * Uses the same fall-through scheme: i is updated before each lookup. If
     * playerBlockPlayersNames is missing, say, i is left at R.id.playerBlockPlayersNames and the
     * message names it.
     */
    public static DigitalScorecardsScoreReviewPlayerBlockPairsBinding bind(View rootView2) {
        // i holds the id of the view being looked up, for the error message
        int i = R.id.certifyBlock;
        ConstraintLayout solidConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.certifyBlock);
        if (solidConstraintLayout != null) {
            i = R.id.certifyImageView;
            ImageView solidImageView = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.certifyImageView);
            if (solidImageView != null) {
                i = R.id.certifyTextView;
                TextView solidTextView = (TextView) ViewBindings.findChildViewById(rootView2, R.id.certifyTextView);
                if (solidTextView != null) {
                    i = R.id.handicapItemStablefordPoints;
                    TextView solidTextView2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.handicapItemStablefordPoints);
                    if (solidTextView2 != null) {
                        i = R.id.handicapItemStablefordPointsValue;
                        TextView solidTextView3 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.handicapItemStablefordPointsValue);
                        if (solidTextView3 != null) {
                            i = R.id.playerBlockPlayersHandicap;
                            View playerBlockPlayersHandicapView = ViewBindings.findChildViewById(rootView2, R.id.playerBlockPlayersHandicap);
                            if (playerBlockPlayersHandicapView != null) {
                                // The nested bind runs before playerBlockPlayersNames and
                                // playerBlockProgressBar are checked. Its own failure is therefore
                                // reported ahead of any gaps in those two.
                                DigitalScorecardPlayerHeaderHandicapItemBinding solidDigitalScorecardPlayerHeaderHandicapItemBinding = DigitalScorecardPlayerHeaderHandicapItemBinding.bind(playerBlockPlayersHandicapView);
                                i = R.id.playerBlockPlayersNames;
                                LinearLayout solidLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.playerBlockPlayersNames);
                                if (solidLinearLayout != null) {
                                    i = R.id.playerBlockProgressBar;
                                    ProgressBar solidProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView2, R.id.playerBlockProgressBar);
                                    if (solidProgressBar != null) {
                                        // The root is cast directly, throwing ClassCastException
                                        // if the layout's top element is not a ConstraintLayout.
                                        // solidConstraintLayout2 is the same object under a second
                                        // name.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView2;
                                        ConstraintLayout solidConstraintLayout2 = constraintLayout;
                                        // Reached only when all eight lookups succeeded, so every
                                        // argument is non-null.
                                        return new DigitalScorecardsScoreReviewPlayerBlockPairsBinding(constraintLayout, solidConstraintLayout, solidImageView, solidTextView, solidTextView2, solidTextView3, solidDigitalScorecardPlayerHeaderHandicapItemBinding, solidLinearLayout, solidProgressBar, solidConstraintLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. The id in i becomes the resource name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
