/*
 * Wraps the server API calls for a round's foursomes, keeps the last fetched foursome list in one
 * in-memory cache, and applies score changes to that cache. callFoursomes fills both the cache and
 * the caller's LiveData from an asynchronous Retrofit callback, and getSavedFoursomes republishes
 * the cache without a network call. updateScoresForPlayers and postScore change cached players, so
 * they depend on a successful callFoursomes having run first. The suspend calls for driving
 * distance and score saving return an empty list or map when the call throws, so callers see a
 * failure as an empty result.
 */
package com.alrilio.android.leaguegenius.repository

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import android.util.Log

import androidx.lifecycle.MutableLiveData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.alrilio.android.leaguegenius.model.FoursomesStatus
import com.alrilio.android.leaguegenius.model.RetrofitFoursome
import com.alrilio.android.leaguegenius.model.SaveScoresResponse
import com.alrilio.android.leaguegenius.model.driving_distance.DrivingDistanceFoursome
import com.alrilio.android.leaguegenius.network.NetworkInstance

object FoursomeRepository {

    private const val TAG = "FoursomeRepository"

    /**
     * Stays null until the first successful foursome response with a body, and is shared by every
     * method that reads or updates players.
     */
    private var mFoursomes : List<RetrofitFoursome>? = null


    fun callFoursomes(foursomes : MutableLiveData<List<RetrofitFoursome>>,  roundId : String, canEdit : Boolean, cookie : String){
        NetworkInstance.getNetworkInstance().serverAPI.getFoursomes(cookie, roundId, canEdit)
            .enqueue(object : Callback<List<RetrofitFoursome>> {
                override fun onFailure(call: Call<List<RetrofitFoursome>>, t: Throwable) {
                    Log.v("Foursome Call", "failure")
                }
                override fun onResponse(
                    call: Call<List<RetrofitFoursome>>,
                    response: Response<List<RetrofitFoursome>>
                ) {
                    Log.v("Foursome Call", "success")
                    // A response without a body leaves both the cache and the LiveData unchanged.
                    // The value is set directly, which needs the main thread; Retrofit's default
                    // Android callback executor delivers onResponse there.
                    response.body()?.let {
                        mFoursomes = it
                        foursomes.value = mFoursomes
                }

                }

            })
    }

    fun getSavedFoursomes(foursomes : MutableLiveData<List<RetrofitFoursome>>){
        // Leaves the LiveData untouched when nothing has been fetched yet.
        mFoursomes?.let { foursomes.value = it }
    }

    /**
     * Any exception thrown by the suspend call, including an HTTP error status, becomes an empty
     * list.
     */
    suspend fun callDrivingDistanceFoursomes(roundId: String, cookie: String): ArrayList<DrivingDistanceFoursome>{
         return try {
             NetworkInstance.getNetworkInstance().serverAPI.getDrivingDistanceFoursomes(
                 cookie,
                 roundId
             )
         } catch (e: Exception){
             arrayListOf()
         }

    }

    /**
     * Builds a body such as {"players":[{"id":"p1","distance":"250"}]}. Null or empty values are
     * left out, so the map {p1:"250", p2:""} sends only p1.
     */
    suspend fun postDrivingDistance(roundId: String, cookie: String, distances: HashMap<String, String>) : HashMap<String, JsonObject>{
        val jsonMap = JsonObject()
        val players = JsonArray()

        for (key in distances.keys) {
            if( distances[key] != null ) {
                if (distances[key]!!.isNotEmpty()) {
                    val singleJson = JsonObject()
                    singleJson.add("id", JsonPrimitive(key))
                    singleJson.add("distance", if (distances[key] == null) JsonNull.INSTANCE else JsonPrimitive(distances[key]))
                    players.add(singleJson)
                }
            }
        }

        jsonMap.add("players", players)

        return try {
            NetworkInstance.getNetworkInstance().serverAPI.postDrivingDistance(
                cookie,
                roundId,
                jsonMap
            )
        } catch (e: Exception){
            hashMapOf<String, JsonObject>()
        }

    }

    /**
     * The literal 1 and both true flags are sent as they stand. Any thrown error gives an empty
     * map.
     */
    suspend fun postScores(cookie : String, ids : List<String>, scores : List<String>) : HashMap<String, SaveScoresResponse>{
        return try {
            NetworkInstance.getNetworkInstance().serverAPI.postScores(
                cookie,
                1,
                scores,
                ids, true,
                true
            )
        } catch (e: Exception) {
            hashMapOf()
        }
    }

    /**
     * Needs the cache loaded and foursome_position in range, or the !! or the index lookup throws.
     * Each player whose id is in ids gets the comma-separated string at the same position in
     * scores, merged hole by hole into the stored scores.
     */
    fun updateScoresForPlayers(foursome_position :Int, ids : List<String>, scores : List<String>, player_verified : Boolean){

        for((i, player) in mFoursomes!![foursome_position].foursome.players.withIndex()){

            if(ids.contains(player.getId())) {
                // Example: incoming "4,-1,-1" with stored [3, null, 5] gives ["4", "-1", "5"].
                // Hole 1 takes the new value, hole 2 has no stored value and stays "-1", and hole
                // 3 keeps the stored 5.
                val withObtainedScore : List<String> = ArrayList(scores[ids.indexOf(player.getId())].split(","))

                val updatedScore : MutableList<String?> = arrayListOf()

                // The loop length follows the stored scores. If the incoming string has fewer
                // entries, the index throws, the error is logged and that hole is skipped, so the
                // updated list comes out shorter.
                for (i1 in 0 until player.getScores()!!.size){
                    try{
                        // "-1" means no new score for this hole, so the stored one is kept
                        if(withObtainedScore[i1] != "-1"){
                            updatedScore.add(withObtainedScore[i1])
                        } else {
                            if(player.getScores()?.get(i1) == null){
                                updatedScore.add("-1")
                            }else{
                                updatedScore.add(player.getScores()!![i1])
                            }
                        }
                    } catch (e: Exception){
                        Log.e(TAG, e.toString())
                    }
                }

                // Index i from withIndex points back at the same player, so the object held in the
                // cache is the one changed.
                mFoursomes!![foursome_position].foursome.players[i].updateScore(updatedScore)
                mFoursomes!![foursome_position].foursome.players[i].setPlayerVerified(player_verified)
            }
        }
    }

    /**
     * Asynchronous; the cache is touched only in onResponse, and a failed call changes nothing.
     */
    fun postScore(cookie : String, foursomeId : String, index : Int, ids : List<String>, scores : MutableList<Int>){
        NetworkInstance.getNetworkInstance().serverAPI.postScore(cookie, foursomeId, index, scores, ids)
            .enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {

                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (!response.isSuccessful || mFoursomes == null) return
                    // Only the first entry is checked: a 0 there becomes -1 before the cache is
                    // updated. This changes the caller's list, and only after a successful
                    // response arrives while the cache is loaded.
                    if (scores[0] == 0){
                        scores[0] = -1
                    }
                    // Every cached foursome with a matching id is updated. The index is treated as
                    // one-based, so index 1 writes slot 0.
                    for (i in 0 until mFoursomes!!.size){

                        if(mFoursomes!![i].foursome.id == foursomeId){
                            mFoursomes!![i].foursome.updateScores(index.minus(1), ids, scores)
                        }
                    }
                }

            })
    }

    /**
     * Publishes the scorecard_status map from the response. A missing body or a failed call leaves
     * the LiveData as it was.
     */
    fun getFoursomesStatus(statuses : MutableLiveData<Map<String, String>>, round_id: String,
                           cookie : String){
        NetworkInstance.getNetworkInstance().serverAPI.getFoursomesStatus(cookie, round_id)
            .enqueue(object : Callback<FoursomesStatus> {
                override fun onFailure(call: Call<FoursomesStatus>, throwable: Throwable) {

                }

                override fun onResponse(call: Call<FoursomesStatus>, response: Response<FoursomesStatus>) {
                    response.body()?.let {
                        statuses.value = it.scorecard_status
                    }

                }
            })
    }
}
