/*
 * Wraps the JSON "results" array as a mutable WltMatchWinner list, empty by default.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

data class WLTGameWinnerData(

		@SerializedName( "results" ) var resultsList : ArrayList<WltMatchWinner> = arrayListOf()

		)
