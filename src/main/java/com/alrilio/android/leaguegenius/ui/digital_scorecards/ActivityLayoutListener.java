/*
 * Forwards each global layout pass of a view tree to one of two static screen methods. Kind 0
 * calls the DigitalScorecardsEnterScoresActivity handler, and any other kind calls the
 * CourseDetailsActivity one.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.view.ViewTreeObserver;

import com.alrilio.android.leaguegenius.ui.GeniusActivity;
import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsActivity;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which handler this listener forwards to
    public final int kind;
    public final GeniusActivity activity;

    public ActivityLayoutListener(GeniusActivity geniusActivity, int kind) {
        this.kind = kind;
        this.activity = geniusActivity;
    }

    /**
     * The framework calls this whenever the tree's layout changes, for as long as the listener
     * stays registered, so the handlers run repeatedly rather than once.
     */
    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        GeniusActivity geniusActivity = this.activity;
        switch (this.kind) {
            case 0:
                DigitalScorecardsEnterScoresActivity.onGlobalLayoutChanged((DigitalScorecardsEnterScoresActivity) geniusActivity);
                return;
            default:
                CourseDetailsActivity.checkKeyboardVisibility((CourseDetailsActivity) geniusActivity);
                return;
        }
    }
}
