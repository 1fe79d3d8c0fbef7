/*
 * Lists the column names for a foursome score query, with index constants for two of them.
 */
package com.alrilio.android.leaguegenius.interfaces

object ScoreQuery {
    val PROJECTION_F = arrayOf(
            "foursome_id",
            "can_edit",
            "foursome_tee_id",
            "last_hole_mobile",
            "shotgun_hole",
            "real_time_mode"

    );

    /**
     * Each value is that column's position in PROJECTION_F.
     */
    const val SHOTGUN_HOLE = 4
    const val REAL_TIME_MODE = 5
}
