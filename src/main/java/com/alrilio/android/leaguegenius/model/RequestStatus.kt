/*
 * Status and message pair read through Moshi; both fields are nullable.
 */
package com.alrilio.android.leaguegenius.model

import com.squareup.moshi.Json

data class RequestStatus(
    @param:Json(name = "status") val status: String?,
    @param:Json(name = "message") val message: String?
)
