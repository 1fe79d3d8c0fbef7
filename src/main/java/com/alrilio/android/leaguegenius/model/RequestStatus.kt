package com.alrilio.android.leaguegenius.model

import n8.k_2

/**
 * Both fields are nullable, so callers must handle a missing status or message.
 */
data class RequestStatus(
    @param:k_2(name = "status") val status: String?,
    @param:k_2(name = "message") val message: String?
)
