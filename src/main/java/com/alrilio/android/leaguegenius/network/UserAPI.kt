/*
 * Declares the Retrofit calls for listing leagues, looking up a user and logging in, each returned
 * as a Call the caller must execute or enqueue.
 */
package com.alrilio.android.leaguegenius.network

import retrofit2.Call

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import com.alrilio.android.leaguegenius.model.LeagueData
import com.alrilio.android.leaguegenius.model.User
import com.alrilio.android.leaguegenius.model.UserData

interface UserAPI {
    @GET("api/leagues?sorted_list=true")
    fun fetchLeagues(@Header("cookie") cookie: String): Call<List<LeagueData>>
    /**
     * Unlike the suspend findUser on ServerAPI, this one has no cookie header and no default
     * values.
     */
    @GET("api/user/find_user")
    fun findUser(@Query("source") source: String,
                 @Query("version") api_version: Int,
                 @Query("name") name: String,
                 @Query("ggid") ggid: String): Call<User>
    @GET("api/club_product/user")
    fun login(@Header("cookie") cookie: String,
              @Query("source") source: String,
              @Query("api_version") api_version: Int,
              @Query("ggid") ggid: String): Call<UserData>

    /**
     * Kotlin tells the two login overloads apart by their parameters: one sends a ggid, the other
     * an email and password.
     */
    @GET("api/club_product/user")
    fun login(@Header("cookie") cookie: String,
              @Query("source") source: String,
              @Query("api_version") api_version: Int,
              @Query("email") email: String,
              @Query("password") password: String): Call<UserData>
}
