/*
 * Forwards a click to one of eight static handlers spread over a fragment and several activities,
 * chosen by an integer kind and applied to a target object stored untyped at construction. Each
 * branch casts the target to the class its handler needs, so the kind and target given to the
 * constructor must agree.
 */
package com.alrilio.android.leaguegenius.ui.dcp_station;

import android.view.View;


import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsEnterScoresActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayExtraHolesScoringStationActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.FoursomeListScoringStationsActivity;
import com.alrilio.android.leaguegenius.ui.uk.CourseDetailsActivity;
import com.alrilio.android.leaguegenius.ui.uk.HandicapCalculatorActivity;
import com.alrilio.android.leaguegenius.ui.uk.legacy.CourseDetailsTotalScoreActivity;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Held as Object so one listener class can carry any of the eight receivers; a target of the
     * wrong class for its kind throws ClassCastException on click.
     */
    public final Object target;
    public final int kind;

    public DispatchingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 7 each reach exactly one handler, e.g. kind 0 opens an
        // EnterScoresItemFragment's dropdown; any other kind, including negatives, is ignored.
        switch (kind) {
            case 0:
                EnterScoresItemFragment.performDropdownClick((EnterScoresItemFragment) target, view);
                break;
            case 1:
                DigitalScorecardsEnterScoresActivity.onListenerClick((DigitalScorecardsEnterScoresActivity) target, view);
                break;
            case 2:
                EnterScoresMatchPlayExtraHolesActivity.animateDropdownArrow((EnterScoresMatchPlayExtraHolesActivity) target, view);
                break;
            case 3:
                EnterScoresMatchPlayExtraHolesScoringStationActivity.onDropdownArrowClick((EnterScoresMatchPlayExtraHolesScoringStationActivity) target, view);
                break;
            case 4:
                FoursomeListScoringStationsActivity.onBackClick((FoursomeListScoringStationsActivity) target, view);
                break;
            case 5:
                CourseDetailsActivity.onCourseClicked((CourseDetailsActivity) target, view);
                break;
            case 6:
                HandicapCalculatorActivity.appendOne((HandicapCalculatorActivity) target, view);
                break;
            case 7:
                CourseDetailsTotalScoreActivity.onBackClick((CourseDetailsTotalScoreActivity) target, view);
                break;

            default:
                // Other kinds were library code (Compose) merged into this class; it stays in that library.
                break;
        }
    }
}
