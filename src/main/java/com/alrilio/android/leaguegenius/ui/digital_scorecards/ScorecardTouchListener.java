/*
 * Forwards a touch to one of two static handlers by kind and returns its boolean as the consumed
 * flag. For kind 0, the stored argument must be a ScoreReviewActivity.ViewHolder and the activity
 * a ScoreReviewActivity. For any other kind, the argument must be a String and the activity an
 * EnterScoresMatchPlayExtraHolesActivity.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.view.MotionEvent;
import android.view.View;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesActivity;

public final class ScorecardTouchListener implements View.OnTouchListener {
    // Selects which handler this listener forwards to
    public final int kind;
    public final GeniusActivity activity;
    /**
     * Held as Object so one class can carry either a view holder or a string. The kind decides
     * which cast applies.
     */
    public final Object argument;

    public ScorecardTouchListener(GeniusActivity geniusActivity, Object argument, int kind) {
        this.kind = kind;
        this.activity = geniusActivity;
        this.argument = argument;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean onTouch;
        Object obj = this.argument;
        switch (this.kind) {
            case 0:
                ScoreReviewActivity.ViewHolder holder = (ScoreReviewActivity.ViewHolder) obj;
                onTouch = ScoreReviewActivity.onBoxTouch((ScoreReviewActivity) this.activity, holder, view, motionEvent);
                break;
            default:
                onTouch = EnterScoresMatchPlayExtraHolesActivity.onButtonTouch((EnterScoresMatchPlayExtraHolesActivity) this.activity, (String) obj, view, motionEvent);
                break;
        }
        return onTouch;
    }
}
