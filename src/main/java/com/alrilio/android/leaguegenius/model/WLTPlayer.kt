package com.alrilio.android.leaguegenius.model

import serialization.Json

/**
 * The JSON key is playing_handicap, so renaming this property leaves the wire format unchanged.
 */
data class WLTPlayer(
    @field:Json("id") val id: String = "",
    @field:Json("name") val name: String = "",
    @field:Json("playing_handicap") val playerHandicap: String = ""
)
