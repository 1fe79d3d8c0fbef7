/*
 * Item click listener that passes the parent, the tapped row view, its position and its row id to
 * a static handler on one of three list screens.
 */
package com.alrilio.android.leaguegenius.ui;

import com.alrilio.android.leaguegenius.ui.score_verification.FoursomeListScoringVerificationActivity;

public final class ItemClickRouter implements android.widget.AdapterView.OnItemClickListener {

    public final int variant;
    public final GeniusActivity target;

    public ItemClickRouter(GeniusActivity target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * i is the position in the adapter and j is the row id the adapter reports for it. Both are
     * forwarded untouched, so each handler looks up its own data.
     */
    @Override
    public final void onItemClick(android.widget.AdapterView adapterView, android.view.View view, int i, long j) {
        // 0 goes to foursomes, 1 to scorecard selection, and every other value to the scoring
        // verification foursome list.
        switch (variant) {
            case 0:
                FoursomesActivity.onFoursomeItemClick((FoursomesActivity) target, adapterView, view, i, j);
                return;
            case 1:
                SelectScorecardActivity.handleScorecardClick((SelectScorecardActivity) target, adapterView, view, i, j);
                return;
            default:
                FoursomeListScoringVerificationActivity.onFoursomeClick((FoursomeListScoringVerificationActivity) target, adapterView, view, i, j);
                return;
        }
    }
}
