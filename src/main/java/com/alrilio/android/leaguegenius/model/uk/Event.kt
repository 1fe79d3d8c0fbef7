package com.alrilio.android.leaguegenius.model.uk

import G7.b_2

/**
 * eventId is the only nullable field here; every other property is declared non-null.
 */
data class Event (
    @b_2("id")
    val id: String,

    @b_2("event_id")
    val eventId: String?,

    @b_2("name")
    val name: String,

    @b_2("member_status")
    val memberStatus: String,

    @b_2("event_member_id")
    val eventMemberId: String,

    @b_2("type")
    val type: String,

    @b_2("ggid")
    val ggid: String,

    @b_2("latitude")
    val latitude: Double,

    @b_2("longitude")
    val longitude: Double
)
