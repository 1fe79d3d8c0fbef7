/*
 * Retries stored score-update requests as a WorkManager job. The init block opens the Room
 * database to get the DAO, and the repository is built lazily from that DAO. Each run makes three
 * passes, sending every stored request and deleting it only after a successful send.
 */
package com.alrilio.android.leaguegenius.service

import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.alrilio.android.leaguegenius.model.RequestType
import com.alrilio.android.leaguegenius.model.ScoringStationsUpdateScoresRequest
import com.alrilio.android.leaguegenius.network.NetworkInstance
import com.alrilio.android.leaguegenius.provider.data_access_object.ScoringStationsUpdateScoresDao
import com.alrilio.android.leaguegenius.provider.database.AppDatabase
import com.alrilio.android.leaguegenius.repository.ScoringStationsRepository

class ResendWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    /**
     * Lazy, since dao is assigned only in the init block below.
     */
    private val repository by lazy { ScoringStationsRepository(NetworkInstance.getNetworkInstance(), dao) }
    private val dao: ScoringStationsUpdateScoresDao

    init {
        val builder = Room.databaseBuilder(
            context, AppDatabase::class.java,
            DATABASE_NAME
        )
        // On a schema change without a migration, Room recreates the tables, dropping any queued
        // requests.
        builder.fallbackToDestructiveMigration()
        val db = builder.build()
        dao = db.scoringStationsUpdateScoresDao()
    }

    /**
     * NORMAL requests go to the regular score call and other types to the extra-hole call; an
     * exception returns false, so the request stays stored.
     */
    private suspend fun sendToServer(data : ScoringStationsUpdateScoresRequest): Boolean {
        return try {
            Log.d(TAG, "sending data to server")
            if (data.requestType == RequestType.NORMAL) {
                repository.sendScoreToServer(data.cookie, data)
            }
            else {
                repository.sendExtraHoleScoreToServer(data.cookie, data)
            }
        }
        catch (e: Exception) {
            Log.e(TAG, e.message.toString())
            false
        }
    }

    override suspend fun doWork(): Result {
        repeat(ATTEMPTS_VALUE) {
            // An empty table skips the pass.
            if (dao.getRequests().isNotEmpty()) {
                dao.getRequests().forEach {
                    if (sendToServer(it)) {
                        dao.removeRequest(it)
                    }
                }
            }
        }
        // Returns success even if requests remain after three passes; those requests stay stored.
        return Result.success()
    }

    companion object {
        const val ATTEMPTS_VALUE = 3
        const val DATABASE_NAME = "golf_genius_database"
        const val TAG = "ResendWorker"
    }
}
