/*
 * Fetches Stableford points for a round and foursome asynchronously and publishes the map into a
 * LiveData the caller supplies. Failures and empty bodies leave the LiveData's current value in
 * place.
 */
package com.alrilio.android.leaguegenius.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.alrilio.android.leaguegenius.network.NetworkInstance

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StablefordPointsRepository {
    private val retrofitService: NetworkInstance = NetworkInstance.getNetworkInstance()

    fun getStablefordPoints(stablefordPoints: MutableLiveData<HashMap<String, Int>>, round_id: String, foursome_id: String) {
        val call: Call<HashMap<String, Int>> =  retrofitService.serverAPI.getStablefordPoints(round_id, foursome_id)
        call.enqueue(object: Callback<HashMap<String, Int>> {
            override fun onResponse(call: Call<HashMap<String, Int>>, response: Response<HashMap<String, Int>>) {
                Log.v("Stableford Points Call", "success")
                val data = response.body()
                // A non-2xx response has a null body and is skipped. A map equal by content to the
                // current value is also skipped, so observers are not notified twice for the same
                // points.
                if (data != null && data != stablefordPoints.value) {
                    stablefordPoints.value = data
                }
            }

            override fun onFailure(call: Call<HashMap<String, Int>>, t: Throwable) {
                Log.v("Stableford Points Call", "failure")
            }

        })
    }
}
