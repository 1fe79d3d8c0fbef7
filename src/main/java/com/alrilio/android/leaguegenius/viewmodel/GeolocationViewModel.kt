/*
 * Exposes course and user location LiveData straight from GeolocationRepository.
 * fetchCourseLocation runs the lookup in viewModelScope on Dispatchers.IO. Starting and stopping
 * user location updates are forwarded directly on the caller's thread.
 */
package com.alrilio.android.leaguegenius.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.alrilio.android.leaguegenius.repository.GeolocationRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class GeolocationViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = GeolocationRepository(application)

    val courseLocation = repository.courseLocationLiveData
    val userLocation = repository.userLocationLiveData

    fun fetchCourseLocation(customerId: String, courseId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchCourseLocation(customerId, courseId)
        }
    }

    /**
     * This call is not launched in a coroutine, so it runs synchronously on the calling thread;
     * stopUserLocationUpdates ends the updates.
     */
    fun startUserLocationUpdates() {
        repository.startUserLocationUpdates()
    }

    fun stopUserLocationUpdates() {
        repository.stopUserLocationUpdates()
    }
}
