/*
 * Queues edited scores in a local store through the repository and sends them to the server. It
 * sends them either right away, blocking the caller, or later through a WorkManager job that needs
 * a network connection. Edit requests are first converted into stored request rows that carry the
 * request type and, optionally, the actual hole number. Inserts and removals run without waiting,
 * while reads and sends block the calling thread until the IO work finishes.
 */
package com.alrilio.android.leaguegenius.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.alrilio.android.leaguegenius.model.RequestType
import com.alrilio.android.leaguegenius.model.ScoringStationsUpdateScoresRequest
import com.alrilio.android.leaguegenius.provider.GeniusModel
import com.alrilio.android.leaguegenius.repository.ScoringStationsRepository
import com.alrilio.android.leaguegenius.service.ResendWorker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ScoringStationsViewModel(val repository: ScoringStationsRepository, val workManager: WorkManager) : ViewModel() {

    fun convertFromGeniusModelToRequestDao(
        request: GeniusModel.EditScoreRequest,
        requestType: RequestType,
        actualHoleNumber: Int? = null
    ): ScoringStationsUpdateScoresRequest {
        return ScoringStationsUpdateScoresRequest(
            foursomeId = request.foursomeId,
            holeNumber = request.holeNumber,
            playerIds = request.playerIds.toMutableList() as ArrayList<String>,
            scores = request.scores.toMutableList() as ArrayList<Int>,
            actualHoleNumber = actualHoleNumber,
            requestType = requestType
        )
    }

    // Waits until the list has been loaded on the IO dispatcher, then returns it.
    fun getScoresFromDb(): List<ScoringStationsUpdateScoresRequest> {
        var scores: List<ScoringStationsUpdateScoresRequest> = ArrayList()
        runBlocking(Dispatchers.IO) {
            scores = repository.getScoresFromDb()
        }
        return scores
    }

    fun insertScoreToDb(cookie: String, request: GeniusModel.EditScoreRequest, requestType: RequestType, actualHoleNumber: Int? = null) {
        val daoRequest = convertFromGeniusModelToRequestDao(request, requestType, actualHoleNumber)
        // The conversion happens on the caller's thread, but the insert finishes later. A
        // getScoresFromDb call made right after this may not yet see the new row.
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertScoreToDb(cookie, daoRequest)
        }
    }

    fun removeScoreFromDb(request: GeniusModel.EditScoreRequest, requestType: RequestType) {
        val daoRequest = convertFromGeniusModelToRequestDao(request, requestType)
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeScoreFromDb(daoRequest)
        }
    }

    fun scheduleSendToServer() {
        val builder = OneTimeWorkRequest.Builder(ResendWorker::class.java)
        builder.setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        val workRequest = builder.build()
        // Each call enqueues a new request that does not depend on earlier ones, so repeated calls
        // queue repeated ResendWorker runs. None of them starts until the device is connected.
        workManager.enqueue(listOf(workRequest))
    }

    // Waits until sending on the IO dispatcher has finished, then returns the result.
    fun sendExtraHolesScoresToServer(): Boolean {
        var success = false
        runBlocking(Dispatchers.IO) {
            val requestList = repository.getScoresFromDb()
            for (request in requestList) {
                // The result is overwritten on every request, so only the last send decides the
                // return value. For example, the results true, false, true return true. An empty
                // list returns false. Each send uses the cookie stored with its own row.
                success = repository.sendExtraHoleScoreToServer(request.cookie, request)
            }
        }
        return success
    }

    // Waits until sending on the IO dispatcher has finished, then returns the result.
    fun sendScoresToServer(): Boolean {
        var success = false
        runBlocking(Dispatchers.IO) {
            val requestList = repository.getScoresFromDb()
            for (request in requestList) {
                // As with extra-hole sends, only the last request decides the result, and an empty
                // store returns false.
                success = repository.sendScoreToServer(request.cookie, request)
            }
        }
        return success
    }


    companion object {
        const val TAG = "ScoringStationsViewModel"
    }
}
