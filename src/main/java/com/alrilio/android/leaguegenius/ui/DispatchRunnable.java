/*
 * Wraps an integer selector and a payload as one Runnable, so a single class can stand for two
 * deferred callbacks.
 */
package com.alrilio.android.leaguegenius.ui;

public final class DispatchRunnable implements Runnable {
    // selects which callback to run with the payload
    public final int kind;
    public final Object payload;

    public DispatchRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                EnterScoresFragment.UpdateScoresRunnable.runFinishedCallback((EnterScoresFragment.UpdateScoresRunnable) payload);
                break;
            }
            // Any kind other than 0 lands here, so the payload must then be a ViewHolder or the
            // cast throws.
            default: {
                EditRoundSettingsActivity.RoundSettingsAdapter.postCheckReset((EditRoundSettingsActivity.RoundSettingsAdapter.ViewHolder)payload);
                break;
            }
        }
    }
}
