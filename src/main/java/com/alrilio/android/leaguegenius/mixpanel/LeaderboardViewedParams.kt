/*
 * Holds the single url property sent with the Leaderboard Viewed event.
 */
package com.alrilio.android.leaguegenius.mixpanel

data class LeaderboardViewedParams(
    val url: String
)
