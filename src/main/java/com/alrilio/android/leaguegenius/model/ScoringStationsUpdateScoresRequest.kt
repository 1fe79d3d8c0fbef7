/*
 * Room entity that stores one score-update request for a hole of a foursome, holding player ids
 * and scores as lists plus a request type, with a cookie string filled in after construction.
 */
package com.alrilio.android.leaguegenius.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key lets one row exist per foursome, hole, player-id list and request type, so a
 * second row with the same four values collides with the first.
 */
@Entity(tableName = "scoring_stations_update_scores", primaryKeys = ["foursome_id", "hole_number", "player_ids", "request_type"])
data class ScoringStationsUpdateScoresRequest(
        @ColumnInfo(name = "cookie") var cookie: String = "",
        @ColumnInfo(name = "foursome_id") val foursomeId: String,
        @ColumnInfo(name = "hole_number") val holeNumber: Int,
        @ColumnInfo(name = "player_ids") val playerIds: List<String>,
        @ColumnInfo(name = "scores") val scores: List<Int>,
        @ColumnInfo(name = "actual_hole_number") val actualHoleNumber: Int? = null,
        @ColumnInfo(name = "request_type") val requestType: RequestType = RequestType.NORMAL
)
