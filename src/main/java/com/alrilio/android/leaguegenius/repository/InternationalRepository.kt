/*
 * Bridges three sources of data: a local Room table of attesters and two remote APIs. The API from
 * NetworkInstance serves courses, and the one from NetworkFactory serves club members and
 * course-detail updates. The cache methods call the attester DAO directly, and only
 * fetchCachedAttesters publishes anything, through postValue. Each network method reads the
 * session cookie, queues a Retrofit call and, in the callback, sets the LiveData that matches that
 * request. A later call of the same kind overwrites the earlier result, and transport failures
 * publish nothing.
 */
package com.alrilio.android.leaguegenius.repository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.room.Room
import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.model.AttesterEntity
import com.alrilio.android.leaguegenius.model.AttesterResponse
import com.alrilio.android.leaguegenius.model.CourseResponse
import com.alrilio.android.leaguegenius.model.RequestStatus
import com.alrilio.android.leaguegenius.network.NetworkFactory
import com.alrilio.android.leaguegenius.network.NetworkInstance
import com.alrilio.android.leaguegenius.provider.database.AppDatabase

class InternationalRepository(private val application: Application) {
    /**
     * This API source is separate from serverApi below: fetchAttesters and updateCourseDetails use
     * this one, while fetchCourses uses serverApi.
     */
    private val internationalApi: NetworkFactory = NetworkFactory().getNetworkFactoryInstance()
    private val serverApi: NetworkInstance = NetworkInstance.getNetworkInstance()
    private val _cachedAttesters = MutableLiveData<List<AttesterEntity>>()
    private val _courseResponse = MutableLiveData<CourseResponse>()
    private val _attesterResponse = MutableLiveData<AttesterResponse>()
    private val _updateCourseResponse = MutableLiveData<RequestStatus>()

    /**
     * Each repository instance builds its own database handle on the same file name. With
     * destructive fallback, a schema version change that has no migration drops and recreates the
     * tables. Cached attesters are then lost, rather than the database failing to open.
     */
    private val db: AppDatabase = Room.databaseBuilder(
        application,
        AppDatabase::class.java,
        "golf_genius_database"
    ).fallbackToDestructiveMigration().build()
    
    private val attesterDao = db.attesterDao()

    val cachedAttesters: LiveData<List<AttesterEntity>>
        get() = _cachedAttesters

    val courseResponse: LiveData<CourseResponse>
        get() = _courseResponse

    val attesterResponse: LiveData<AttesterResponse>
        get() = _attesterResponse

    val updateCourseResponse: LiveData<RequestStatus>
        get() = _updateCourseResponse

    /**
     * The DAO returns the list synchronously. Room rejects such queries on the main thread unless
     * the builder allows them, and this builder does not, so callers must run this on a background
     * thread. postValue then hands the result to the main thread.
     */
    fun fetchCachedAttesters() {
        _cachedAttesters.postValue(attesterDao.getAttesters())
    }

    /**
     * Writes right away on the caller's thread, under the same background-thread rule, and updates
     * no LiveData. Observers of cachedAttesters see the change only after the next
     * fetchCachedAttesters.
     */
    fun cacheAttester(attester: AttesterEntity) {
        attesterDao.insertAttester(attester)
    }

    fun removeAttester(attester: AttesterEntity) {
        attesterDao.removeAttester(attester)
    }

    /**
     * Clears the whole cached table; like the single removal above, it does not refresh
     * cachedAttesters.
     */
    fun removeAllAttesters() {
        attesterDao.removeAllAttesters()
    }

    fun fetchCourses(customerId: String, leagueId: String, isClubAppFlow: Boolean) {
        val sessionCookie = GeniusApi.getRecentSessionCookie(application)
        // If no session cookie is stored, the !! throws a NullPointerException before queuing; the
        // other two network methods have the same precondition.
        serverApi.serverAPI.getCourses(sessionCookie!!, customerId, leagueId, isClubAppFlow)
            .enqueue(object : Callback<CourseResponse> {

                override fun onFailure(call: Call<CourseResponse>, t: Throwable) {
                    Log.d("international_repository", "Fetch courses request failed")
                    if (application.packageName == "com.golfgenius.android.leaguegenius") {
                        FirebaseCrashlytics.getInstance()
                            .log("Fetch courses request failed")
                    }
                }

                override fun onResponse(
                    call: Call<CourseResponse>,
                    response: Response<CourseResponse>
                ) {
                    // raw().isSuccessful checks for a 2xx status; on any other status the previous
                    // courseResponse is kept.
                    if (!response.raw().isSuccessful) {
                        Log.d("international_repository", "Fetch courses request not successful")
                        if (application.packageName == "com.golfgenius.android.leaguegenius") {
                            FirebaseCrashlytics.getInstance()
                                .log("Fetch courses request not successful")
                        }
                        return
                    }
                    // There is no null check here, so a 2xx reply without a body publishes null
                    // and observers must handle it.
                    _courseResponse.value = response.body()
                    Log.d("international_repository", "Fetch courses request successful")
                    if (application.packageName == "com.golfgenius.android.leaguegenius") {
                        FirebaseCrashlytics.getInstance()
                            .log("Fetch courses request successful")
                    }
                }
            })
    }

    fun fetchAttesters(memberId: String) {
        val sessionCookie = GeniusApi.getRecentSessionCookie(application)
        // Club members come from the API supplied by internationalApi, not from serverApi.
        internationalApi.getInternationalAPI().fetchClubMembers(sessionCookie!!, memberId)
            .enqueue(object : Callback<AttesterResponse> {

                override fun onFailure(call: Call<AttesterResponse>, t: Throwable) {
                    Log.d("international_repository", "Fetch club members request failed")
                    if (application.packageName == "com.golfgenius.android.leaguegenius") {
                        FirebaseCrashlytics.getInstance()
                            .log("Fetch club members request failed")
                    }
                }

                override fun onResponse(
                    call: Call<AttesterResponse>,
                    response: Response<AttesterResponse>
                ) {
                    if (!response.raw().isSuccessful) {
                        Log.d(
                            "international_repository",
                            "Fetch club members request not successful"
                        )
                        if (application.packageName == "com.golfgenius.android.leaguegenius") {
                            FirebaseCrashlytics.getInstance()
                                .log("Fetch club members request not successful")
                        }
                        return
                    }
                    // As with courses, a 2xx reply without a body publishes null.
                    _attesterResponse.value = response.body()
                    Log.d(
                        "international_repository",
                        "Fetch club members request successful"
                    )
                    if (application.packageName == "com.golfgenius.android.leaguegenius") {
                        FirebaseCrashlytics.getInstance()
                            .log("Fetch club members request successful")
                    }
                }
            })
    }

    /**
     * Sends the six identifier and attester fields with the session cookie. Unlike the two fetch
     * methods, it publishes on both a success and an error status.
     */
    fun updateCourseDetails(
        memberId: String,
        foursomeId: String,
        teeId: String,
        roundId: String,
        attesterName: String,
        attesterHandicapNetworkId: String
    ) {
        val sessionCookie = GeniusApi.getRecentSessionCookie(application)
        internationalApi.getInternationalAPI().updateCourseDetails(
            sessionCookie!!,
            memberId,
            foursomeId,
            teeId,
            roundId,
            attesterName,
            attesterHandicapNetworkId
        )
            .enqueue(object : Callback<RequestStatus> {

                // A transport failure publishes nothing, so observers of updateCourseResponse get
                // no signal in this case.
                override fun onFailure(call: Call<RequestStatus>, t: Throwable) {
                    Log.d(
                        "international_repository",
                        "Update course details request failed"
                    )
                    if (application.packageName == "com.golfgenius.android.leaguegenius") {
                        FirebaseCrashlytics.getInstance()
                            .log("Update course details request failed")
                    }
                }

                override fun onResponse(
                    call: Call<RequestStatus>,
                    response: Response<RequestStatus>
                ) {
                    if (!response.raw().isSuccessful) {
                        Log.d(
                            "international_repository",
                            "Update course details request not successful"
                        )
                        if (application.packageName == "com.golfgenius.android.leaguegenius") {
                            FirebaseCrashlytics.getInstance()
                                .log("Update course details request not successful")
                        }
                        // Published before returning so observers also learn of the error status.
                        // Retrofit's body() is null for non-2xx replies, so the value they receive
                        // here is null.
                        _updateCourseResponse.value = response.body()
                        return
                    }
                    // On success the parsed RequestStatus is published, so a non-null value can
                    // only come from a 2xx reply.
                    _updateCourseResponse.value = response.body()
                    Log.d(
                        "international_repository",
                        "Update course details request successful"
                    )
                    if (application.packageName == "com.golfgenius.android.leaguegenius") {
                        FirebaseCrashlytics.getInstance()
                            .log("Update course details request successful")
                    }
                }
            })
    }
}
