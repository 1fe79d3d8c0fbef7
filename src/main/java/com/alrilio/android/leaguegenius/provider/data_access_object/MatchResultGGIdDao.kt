/*
 * Room data access for the final_match_ggid_results table. It lists all rows, inserts or replaces
 * them by primary key, and removes a single entity at a time.
 */
package com.alrilio.android.leaguegenius.provider.data_access_object

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alrilio.android.leaguegenius.model.SaveMatchResultGGIdEntity

@Dao
interface MatchResultGGIdDao {
    @Query("SELECT * FROM final_match_ggid_results")
    fun getMatchResults(): List<SaveMatchResultGGIdEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMatchResult(vararg holeResult: SaveMatchResultGGIdEntity)

    @Delete
    fun removeMatchResult(holeResult: SaveMatchResultGGIdEntity)

}
