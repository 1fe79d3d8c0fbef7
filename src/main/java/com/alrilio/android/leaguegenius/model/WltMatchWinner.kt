package com.alrilio.android.leaguegenius.model

import serialization.Json

/**
 * Here result is a String, unlike the Int result in WltWinner.
 */
data class WltMatchWinner(
    @field:Json("player_id") var playerId: String = "",
    @field:Json("result") var result: String = "",
    @field:Json("winner") var winner: Int = 0

)
