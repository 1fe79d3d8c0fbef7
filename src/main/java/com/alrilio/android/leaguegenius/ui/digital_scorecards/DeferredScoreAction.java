/*
 * A no-argument Kotlin function that, when invoked, passes a text view, a string, an activity, a
 * duration and a further callback to one of two static set-text-with-fade handlers, then returns
 * that handler's result. Kind 0 needs a DigitalScorecardsEnterScoresActivity, and any other kind
 * needs a ScoreReviewActivity.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.widget.TextView;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;

import kotlin.jvm.functions.Function0;

public final class DeferredScoreAction implements Function0 {
    // Selects which handler this action forwards to
    public final int kind;
    public final GeniusActivity activity;
    public final Function0 callback;
    public final String text;
    public final long duration;
    public final TextView textView;

    /**
     * The view comes first and the kind last. Every field is final and set here, so each later
     * invoke passes exactly these references and this duration.
     */
    public DeferredScoreAction(TextView textView, String text, GeniusActivity geniusActivity, long duration, Function0 callback, int kind) {
        this.kind = kind;
        this.activity = geniusActivity;
        this.textView = textView;
        this.text = text;
        this.duration = duration;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TextView textView = this.textView;
        String str = this.text;
        Function0 function0 = this.callback;
        long j = this.duration;
        GeniusActivity geniusActivity = this.activity;
        switch (this.kind) {
            case 0:
                return DigitalScorecardsEnterScoresActivity.invokeSetTextWithFade(textView, str, (DigitalScorecardsEnterScoresActivity) geniusActivity, j, function0);
            default:
                return ScoreReviewActivity.invokeSetTextWithFadeLambda72(textView, str, (ScoreReviewActivity) geniusActivity, j, function0);
        }
    }
}
