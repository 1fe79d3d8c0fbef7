/*
 * Stores scoring-station score requests in a local table through the DAO and sends them to the
 * server through the NetworkInstance API. Every method catches and logs its own exceptions.
 * Database errors become an empty list or a silent no-op, and send errors become false. Storing,
 * sending and removing are separate calls: nothing here removes a stored score after a successful
 * send, so a caller must follow a true result with removeScoreFromDb.
 */
package com.alrilio.android.leaguegenius.repository

import android.util.Log

import com.alrilio.android.leaguegenius.model.ScoringStationsUpdateScoresRequest
import com.alrilio.android.leaguegenius.network.NetworkInstance
import com.alrilio.android.leaguegenius.provider.data_access_object.ScoringStationsUpdateScoresDao

import okhttp3.ResponseBody

import retrofit2.Response

class ScoringStationsRepository(
    private val retrofitService: NetworkInstance,
    private val scoringStationsDao: ScoringStationsUpdateScoresDao
) {

    /**
     * Turns an HTTP response into the Boolean the send methods return: true for a 2xx code,
     * otherwise false after logging the code, error body and message.
     */
    private fun handleResponseResult(response: Response<ResponseBody>): Boolean {
        if (response.isSuccessful) {
            Log.d(TAG, "Successful Request")
            return true
        } else {
            Log.e(TAG, "Error: ${response.code()} ${response.errorBody()?.string()} ${response.message()}")
            return false
        }
    }

    suspend fun getScoresFromDb(): List<ScoringStationsUpdateScoresRequest> {
        return try {
            scoringStationsDao.getRequests()
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
            mutableListOf()
        }
    }

    /**
     * The cookie is written onto the passed object itself before the insert, so the caller's
     * instance keeps it even if the insert fails.
     */
    suspend fun insertScoreToDb(cookie: String, score: ScoringStationsUpdateScoresRequest) {
        try {
            score.cookie = cookie
            scoringStationsDao.insertRequest(score)
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
        }
    }

    suspend fun removeScoreFromDb(score: ScoringStationsUpdateScoresRequest) {
        try {
            scoringStationsDao.removeRequest(score)
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
        }
    }

    /**
     * actualHoleNumber must be set: if it is null, the !! throws inside the try, no request goes
     * out and the result is false.
     */
    suspend fun sendExtraHoleScoreToServer(cookie: String, score: ScoringStationsUpdateScoresRequest): Boolean {
        return try {
            val response = retrofitService.serverAPI.sendScoringStationsExtraHolesScore(cookie, score.foursomeId, score.playerIds, score.scores, score.holeNumber, score.actualHoleNumber!!)
            handleResponseResult(response)
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
            false
        }
    }

    suspend fun sendScoreToServer(cookie: String, score: ScoringStationsUpdateScoresRequest): Boolean {
        return try {
            val response = retrofitService.serverAPI.sendScoringStationsScore(cookie, score.foursomeId, score.holeNumber, score.playerIds, score.scores)
            handleResponseResult(response)
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
            false
        }
    }

    companion object {
        const val TAG = "ScoringStationsRepository"
    }
}
