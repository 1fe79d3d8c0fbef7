package com.alrilio.android.leaguegenius.model

import serialization.Json

/**
 * Here result is an Int, while WltMatchWinner carries result as a String.
 */
data class WltWinner(
    @field:Json("player_id") var playerId: String = "",
    @field:Json("result") var result: Int = 0

)
