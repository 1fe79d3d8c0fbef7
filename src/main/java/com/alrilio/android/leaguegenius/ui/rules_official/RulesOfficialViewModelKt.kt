/*
 * Declares a file-private log tag named after the view model.
 */
package com.alrilio.android.leaguegenius.ui.rules_official

private const val TAG = "RulesOfficialViewModel"
