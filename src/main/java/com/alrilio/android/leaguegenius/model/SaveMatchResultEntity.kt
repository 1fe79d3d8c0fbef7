package com.alrilio.android.leaguegenius.model

/**
 * matchWinner is an unchecked Int; message is required and never null.
 */
data class SaveMatchResultEntity(
        val memberId: String,
        val eventId: String,
        val matchWinner: Int,
        val message: String
)
