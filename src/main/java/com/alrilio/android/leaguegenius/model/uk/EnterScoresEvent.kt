/*
 * Describes one in-progress event from a Gson-parsed response, with the player's current score and
 * holes played.
 */
package com.alrilio.android.leaguegenius.model.uk

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the snake_case JSON key in its annotation; only id is var and can
 * be changed after parsing.
 */
data class EnterScoresEvent (
    @SerializedName("id")
    var id: String,

    @SerializedName("event_id")
    val eventId: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("event_member_id")
    val eventMemberId: String,

    @SerializedName("ggid")
    val ggid: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("score")
    val score: Int,

    @SerializedName("thru")
    val thru: Int,

    @SerializedName("checked_in_at")
    val checkedInAt: String
)
