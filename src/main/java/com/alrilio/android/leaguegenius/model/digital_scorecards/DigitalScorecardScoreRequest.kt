/*
 * Room table row holding the scores and notes for one foursome, round and hole, with each
 * per-player field stored as a plain string.
 */
package com.alrilio.android.leaguegenius.model.digital_scorecards

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "digital_scorecard_score")
data class DigitalScorecardScoreRequest(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "sid") val sid: Long,
    @ColumnInfo(name = "foursome_id") val foursomeId: String,
    @ColumnInfo(name = "round_id") val roundId: String,
    @ColumnInfo(name = "scores") val scores: String,
    @ColumnInfo(name = "notes") val notes: String,
    @ColumnInfo(name = "player_ids_scores") val playerIdsScores: String,
    @ColumnInfo(name = "player_ids_notes") val playerIdsNotes: String,
    @ColumnInfo(name = "hole") val hole: Int,
)
