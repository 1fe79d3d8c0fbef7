package com.alrilio.android.leaguegenius.ui;

import callbacks.OnScoreSelectedListener;

import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsEnterScoresActivity;

/**
 * Index 0 sends the selected score to EnterScoresFragment's animation. Any other index passes it
 * to DigitalScorecardsEnterScoresActivity.handleScore with the same target.
 */
public final class ScoreSelectionListener implements OnScoreSelectedListener {
    public final int index;
    public final pl.droidsonroids.gif.a_2 target;

    @Override
    public final void onScoreSelected(int i) {
        int i2 = this.index;
        switch (i2) {
            case 0:
                EnterScoresFragment.startRedHotAnimation(target, i);
                return;
            default:
                DigitalScorecardsEnterScoresActivity.handleScore(target, i);
                return;
        }
    }

    public ScoreSelectionListener(pl.droidsonroids.gif.a_2 target, int i) {
        this.index = i;
        this.target = target;
    }
}
