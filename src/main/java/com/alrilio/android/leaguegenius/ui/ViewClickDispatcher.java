/*
 * Routes a view click to one of seven static handlers chosen by the selector fixed at
 * construction: 0 is the scores pager's back, 1 the foursomes menu, 2 the dashboard from the menu,
 * 3 the scorecard close, 4 the swipe hint close, 5 the hole-by-hole next hole, and any other value
 * the previous hole handler. Each branch casts the stored target to its own type at click time, so
 * target and selector must be paired or the click throws ClassCastException.
 */
package com.alrilio.android.leaguegenius.ui;

public final class ViewClickDispatcher implements android.view.View.OnClickListener {

    public final int selector;
    public final Object target;

    public ViewClickDispatcher(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        int sel = selector;
        Object obj = target;
        // The nested checks read as a switch: each failed inequality moves one selector value
        // deeper, and the innermost branch catches every value above 5 and below 0.
        if (sel != 0) {
            if (sel != 1) {
                if (sel != 2) {
                    if (sel != 3) {
                        if (sel != 4) {
                            if (sel != 5) {
                                com.alrilio.android.leaguegenius.ui.WltHoleByHoleGGIdFragment.onPrevHoleClick((com.alrilio.android.leaguegenius.ui.WltHoleByHoleGGIdFragment) obj, view);
                            } else {
                                com.alrilio.android.leaguegenius.ui.WltHoleByHoleFragment.onNextHoleClick((com.alrilio.android.leaguegenius.ui.WltHoleByHoleFragment) obj, view);
                            }
                        } else {
                            com.alrilio.android.leaguegenius.ui.SwipeHintPopUp.onCloseClicked((com.alrilio.android.leaguegenius.ui.SwipeHintPopUp) obj, view);
                        }
                    } else {
                        com.alrilio.android.leaguegenius.ui.ScorecardActivity.onCloseClick((com.alrilio.android.leaguegenius.ui.ScorecardActivity) obj, view);
                    }
                } else {
                    com.alrilio.android.leaguegenius.ui.GgidActivity.openDashboardFromMenu((com.alrilio.android.leaguegenius.ui.GgidActivity) obj, view);
                }
            } else {
                com.alrilio.android.leaguegenius.ui.FoursomesActivity.onMenuClick((com.alrilio.android.leaguegenius.ui.FoursomesActivity) obj, view);
            }
        } else {
            com.alrilio.android.leaguegenius.ui.EnterScoresPagerActivity.handleBackClick((com.alrilio.android.leaguegenius.ui.EnterScoresPagerActivity) obj, view);
        }
    }
}
