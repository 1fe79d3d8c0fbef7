/*
 * Routes a view click to one of five activities' static onViewClicked handlers, chosen by an
 * integer kind fixed at construction. The stored target is cast to the activity type that matches
 * the kind, so each kind must be paired with an instance of that type, or the click throws
 * ClassCastException.
 */
package com.alrilio.android.leaguegenius.ui.score_verification;

import android.view.View;

import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresScoringStationsActivityV2;
import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsActivity;
import com.alrilio.android.leaguegenius.ui.uk.MenuActivity;


public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Kinds map as follows: 0 foursome verification, 1 match-play extra holes, 2 scoring stations,
     * 3 course details, 4 menu.
     */
    public final int kind;
    /**
     * Held as Object so one listener class can serve unrelated activity types. It is cast only
     * when a click arrives.
     */
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object object = this.target;
        switch(this.kind) {
            case 0: {
                FoursomeListScoringVerificationActivity.onViewClicked(((FoursomeListScoringVerificationActivity)object), view);
                return;
            }
            case 1: {
                EnterScoresMatchPlayExtraHolesActivity.onViewClicked(((EnterScoresMatchPlayExtraHolesActivity)object), view);
                return;
            }
            case 2: {
                EnterScoresScoringStationsActivityV2.onViewClicked(((EnterScoresScoringStationsActivityV2)object), view);
                return;
            }
            case 3: {
                CourseDetailsActivity.onViewClicked(((CourseDetailsActivity)object), view);
                return;
            }
            case 4: {
                MenuActivity.onViewClicked(((MenuActivity)object), view);
                return;
            }
            // A kind outside 0 to 4 ends up here, and the click is ignored without error.
            default: {
                // Other kinds were library code (Intercom, react-native-screens) merged into this class; it stays in that library.
            }
        }
    }
}
