/*
 * A click listener bound to an EnterScoresSummary that forwards each click, with its view, to one
 * of two static methods on that class: branch 0 to scheduleHeaderUpdate and any other branch to
 * onConfirmClick.
 */
package com.alrilio.android.leaguegenius.ui;

import android.view.View;

public final class SummaryClickListener implements View.OnClickListener {
    public final int branch;
    public final EnterScoresSummary summary;

    public SummaryClickListener(EnterScoresSummary enterScoresSummary, int branch) {
        this.branch = branch;
        this.summary = enterScoresSummary;
    }

    @Override
    public final void onClick(View view) {
        EnterScoresSummary enterScoresSummary = this.summary;
        switch (this.branch) {
            case 0:
                EnterScoresSummary.scheduleHeaderUpdate(enterScoresSummary, view);
                return;
            default:
                EnterScoresSummary.onConfirmClick(enterScoresSummary, view);
                return;
        }
    }
}
