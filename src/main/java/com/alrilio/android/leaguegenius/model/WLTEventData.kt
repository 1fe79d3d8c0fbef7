/*
 * Maps an event record by id, member id and type, but eventId has no SerializedName, and no field
 * has a default.
 */
package com.alrilio.android.leaguegenius.model

import com.google.gson.annotations.SerializedName

data class WLTEventData(
        @SerializedName("id") val id: String,
        @SerializedName("event_member_id") val eventMemberId: String,
        @SerializedName("type") val type: String,
        val eventId: String
)
