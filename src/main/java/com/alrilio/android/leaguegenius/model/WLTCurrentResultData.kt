/*
 * Carries a current result text, winner number and thru message, all mutable, defaulting to empty
 * or 0.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

data class WLTCurrentResultData (

		@SerializedName( "current_result" ) var currentResult	: String = "",
	@SerializedName( "current_winner" ) var currentWinner : Int = 0,
	@SerializedName( "thru" ) var thruMessage : String = ""

)
