/*
 * Click listener shared by three scoring screens and a fragment; the variant selects both the
 * static handler and the target's class.
 */
package com.alrilio.android.leaguegenius.ui;

public final class MultiViewClickRouter implements android.view.View.OnClickListener {

    public final int variant;
    /**
     * Held as Object because variant 1 targets a fragment while the others target activities.
     */
    public final Object target;

    public MultiViewClickRouter(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Any value other than 0 to 2 assumes a ScorecardActivity target. The clicked view is
        // forwarded unchanged to every handler.
        switch (variant) {
            case 0:
                CourseSelectionActivity.onExitClicked((CourseSelectionActivity) target, view);
                return;
            case 1:
                EnterScoresFragment.onNextClicked((EnterScoresFragment) target, view);
                return;
            case 2:
                EnterScoresPagerActivity.handleMenuClick((EnterScoresPagerActivity) target, view);
                return;
            default:
                ScorecardActivity.onEnterScoresClick((ScorecardActivity) target, view);
                return;
        }
    }
}
