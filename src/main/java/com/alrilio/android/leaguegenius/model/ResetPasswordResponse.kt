package com.alrilio.android.leaguegenius.model

import G7.b_2

/**
 * Defaults mean an absent reset still yields an empty, non-null message.
 */
data class ResetPasswordResponse(
    @b_2("reset")
    val reset: Message = Message()
) {
    data class Message(
        @b_2("message")
        val message: String = ""
    )
}
