/*
 * Declares the Room database that holds the hole, match, attester, scorecard and scoring-station
 * records, and hands out one shared instance of it. Callers get the database through getDatabase
 * and reach each table only through the DAO accessor for its entity. Room generates the concrete
 * database class and the DAO implementations.
 */
package com.alrilio.android.leaguegenius.provider.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.alrilio.android.leaguegenius.model.AttesterEntity
import com.alrilio.android.leaguegenius.model.SaveHoleResultEntity
import com.alrilio.android.leaguegenius.model.SaveHoleResultGGIdEntity
import com.alrilio.android.leaguegenius.model.SaveMatchResultEntity
import com.alrilio.android.leaguegenius.model.SaveMatchResultGGIdEntity
import com.alrilio.android.leaguegenius.model.ScoringStationsUpdateScoresRequest
import com.alrilio.android.leaguegenius.model.digital_scorecards.DigitalScorecardScoreRequest
import com.alrilio.android.leaguegenius.provider.data_access_object.AttesterDao
import com.alrilio.android.leaguegenius.provider.data_access_object.DigitalScorecardScoreDao
import com.alrilio.android.leaguegenius.provider.data_access_object.HoleByHoleGGIdResultDao
import com.alrilio.android.leaguegenius.provider.data_access_object.HoleByHoleResultDao
import com.alrilio.android.leaguegenius.provider.data_access_object.MatchResultDao
import com.alrilio.android.leaguegenius.provider.data_access_object.MatchResultGGIdDao
import com.alrilio.android.leaguegenius.provider.data_access_object.ScoringStationsUpdateScoresDao
import com.alrilio.android.leaguegenius.utils.SaveFinalMatchResultGGIdConverter
import com.alrilio.android.leaguegenius.utils.SaveHoleResultGGIdConverter
import com.alrilio.android.leaguegenius.utils.ScoringStationsConverter

/**
 * Every entity listed here becomes a table. Room opens an existing file whose version differs only
 * through a migration, and the builder below registers none.
 */
@Database(
    entities = [
        SaveHoleResultEntity::class,
        SaveMatchResultEntity::class,
        AttesterEntity::class,
        DigitalScorecardScoreRequest::class,
        ScoringStationsUpdateScoresRequest::class,
        SaveHoleResultGGIdEntity::class,
        SaveMatchResultGGIdEntity::class
    ],
    version = 6,
    exportSchema = false
)
/**
 * These converters let Room store entity fields whose types are not plain columns.
 */
@TypeConverters(ScoringStationsConverter::class, SaveHoleResultGGIdConverter::class, SaveFinalMatchResultGGIdConverter::class)
abstract class AppDatabase : RoomDatabase() {

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // When INSTANCE is null, the database is built under the companion object's lock and
            // then stored. Calls after that read the volatile field and return the stored database
            // without locking.
            return INSTANCE ?: synchronized(this) {
                // All instances open the same database file, "golf_genius_database".
                val db = Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    "golf_genius_database"
                ).build() as AppDatabase
                INSTANCE = db
                db
            }
        }
    }

    /**
     * Each accessor returns a DAO generated by Room and bound to this database instance.
     */
    abstract fun holeByHoleResultDao(): HoleByHoleResultDao
    abstract fun matchResultDao(): MatchResultDao
    abstract fun attesterDao(): AttesterDao
    abstract fun digitalScorecardScoreDao(): DigitalScorecardScoreDao
    abstract fun scoringStationsUpdateScoresDao(): ScoringStationsUpdateScoresDao
    abstract fun holeByHoleGGIdResultDao(): HoleByHoleGGIdResultDao
    abstract fun matchResultGGIdDao(): MatchResultGGIdDao
}
