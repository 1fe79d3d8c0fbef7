package com.alrilio.android.leaguegenius.model

import com.squareup.moshi.Json

/**
 * The body of the club_product user login: the user under "user".
 */
data class UserData(
    @Json(name = "user") val user: User? = null
)
