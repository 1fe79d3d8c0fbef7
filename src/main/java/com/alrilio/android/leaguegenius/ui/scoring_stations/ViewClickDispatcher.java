/*
 * Routes a view tap to a static handler on one of several screens, picked by the id given at
 * construction, and casts the stored target to that screen's type. Ids 0 through 6 each map to one
 * back, menu, cancel or story handler, and any other id does nothing. A target of the wrong type
 * for its id makes the cast throw ClassCastException.
 */
package com.alrilio.android.leaguegenius.ui.scoring_stations;

import android.view.View;

import com.alrilio.android.leaguegenius.ui.uk.ActionBarPopUp;
import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;
import com.alrilio.android.leaguegenius.ui.uk.legacy.CourseDetailsHbhActivity;
import com.alrilio.android.leaguegenius.ui.uk.legacy.CourseDetailsTotalScoreActivity;


public final class ViewClickDispatcher implements View.OnClickListener {
    public final int id;
    /**
     * Held as Object so one listener class can serve unrelated screens; ActionBarPopUp, for
     * example, passes id 2 with itself to reach its cancel handler.
     */
    public final Object target;

    public ViewClickDispatcher(final int id, final Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // Every case returns on its own, so the order of the cases in the switch does not matter.
        switch (this.id) {
            default: {
                // Other kinds were library code (Intercom) merged into this class; it stays in that library.
                return;
            }
            case 6: {
                CourseDetailsTotalScoreActivity.handleStoryClick((CourseDetailsTotalScoreActivity)this.target, view);
                return;
            }
            case 5: {
                CourseDetailsHbhActivity.onBackClick((CourseDetailsHbhActivity)this.target, view);
                return;
            }
            case 4: {
                HomeActivity.onMenuClick((HomeActivity)this.target, view);
                return;
            }
            case 3: {
                CourseDetailsActivity.onBackClick((CourseDetailsActivity)this.target, view);
                return;
            }
            case 2: {
                ActionBarPopUp.onCancelClicked((ActionBarPopUp)this.target, view);
                return;
            }
            case 1: {
                EnterScoresMatchPlayScoringStationActivity.onBackClick((EnterScoresMatchPlayScoringStationActivity)this.target, view);
                return;
            }
            case 0: {
                EnterScoresMatchPlayExtraHolesScoringStationActivity.onBackClick((EnterScoresMatchPlayExtraHolesScoringStationActivity)this.target, view);
            }
        }
    }
}
