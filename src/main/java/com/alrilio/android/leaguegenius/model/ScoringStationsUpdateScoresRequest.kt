package com.alrilio.android.leaguegenius.model

/**
 * Only cookie is mutable; every other field is fixed at construction.
 */
data class ScoringStationsUpdateScoresRequest(
        var cookie: String = "",
        val foursomeId: String,
        val holeNumber: Int,
        val playerIds: List<String>,
        val scores: List<Int>,
        val actualHoleNumber: Int? = null,
        val requestType: RequestType = RequestType.NORMAL
)
