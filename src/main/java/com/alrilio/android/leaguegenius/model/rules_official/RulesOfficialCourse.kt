/*
 * Holds a course id and name; only the name can be reassigned.
 */
package com.alrilio.android.leaguegenius.model.rules_official

data class RulesOfficialCourse(
    val id: String = "",
    var name: String = ""
)
