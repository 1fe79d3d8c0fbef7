/*
 * Sends a rules-official request through the Retrofit service and turns the outcome into the
 * popup's banner state. A call that returns gives success, and one that throws gives failure.
 */
package com.alrilio.android.leaguegenius.ui.rules_official

import android.util.Log

import com.alrilio.android.leaguegenius.network.NetworkInstance

class RulesOfficialRepository(
    private val retrofitService: NetworkInstance
) {

    /**
     * Sends the request for a rules official. Any exception or unsuccessful response gives the
     * failure banner.
     */
    suspend fun requestOfficial(
        leagueId: String,
        roundId: String,
        playerId: String,
        callbackNumber: String,
        courseId: String,
        hole: Int,
        location: String,
        cookie: String
    ): RulesOfficialScreenState {
        return try {
            // The response value is ignored; only whether the call throws decides the banner.
            retrofitService.serverAPI.requestRulesOfficial(
                cookie, leagueId, roundId, playerId, callbackNumber, courseId, hole, location
            )
            RulesOfficialScreenState.DisplayBanner(true)
        } catch (e: Exception) {
            // message may be null, and toString then logs the text "null".
            Log.e(TAG, e.message.toString())
            RulesOfficialScreenState.DisplayBanner(false)
        }
    }

    companion object {
        private const val TAG = "RulesOfficialRepository"
    }
}
