package com.alrilio.android.leaguegenius.model

import G7.b_2

/**
 * Every parameter has a default, so a no-argument constructor exists; startingHole starts at 1.
 */
data class FoursomeSummary(
    @b_2("id") val id: String = "",
    @b_2("tee") val teeData: TeeData = TeeData(),
    @b_2("shotgun_hole") val startingHole: Int = 1
)
