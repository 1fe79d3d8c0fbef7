/*
 * Callbacks that move focus between two tables; each returns a Boolean result.
 */
package com.alrilio.android.leaguegenius.interfaces

interface ScoreVerificationInterface {
    fun focusTheOtherTableAndPlayer(player_position: Int, position_in_line: Int, first_table: Boolean): Boolean
    fun focusTheOtherTable(player_position: Int, position_in_line: Int, first_table: Boolean): Boolean
}
