/*
 * Declares the Retrofit endpoints under api/club_product: a PUT that records course and attester
 * details for one member, and a GET that lists a customer's players. Each call takes the session
 * cookie as an explicit header.
 */
package com.alrilio.android.leaguegenius.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.PUT
import retrofit2.http.Query

import com.alrilio.android.leaguegenius.model.AttesterResponse
import com.alrilio.android.leaguegenius.model.RequestStatus

interface InternationalAPI {

    /**
     * tee_id and round_id may be null, and Retrofit then leaves that query pair out of the URL.
     */
    @PUT("api/club_product/members/{member_id}/update_course_details")
    fun updateCourseDetails(
        @Header("cookie") cookie: String,
        @Path("member_id") member_id: String,
        @Query("foursome_id") foursome_id: String,
        @Query("tee_id") tee_id: String?,
        @Query("round_id") round_id: String?,
        @Query("attester_name") attester_name: String,
        @Query("attester_handicap_network_id") attester_handicap_network_id: String
    ): Call<RequestStatus>

    @GET("api/club_product/customers/{customer_id}/players")
    fun fetchClubMembers(
        @Header("cookie") cookie: String,
        @Path("customer_id") customer_id: String
    ): Call<AttesterResponse>

}
