/*
 * Exposes Stableford points keyed by String as LiveData. callStablefordPoints passes that same
 * MutableLiveData, with a round id and a foursome id, to the repository, so any value the
 * repository sets reaches observers of stablefordPoints.
 */
package com.alrilio.android.leaguegenius.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrilio.android.leaguegenius.repository.StablefordPointsRepository

class StablefordPointsViewModel : ViewModel() {
    private val stablefordPointsRepository = StablefordPointsRepository()
    var stablefordPoints: MutableLiveData<HashMap<String,Int>> = MutableLiveData<HashMap<String,Int>>()


    fun callStablefordPoints(round_id: String, foursome_id: String) {
        stablefordPointsRepository.getStablefordPoints(stablefordPoints, round_id, foursome_id)
    }

}
