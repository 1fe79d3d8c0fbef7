/*
 * Touch listener whose kind comes from which constructor is used, not from a parameter: a
 * DigitalScorecardsEnterScoresActivity gives kind 0, and a FoursomeListScoringStationsActivity
 * gives kind 1. Each touch goes with the stored string to that activity's static onTouchEffect.
 * The handler's boolean is returned to mark the event consumed or not.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.view.MotionEvent;
import android.view.View;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.FoursomeListScoringStationsActivity;

public final class EnterScoresTouchListener implements View.OnTouchListener {
    // Selects which handler this listener forwards to
    public final int kind;
    public final GeniusActivity activity;
    public final String value;

    public EnterScoresTouchListener(DigitalScorecardsEnterScoresActivity digitalScorecardsEnterScoresActivity, String value) {
        this.kind = 0;
        this.value = value;
        this.activity = digitalScorecardsEnterScoresActivity;
    }

    public EnterScoresTouchListener(FoursomeListScoringStationsActivity foursomeListScoringStationsActivity, String value) {
        this.kind = 1;
        this.activity = foursomeListScoringStationsActivity;
        this.value = value;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The constructors tie kind to the activity type, so these casts cannot fail for any
        // instance. The two handlers take their arguments in different orders: the value comes
        // first for kind 0 and the activity first for kind 1.
        switch (this.kind) {
            case 0:
                DigitalScorecardsEnterScoresActivity digitalScorecardsEnterScoresActivity = (DigitalScorecardsEnterScoresActivity) this.activity;
                return DigitalScorecardsEnterScoresActivity.onTouchEffect(this.value, digitalScorecardsEnterScoresActivity, view, motionEvent);
            default:
                return FoursomeListScoringStationsActivity.onTouchEffect((FoursomeListScoringStationsActivity) this.activity, this.value, view, motionEvent);
        }
    }
}
