/*
 * Holds the email sign-in details passed to trackSignedWithEmailEvent.
 */
package com.alrilio.android.leaguegenius.mixpanel

data class SignedInParams(
    val loginMethod: String,
    val email: String,
    val isDeeplink: Boolean,
    val validationResult: ValidationResult,
)
