/*
 * Wraps the JSON object whose "league" key holds a League; an absent key yields League().
 */
package com.alrilio.android.leaguegenius.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeagueData(@Json(name = "league") val league: League = League())
