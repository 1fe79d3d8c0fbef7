package com.alrilio.android.leaguegenius.model

import serialization.Json

import java.util.ArrayList

/**
 * The JSON key "results" maps to resultsList; both fields can be reassigned after parsing.
 */
data class  WltHoleWinnerData(
    @field:Json("hole_position") var holePosition: Int = 0,
    @field:Json("results") var resultsList: ArrayList<WltWinner> = ArrayList()
)
