/*
 * Holds the translated labels for the score verification screen, which
 * VerificationFragmentViewModel fills from translation keys.
 */
package com.alrilio.android.leaguegenius.ui.score_verification

/**
 * Values are passed by position, so reordering these properties would silently swap labels.
 */
data class FragmentTexts(
    val scoresInYellow: String,
    val scoresVerifiedTransition: String,
    val onceTheScoresAreVerifiedYouWillBeTransitionedToTheNextTeam: String,
    val pleaseVerifyTheScores: String,
    val totalScore: String,
    val previousCumulativeScore: String,
    val roundScore: String,
    val totalCumulativeScore: String,
    val cancel: String,
    val edit: String,
    val verify: String,
    val clear: String,
    val clearAll: String,
    val review:String,
    val xText:String,
    val previousCumulativeTotal:String
)
