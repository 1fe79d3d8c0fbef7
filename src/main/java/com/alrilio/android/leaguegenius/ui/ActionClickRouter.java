/*
 * One click listener class shared by three screens: the variant fixed at construction picks which
 * screen's static click handler gets the stored activity and the clicked view.
 */
package com.alrilio.android.leaguegenius.ui;

public final class ActionClickRouter implements android.view.View.OnClickListener {

    public final int variant;
    public final GeniusActivity target;

    public ActionClickRouter(GeniusActivity target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // 0 goes to course selection, 1 to the dashboard, and any other value to scorecard
        // selection. The target must be an instance of the matching activity, or the cast throws
        // ClassCastException when the click arrives.
        switch (variant) {
            case 0:
                CourseSelectionActivity.onAttesterValueClicked((CourseSelectionActivity) target, view);
                return;
            case 1:
                DashboardActivity.invokeHeaderClick((DashboardActivity) target, view);
                return;
            default:
                SelectScorecardActivity.handleDashboardClick((SelectScorecardActivity) target, view);
                return;
        }
    }
}
