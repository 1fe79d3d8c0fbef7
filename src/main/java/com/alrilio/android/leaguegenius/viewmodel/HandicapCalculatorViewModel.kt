/*
 * Forwards course-handicap calculations to the repository on the IO dispatcher and gives the UI
 * the repository's LiveData for the results. The calculate calls return at once, and results
 * arrive only through the LiveData captured at construction. Work runs in viewModelScope, so it is
 * cancelled when the view model is cleared.
 */
package com.alrilio.android.leaguegenius.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.alrilio.android.leaguegenius.model.HandicapInfo
import com.alrilio.android.leaguegenius.repository.HandicapCalculatorRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HandicapCalculatorViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = HandicapCalculatorRepository(application)
    private val handicapInfo: LiveData<HandicapInfo> = repository.handicapInfoLiveData

    fun calculateCourseHandicap(
        handicapIndex: String,
        slopeRating: String,
        handicapAllowance: String,
        clubId: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.calculateCourseHandicap(
                handicapIndex,
                slopeRating,
                handicapAllowance,
                clubId
            )
        }
    }

    /**
     * Adds course rating and par to the inputs of the other calculation. All values stay strings,
     * so any parsing happens in the repository.
     */
    fun calculateCourseHandicapCRP(
        handicapIndex: String,
        courseRating: String,
        slopeRating: String,
        par: String,
        handicapAllowance: String,
        clubId: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.calculateCourseHandicapCRP(
                handicapIndex,
                courseRating,
                slopeRating,
                par,
                handicapAllowance,
                clubId)
        }
    }

    fun observeCourseHandicap(): LiveData<HandicapInfo> = handicapInfo

}
