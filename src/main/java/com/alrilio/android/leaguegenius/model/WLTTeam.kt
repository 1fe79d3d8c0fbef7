/*
 * Groups a team's name, colour and list of WLTPlayer entries, which Gson fills from JSON.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WLTTeam(
    @field:SerializedName("players") val players: ArrayList<WLTPlayer> = ArrayList(),
    @field:SerializedName("name") val teamName: String = "",
    @field:SerializedName("color") val teamColor: String = ""
)
