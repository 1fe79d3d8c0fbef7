/*
 * Room row in hbh_results storing one integer result for each member, event and hole position.
 */
package com.alrilio.android.leaguegenius.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Composite key: a second row with the same three values collides.
 */
@Entity(tableName = "hbh_results", primaryKeys = ["member_Id", "event_Id", "hole_position"])
data class SaveHoleResultEntity(
    @ColumnInfo(name = "member_Id") val memberId: String,
    @ColumnInfo(name = "event_Id") val eventId: String,
    @ColumnInfo(name = "hole_position") val holePosition: Int,
    @ColumnInfo(name = "hole_result") val holeResult: Int

)
