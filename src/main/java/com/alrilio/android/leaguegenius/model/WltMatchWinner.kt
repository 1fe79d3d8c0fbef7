/*
 * Gson model of one player's match outcome: id, result text and an integer winner value.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

data class WltMatchWinner(
    @field:SerializedName("player_id") var playerId: String = "",
    @field:SerializedName("result") var result: String = "",
    @field:SerializedName("winner") var winner: Int = 0

)
