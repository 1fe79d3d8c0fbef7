/*
 * Adapts a Kotlin one-argument function to two static ScoreReviewActivity callbacks. Kind 0 casts
 * the incoming value to AggregatesScoresData, and any other kind casts it to Boolean. The chosen
 * callback's result is returned.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import com.alrilio.android.leaguegenius.model.digital_scorecards.AggregatesScoresData;

import kotlin.jvm.functions.Function1;

public final class AggregatesResultHandler implements Function1 {
    // Selects which handler this callback forwards to
    public final int kind;
    public final ScoreReviewActivity activity;

    public AggregatesResultHandler(ScoreReviewActivity scoreReviewActivity, int kind) {
        this.kind = kind;
        this.activity = scoreReviewActivity;
    }

    /**
     * Kind sets the input type but nothing checks it: a non-null value of the wrong type throws
     * ClassCastException here, while null passes either cast.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        ScoreReviewActivity scoreReviewActivity = this.activity;
        switch (this.kind) {
            case 0:
                return ScoreReviewActivity.onAggregatesScoresObserved(scoreReviewActivity, (AggregatesScoresData) value);
            default:
                return ScoreReviewActivity.invokeInitObservablesLambda15(scoreReviewActivity, (Boolean) value);
        }
    }
}
