package com.alrilio.android.leaguegenius.model.digital_scorecards

/**
 * Scores and notes each travel as one string, alongside playerIdsScores and playerIdsNotes.
 */
data class DigitalScorecardScoreRequest(
    val sid: Long,
    val foursomeId: String,
    val roundId: String,
    val scores: String,
    val notes: String,
    val playerIdsScores: String,
    val playerIdsNotes: String,
    val hole: Int,
)
