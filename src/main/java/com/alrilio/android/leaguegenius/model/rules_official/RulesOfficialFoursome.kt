/*
 * Describes a foursome with text fields, hole numbers and players; lastHole is its only var, and
 * each default instance gets its own new player list.
 */
package com.alrilio.android.leaguegenius.model.rules_official

data class RulesOfficialFoursome(
    val id: String = "",
    val name: String = "",
    val foursomeNumber: String = "",
    val teeTime: String = "",
    val startingHole: String = "",
    var lastHole : Int = 0,
    val players: ArrayList<RulesOfficialPlayer> = ArrayList(),
    val fromHole: Int = 0,
    val toHole: Int = 0
)
