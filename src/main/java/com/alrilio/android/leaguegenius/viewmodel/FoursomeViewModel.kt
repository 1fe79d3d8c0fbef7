/*
 * Holds one round's foursome data for the screens and sends score and driving-distance edits
 * through FoursomeRepository, passing the session cookie and roundId with each call. `init` must
 * run before any call or post that uses roundId, and before `callFoursomes`, which also reads
 * canEdit. Foursomes and their status are filled by the repository writing straight into the
 * private MutableLiveData it is handed. Driving-distance and score results are handled here on the
 * main thread. That path refreshes the driving-distance list, shows a toast, or marks players
 * disqualified.
 */
package com.alrilio.android.leaguegenius.viewmodel

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.model.RetrofitFoursome
import com.alrilio.android.leaguegenius.model.driving_distance.DrivingDistanceFoursome
import com.alrilio.android.leaguegenius.repository.FoursomeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates

class FoursomeViewModel(application: Application) : AndroidViewModel(application) {
    private val _foursomes = MutableLiveData<List<RetrofitFoursome>>()
    val foursomes: LiveData<List<RetrofitFoursome>>
        get() = _foursomes
    private val _foursomesStatus = MutableLiveData<Map<String, String>>()
    val foursomeStatus: LiveData<Map<String, String>>
        get() = _foursomesStatus
    lateinit var roundId: String
    /**
     * Read once at construction; either `setCookie` overload replaces it, and only calls made
     * afterwards use the new value.
     */
    private var cookie = GeniusApi.getRecentSessionCookie(application)
    /**
     * Reading this before `init` sets it throws IllegalStateException.
     */
    var canEdit: Boolean by Delegates.notNull()

    private var repository = FoursomeRepository

    val drivingDistanceFoursomes = MutableLiveData<ArrayList<DrivingDistanceFoursome>>()
    var isDq = MutableLiveData<Boolean>()

    fun setCookie(application: Application) {
        cookie = GeniusApi.getRecentSessionCookie(application)
    }

    fun setCookie(cookie: String) {
        this.cookie = cookie
    }

    fun callDrivingDistanceFoursomes() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.callDrivingDistanceFoursomes(roundId, cookie)
            // LiveData.value may only be set on the main thread, hence the switch after the IO
            // fetch.
            withContext(Dispatchers.Main) {
                drivingDistanceFoursomes.value = result
            }
        }
    }

    fun callFoursomeStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            // No thread switch here: the repository receives the MutableLiveData and is left to
            // publish into it itself.
            repository.getFoursomesStatus(_foursomesStatus, roundId, cookie)
        }
    }

    fun callFoursomes() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.callFoursomes(_foursomes, roundId, canEdit, cookie)
        }
    }

    fun getSavedFoursomes() {
        // Runs on the caller's thread and fills the same list that `callFoursomes` fills.
        repository.getSavedFoursomes(_foursomes)
    }

    fun init(roundId: String, canEdit: Boolean) {
        this.roundId = roundId
        this.canEdit = canEdit
    }

    fun postDrivingDistance(distances: HashMap<String, String>, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            var message : String = ""
            var result = repository.postDrivingDistance(roundId, cookie, distances)
            withContext(Dispatchers.Main) {
                // An empty result map is treated as a failed post, so no refresh is started and no
                // server message is shown.
                if(result.size == 0){
                    Toast.makeText(context, "Post failed.", Toast.LENGTH_SHORT).show()
                    return@withContext
                }
                else{
                    // Starts a separate coroutine to reload the distances; it does not wait before
                    // the toast below.
                    callDrivingDistanceFoursomes()
                }
                // The message of the first response with code 2 wins, otherwise the last one is shown
                for(k in result.keys) {
                    val response = result[k]!!
                    if(response.get("message_code").asInt == 2){
                        message = response.get("message").asString
                        break
                    }
                    else{
                        message = response.get("message").asString
                    }
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun postScore(foursomeId: String, index: Int, ids: ArrayList<String>, scores: ArrayList<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.postScore(cookie, foursomeId, index, ids, scores)
        }
    }

    fun postScores(foursomePosition: Int, playerIds: ArrayList<String>, scores: ArrayList<String>){
        // The repository's copy of these players' scores is updated before the post is sent.
        repository.updateScoresForPlayers(foursomePosition, playerIds, scores, true)
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                var result = repository.postScores(cookie, playerIds, scores)
                // With no results, isDq is still set so observers get a value.
                if(result.size == 0){
                    isDq.value = false
                    return@withContext
                }
                // Needs foursomes already loaded; foursomePosition indexes this list, e.g. 1
                // selects the second foursome.
                val foursomeToUp = _foursomes.value!!
                var isDqInForsome = false
                for(playerId in playerIds){
                    // Every id in playerIds must have an entry in the result, or `!!` throws.
                    val scoreResultForPlayer = result[playerId]!!
                    // Message code 2 marks the player as disqualified
                    if(scoreResultForPlayer.message_code == 2){
                        foursomeToUp[foursomePosition].foursome.findPlayer(playerId).setDisposition("dq")
                        // Reassigning the same list is what notifies observers of the changed
                        // disposition.
                        _foursomes.value = foursomeToUp
                        isDqInForsome = true
                    }
                }
                // True when at least one player in this post came back with code 2.
                isDq.value = isDqInForsome
            }
        }
    }
}
