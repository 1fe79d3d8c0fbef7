/*
 * Kotlin one-argument callback that delivers a response object to one of two static handlers. Kind
 * 0 casts the activity to PlayerChoiceActivity and the value to MarkResponse. Any other kind casts
 * them to ScoreReviewActivity and SignScoresResponse. The handler's return value is passed back
 * unchanged.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import com.alrilio.android.leaguegenius.model.digital_scorecards.MarkResponse;
import com.alrilio.android.leaguegenius.model.digital_scorecards.SignScoresResponse;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;

import kotlin.jvm.functions.Function1;

public final class ResponseHandler2 implements Function1 {
    // Selects which handler this callback forwards to
    public final int kind;
    public final GeniusActivity activity;

    public ResponseHandler2(GeniusActivity geniusActivity, int kind) {
        this.kind = kind;
        this.activity = geniusActivity;
    }

    /**
     * A null value passes either cast and reaches the handler as null. A non-null value of the
     * wrong type throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        GeniusActivity geniusActivity = this.activity;
        switch (this.kind) {
            case 0:
                return PlayerChoiceActivity.onMarkResponse((PlayerChoiceActivity) geniusActivity, (MarkResponse) value);
            default:
                return ScoreReviewActivity.onSignScoresResponse((ScoreReviewActivity) geniusActivity, (SignScoresResponse) value);
        }
    }
}
