/*
 * Gson shape of a message nested under a "reset" object; defaults leave empty values when keys are
 * missing.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponse(
    @SerializedName("reset")
    val reset: Message = Message()
) {
    data class Message(
        @SerializedName("message")
        val message: String = ""
    )
}
