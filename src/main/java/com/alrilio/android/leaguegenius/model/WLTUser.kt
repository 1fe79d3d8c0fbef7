package com.alrilio.android.leaguegenius.model

import serialization.Json

/**
 * Wraps a User under the "user" key; the default allows a no-argument constructor.
 */
data class WLTUser(
    @field:Json("user") var user: User = User()
)
