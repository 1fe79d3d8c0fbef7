/*
 * Wraps one of two deferred UI resets as a Runnable, picked by the branch fixed at construction:
 * branch 0 calls resetToPortrait on an EnterScoresPagerActivity.CircularViewPagerHandler, and any
 * other value resets a RelativeLayout's background.
 */
package com.alrilio.android.leaguegenius.ui;

import android.widget.RelativeLayout;

public final class ActionRunnable implements Runnable {
    public final int branch;
    public final Object target;

    public ActionRunnable(int branch, Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.branch) {
            case 0:
                EnterScoresPagerActivity.CircularViewPagerHandler.resetToPortrait((EnterScoresPagerActivity.CircularViewPagerHandler) obj);
                return;
            // Every branch other than 0 lands here, so the target must be a RelativeLayout or the
            // cast throws ClassCastException.
            default:
                GgidActivity.PlayerAdapter.resetBackground((RelativeLayout) obj);
                return;
        }
    }
}
