/*
 * Request body pairing a foursome id with a playing-handicap map whose values may be null.
 */
package com.alrilio.android.leaguegenius.model.digital_scorecards

import com.squareup.moshi.Json

data class AggregatesScoresBody(@Json(name = "playing_handicap") val playingHandicap: Map<String,String?>, @Json(name = "foursome_id") val foursomeId: String)
