/*
 * Holds the ggid, player name and live-scoring flag sent when a primary player is selected.
 */
package com.alrilio.android.leaguegenius.mixpanel

data class PrimaryPlayerSelectedParams(
    val ggid: String,
    val playerName: String,
    val useLiveScoringRN: Boolean
)
