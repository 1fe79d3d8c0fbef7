/*
 * Sends app analytics to Mixpanel through one shared MixpanelAPI instance held in a singleton
 * object. init must run first: until then mixpanel is null, and the safe calls in trackEvent and
 * handleIdentifyTask silently drop everything. identifyUser fetches the Firebase Installations ID
 * asynchronously. On success it stores the ID in userId, identifies the Mixpanel user with it and
 * sets it as the profile name. Each public track method builds a JSONObject of properties from its
 * params and passes it with the event's display name to trackEvent.
 */
package com.alrilio.android.leaguegenius.mixpanel

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsApi
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.util.MPLog
import org.json.JSONException
import org.json.JSONObject

object MixpanelHelper {
    private const val TAG = "MixpanelHelper"

    /**
     * Null until init runs, and shared by every method.
     */
    private var mixpanel: MixpanelAPI? = null
    /**
     * Empty until identifyUser's task succeeds, then the Firebase installation ID; it stays empty
     * if the task fails.
     */
    var userId = ""


    private fun trackEvent(event: String, params: JSONObject) {
        Log.v(TAG, "trackEvent: $event")
        mixpanel?.track(event, params)
    }

    fun init(context: Context, token: String) {
        Log.v(TAG, "init MixPanel")
        // Only the first call creates the instance; later calls keep it, even if they pass a
        // different token.
        if (mixpanel == null) {
            // The application context is passed so the stored instance is not tied to the caller's
            // context.
            mixpanel = MixpanelAPI.getInstance(context.applicationContext, token, false, null as String?, false)
        }
    }

    /**
     * Returns at once; the ID arrives later on the listener, so right after this call userId may
     * still be empty.
     */
    fun identifyUser() {
        Log.v(TAG, "identifyUser")
        (FirebaseApp.getInstance().get(FirebaseInstallationsApi::class.java) as FirebaseInstallations)
            .id
            .addOnCompleteListener { t: Task<String> -> handleIdentifyTask(t) }
    }

    private fun handleIdentifyTask(task: Task<String>) {
        // A failed task leaves userId and the Mixpanel identity unchanged.
        if (task.isSuccessful) {
            val firebaseId = task.result
            Log.v(TAG, "firebaseId: $firebaseId")
            userId = firebaseId
            mixpanel?.identify(firebaseId, true)
            mixpanel?.let { api ->
                val people = api.people
                // Only set the profile name while tracking is not opted out
                if (people != null && !api.hasOptedOutTracking()) {
                    // A JSONException from building the name property is logged, not rethrown, so
                    // the identify call above still stands.
                    try {
                        people.set(JSONObject().put("name", firebaseId))
                    } catch (e: JSONException) {
                        MPLog.e("MixpanelAPI.API", "set", e)
                    }
                }
            }
        }
    }

    fun trackSignOut(){
        Log.v(TAG, "trackSignOut")
        // Sign-out carries no properties, so an empty JSONObject is sent.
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

    /**
     * Declared for Java callers; no other track method here declares JSONException.
     */
    @Throws(JSONException::class)
    fun trackSignedWithEmailEvent(params: SignedInParams) {
        Log.v(TAG, "trackSignedInParamsEvent")
        val jsonObject = JSONObject()
        jsonObject.put("login_method", params.loginMethod)
        jsonObject.put("email", params.email)
        // Puts the ValidationResult enum value itself under result, not a string built from it.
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
        // For example, isAppLaunch true records entry_point app_launch; false records deep_link.
        jsonObject.put("entry_point", if (isAppLaunch) "app_launch" else "deep_link")
        trackEvent(MixpanelEvent.SIGN_IN_SCREEN_VIEWED.eventName, jsonObject)
    }
}
