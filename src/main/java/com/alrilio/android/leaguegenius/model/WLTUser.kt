/*
 * Wraps a User under the JSON key "user" for Gson parsing.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

data class WLTUser(
    @field:SerializedName("user") var user: User = User()
)
