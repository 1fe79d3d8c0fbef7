/*
 * Sends a view click to one of eight static screen handlers chosen by kind, casting the held
 * AppCompatActivity to the class each needs and passing the clicked view. Kinds 0 to 7 map in turn
 * to DigitalScorecardsDescriptionActivity, FoursomeListScoringVerificationActivity,
 * EnterScoresMatchPlayScoringStationActivity, HandicapCalculatorActivity, HomeActivity,
 * MenuActivity, WebViewActivity and CourseDetailsTotalScoreActivity. Any other kind does nothing.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards;

import android.view.View;

import com.alrilio.android.leaguegenius.ui.score_verification.FoursomeListScoringVerificationActivity;
import com.alrilio.android.leaguegenius.ui.scoring_stations.EnterScoresMatchPlayScoringStationActivity;
import com.alrilio.android.leaguegenius.ui.uk.HandicapCalculatorActivity;
import com.alrilio.android.leaguegenius.ui.uk.HomeActivity;
import com.alrilio.android.leaguegenius.ui.uk.MenuActivity;
import com.alrilio.android.leaguegenius.ui.uk.WebViewActivity;
import com.alrilio.android.leaguegenius.ui.uk.legacy.CourseDetailsTotalScoreActivity;


public final class NavigationClickListener implements View.OnClickListener {
    // Selects which handler this listener forwards to
    public final int kind;
    /**
     * Typed as AppCompatActivity so any of the eight screen classes can be stored. A kind paired
     * with the wrong screen throws ClassCastException on click, not at construction.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;

    /**
     * The activity comes first and the kind second, the same order as the GeniusActivity-based
     * listeners in this package.
     */
    public NavigationClickListener(androidx.appcompat.app.AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.appcompat.app.AppCompatActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                DigitalScorecardsDescriptionActivity.onContinueClick((DigitalScorecardsDescriptionActivity) activity, view);
                return;
            case 1:
                FoursomeListScoringVerificationActivity.onBackClick((FoursomeListScoringVerificationActivity) activity, view);
                return;
            case 2:
                EnterScoresMatchPlayScoringStationActivity.restartWithScores((EnterScoresMatchPlayScoringStationActivity) activity, view);
                return;
            case 3:
                HandicapCalculatorActivity.appendSix((HandicapCalculatorActivity) activity, view);
                return;
            case 4:
                HomeActivity.onUpcomingEventsClick((HomeActivity) activity, view);
                return;
            case 5:
                MenuActivity.closeWebViewOnClick((MenuActivity) activity, view);
                return;
            case 6:
                WebViewActivity.invokeBackArrowClick((WebViewActivity) activity, view);
                return;
            case 7:
                CourseDetailsTotalScoreActivity.onEighteenHolesClick((CourseDetailsTotalScoreActivity) activity, view);
                return;
            default:
                // Other kinds were library code (Intercom) merged into this class; it stays in that library.
                return;
        }
    }
}
