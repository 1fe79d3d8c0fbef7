/*
 * Room data access for the digital_scorecard_score table of stored request entities. Inserts
 * replace rows with a matching primary key. Requests can be listed all at once, deleted one at a
 * time, or cleared together.
 */
package com.alrilio.android.leaguegenius.provider.data_access_object

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alrilio.android.leaguegenius.model.digital_scorecards.DigitalScorecardScoreRequest

@Dao
interface DigitalScorecardScoreDao {
    @Query("SELECT * FROM digital_scorecard_score")
    fun getRequests(): List<DigitalScorecardScoreRequest>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRequest(vararg request: DigitalScorecardScoreRequest)

    @Delete
    fun removeRequest(request: DigitalScorecardScoreRequest)

    @Query("DELETE FROM digital_scorecard_score")
    fun removeAllRequests()
}
