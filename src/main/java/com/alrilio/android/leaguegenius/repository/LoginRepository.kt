/*
 * Wraps the app's sign-in related server calls and a Firebase Remote Config maintenance check for
 * callers. Every method catches failures itself and hands back an empty or default model, or null
 * for login, instead of throwing. Remote Config is set up once in the constructor, and
 * isMaintenance later fetches and reads it.
 */
package com.alrilio.android.leaguegenius.repository

import com.google.gson.Gson
import android.util.Log
import com.alrilio.android.leaguegenius.model.HpeUserValidate
import com.alrilio.android.leaguegenius.model.MobileVersion
import com.alrilio.android.leaguegenius.model.ResetPasswordResponse
import com.alrilio.android.leaguegenius.model.login.LoginResponse
import com.alrilio.android.leaguegenius.model.maintenance.MaintenanceResponse
import com.alrilio.android.leaguegenius.network.NetworkInstance
import com.alrilio.android.leaguegenius.network.ServerAPI
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

private const val TAG = "LoginRepository"

/**
 * Most server calls go through retrofitService.serverAPI. getHpeServers instead uses the ServerAPI
 * passed in by the caller.
 */
class LoginRepository(private var retrofitService: NetworkInstance) {

    private val remoteConfig = Firebase.remoteConfig
    init {
        val configSettings = remoteConfigSettings {
            // With a 600-second interval, fetchAndActivate reuses cached values for ten minutes
            // instead of calling the server again.
            minimumFetchIntervalInSeconds = 600
        }
        // These setters return tasks that are not awaited, so settings may still be applying when
        // the first fetch starts.
        remoteConfig.setConfigSettingsAsync(configSettings)

        val defaultMap = mapOf(
            "isMaintenanceEnabled" to false,
        )
        remoteConfig.setDefaultsAsync(defaultMap)
    }

    suspend fun getHpeServers(email: String, password: String, serverAPI: ServerAPI): HpeUserValidate {
        try {
            return serverAPI.getHpeServers(email, password)
        }catch (e: Exception){
            Log.v(TAG, e.message.toString())
            // On any exception the caller gets a default-constructed HpeUserValidate, so a failure
            // looks the same as an empty answer.
            return HpeUserValidate()
        }
    }

    suspend fun getMobileVersions(version: String): MobileVersion {
        try {
            val response =  retrofitService.serverAPI.getMobileVersions(version)
            return response
        }catch (e: Exception){
            Log.v(TAG, e.message.toString())
            // Returned on failure: two empty strings and false, built without reaching the server.
            return MobileVersion("", "", false)
        }
    }

    // Fetches and activates Remote Config, then parses the "isMaintenance" JSON value.
    suspend fun isMaintenance(): MaintenanceResponse = withContext(Dispatchers.IO) {
        val gson = Gson()
        // Turns the callback-based Firebase task into a suspend result; each branch resumes
        // exactly once.
        suspendCoroutine { continuation ->
            remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                when{
                    task.isSuccessful -> {
                        val jsonString = remoteConfig.getString("isMaintenance")
                        val result = when {
                            jsonString.isNotEmpty() -> {
                                // Maps the JSON text from the "isMaintenance" key onto
                                // MaintenanceResponse fields.
                                gson.fromJson(jsonString, MaintenanceResponse::class.java)
                            }
                            else -> MaintenanceResponse()
                        }
                        continuation.resume(result)
                    }
                    else -> {
                        Log.e("RemoteConfig", "Failed to fetch remote config", task.exception)
                        // A failed fetch returns the same default object as an empty value, so
                        // callers cannot tell them apart.
                        continuation.resume(MaintenanceResponse())
                    }
                }
            }
        }
    }

    suspend fun login(
        ggid: String,
        email: String,
        password: String,
        language: String
    ): LoginResponse? {
        try {
            return retrofitService.serverAPI.login(
                "android",
                12,
                2,
                "golfgenius",
                language,
                ggid,
                email,
                password,
            )
        }catch (e: Exception){
            // Null is the only failure signal here, and the exception is not logged.
            return null
        }
    }

    suspend fun sendResetPasswordRequest(email: String): ResetPasswordResponse{
        try{
            return retrofitService.serverAPI.sendResetPasswordRequest(email)
        }catch (e: Exception){
            Log.e(TAG,e.message.toString())
            // On failure the caller gets a default-constructed ResetPasswordResponse.
            return ResetPasswordResponse()
        }
    }
}
