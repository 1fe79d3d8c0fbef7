/*
 * Holds one entry's totals as parsed by Moshi, with -1 standing in for each missing field.
 */
package com.alrilio.android.leaguegenius.model.digital_scorecards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AggregatesScoresResponse(

    @Json(name = "gross_scores")
    val grossScores: Int = -1,

    @Json(name = "net_scores")
    val netScores: Int = -1,

    @Json(name = "stableford_points")
    val stablefordPoints: String = "-1"
)
