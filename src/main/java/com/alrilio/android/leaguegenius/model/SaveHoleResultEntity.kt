package com.alrilio.android.leaguegenius.model

/**
 * holePosition and holeResult are plain Ints; no range is checked here.
 */
data class SaveHoleResultEntity(
    val memberId: String,
    val eventId: String,
    val holePosition: Int,
    val holeResult: Int

)
