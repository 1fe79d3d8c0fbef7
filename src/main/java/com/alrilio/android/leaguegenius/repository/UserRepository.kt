/*
 * Logs the user in by GGID and fetches their leagues with Retrofit callbacks, exposing the session
 * cookie and the league list as read-only LiveData. findUser turns the login response's Set-Cookie
 * header into a cookie string scoped to the API host and stores it in cookieData. fetchLeagues
 * uses a recent session cookie from GeniusApi, or else that stored cookie. Results arrive only
 * through the LiveData, never as return values, and failures only produce log lines. Each outcome
 * is also logged to Crashlytics, but only when the app's package name equals the one hard-coded
 * string.
 */
package com.alrilio.android.leaguegenius.repository

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.app.Application
import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.alrilio.android.leaguegenius.client.GeniusApi
import com.alrilio.android.leaguegenius.model.League
import com.alrilio.android.leaguegenius.model.LeagueData
import com.alrilio.android.leaguegenius.model.User
import com.alrilio.android.leaguegenius.network.NetworkFactory
import com.alrilio.android.leaguegenius.network.UserAPI
import com.alrilio.android.leaguegenius.ui.LoginActivity

class UserRepository (private val application: Application) {
    private val userApi: NetworkFactory = NetworkFactory().getNetworkFactoryInstance()
    private val cookieData = MutableLiveData<String>()
    private val leaguesData = MutableLiveData<List<League>>()
    val cookie: LiveData<String> get() = cookieData
    val leagues: LiveData<List<League>> get() = leaguesData
    fun fetchLeagues() {
        // Precondition: either GeniusApi has a recent session cookie or an earlier findUser has
        // already stored one. Otherwise cookieData.value is null and the !! throws before any
        // request is made.
        val cookie = GeniusApi.getRecentSessionCookie(application) ?: cookieData.value!!
        val retrofit: UserAPI = userApi.getUserAPI(application)
        retrofit.fetchLeagues(cookie)
            .enqueue(object : Callback<List<LeagueData>> {
                override fun onFailure(call: Call<List<LeagueData>>, t: Throwable) {
                    Log.d("user_repository", "Fetch leagues request failed")
                    if (application.packageName == "com.golfgenius.android.leaguegenius")  {
                        FirebaseCrashlytics.getInstance().log("Fetch leagues request failed")
                    }
                }

                override fun onResponse(call: Call<List<LeagueData>>, response: Response<List<LeagueData>>) {
                    // Setting LiveData.value here is allowed because Retrofit delivers these
                    // callbacks on the Android main thread.
                    if (response.isSuccessful) {
                        val list = mutableListOf<League>()
                        val leagueList = response.body()
                        // Each LeagueData wrapper is unwrapped to its League in server order. An
                        // empty list from the server still replaces the previous value with an
                        // empty list.
                        for (league in leagueList!!) {
                            list.add(league.league)
                        }
                        leaguesData.value = list
                        Log.d("user_repository", "Fetch leagues request successful")
                        if (application.packageName == "com.golfgenius.android.leaguegenius")  {
                            FirebaseCrashlytics.getInstance().log("Fetch leagues request successful")
                        }
                    } else {
                        Log.d("user_repository", "Fetch leagues request not successful")
                        if (application.packageName == "com.golfgenius.android.leaguegenius")  {
                            FirebaseCrashlytics.getInstance().log("Fetch leagues request not successful")
                        }
                    }
                }

            })

    }

    /**
     * Only a successful response changes state, and it stores just the cookie; the User body is
     * not read.
     */
    fun findUser(source: String, apiVersion: Int, name: String, ggid: String) {
        val retrofit: UserAPI = userApi.getUserAPI(application)
        retrofit.findUser(source, apiVersion, name, ggid)
            .enqueue(object : Callback<User> {
                override fun onFailure(call: Call<User>, t: Throwable) {
                    Log.d("user_repository", "Login with ggid request failed")
                    if (application.packageName == "com.golfgenius.android.leaguegenius")  {
                        FirebaseCrashlytics.getInstance().log("Login with ggid request failed")
                    }
                }

                override fun onResponse(call: Call<User>, response: Response<User>) {
                    if (response.isSuccessful) {
                        // keep only the session part of Set-Cookie and scope it to the API host
                        val cookie = response.headers()["Set-Cookie"]
                        // Everything after the first semicolon is dropped, e.g. "sid=abc; path=/;
                        // HttpOnly" becomes "sid=abc".
                        val globalCookie = cookie?.split(";")?.get(0)
                        val baseUrl = if(LoginActivity.isProGolf.value == true) GeniusApi.PRO_BASE_URL else GeniusApi.RETROFIT_BASE_URL
                        val domain = "domain=" + Uri.parse(baseUrl).host
                        // With host H this stores "sid=abc; domain=H;". An isProGolf value that is
                        // null or false selects RETROFIT_BASE_URL.
                        cookieData.value = "$globalCookie; $domain;"
                        Log.d("user_repository", "Login with ggid request successful")
                        if (application.packageName == "com.golfgenius.android.leaguegenius")  {
                            FirebaseCrashlytics.getInstance().log("Login with ggid request successful")
                        }
                    } else {
                        Log.d("user_repository", "Login with ggid request not successful")
                        if (application.packageName == "com.golfgenius.android.leaguegenius")  {
                            FirebaseCrashlytics.getInstance().log("Login with ggid request not successful")
                        }
                    }
                }

            })
    }

}
