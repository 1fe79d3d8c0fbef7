/*
 * Holds a Moshi-parsed map of aggregate scores, keyed by string, taken from the JSON "results"
 * object.
 */
package com.alrilio.android.leaguegenius.model.digital_scorecards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AggregatesScoresData(

    @Json(name = "results")
    val aggregateScoresMap: Map<String, AggregatesScoresResponse>,

    @Json(name = "is_gross_tournament")
    val isGrossTournament: Boolean = false
)
