/*
 * Maps a player id to an integer result, as Gson parses it.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

data class WltWinner(
    @field:SerializedName("player_id") var playerId: String = "",
    @field:SerializedName("result") var result: Int = 0

)
