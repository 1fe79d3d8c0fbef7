/*
 * Routes view clicks to one of five static handlers chosen by index, passing an untyped stored
 * target and extra along with the clicked view. Each case casts both objects, so the constructor
 * arguments must match the index. A mismatch fails with ClassCastException only when the view is
 * clicked.
 */
package com.alrilio.android.leaguegenius.ui;

import android.content.Context;
import android.view.View;

import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsDescriptionActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsEnterScoresActivity;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.PlayerChoiceActivity;
import com.alrilio.android.leaguegenius.ui.pace_of_play.PaceOfPlayActivity;

/* Forwards view clicks, with an extra argument, to the handler selected by index. */
public final class ViewClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;
    public final Object extra;

    /**
     * The argument order differs from the field order and from DispatchingClickListener, which
     * takes the index first. Here the target comes first and the index sits in the middle.
     */
    public ViewClickListener(Object target, int index, Object extra) {
        this.index = index;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0, 2 and the default all expect a String extra, case 1 expects a Context, and case
        // 3 expects a PlayerChoiceActivity.
        switch (this.index) {
            case 0:
                EnterScoresActivity.onStringViewClick((EnterScoresActivity) this.target, (String) this.extra, view);
                return;
            case 1:
                DigitalScorecardsDescriptionActivity.onDescriptionClick((DigitalScorecardsDescriptionActivity) this.target, (Context) this.extra, view);
                return;
            case 2:
                DigitalScorecardsEnterScoresActivity.onStringViewClick((DigitalScorecardsEnterScoresActivity) this.target, (String) this.extra, view);
                return;
            case 3:
                // Case 3 inverts the usual roles: the target is a row ViewHolder and the activity
                // travels as the extra.
                PlayerChoiceActivity.onPlayerChoiceClick((PlayerChoiceActivity.ViewHolder) this.target,
                        (PlayerChoiceActivity) this.extra, view);
                return;
            default:
                // Any index other than 0 to 3 lands here, so it needs a PaceOfPlayActivity target.
                PaceOfPlayActivity.onStringViewClick((PaceOfPlayActivity) this.target, (String) this.extra, view);
                return;
        }
    }
}
