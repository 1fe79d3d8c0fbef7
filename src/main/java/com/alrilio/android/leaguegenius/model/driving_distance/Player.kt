/*
 * Describes one player in a foursome, with name parts, position and team details.
 */
package com.alrilio.android.leaguegenius.model.driving_distance

data class Player(
    val id: String,
    val name: String,
    val last_name: String,
    val first_name: String,
    val position: Int,
    var disposition: String?,
    val team_name: String,
    val team_color: String
)
