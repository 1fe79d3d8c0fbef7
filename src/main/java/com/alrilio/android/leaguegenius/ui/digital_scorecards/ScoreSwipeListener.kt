/*
 * Turns horizontal swipes on the enter-scores screen into tab changes, choosing the tab by where
 * the swipe came from.
 */
package com.alrilio.android.leaguegenius.ui.digital_scorecards

import android.content.Context
import com.alrilio.android.leaguegenius.utils.OnSwipeTouchListener

internal class ScoreSwipeListener(context: Context?, private val source: String, private val activity: DigitalScorecardsEnterScoresActivity) : OnSwipeTouchListener(context) {
    /**
     * With source "scores" both directions select the leaderboard, and with "web" both select
     * scoring. Any other source goes left to scoring and right to the leaderboard.
     */
    override fun onSwipeLeft() {        if (source == "scores") {
                activity.leaderboardTab.select()
            } else {
                activity.scoringTab.select()
            }
    }

    override fun onSwipeRight() {
        if (source == "web") {
                activity.scoringTab.select()
        } else {
                activity.leaderboardTab.select()
        }
    }
}
