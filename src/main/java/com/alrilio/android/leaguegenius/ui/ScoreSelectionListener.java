/*
 * Forwards the end of a GIF animation to one of two static handlers, chosen by the index given at
 * construction, passing the drawable and the callback's integer argument unchanged.
 */
package com.alrilio.android.leaguegenius.ui;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsEnterScoresActivity;

public final class ScoreSelectionListener implements AnimationListener {
    public final int index;
    public final GifDrawable target;

    @Override
    public final void onAnimationCompleted(int i) {
        switch (this.index) {
            case 0:
                EnterScoresFragment.startRedHotAnimation(target, i);
                return;
            // Every index other than 0 goes to the digital scorecards handler.
            default:
                DigitalScorecardsEnterScoresActivity.handleScore(target, i);
                return;
        }
    }

    public ScoreSelectionListener(GifDrawable target, int index) {
        this.index = index;
        this.target = target;
    }
}
