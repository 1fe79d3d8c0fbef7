/*
 * Forwards each touch on a view to the scores adapter's keyboard handler and returns its result as
 * whether the event was consumed.
 */
package com.alrilio.android.leaguegenius.ui;

public final class EnterScoresTouchListener implements android.view.View.OnTouchListener {

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent motionevent) {
        return com.alrilio.android.leaguegenius.ui.EnterScoresFragment.EnterScoresAdapter.onKeyboardTouch(view, motionevent);
    }
}
