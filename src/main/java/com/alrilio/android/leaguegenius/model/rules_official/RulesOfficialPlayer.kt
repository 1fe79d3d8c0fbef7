/*
 * Identifies a player by id and name, both immutable strings with defaults.
 */
package com.alrilio.android.leaguegenius.model.rules_official

data class RulesOfficialPlayer(val id: String = "", val name: String = "")
