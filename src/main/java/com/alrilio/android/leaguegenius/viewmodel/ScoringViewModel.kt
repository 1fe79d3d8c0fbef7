/*
 * Connects a scorecard screen to ScoringRepository by exposing the repository's LiveData streams
 * and forwarding each user action to it. Every action method starts a coroutine in viewModelScope
 * on Dispatchers.IO and returns at once. Results never come back as return values; observers see
 * them only through the LiveData fields, which are fetched once when the ViewModel is built.
 * Separate action calls run as independent coroutines, so this class enforces no order between
 * them.
 */
package com.alrilio.android.leaguegenius.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.alrilio.android.leaguegenius.model.digital_scorecards.AggregatesScoresBody
import com.alrilio.android.leaguegenius.model.digital_scorecards.AggregatesScoresData
import com.alrilio.android.leaguegenius.model.digital_scorecards.DigitalScorecardScoreRequest
import com.alrilio.android.leaguegenius.model.digital_scorecards.MarkResponse
import com.alrilio.android.leaguegenius.model.digital_scorecards.SignScoresResponse
import com.alrilio.android.leaguegenius.repository.ScoringRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScoringViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Declared before every LiveData property because Kotlin runs property initializers top to
     * bottom. If this line moved below them, those initializers would read a repository that is
     * still null.
     */
    private val repository: ScoringRepository = ScoringRepository(application)

    /**
     * Holds the LiveData reference taken at construction, so later repository calls must post into
     * this same object for observers to see them.
     */
    val markData: LiveData<MarkResponse> = repository.getMarkData()

    fun checkAndMark(
        roundId: String,
        digitalScorecardId: String,
        playerIds: List<String>,
        markerId: String,
        checked: Boolean
    ) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a request still
        // running at that point may never finish.
        viewModelScope.launch(Dispatchers.IO) {
            repository.checkAndMark(roundId, digitalScorecardId, playerIds, markerId, checked)
        }
    }

    /**
     * Single-player overload. It forwards a single playerId instead of a list, to the repository's
     * matching overload.
     */
    fun checkAndMark(
        roundId: String,
        digitalScorecardId: String,
        playerId: String,
        markerId: String,
        checked: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.checkAndMark(roundId, digitalScorecardId, playerId, markerId, checked)
        }
    }

    val aggregatesScoresData: LiveData<AggregatesScoresData> = repository.getAggregatesScoresData()

    val signedScoresResponse: LiveData<SignScoresResponse> = repository.getSignedScoresResponse()

    /**
     * Kept private so callers get it only through areScoresSent(), which returns the same instance
     * on every call.
     */
    private val scoresSent: LiveData<Boolean> = repository.areScoresSent()

    fun areScoresSent(): LiveData<Boolean> {
        return scoresSent
    }

    private val notesSent: LiveData<Boolean> = repository.areNotesSent()

    fun areNotesSent(): LiveData<Boolean> {
        return notesSent
    }

    private val editScoresSent: LiveData<Boolean> = repository.areEditScoresSent()

    fun areEditScoresSent(): LiveData<Boolean> {
        return editScoresSent
    }

    private val holeScoresSent: LiveData<Boolean> = repository.areHoleScoresSent()

    fun areHoleScoresSent(): LiveData<Boolean> {
        return holeScoresSent
    }

    /**
     * Same arguments as the list form of checkAndMark, but calls the repository's separate
     * override operation.
     */
    fun checkAndMarkOverride(
        roundId: String,
        digitalScorecardId: String,
        playerIds: List<String>,
        markerId: String,
        checked: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.checkAndMarkOverride(
                roundId,
                digitalScorecardId,
                playerIds,
                markerId,
                checked
            )
        }
    }

    /**
     * The parallel lists are passed on unchanged, with no length or pairing check here. For
     * example, two player ids with three scores reach the repository exactly as given.
     */
    fun editScores(
        foursomeId: String,
        holeNumber: Int,
        isDigitalScorecard: Boolean,
        playerIds: List<String>,
        scores: List<Int>,
        notePlayerIds: List<String>,
        noteScores: List<Int>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.editScores(
                foursomeId,
                holeNumber,
                isDigitalScorecard,
                playerIds,
                scores,
                notePlayerIds,
                noteScores
            )
        }
    }

    /**
     * The body object is passed through as is. The outcome is published only through
     * aggregatesScoresData.
     */
    fun fetchAggregatesScores(
        roundId: String,
        digitalScorecardId: String,
        aggregatesScoresBody: AggregatesScoresBody
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchAggregatesScores(
                roundId,
                digitalScorecardId,
                aggregatesScoresBody
            )
        }
    }

    /**
     * This only starts the load. Read the result from digitalScorecardScoreRequests, not from this
     * call.
     */
    fun fetchDigitalScorecardScoreRequests() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchRequests()
        }
    }

    val digitalScorecardScoreRequests: LiveData<List<DigitalScorecardScoreRequest>> =
            repository.getDigitalScorecardScoreRequests()

    /**
     * This runs without waiting for any earlier storeDigitalScorecardScoreRequestLocally
     * coroutine. A store and a clear started close together can therefore finish in either order.
     */
    fun removeAllDigitalScorecardScoreRequests() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeAllRequests()
        }
    }

    fun removeDigitalScorecardScoreRequest(request: DigitalScorecardScoreRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeRequest(request)
        }
    }

    fun sendNotes(
        roundId: String,
        digitalScorecardId: String,
        playerIds: List<String>,
        scores: List<String>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.sendNotes(roundId, digitalScorecardId, playerIds, scores)
        }
    }

    /**
     * Unlike the other senders, this one identifies its target by a numeric id rather than round
     * and scorecard ids.
     */
    fun sendScores(id: Long, playerIds: List<String>, scores: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.sendScores(id, playerIds, scores)
        }
    }

    /**
     * All six arguments go to the repository unchanged. actionType is a free string that this
     * class does not check.
     */
    fun signAsMarker(
        roundId: String,
        digitalScorecardId: String,
        actionType: String,
        playerIds: List<String>,
        markerId: String,
        playerGgid: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.signAsMarker(roundId, digitalScorecardId, actionType, playerIds, markerId, playerGgid)
        }
    }

    /**
     * The request object is handed over as given, on the IO dispatcher, with nothing returned to
     * the caller.
     */
    fun storeDigitalScorecardScoreRequestLocally(request: DigitalScorecardScoreRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.storeRequestLocally(request)
        }
    }
}
