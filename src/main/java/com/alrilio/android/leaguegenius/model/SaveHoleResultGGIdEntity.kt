package com.alrilio.android.leaguegenius.model

/**
 * Keyed by foursome rather than member, unlike SaveHoleResultEntity.
 */
data class SaveHoleResultGGIdEntity(
    val foursomeId: String,
    val eventId: String,
    val holeData: WltHoleWinnerData

)
