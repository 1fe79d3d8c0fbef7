/*
 * Lists the column names to request for a league query, with index constants for reading each
 * column from the result.
 */
package com.alrilio.android.leaguegenius.interfaces

interface LeagueCheckQuery {
    companion object {
        val PROJECTION = arrayOf(
                "_id",
                "league_id",
                "league_name",
                "logo_url",
                "can_manage",
                "red_code",
                "green_code",
                "blue_code",
                "branded_logo_url"

        )

        /**
         * Each value is its column's position in PROJECTION, so index 0 (_id) has no constant and
         * BRANDED_LOGO_URL is 8.
         */
        const val LEAGUE_ID = 1
        const val NAME = 2
        const val LOGO_URL = 3
        const val CAN_MANAGE = 4
        const val RED_CODE=5
        const val GREEN_CODE=6
        const val BLUE_CODE=7
        const val BRANDED_LOGO_URL=8

    }
}
