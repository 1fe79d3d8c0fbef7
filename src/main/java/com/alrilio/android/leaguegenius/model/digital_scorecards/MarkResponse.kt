/*
 * Moshi-parsed reply; a missing message becomes empty and a missing code becomes -1.
 */
package com.alrilio.android.leaguegenius.model.digital_scorecards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkResponse(

    @Json(name = "message")
    val message: String = "",

    @Json(name = "message_code")
    val messageCode: Int = -1
)
