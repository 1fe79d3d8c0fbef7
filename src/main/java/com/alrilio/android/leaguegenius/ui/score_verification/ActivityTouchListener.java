/*
 * Forwards touch events to a static handler and returns that handler's result, which Android reads
 * as whether the touch was consumed. Kind 0 sends the event to a TableFragment, with an EditText
 * as extra. Any other kind sends it to a scoring-stations activity, with a String extra.
 */
package com.alrilio.android.leaguegenius.ui.score_verification;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresScoringStationsActivityV2;

public final class ActivityTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;
    /**
     * Its expected type depends on kind. It is cast on every touch, never at construction.
     */
    public final Object extra;

    public ActivityTouchListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch(this.kind) {
            case 0: {
                return TableFragment.onEditTextTouched(((TableFragment) this.target), ((EditText) this.extra), view, event);
            }
            default: {
                return EnterScoresScoringStationsActivityV2.onViewTouched(((EnterScoresScoringStationsActivityV2) this.target), ((String) this.extra), view, event);
            }
        }
    }
}
