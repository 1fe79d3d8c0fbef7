/*
 * Drives the win-loss-tie scoring screens by loading and saving results through WLTRepository.
 * Each public method sets isLoading on the calling thread, runs repository calls in order on an IO
 * coroutine in viewModelScope, then switches to Main to publish results into private
 * MutableLiveData exposed as read-only LiveData. Most loaders first send any undelivered results
 * of one kind before fetching fresh data, and both hole-by-hole saves send undelivered results
 * again after a non-empty save. isLoading is one flag shared by all these calls, so whichever call
 * finishes last decides its final value.
 */
package com.alrilio.android.leaguegenius.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrilio.android.leaguegenius.model.WLTCurrentResultData
import com.alrilio.android.leaguegenius.model.WLTFoursomeSummary
import com.alrilio.android.leaguegenius.model.WLTGameWinnerData
import com.alrilio.android.leaguegenius.model.WLTHoleByHoleResult
import com.alrilio.android.leaguegenius.model.WLTUser
import com.alrilio.android.leaguegenius.model.WltGGIdSaveResponse
import com.alrilio.android.leaguegenius.model.WltHoleWinnerData
import com.alrilio.android.leaguegenius.repository.WLTRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val TAG = "WLTViewModel"

/**
 * Because the repository is a constructor argument, a ViewModelProvider factory is needed to
 * create this ViewModel.
 */
class WLTViewModel(
        val repository: WLTRepository
) : ViewModel() {
    /**
     * Written by getWltEventData, getHbhEventStartingData and getMatchEventStartingData; the last
     * write wins.
     */
    private val _wltEventData = MutableLiveData<WLTHoleByHoleResult>()
    val wltEventData: LiveData<WLTHoleByHoleResult> = _wltEventData

    /**
     * Written by getWltGGIdGameData and getWltGGIdGameStartingData.
     */
    private val _wltGGIdGameData = MutableLiveData<ArrayList<WLTHoleByHoleResult>>()
    val wltGGIdGameData: LiveData<ArrayList<WLTHoleByHoleResult>> = _wltGGIdGameData

    /**
     * Holds only the first foursome summary the repository returns, or null when the returned list
     * is empty.
     */
    private val _wltHoleData = MutableLiveData<WLTFoursomeSummary>()
    val wltHoleData: LiveData<WLTFoursomeSummary> = _wltHoleData

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _hbhSaveResponse = MutableLiveData<WLTCurrentResultData>()
    val hbhSaveResponse: LiveData<WLTCurrentResultData> = _hbhSaveResponse

    /**
     * Besides the string from saveMatchResult, saveGGIdMatchResults posts Unit's text here, so
     * observers should treat any new value as a completion signal.
     */
    private val _matchSaveResponse = MutableLiveData<String>()
    val matchSaveResponse: LiveData<String> = _matchSaveResponse

    private val _ggIdHbhSaveResponse = MutableLiveData<ArrayList<WltGGIdSaveResponse>>()
    val ggIdHbhSaveResponse: LiveData<ArrayList<WltGGIdSaveResponse>> = _ggIdHbhSaveResponse

    private val _foundUser = MutableLiveData<WLTUser>()
    val foundUser: LiveData<WLTUser> = _foundUser


    fun getWltEventData(cookie: String, memberId: String, eventId: String) {
        // LiveData.setValue must run on the main thread, so every method that sets isLoading
        // synchronously must be called from Main.
        _isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val data = repository.getWltEventData(cookie, memberId, eventId)
            // Results are set on Main because setValue is not allowed from the IO thread.
            withContext(Dispatchers.Main) {
                _wltEventData.value = data
                _isLoading.value = false
            }
        }
    }

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    fun changeLoadingValue(value: Boolean) {
        _isLoading.value = value
    }

    /**
     * A plain field, not LiveData, so changing it notifies no observers; it lasts as long as the
     * ViewModel.
     */
    var resultsCompletionStatus = false

    fun changeResultsCompletionStatus(status: Boolean) {
        resultsCompletionStatus = status
    }

    fun findUser(ggid: String, cookie: String) {
        _isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val userData = repository.findUser(ggid, cookie)
            withContext(Dispatchers.Main) {
                _foundUser.value = userData
                _isLoading.value = false
            }
        }
    }

    fun getWltGGIdGameData(cookie: String, foursomeId: String, roundId: String) {
        _isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Because the calls run in sequence, the flush of undelivered GGId match results has
            // returned before the game data is requested.
            repository.sendAllUndeliveredGGIdMatchResults(cookie)
            val data = repository.getWltGGIdGameData(cookie, foursomeId, roundId)
            withContext(Dispatchers.Main) {
                _wltGGIdGameData.value = data
                _isLoading.value = false
            }
        }
    }

    fun getHbhEventStartingData(cookie: String, memberId: String, eventId: String) {
        _isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            repository.sendAllUndeliveredHbhResults(cookie)
            val eventData = repository.getWltEventData(cookie, memberId, eventId)
            // Prefer the repository's stored cookie, fall back to the one passed in
            val userCookie = repository.cookie.value
                    ?: cookie
            // firstOrNull gives null when no foursome data comes back, and that null is published
            // to wltHoleData.
            val holeData = repository.getWLTFoursomeData(userCookie, eventId).firstOrNull()
            withContext(Dispatchers.Main) {
                _wltEventData.value = eventData
                _wltHoleData.value = holeData
                _isLoading.value = false
            }
        }
    }

    fun getMatchEventStartingData(cookie: String, memberId: String, eventId: String) {
        _isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            repository.sendAllUndeliveredMatchResults(cookie)
            val eventData = repository.getWltEventData(cookie, memberId, eventId)
            withContext(Dispatchers.Main) {
                _wltEventData.value = eventData
                _isLoading.value = false
            }
        }
    }

    fun getWltGGIdGameStartingData(cookie: String, foursomeId: String, roundId: String) {
        _isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike getWltGGIdGameData, this flushes undelivered GGId hole-by-hole results, not
            // match results.
            repository.sendAllUndeliveredGGIdHbhResults(cookie)
            // This request uses roundId as its second argument, where getHbhEventStartingData
            // passes eventId.
            val holeData =
                    repository.getWLTFoursomeData(cookie, roundId).firstOrNull()
            val gameData = repository.getWltGGIdGameData(cookie, foursomeId, roundId)
            withContext(Dispatchers.Main) {
                _wltHoleData.value = holeData
                _wltGGIdGameData.value = gameData
                _isLoading.value = false
            }
        }
    }

    fun saveHoleByHoleResult(
            cookie: String,
            memberId: String,
            eventId: String,
            holePosition: Int,
            holeResult: Int
    ) {
        _isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val responseData = repository.saveHoleByHoleResult(cookie, memberId, eventId, holePosition, holeResult)
            withContext(Dispatchers.Main) {
                // The response is published before the resend below, so observers see it while
                // isLoading is still true.
                _hbhSaveResponse.value = responseData
                // An empty default result means nothing was saved, so there is nothing to resend
                if (responseData != WLTCurrentResultData()) {
                    // The resend runs on IO while the Main block waits for it, so isLoading turns
                    // false only after it finishes.
                    withContext(Dispatchers.IO) {
                        repository.sendAllUndeliveredHbhResults(cookie)
                    }
                }
                _isLoading.value = false
            }
        }
    }

    fun saveMatchResult(
            cookie: String,
            memberId: String,
            eventId: String,
            matchWinner: Int,
            resultMessage: String
    ) {
        _isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // also passes the returned string straight to Main without any check.
            repository.saveMatchResult(cookie, memberId, eventId, matchWinner, resultMessage).also {
                withContext(Dispatchers.Main) {
                    _matchSaveResponse.value = it
                    _isLoading.value = false
                }
            }
        }
    }

    fun saveGGIdHbHResult(
            cookie: String,
            foursomeId: String,
            eventId: String,
            holeWinnerData: WltHoleWinnerData

    ) {

        _isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {

            repository.saveGGIdHbHResult(cookie, foursomeId, eventId, holeWinnerData)
                .also { saveResponse ->
                    withContext(Dispatchers.Main) {
                        _ggIdHbhSaveResponse.value = saveResponse
                        // An empty response list skips the resend of undelivered GGId hole-by-hole
                        // results.
                        if(saveResponse.isNotEmpty()) {
                            withContext(Dispatchers.IO) {
                                repository.sendAllUndeliveredGGIdHbhResults(cookie)
                            }
                        }

                    }
                }
        }
    }

    fun saveGGIdMatchResults(
            cookie: String,
            foursomeId: String,
            eventId: String,
            gameWinnerData: WLTGameWinnerData
    ) {
        _isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The repository's return value is ignored; completion is reported only through
            // matchSaveResponse.
            repository.saveGGIdMatchResult(cookie, foursomeId, eventId, gameWinnerData)
            withContext(Dispatchers.Main) {
                // Unit.toString() is the fixed text "kotlin.Unit", so the value carries no result
                // data.
                _matchSaveResponse.value = Unit.toString()
                _isLoading.value = false
            }
        }
    }

}
