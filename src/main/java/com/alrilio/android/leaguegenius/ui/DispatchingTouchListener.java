/*
 * Routes touch events to one of five handlers chosen by a fixed index and returns that handler's
 * boolean, which tells the view whether the event was consumed. The target is stored untyped and
 * cast per case.
 */
package com.alrilio.android.leaguegenius.ui;

import android.view.MotionEvent;
import android.view.View;

import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresScoringStationsActivityV2;

/* Forwards touch events to the handler selected by index. */
public final class DispatchingTouchListener implements View.OnTouchListener {
    /**
     * Indexes 0 to 3 select named handlers. Any other index treats the target as a
     * scoring-stations HoleAdapter.
     */
    public final int index;
    public final Object target;

    public DispatchingTouchListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.index) {
            case 0:
                // Here the target is a row ViewHolder of the round-settings adapter, not an
                // activity.
                return EditRoundSettingsActivity.RoundSettingsAdapter.onCheckTouch(
                        (EditRoundSettingsActivity.RoundSettingsAdapter.ViewHolder) this.target, view, motionEvent);
            case 1:
                return ResultsFragment.onResultsTouch((ResultsFragment) this.target, view, motionEvent);
            case 2:
                return SelectScorecardActivity.onScorecardTouch((SelectScorecardActivity) this.target, view, motionEvent);
            case 3:
                return UploadPhotoActivity.onPhotoTouch((UploadPhotoActivity) this.target, view, motionEvent);
            default:
                // Unlike the other cases, this calls an instance method on the target itself, so
                // the target here is the adapter rather than a screen.
                return ((EnterScoresScoringStationsActivityV2.HoleAdapter) this.target).handleEnterScoreTouch(view, motionEvent);
        }
    }
}
