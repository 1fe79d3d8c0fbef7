/*
 * Forwards a touch on a view to one of two static handlers by kind and returns that handler's
 * boolean. Kind 0 expects a DigitalScorecardsDescriptionActivity, and other kinds expect a
 * HandicapCalculatorActivity.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.view.MotionEvent;
import android.view.View;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.uk.HandicapCalculatorActivity;

public final class DescriptionTouchListener implements View.OnTouchListener {
    // Selects which handler this listener forwards to
    public final int kind;
    public final GeniusActivity activity;

    public DescriptionTouchListener(GeniusActivity geniusActivity, int kind) {
        this.kind = kind;
        this.activity = geniusActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean onLogOutTouch;
        GeniusActivity geniusActivity = this.activity;
        switch (this.kind) {
            case 0:
                onLogOutTouch = DigitalScorecardsDescriptionActivity.onLogOutTouch((DigitalScorecardsDescriptionActivity) geniusActivity, view, motionEvent);
                break;
            default:
                onLogOutTouch = HandicapCalculatorActivity.onSlopeRatingTouch((HandicapCalculatorActivity) geniusActivity, view, motionEvent);
                break;
        }
        // Under Android's touch contract, true marks the event consumed, so the view's own touch
        // handling, including any click on it, does not run.
        return onLogOutTouch;
    }
}
