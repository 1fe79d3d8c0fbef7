/*
 * Sends a click to one of three static handlers chosen by kind: 1 goes to
 * WebActivity.forwardResultsClick, 0 to FoursomeRecyclerViewAdapter.handleItemClick, and any other
 * value to FoursomeListScoringStationsActivity.onSegmentClick. The position is fixed when the
 * listener is built, so each row needs its own instance.
 */
package com.alrilio.android.leaguegenius.adapter;

import android.view.View;

import com.alrilio.android.leaguegenius.ui.WebActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.FoursomeListScoringStationsActivity;

public final class SwitchingClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final int position;

    public SwitchingClickListener(final int position, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        // The target must match the class that its kind casts to, or the click throws
        // ClassCastException.
        switch (this.kind) {
            case 1: {
                WebActivity.forwardResultsClick(
                        (WebActivity) target,
                        this.position,
                        view
                );
                return;
            }
            case 0: {
                // This handler takes the view before the position, the reverse of the other two.
                FoursomeRecyclerViewAdapter.handleItemClick(
                        (FoursomeRecyclerViewAdapter) target,
                        view,
                        this.position
                );
                return;
            }
            default: {
                FoursomeListScoringStationsActivity.onSegmentClick(
                        (FoursomeListScoringStationsActivity) target,
                        this.position,
                        view
                );
                return;
            }
        }
    }
}
