/*
 * Touch listener shared by two screens. Kind 0 routes the touch to the scoring-stations
 * description activity, and any other kind routes it to the handicap calculator. The stored
 * activity is cast to match the kind. The handler's boolean return tells Android whether the touch
 * was consumed.
 */
package com.alrilio.android.leaguegenius.ui.scoring_stations;

import android.view.MotionEvent;
import android.view.View;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.uk.HandicapCalculatorActivity;

public final class ScoringStationsTouchListener implements View.OnTouchListener {
    public final int kind;
    public final GeniusActivity activity;

    public ScoringStationsTouchListener(GeniusActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        GeniusActivity activity = this.activity;
        switch(this.kind) {
            case 0: {
                return ScoringStationsDescriptionActivity.onViewTouched(((ScoringStationsDescriptionActivity)activity), view, event);
            }
            // Every nonzero kind falls here, so the activity must be a HandicapCalculatorActivity.
            default: {
                return HandicapCalculatorActivity.onViewTouched(((HandicapCalculatorActivity)activity), view, event);
            }
        }
    }
}
