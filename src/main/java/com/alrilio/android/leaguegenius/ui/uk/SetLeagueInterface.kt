/*
 * Lets an implementer receive a league's id, name and logo.
 */
package com.alrilio.android.leaguegenius.ui.uk

interface SetLeagueInterface {

    fun setLeague(leagueId: String, leagueName: String, leagueLogo: String)

}
