/*
 * Talks to the server for WLT game data and saves hole and match results, falling back to four
 * local queues when a save fails. Each fetch catches any exception and returns an empty default
 * object or list, so callers cannot tell a failed call from no data. A save that throws writes an
 * entity holding the same arguments to its DAO. The matching sendAllUndelivered method later
 * drains that queue by removing each row and calling the save method again. The cookie used by
 * every other call comes from the caller; findUser only publishes a fresh cookie through the
 * cookie LiveData.
 */
package com.alrilio.android.leaguegenius.repository

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.model.SaveHoleResultEntity
import com.alrilio.android.leaguegenius.model.SaveHoleResultGGIdEntity
import com.alrilio.android.leaguegenius.model.SaveMatchResultEntity
import com.alrilio.android.leaguegenius.model.SaveMatchResultGGIdEntity
import com.alrilio.android.leaguegenius.model.WLTCurrentResultData
import com.alrilio.android.leaguegenius.model.WLTFoursomeSummary
import com.alrilio.android.leaguegenius.model.WLTGameWinnerData
import com.alrilio.android.leaguegenius.model.WLTHoleByHoleResult
import com.alrilio.android.leaguegenius.model.WLTUser
import com.alrilio.android.leaguegenius.model.WltGGIdSaveResponse
import com.alrilio.android.leaguegenius.model.WltHoleWinnerData
import com.alrilio.android.leaguegenius.network.NetworkInstance
import com.alrilio.android.leaguegenius.provider.data_access_object.HoleByHoleGGIdResultDao
import com.alrilio.android.leaguegenius.provider.data_access_object.HoleByHoleResultDao
import com.alrilio.android.leaguegenius.provider.data_access_object.MatchResultDao
import com.alrilio.android.leaguegenius.provider.data_access_object.MatchResultGGIdDao
import com.alrilio.android.leaguegenius.ui.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "WLTRepository"

class WLTRepository(private val retrofitService: NetworkInstance,
                    private val matchResultDao: MatchResultDao,
                    private val holeByHoleResultDao: HoleByHoleResultDao,
                    private val holeByHoleGGIdResultDao: HoleByHoleGGIdResultDao,
                    private val matchResultGGIdDao: MatchResultGGIdDao) {

    /**
     * Written only by findUser on a successful response, on the main dispatcher.
     */
    private val cookieData = MutableLiveData<String>()
    val cookie : LiveData<String>
        get() = cookieData

    /**
     * Returns the response body on success, otherwise a default WLTUser after logging, so an error
     * body or exception never reaches the caller.
     */
    suspend fun findUser(ggid: String, usedCookie: String?): WLTUser {
        return try {
            val result = retrofitService.getServerAPI().findUser(usedCookie.orEmpty(), ggid = ggid)
            if (result.isSuccessful) {
                // Only the part before the first semicolon of Set-Cookie is kept, e.g. "sid=abc;
                // path=/" gives "sid=abc". It is then scoped to the host of the pro or regular
                // base URL, chosen by isProGolf with null treated as false.
                val cookie = result.headers()["Set-Cookie"]?.split(";")?.get(0)
                val baseUrl = if (LoginActivity.isProGolf.value != null && LoginActivity.isProGolf.value!!) GeniusApi.PRO_BASE_URL else GeniusApi.RETROFIT_BASE_URL
                val domain = "domain=${Uri.parse(baseUrl).host}"
                // LiveData.value may only be set on the main thread, and this suspend function can
                // run on any dispatcher, so the write is switched to Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    cookieData.value = "$cookie; $domain;"
                }
                if (result.body() != null) {
                    result.body()!!
                } else {
                    WLTUser()
                }
            } else {
                Log.e(TAG, "Error body: ${result.errorBody()?.string()}")
                WLTUser()
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
            WLTUser()
        }
    }

    suspend fun getWLTFoursomeData(cookie: String, eventId: String): List<WLTFoursomeSummary> {
        return try {
            retrofitService.getServerAPI().getWLTFoursomesData(cookie, eventId)
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
            arrayListOf()
        }
    }

    suspend fun getWltEventData(cookie: String, memberId: String, eventId: String): WLTHoleByHoleResult {
        return try {
            retrofitService.getServerAPI().getWLTHbHMatchData(cookie, memberId, eventId)
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
            WLTHoleByHoleResult()
        }
    }

    suspend fun getWltGGIdGameData(cookie: String, foursomeId: String, roundId: String): ArrayList<WLTHoleByHoleResult> {
        return try {
            retrofitService.getServerAPI().getWLTGGIdGameData(cookie, foursomeId, roundId)
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
            arrayListOf()
        }
    }

    /**
     * Any exception from the call queues the hole data under foursomeId and eventId and returns an
     * empty list. If that insert itself throws, the exception escapes to the caller.
     */
    suspend fun saveGGIdHbHResult(cookie: String, foursomeId: String, eventId: String, holeWinnerData: WltHoleWinnerData): ArrayList<WltGGIdSaveResponse> {
        return try {
            retrofitService.getServerAPI().saveGGIdHbHResult(cookie, foursomeId, eventId, holeWinnerData)
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            holeByHoleGGIdResultDao.insertHbhResult(SaveHoleResultGGIdEntity(foursomeId, eventId, holeWinnerData))
            arrayListOf()
        }
    }

    /**
     * Returns nothing, so callers cannot tell a saved result from a queued one. On any exception
     * the winner data is queued under foursomeId and eventId.
     */
    suspend fun saveGGIdMatchResult(cookie: String, foursomeId: String, eventId: String, winnerData: WLTGameWinnerData) {
        try {
            retrofitService.getServerAPI().saveGGIdGameResults(cookie, foursomeId, eventId, winnerData)
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            matchResultGGIdDao.insertMatchResult(SaveMatchResultGGIdEntity(foursomeId, eventId, winnerData))
        }
    }

    /**
     * On any exception the result for memberId, eventId and holePosition is queued, and a default
     * WLTCurrentResultData is returned in place of the server's current result.
     */
    suspend fun saveHoleByHoleResult(cookie: String, memberId: String, eventId: String, holePosition: Int, holeResult: Int): WLTCurrentResultData {
        return try {
            retrofitService.getServerAPI().saveWLTHbHScores(cookie, memberId, eventId, holePosition, holeResult)
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            holeByHoleResultDao.insertHbhResult(SaveHoleResultEntity(memberId, eventId, holePosition, holeResult))
            WLTCurrentResultData()
        }
    }

    /**
     * Returns the server's string on success. On any exception the winner and message are queued
     * and an empty string is returned.
     */
    suspend fun saveMatchResult(cookie: String, memberId: String, eventId: String, matchWinner: Int, resultMessage: String): String {
        return try {
            retrofitService.getServerAPI().saveWLTMatchResult(cookie, memberId, eventId, matchWinner, resultMessage)
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            matchResultDao.insertMatchResult(SaveMatchResultEntity(memberId, eventId, matchWinner, resultMessage))
            ""
        }
    }

    /**
     * Every queued row is sent with this one cookie, not the cookie that was active when the row
     * was saved, since the entities store no cookie.
     */
    suspend fun sendAllUndeliveredGGIdHbhResults(cookie: String) {
        // The list is read once, so rows queued again during this pass are not retried until the
        // next call.
        val hbhResults = holeByHoleGGIdResultDao.getHbhResults()
        if(hbhResults.isNotEmpty()) {
            Log.v(TAG, "Sending undelivered hbh results")
            // The row read here is removed first: saveGGIdHbHResult catches send failures itself
            // and queues the result again (same key), so this catch only sees DAO errors.
            hbhResults.forEach {
                try{
                    holeByHoleGGIdResultDao.removeHbhResult(it)
                    saveGGIdHbHResult(cookie, it.foursomeId, it.eventId, it.holeData)
                } catch (e: Exception) {
                    Log.e(TAG, e.message.toString())
                    holeByHoleGGIdResultDao.insertHbhResult(SaveHoleResultGGIdEntity(it.foursomeId, it.eventId, it.holeData))
                }
            }
        }
    }

    suspend fun sendAllUndeliveredGGIdMatchResults(cookie: String) {
        val matchResults = matchResultGGIdDao.getMatchResults()
        if(matchResults.isNotEmpty()) {
            Log.v(TAG, "Sending undelivered match results")
            // The row read here is removed first; saveGGIdMatchResult queues the result again if
            // the send fails.
            matchResults.forEach {
                try{
                    matchResultGGIdDao.removeMatchResult(it)
                    saveGGIdMatchResult(cookie, it.foursomeId, it.eventId, it.matchData)
                } catch (e: Exception) {
                    Log.e(TAG, e.message.toString())
                    matchResultGGIdDao.insertMatchResult(SaveMatchResultGGIdEntity(it.foursomeId, it.eventId, it.matchData))
                }
            }
        }
    }

    suspend fun sendAllUndeliveredHbhResults(cookie: String) {
        val hbhResults = holeByHoleResultDao.getHbhResults()
        if(hbhResults.isNotEmpty()) {
            Log.v(TAG, "Sending undelivered hbh results")
            // The row read here is removed first; saveHoleByHoleResult queues the result again if
            // the send fails.
            hbhResults.forEach {
                // If removeHbhResult itself throws, the catch inserts the same values again, so
                // the queue keeps them for the next pass.
                try{
                    holeByHoleResultDao.removeHbhResult(it)
                    saveHoleByHoleResult(cookie, it.memberId, it.eventId, it.holePosition, it.holeResult)
                } catch (e: Exception) {
                    holeByHoleResultDao.insertHbhResult(SaveHoleResultEntity(it.memberId, it.eventId, it.holePosition, it.holeResult))
                }
            }
        }
    }

    suspend fun sendAllUndeliveredMatchResults(cookie: String) {
        // Same snapshot rule as the other drains: results queued again here wait for the next
        // call.
        val matchResults = matchResultDao.getMatchResults()
        if(matchResults.isNotEmpty()) {
            Log.v(TAG, "Sending undelivered match results")
            // The row read here is removed first; saveMatchResult queues the result again if the
            // send fails.
            matchResults.forEach {
                try{
                    matchResultDao.removeMatchResult(it)
                    saveMatchResult(cookie, it.memberId, it.eventId, it.matchWinner, it.message)
                } catch (e: Exception) {
                    matchResultDao.insertMatchResult(SaveMatchResultEntity(it.memberId, it.eventId, it.matchWinner, it.message))
                }
            }
        }
    }
}
