/*
 * Kotlin one-argument callback bound to a ScoreReviewActivity. Kind 0 casts the value to List and
 * calls invokeInitObservablesLambda12. Any other kind casts it to Boolean and calls onFlagChanged.
 * The result is returned as is.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ScoreReviewResultHandler implements Function1 {
    // Selects which handler this callback forwards to
    public final int kind;
    public final ScoreReviewActivity activity;

    public ScoreReviewResultHandler(ScoreReviewActivity scoreReviewActivity, int kind) {
        this.kind = kind;
        this.activity = scoreReviewActivity;
    }

    /**
     * A non-null value of the wrong type for the kind throws ClassCastException before either
     * handler runs.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        ScoreReviewActivity scoreReviewActivity = this.activity;
        switch (this.kind) {
            case 0:
                return ScoreReviewActivity.invokeInitObservablesLambda12(scoreReviewActivity, (List) value);
            default:
                return ScoreReviewActivity.onFlagChanged(scoreReviewActivity, (Boolean) value);
        }
    }
}
