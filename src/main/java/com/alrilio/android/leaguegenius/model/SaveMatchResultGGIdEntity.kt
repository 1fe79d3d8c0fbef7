package com.alrilio.android.leaguegenius.model

/**
 * Foursome-keyed counterpart of SaveMatchResultEntity, without a separate message field.
 */
data class SaveMatchResultGGIdEntity(
    val foursomeId: String,
    val eventId: String,
    val matchData: WLTGameWinnerData
)
