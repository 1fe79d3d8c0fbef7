/*
 * Gives the course selection screen access to attester and course data held by
 * InternationalRepository. Each action method only launches the matching repository call in
 * viewModelScope on Dispatchers.IO. This keeps the work off the main thread and cancels it when
 * the ViewModel is cleared. The methods return nothing; results arrive through the repository's
 * LiveData, which the observe functions expose read-only.
 */
package com.alrilio.android.leaguegenius.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.alrilio.android.leaguegenius.model.AttesterEntity
import com.alrilio.android.leaguegenius.model.AttesterResponse
import com.alrilio.android.leaguegenius.model.CourseResponse
import com.alrilio.android.leaguegenius.model.RequestStatus
import com.alrilio.android.leaguegenius.repository.InternationalRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CourseSelectionViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The repository is built from the Application, not an Activity, so keeping it for the
     * ViewModel's lifetime does not hold on to a screen.
     */
    private val repository = InternationalRepository(application)

    // Get the LiveData from the repository.
    private val attesterResponse = repository.attesterResponse
    /**
     * Each LiveData is taken from the repository once at construction and returned typed as
     * LiveData, so observers can read it but not post into it.
     */
    fun observeAttesterResponse(): LiveData<AttesterResponse> = attesterResponse

    private val cachedAttesters = repository.cachedAttesters
    fun observeCachedAttesters(): LiveData<List<AttesterEntity>> = cachedAttesters

    private val courseResponse = repository.courseResponse
    fun observeCourseResponse(): LiveData<CourseResponse> = courseResponse

    private val updateCourseResponse = repository.updateCourseResponse
    fun observeUpdateCourseResponse(): LiveData<RequestStatus> = updateCourseResponse

    /**
     * Launches are fire-and-forget: two quick calls may run at the same time on the IO pool, and
     * nothing here orders them.
     */
    fun cacheAttester(attester: AttesterEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.cacheAttester(attester)
        }
    }

    fun fetchAttesters(memberId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchAttesters(memberId)
        }
    }

    fun fetchCachedAttesters() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchCachedAttesters()
        }
    }

    /**
     * isClubAppFlow is passed through unchanged; the resulting courses reach the UI through
     * observeCourseResponse.
     */
    fun fetchCourses(customerId: String, leagueId: String, isClubAppFlow: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchCourses(customerId, leagueId, isClubAppFlow)
        }
    }

    /**
     * Unlike removeAttester, which deletes one entity, this clears the whole attester cache
     * through removeAllAttesters.
     */
    fun removeAllCachedAttesters() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeAllAttesters()
        }
    }

    fun removeAttester(attester: AttesterEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.removeAttester(attester)
        }
    }

    /**
     * All six identifiers are forwarded in the same order, and the outcome is reported through
     * observeUpdateCourseResponse.
     */
    fun updateCourseDetails(
        memberId: String,
        foursomeId: String,
        teeId: String,
        roundId: String,
        attesterName: String,
        attesterHandicapNetworkId: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateCourseDetails(
                memberId, foursomeId, teeId,
                roundId, attesterName, attesterHandicapNetworkId
            )
        }
    }

}
