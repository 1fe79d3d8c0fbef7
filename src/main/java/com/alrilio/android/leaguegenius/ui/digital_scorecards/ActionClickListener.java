/*
 * Routes a view click to one of two static screen handlers chosen by kind. Kind 0 reads first as a
 * String and second as a ScoreReviewActivity. Every other kind reads first as a HomeActivity and
 * second as an Event.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.view.View;

import com.alrilio.android.leaguegenius.model.uk.Event;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to
    public final int kind;
    /**
     * Typed Object so one class can hold either pair. Nothing checks the pair against kind until
     * the click, when a wrong type throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public ActionClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                ScoreReviewActivity.onKeyboardButtonClick((String) first, (ScoreReviewActivity) second, view);
                return;
            default:
                HomeActivity.onEventWebViewClick((HomeActivity) first, (Event) second, view);
                return;
        }
    }
}
