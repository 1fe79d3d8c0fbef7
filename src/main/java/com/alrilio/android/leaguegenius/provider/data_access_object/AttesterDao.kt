/*
 * Room data access for the attester table. It reads all rows, inserts one or more entities
 * (replacing any row with the same primary key), and deletes either a single row or every row.
 */
package com.alrilio.android.leaguegenius.provider.data_access_object

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alrilio.android.leaguegenius.model.AttesterEntity

@Dao
interface AttesterDao {
    @Query("SELECT * FROM attester")
    fun getAttesters(): List<AttesterEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAttester(vararg attester: AttesterEntity)

    @Delete
    fun removeAttester(attester: AttesterEntity)

    @Query("DELETE FROM attester")
    fun removeAllAttesters()
}
