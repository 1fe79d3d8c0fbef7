/*
 * Room data access for the scoring_stations_update_scores table of stored request entities.
 * Inserts overwrite rows with the same primary key. Requests can be read all together, removed
 * individually, or cleared with one delete.
 */
package com.alrilio.android.leaguegenius.provider.data_access_object

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alrilio.android.leaguegenius.model.ScoringStationsUpdateScoresRequest

@Dao
interface ScoringStationsUpdateScoresDao {
    @Query("SELECT * FROM scoring_stations_update_scores")
    fun getRequests(): List<ScoringStationsUpdateScoresRequest>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRequest(vararg request: ScoringStationsUpdateScoresRequest)

    @Delete
    fun removeRequest(request: ScoringStationsUpdateScoresRequest)

    @Query("DELETE FROM scoring_stations_update_scores")
    fun removeAllRequests()
}
