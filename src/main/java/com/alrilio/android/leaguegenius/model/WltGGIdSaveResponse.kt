package com.alrilio.android.leaguegenius.model

import serialization.Json

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class WltGGIdSaveResponse(
    @field:Json("current_result") val currentResult: String = "",
    @field:Json("current_winner") val currentWinner: Int = 0,
    @field:Json("thru") val thru: Int = 0,
    @field:Json("player_id") val playerId: String = ""
)
