/*
 * Room row in hbh_ggid_results keyed by foursome, event and the whole WltHoleWinnerData value.
 */
package com.alrilio.android.leaguegenius.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "hbh_ggid_results", primaryKeys = ["foursome_Id", "event_Id", "hole_data"])
data class SaveHoleResultGGIdEntity(
    @ColumnInfo(name = "foursome_Id") val foursomeId: String,
    @ColumnInfo(name = "event_Id") val eventId: String,
    @ColumnInfo(name = "hole_data") val holeData: WltHoleWinnerData

)
