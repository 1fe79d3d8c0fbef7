/*
 * Pairs a hole position with the list of WltWinner results that Gson parses for that hole.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class  WltHoleWinnerData(
    @field:SerializedName("hole_position") var holePosition: Int = 0,
    @field:SerializedName("results") var resultsList: ArrayList<WltWinner> = ArrayList()
)
