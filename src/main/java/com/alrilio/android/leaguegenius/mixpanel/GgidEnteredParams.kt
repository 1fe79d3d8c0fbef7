/*
 * Holds the four properties sent with the Signed In With GGID event.
 */
package com.alrilio.android.leaguegenius.mixpanel

data class GgidEnteredParams(
    val ggid: String,
    val ggidType: String,
    val inputMethod: String,
    val validationResult: String
)
