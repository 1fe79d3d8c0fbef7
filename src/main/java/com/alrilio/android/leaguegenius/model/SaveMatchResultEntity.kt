/*
 * Room row in match_results holding a match_winner code and message for each member and event.
 */
package com.alrilio.android.leaguegenius.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Saving the same member and event again collides on this key.
 */
@Entity(tableName = "match_results", primaryKeys = ["member_Id", "event_Id"])
data class SaveMatchResultEntity(
        @ColumnInfo(name = "member_Id") val memberId: String,
        @ColumnInfo(name = "event_Id") val eventId: String,
        @ColumnInfo(name = "match_winner") val matchWinner: Int,
        @ColumnInfo(name = "message") val message: String
)
