/*
 * Room row in final_match_ggid_results keyed by foursome, event and the WLTGameWinnerData itself.
 */
package com.alrilio.android.leaguegenius.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "final_match_ggid_results", primaryKeys = ["foursome_Id", "event_Id", "match_data"])
data class SaveMatchResultGGIdEntity(
    @ColumnInfo(name = "foursome_Id") val foursomeId: String,
    @ColumnInfo(name = "event_Id") val eventId: String,
    @ColumnInfo(name = "match_data") val matchData: WLTGameWinnerData
)
