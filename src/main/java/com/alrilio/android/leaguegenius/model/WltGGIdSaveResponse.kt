/*
 * Gson parses this reply into a player id, the current result as text, an integer current winner
 * and an integer thru count.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

data class WltGGIdSaveResponse(
    @field:SerializedName("current_result") val currentResult: String = "",
    @field:SerializedName("current_winner") val currentWinner: Int = 0,
    @field:SerializedName("thru") val thru: Int = 0,
    @field:SerializedName("player_id") val playerId: String = ""
)
