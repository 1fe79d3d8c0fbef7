/*
 * Keeps shared, mutable state for a rules-official session in one process-wide object: the
 * foursomes, course, round id, selected player position and an on/off flag, all readable and
 * writable by any caller.
 */
package com.alrilio.android.leaguegenius.model.rules_official

object RulesOfficialRequiredData {
    val foursomes: ArrayList<RulesOfficialFoursome> = ArrayList()
    var course : RulesOfficialCourse = RulesOfficialCourse("", "")
    var roundId : String = ""
    var selectedPlayerPosition : Int = 0
    var useRulesOfficial : Boolean = false

    /**
     * Puts every field back to its declared starting value; the foursomes list is cleared in
     * place, so anyone holding a reference to it sees it empty.
     */
    fun resetData() {
        foursomes.clear()
        course = RulesOfficialCourse("", "")
        roundId  = ""
        selectedPlayerPosition = 0
        useRulesOfficial = false
    }

    // Replaces any stored foursomes with the given one.
    fun addFoursomeAndSelectPlayer(foursome: RulesOfficialFoursome) {
        foursomes.clear()
        foursomes.add(foursome)
    }
}
