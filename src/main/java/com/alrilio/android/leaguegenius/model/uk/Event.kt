/*
 * Describes an event the member belongs to, as parsed by Gson, including its location.
 */
package com.alrilio.android.leaguegenius.model.uk

import com.google.gson.annotations.SerializedName

/**
 * eventId is the only property that may be null. Latitude and longitude are Doubles, and each JSON
 * key is mapped through its annotation.
 */
data class Event (
    @SerializedName("id")
    val id: String,

    @SerializedName("event_id")
    val eventId: String?,

    @SerializedName("name")
    val name: String,

    @SerializedName("member_status")
    val memberStatus: String,

    @SerializedName("event_member_id")
    val eventMemberId: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("ggid")
    val ggid: String,

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double
)
