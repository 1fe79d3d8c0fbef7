/*
 * Holds one foursome's id, position, players, hole and tee_at text as plain values.
 */
package com.alrilio.android.leaguegenius.model.driving_distance

import java.util.ArrayList

data class Foursome (
    val id: String,
    val position: Int,
    val players: ArrayList<Player>,
    val hole: Int,
    val tee_at: String
)
