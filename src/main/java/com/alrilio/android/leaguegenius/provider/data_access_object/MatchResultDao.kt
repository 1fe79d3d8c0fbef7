/*
 * Room data access for the match_results table. It reads every stored match result, inserts or
 * replaces rows by primary key, and deletes one entity at a time.
 */
package com.alrilio.android.leaguegenius.provider.data_access_object

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alrilio.android.leaguegenius.model.SaveMatchResultEntity

@Dao
interface MatchResultDao {
    @Query("SELECT * FROM match_results")
    fun getMatchResults(): List<SaveMatchResultEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMatchResult(vararg holeResult: SaveMatchResultEntity)

    @Delete
    fun removeMatchResult(holeResult: SaveMatchResultEntity)

}
