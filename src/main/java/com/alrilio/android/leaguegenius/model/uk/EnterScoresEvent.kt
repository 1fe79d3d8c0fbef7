package com.alrilio.android.leaguegenius.model.uk

import G7.b_2

/**
 * Items of the in_progress_events list; only id can be reassigned after construction.
 */
data class EnterScoresEvent (
    @b_2("id")
    var id: String,

    @b_2("event_id")
    val eventId: String,

    @b_2("name")
    val name: String,

    @b_2("event_member_id")
    val eventMemberId: String,

    @b_2("ggid")
    val ggid: String,

    @b_2("type")
    val type: String,

    @b_2("score")
    val score: Int,

    @b_2("thru")
    val thru: Int,

    @b_2("checked_in_at")
    val checkedInAt: String
)
