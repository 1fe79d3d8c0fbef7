package com.alrilio.android.leaguegenius.mixpanel

import I6.e_2
import T2.c_2
import Y7.i_2
import android.content.Context
import android.util.Log
import o7.d_2
import org.json.JSONException
import org.json.JSONObject

/**
 * Process-wide singleton. Every track call is silently dropped until init has run.
 */
object MixpanelHelper {
    private const val TAG = "MixpanelHelper"

    /**
     * Stays null until init. Calls through it use ?. so they do nothing while it is null.
     */
    private var mixpanel: i_2? = null
    /**
     * Empty until the identify task succeeds, and unchanged if the task fails.
     */
    var userId = ""


    private fun trackEvent(event: String, params: JSONObject) {
        Log.v(TAG, "trackEvent: $event")
        mixpanel?.r(event, params)
    }

    fun init(context: Context, token: String) {
        Log.v(TAG, "init MixPanel")
        // Only the first init creates the instance. Later calls, even with another token, keep it.
        if (mixpanel == null) {
            // The application context is used so the singleton never holds on to an Activity.
            mixpanel = i_2.i(context.applicationContext, token, false, null, false)
        }
    }

    fun identifyUser() {
        Log.v(TAG, "identifyUser")
        (e_2.c().b(d_2::class.java) as o7.c_2)
            .id
            .b { t: R5.i_2 -> handleIdentifyTask(t) }
    }

    private fun handleIdentifyTask(task: R5.i_2) {
        // On a failed task nothing is set and nothing retries.
        if (task.m()) {
            val firebaseId = task.i() as String
            Log.v(TAG, "firebaseId: $firebaseId")
            userId = firebaseId
            mixpanel?.k(firebaseId, true)
            mixpanel?.let { api ->
                val people = api.f
                // Only set the profile name while tracking is not opted out
                if (people != null && !api.j()) {
                    // This runs inside a task callback, so the JSONException is reported here
                    // rather than thrown to the caller.
                    try {
                        people.g(JSONObject().put("name", firebaseId))
                    } catch (e: JSONException) {
                        c_2.h("MixpanelAPI.API", "set", e)
                    }
                }
            }
        }
    }

    fun trackSignOut(){
        Log.v(TAG, "trackSignOut")
        // An empty object is sent because this event has no properties.
        val jsonObject = JSONObject()
        trackEvent(MixpanelEvent.SIGNED_OUT.eventName, jsonObject)
    }

    fun trackLeaderboardViewed(params: LeaderboardViewedParams) {
        Log.v(TAG, "trackLeaderboardViewed")
        val jsonObject = JSONObject()
        jsonObject.put("url", params.url)
        trackEvent(MixpanelEvent.LEADERBOARD_VIEWED.eventName, jsonObject)
    }

    fun trackPrimaryPlayerSelected(params: PrimaryPlayerSelectedParams) {
        Log.v(TAG, "trackPrimaryPlayerSelected")
        val jsonObject = JSONObject()
        jsonObject.put("ggid", params.ggid)
        jsonObject.put("playerName", params.playerName)
        jsonObject.put("useLiveScoringRN", params.useLiveScoringRN)
        trackEvent(MixpanelEvent.PRIMARY_PLAYER_SELECTED.eventName, jsonObject)
    }

    @Throws(JSONException::class)
    fun trackSignedWithEmailEvent(params: SignedInParams) {
        Log.v(TAG, "trackSignedInParamsEvent")
        val jsonObject = JSONObject()
        jsonObject.put("login_method", params.loginMethod)
        jsonObject.put("email", params.email)
        jsonObject.put("result", params.validationResult)
        trackEvent(MixpanelEvent.SIGNED_IN_WITH_EMAIL.eventName, jsonObject)
    }

    fun trackSignedInWithGgidEvent(params: GgidEnteredParams) {
        Log.v(TAG, "trackGgidEntered")
        val jsonObject = JSONObject()
        jsonObject.put("ggid", params.ggid)
        jsonObject.put("ggid_type", params.ggidType)
        jsonObject.put("input_method", params.inputMethod)
        jsonObject.put("validation_result", params.validationResult)
        trackEvent(MixpanelEvent.SIGNED_IN_WITH_GGID.eventName, jsonObject)
    }

    fun trackSignInScreenViewEvent(isAppLaunch: Boolean) {
        Log.v(TAG, "trackSignInScreenViewEvent: $isAppLaunch")
        val jsonObject = JSONObject()
        // Any call with false is reported as "deep_link".
        jsonObject.put("entry_point", if (isAppLaunch) "app_launch" else "deep_link")
        trackEvent(MixpanelEvent.SIGN_IN_SCREEN_VIEWED.eventName, jsonObject)
    }
}
