/*
 * Moshi-parsed signing reply; error may be null, and a missing message becomes empty.
 */
package com.alrilio.android.leaguegenius.model.digital_scorecards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignScoresResponse(

    @Json(name = "error")
    val error: String?,

    @Json(name = "message")
    val message: String = ""
)
