/*
 * Two-valued outcome that SignedInParams carries into the email sign-in event.
 */
package com.alrilio.android.leaguegenius.mixpanel

enum class ValidationResult {
    Success, Failure
}
