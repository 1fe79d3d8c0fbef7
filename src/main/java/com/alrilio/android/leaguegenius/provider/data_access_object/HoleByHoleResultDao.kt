/*
 * Room data access for the hbh_results table. It lists all hole results, inserts or replaces by
 * primary key, and deletes one entity at a time.
 */
package com.alrilio.android.leaguegenius.provider.data_access_object

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alrilio.android.leaguegenius.model.SaveHoleResultEntity

@Dao
interface HoleByHoleResultDao {
    @Query("SELECT * FROM hbh_results")
    fun getHbhResults(): List<SaveHoleResultEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHbhResult(vararg holeResult: SaveHoleResultEntity)

    @Delete
    fun removeHbhResult(holeResult: SaveHoleResultEntity)

}
