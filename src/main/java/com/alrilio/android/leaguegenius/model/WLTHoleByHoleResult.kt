/*
 * Maps a hole-by-hole result with two WLTTeam sides, a per-hole list of nullable Ints, and the
 * current result, winner, hole symbol and thru text.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

/**
 * hbhResults may hold null entries, so readers must check each one, and only hbhResults,
 * currentResult and currentWinner can be changed after parsing.
 */
data class WLTHoleByHoleResult (

	@SerializedName( "team_1" ) val firstTeam : WLTTeam = WLTTeam(),
	@SerializedName( "team_2" ) val secondTeam : WLTTeam = WLTTeam(),
	@SerializedName( "hbh_results" ) var hbhResults : ArrayList<Int?>  = arrayListOf(),
	@SerializedName( "current_result" ) var currentResult	: String = "",
	@SerializedName( "current_winner" ) var currentWinner : Int = 0,
	@SerializedName( "hole_sym" ) val holeSym : String = "",
	@SerializedName( "thru" ) val thruMessage : String = ""
)
