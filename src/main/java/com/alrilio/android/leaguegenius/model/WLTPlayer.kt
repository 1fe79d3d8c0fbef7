/*
 * Gson model of one player; id, name and the playing_handicap key all stay strings.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

data class WLTPlayer(
    @field:SerializedName("id") val id: String = "",
    @field:SerializedName("name") val name: String = "",
    @field:SerializedName("playing_handicap") val playerHandicap: String = ""
)
