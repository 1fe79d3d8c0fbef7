/*
 * Groups fourteen label, hint and status strings into one immutable value so they travel together.
 */
package com.alrilio.android.leaguegenius.ui.rules_official

/**
 * Being a data class, instances compare equal when all strings match, and copy can swap individual
 * fields.
 */
data class RulesOfficialTexts(
    val title: String,
    val player: String,
    val pairing: String,
    val callbackNumber: String,
    val course: String,
    val hole: String,
    val location: String,
    val tee: String,
    val fairway: String,
    val green: String,
    val requestOfficial: String,
    val requestSent: String,
    val editTextHint: String,
    val requestFailed: String,
)
