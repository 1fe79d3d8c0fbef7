/*
 * Save-scores reply with a text message and a numeric message_code.
 */
package com.alrilio.android.leaguegenius.model

data class SaveScoresResponse(
        val message: String,
        val message_code: Int
)
