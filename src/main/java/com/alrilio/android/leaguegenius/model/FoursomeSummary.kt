/*
 * Gson-mapped foursome summary whose every field has a default value.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

/**
 * startingHole comes from the JSON key shotgun_hole and defaults to 1.
 */
data class FoursomeSummary(
    @SerializedName("id") val id: String = "",
    @SerializedName("tee") val teeData: TeeData = TeeData(),
    @SerializedName("shotgun_hole") val startingHole: Int = 1
)
