package com.alrilio.android.leaguegenius.model.digital_scorecards

import n8.Json
import n8.JsonClass

/**
 * Without these keys, message defaults to empty and messageCode to -1.
 */
@JsonClass(generateAdapter = true)
data class MarkResponse(

    @Json(name = "message")
    val message: String = "",

    @Json(name = "message_code")
    val messageCode: Int = -1
)
