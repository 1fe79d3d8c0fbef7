/*
 * Sends course-handicap calculations to the server and publishes the result through one shared
 * LiveData. Each of the two calculate methods reads the session cookie, parses its numeric text
 * arguments and queues a Retrofit call. On a 2xx response with a body, it stores the payload's
 * getResult() value in handicapInfo. Both methods write the same field, so observers see whichever
 * response arrives last and cannot tell which method produced it. Failures and non-2xx replies are
 * only logged and leave the previous value unchanged.
 */
package com.alrilio.android.leaguegenius.repository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.app.Application
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.model.HandicapCalculatorData
import com.alrilio.android.leaguegenius.model.HandicapInfo
import com.alrilio.android.leaguegenius.network.NetworkInstance

class HandicapCalculatorRepository(private val application: Application) {
    // region Variables
    // Live data
    private val handicapInfo = MutableLiveData<HandicapInfo>()
    /**
     * Set once in init from the shared NetworkInstance; every request in this class goes through
     * its serverAPI.
     */
    private val api: NetworkInstance
    // endregion

    init {
        api = NetworkInstance.getNetworkInstance()
    }

    // region Accessors
    val handicapInfoLiveData: MutableLiveData<HandicapInfo>
        get() = handicapInfo
    // endregion

    fun calculateCourseHandicap(handicapIndex: String, slopeRating: String, handicapAllowance: String, clubId: String) {
        // If no session cookie is stored, the !! below throws a NullPointerException before any
        // request is sent.
        val sessionCookie = GeniusApi.getRecentSessionCookie(application)
        // Slope rating is sent as an Int: text such as "113" becomes 113, while "113.5" or an
        // empty string throws NumberFormatException here, on the caller's thread.
        val mSlopeRating = slopeRating.toInt()
        api.serverAPI
            .calculateCourseHandicap(sessionCookie!!, handicapIndex, mSlopeRating, handicapAllowance, clubId)
            .enqueue(object : Callback<HandicapCalculatorData> {
                override fun onFailure(call: Call<HandicapCalculatorData>, t: Throwable) {
                    Log.d(HANDICAP_CALCULATOR_REP, "Calculate course handicap request failed")
                    // Crashlytics logs are written only for the one package name held in the
                    // companion constant; otherwise only the debug log is written.
                    if (application.packageName == COM_GOLFGENIUS_ANDROID_LEAGUEGENIUS) {
                        FirebaseCrashlytics.getInstance()
                            .log("Calculate course handicap request failed")
                    }
                }

                override fun onResponse(
                    call: Call<HandicapCalculatorData>,
                    response: Response<HandicapCalculatorData>
                ) {
                    // On a non-2xx status the method logs and returns early, so observers keep
                    // whatever result they last received.
                    if (!response.raw().isSuccessful) {
                        Log.d(HANDICAP_CALCULATOR_REP, "Calculate course handicap request not successful")
                        if (application.packageName == COM_GOLFGENIUS_ANDROID_LEAGUEGENIUS) {
                            FirebaseCrashlytics.getInstance()
                                .log("Calculate course handicap request not successful")
                        }
                        return
                    }
                    // This sets value rather than calling postValue, so it relies on Retrofit
                    // delivering callbacks on the main thread, which is its default on Android.
                    response.body()?.let { handicapInfo.value = it.getResult() }
                    Log.d(HANDICAP_CALCULATOR_REP, "Calculate course handicap request successful")
                    if (application.packageName == COM_GOLFGENIUS_ANDROID_LEAGUEGENIUS) {
                        FirebaseCrashlytics.getInstance()
                            .log("Calculate course handicap request successful")
                    }
                }
            })
    }

    /**
     * A variant that also sends course rating and par; it follows the same cookie rule and writes
     * to the same handicapInfo output as calculateCourseHandicap.
     */
    fun calculateCourseHandicapCRP(handicapIndex: String, courseRating: String, slopeRating: String, par: String, handicapAllowance: String, clubId: String) {
        val sessionCookie = GeniusApi.getRecentSessionCookie(application)
        val mSlopeRating = slopeRating.toInt()
        // Par is parsed the same way as slope rating, e.g. "72" becomes 72, and fails the same way
        // on non-integer text. handicapIndex, courseRating and handicapAllowance stay as text and
        // reach the server unparsed.
        val mPar = par.toInt()
        api.serverAPI
            .calculateCourseHandicapCRP(sessionCookie!!, handicapIndex, courseRating, mSlopeRating, mPar, handicapAllowance, clubId)
            .enqueue(object : Callback<HandicapCalculatorData> {
                override fun onFailure(call: Call<HandicapCalculatorData>, t: Throwable) {
                    Log.d(HANDICAP_CALCULATOR_REP, "Calculate CRP course handicap request failed")
                    if (application.packageName == COM_GOLFGENIUS_ANDROID_LEAGUEGENIUS) {
                        FirebaseCrashlytics.getInstance()
                            .log("Calculate CRP course handicap request failed")
                    }
                }

                override fun onResponse(
                    call: Call<HandicapCalculatorData>,
                    response: Response<HandicapCalculatorData>
                ) {
                    if (!response.raw().isSuccessful) {
                        Log.d(HANDICAP_CALCULATOR_REP, "Calculate CRP course handicap request not successful")
                        if (application.packageName == COM_GOLFGENIUS_ANDROID_LEAGUEGENIUS) {
                            FirebaseCrashlytics.getInstance()
                                .log("Calculate CRP course handicap request not successful")
                        }
                        return
                    }
                    // A 2xx reply without a body changes nothing, just like the non-2xx branch
                    // above.
                    response.body()?.let { handicapInfo.value = it.getResult() }
                    Log.d(HANDICAP_CALCULATOR_REP, "Calculate CRP course handicap request successful")
                    if (application.packageName == COM_GOLFGENIUS_ANDROID_LEAGUEGENIUS) {
                        FirebaseCrashlytics.getInstance()
                            .log("Calculate CRP course handicap request successful")
                    }
                }
            })
    }

    companion object {
        // region Constants
        private const val HANDICAP_CALCULATOR_REP = "handicap_calculator_rep"
        private const val COM_GOLFGENIUS_ANDROID_LEAGUEGENIUS = "com.golfgenius.android.leaguegenius"
        // endregion
    }
}
