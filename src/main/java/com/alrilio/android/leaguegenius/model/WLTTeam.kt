package com.alrilio.android.leaguegenius.model

import serialization.Json

import java.util.ArrayList

/**
 * The list stays mutable even though the players reference is val.
 */
data class WLTTeam(
    @field:Json("players") val players: ArrayList<WLTPlayer> = ArrayList(),
    @field:Json("name") val teamName: String = "",
    @field:Json("color") val teamColor: String = ""
)
