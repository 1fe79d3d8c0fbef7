/*
 * The three display states the rules-official request flow moves through.
 */
package com.alrilio.android.leaguegenius.ui.rules_official

/**
 * What the rules-official popup shows below its form: nothing, the loader while the request runs,
 * or the banner with the request's outcome.
 */
sealed class RulesOfficialScreenState {
    object Gone : RulesOfficialScreenState()
    object Loading : RulesOfficialScreenState()
    /**
     * true when the request call returned, false when it threw.
     */
    data class DisplayBanner(val isSuccess: Boolean) : RulesOfficialScreenState()
}
