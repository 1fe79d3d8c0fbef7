/*
 * Declares the Retrofit endpoints the app calls on its golf-league server for handicaps,
 * check-ins, foursomes, hole and total scores, driving distances, match results and account
 * actions. A Retrofit instance turns the interface into an implementation whose methods build HTTP
 * requests from the annotations. Most methods take the caller's cookie string and send it as the
 * cookie header, so callers need that value first; a few, such as login and getMobileVersions,
 * take none. Methods returning Call do nothing until execute or enqueue runs them. Suspend methods
 * run when awaited and, unless they return Response, throw on a non-2xx status rather than return
 * a body.
 */
package com.alrilio.android.leaguegenius.network

import retrofit2.Call
import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import com.alrilio.android.leaguegenius.model.CheckInData
import com.alrilio.android.leaguegenius.model.Club
import com.alrilio.android.leaguegenius.model.CourseResponse
import com.alrilio.android.leaguegenius.model.FoursomesStatus
import com.alrilio.android.leaguegenius.model.HandicapCalculatorData
import com.alrilio.android.leaguegenius.model.HpeUserValidate
import com.alrilio.android.leaguegenius.model.LocationCoordinate
import com.alrilio.android.leaguegenius.model.MobileVersion
import com.alrilio.android.leaguegenius.model.ResetPasswordResponse
import com.alrilio.android.leaguegenius.model.RetrofitFoursome
import com.alrilio.android.leaguegenius.model.SaveScoresResponse
import com.alrilio.android.leaguegenius.model.ScoreData
import com.alrilio.android.leaguegenius.model.Section
import com.alrilio.android.leaguegenius.model.WLTCurrentResultData
import com.alrilio.android.leaguegenius.model.WLTFoursomeSummary
import com.alrilio.android.leaguegenius.model.WLTGameWinnerData
import com.alrilio.android.leaguegenius.model.WLTHoleByHoleResult
import com.alrilio.android.leaguegenius.model.WLTUser
import com.alrilio.android.leaguegenius.model.WltGGIdSaveResponse
import com.alrilio.android.leaguegenius.model.WltHoleWinnerData
import com.alrilio.android.leaguegenius.model.driving_distance.DrivingDistanceFoursome
import com.alrilio.android.leaguegenius.model.login.LoginResponse
import com.alrilio.android.leaguegenius.model.uk.EventsResponse

import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import org.json.JSONObject

interface ServerAPI {
    /**
     * Every argument becomes a query key, so handicap_index "12.4" and slope_rating 130 give a
     * request such as
     * api/course_handicap_calculator?handicap_index=12.4&slope_rating=130&handicap_allowance=...&customer_id=...
     */
    @GET("api/course_handicap_calculator")
    @Headers("Accept: application/json")
    fun calculateCourseHandicap(@Header("cookie") cookie: String,
                                @Query("handicap_index") handicap_index: String,
                                @Query("slope_rating") slope_rating: Int,
                                @Query("handicap_allowance") handicap_allowance: String,
                                @Query("customer_id") customer_id: String): Call<HandicapCalculatorData>

    /**
     * Hits the same endpoint as calculateCourseHandicap and also sends course_rating and par, so
     * only the set of query keys tells the two requests apart.
     */
    @GET("api/course_handicap_calculator")
    @Headers("Accept: application/json")
    fun calculateCourseHandicapCRP(@Header("cookie") cookie: String,
                                   @Query("handicap_index") handicap_index: String,
                                   @Query("course_rating") course_rating: String,
                                   @Query("slope_rating") slope_rating: Int,
                                   @Query("par") par: Int,
                                   @Query("handicap_allowance") handicap_allowance: String,
                                   @Query("customer_id") customer_id: String): Call<HandicapCalculatorData>

    /**
     * Retrofit leaves out a query key whose value is null, so with tee_id null and starting_hole 1
     * only starting_hole=1 is sent beside checked_in_at and attester.
     */
    @POST("api/club_product/members/{member_id}/check_in")
    fun checkIn(@Header("cookie") cookie: String,
                @Path("member_id") member_id: String,
                @Query("tee_id") tee_id: String?,
                @Query("starting_hole") starting_hole: Int?,
                @Query("checked_in_at") check_in_at: String,
                @Query("attester") attester: String): Call<CheckInData>

    /**
     * Posts to the same path as checkIn but with round_id in place of tee, hole and attester. The
     * reply stays an untyped JsonObject for the caller to read.
     */
    @POST("api/club_product/members/{member_id}/check_in")
    fun checkInEvent(@Header("cookie") cookie: String,
                @Path("member_id") member_id: String,
                @Query("round_id") round_id: String?,
                @Query("checked_in_at") check_in_at: String): Call<JsonObject>

    /**
     * The fixed confirm_scores=true in the path is kept, and Retrofit adds any further query keys
     * after it.
     */
    @POST("api/rounds/{round_id}/foursomes/{foursome_id}/set_foursome_final_scores?confirm_scores=true")
    fun confirmFoursomeScores(@Header("cookie") cookie: String,
                              @Path("round_id") round_id: String,
                              @Path("foursome_id") foursome_id: String): Call<JsonPrimitive>

    @GET("api/club_product/customers/{customer_id}/course_location")
    fun fetchCourseLocation(@Header("cookie") cookie: String,
                            @Path("customer_id") customerId: String,
                            @Query("course_id") courseId: String): Call<LocationCoordinate>
    /**
     * Only cookie and ggid lack defaults, and ggid comes after the defaulted parameters. A caller
     * who relies on the defaults must therefore pass ggid by name. The Response wrapper means an
     * HTTP error comes back as a value to check, not as a thrown exception.
     */
    @GET("api/user/find_user")
    suspend fun findUser(@Header("cookie") cookie: String,
                         @Query("source") source: String = "android",
                         @Query("version") api_version: Int = 12,
                         @Query("name") name: String = "guest",
                         @Query("ggid") ggid: String): Response<WLTUser>
    /**
     * The path has no api/ prefix, unlike the other endpoints, and always carries
     * gcat_mobile_app=true.
     */
    @GET("customers/{id}/leagues/{league_id}/buttons?gcat_mobile_app=true")
    fun getActionBarButtons(@Header("cookie") cookie: String,
                            @Path("id") id: String,
                            @Path("league_id") league_id: String): Call<JsonArray>
    @GET("api/club_product/customers/{customer_id}/course_details")
    fun getCourses(@Header("cookie") cookie: String,
                   @Path("customer_id") customerId: String,
                   @Query("league_id") leagueId: String,
                   @Query("club_app_flow") clubAppFlow: Boolean): Call<CourseResponse>

    /**
     * The decoded list is returned directly, so an error status surfaces as an exception from the
     * suspend call.
     */
    @GET("api/rounds/{round_id}/driving_distances/foursomes")
    suspend fun getDrivingDistanceFoursomes(@Header("cookie") cookie: String,
                                                      @Path("round_id") round_id: String): ArrayList<DrivingDistanceFoursome>

    /**
     * Retrofit writes the Boolean as its text, so can_edit=true or can_edit=false is sent.
     */
    @GET("api/rounds/{round_id}/foursomes")
    fun getFoursomes(@Header("cookie") cookie: String,
                     @Path("round_id") roundId: String,
                     @Query("can_edit") canEdit: Boolean): Call<List<RetrofitFoursome>>

    @GET("api/rounds/{round_id}/foursomes/scorecard_status")
    fun getFoursomesStatus(@Header("cookie") cookie: String,
                           @Path("round_id") round_id: String): Call<FoursomesStatus>

    @GET("api/club_product/members/{memberId}")
    fun getHandicapIndex(@Header("cookie") cookie: String,
                         @Path("memberId") memberId: String): Call<Club>

    /**
     * Sends the email and password as query keys, with no cookie header.
     */
    @GET("api/hpe/users/customers")
    suspend fun getHpeServers(@Query("email") email: String,
                      @Query("password") password: String): HpeUserValidate

    @GET("api/mobile_versions")
    suspend fun getMobileVersions(@Query("app") app: String): MobileVersion

    @GET("api/club_product/leagues/{id}/sections")
    fun getSections(@Header("cookie") cookie: String,
                    @Path("id") id: String): Call<List<Section>>

    @GET("api/rounds/{round_id}/foursomes/{foursome_id}/get_stableford_points_in_mobile")
    fun getStablefordPoints(@Path("round_id") round_id: String,
                            @Path("foursome_id") foursome_id: String): Call<HashMap<String, Int>>

    /**
     * Together with postSupplementalScore, postTotalScore, softDeleteCheckIn and
     * updateSupplementalScore, this works on one supplemental-score resource through GET, POST,
     * DELETE and PUT. The id is typed nullable, but Retrofit rejects a null path value, so callers
     * must supply one.
     */
    @GET("api/club_product/members/{member_id}/supplemental_scores/{supplemental_score_id}")
    fun getSupplementalScore(@Header("cookie") cookie: String,
                             @Path("member_id") member_id: String,
                             @Path("supplemental_score_id") supplemental_score_id: String?): Call<ScoreData>

    @GET("api/club_product/customers/{customerId}/todays_events")
    fun getTodaysEvents(@Header("cookie") cookie: String,
                        @Path("customerId") customerId: String,
                        @Query("member_id") memberId: String): Call<EventsResponse>

    /**
     * Uses the same path as getFoursomes with can_edit fixed to true, but it suspends and decodes
     * into WLTFoursomeSummary instead.
     */
    @GET("api/rounds/{round_id}/foursomes?can_edit=true")
    suspend fun getWLTFoursomesData(@Header("cookie") cookie: String,
                                @Path("round_id") roundId: String): ArrayList<WLTFoursomeSummary>

    /**
     * The foursome id comes before the round id in this path, unlike the api/rounds paths.
     */
    @GET("api/club_product/foursomes/{foursome_id}/match_results/{round_id}")
    suspend fun getWLTGGIdGameData(@Header("cookie") cookie: String,
                                @Path("foursome_id") foursomeId: String,
                                @Path("round_id") roundId: String): ArrayList<WLTHoleByHoleResult>

    /**
     * Keyed by member instead of foursome, and returns one result where getWLTGGIdGameData returns
     * a list.
     */
    @GET("api/club_product/members/{member_id}/match_results/{event_id}")
    suspend fun getWLTHbHMatchData(@Header("cookie") cookie: String,
                                       @Path("member_id") memberId: String,
                                       @Path("event_id") eventId: String): WLTHoleByHoleResult
    /**
     * A PUT that carries its only change, cdh_number, in the query and sends no body.
     */
    @PUT("api/club_product/members/{memberId}")
    fun insertMembershipNumber(@Header("cookie") cookie: String,
                               @Path("memberId") memberId: String,
                               @Query("cdh_number") cdhNumber: String): Call<JsonObject>
    /**
     * Any of ggid, email and password left null is left out of the query. The same call can
     * therefore be built from a ggid alone or from an email and password.
     */
    @GET("api/user")
    suspend fun login(@Query("source") source: String,
                      @Query("version") version: Int,
                      @Query("api_version") api_version: Int,
                      @Query("product") product: String,
                      @Query("language") language: String,
                      @Query("ggid") ggid: String?,
                      @Query("email") email: String?,
                      @Query("password") password: String?): LoginResponse

    @POST("api/user_device_tokens")
    fun postDeviceToken(@Query("device_token") device_token: String,
                        @Query("token_type") token_type: String,
                        @Query("token_region") token_region: String): Call<JSONObject>

    /**
     * The converter writes the JsonObject as the JSON request body, and the reply is decoded into
     * a map from string keys to JSON objects.
     */
    @POST("api/rounds/{round_id}/driving_distances")
    suspend fun postDrivingDistance(@Header("cookie") cookie: String,
                            @Path("round_id") round_id: String,
                            @Body drivingDistances: JsonObject): HashMap<String, JsonObject>
    /**
     * Sends the same request as postScores without its two flags, and is run through Call instead
     * of suspending.
     */
    @POST("api/scores")
    fun postFoursomeScores(@Header("cookie") cookie: String,
                           @Query("id") id: Int,
                           @Query("scores[]") scores: List<String>,
                           @Query("player_ids[]") playerIds: List<String>): Call<JsonPrimitive>

    /**
     * Each list becomes repeated keys, so scores [4, 5] with player_ids [a, b] gives
     * scores[]=4&scores[]=5&player_ids[]=a&player_ids[]=b. Only the order of the two lists links a
     * score to a player.
     */
    @POST("api/holes")
    fun postScore(@Header("cookie") cookie: String,
                  @Query("foursome_id") foursome_id: String?,
                  @Query("hole_number") hole_number: Int,
                  @Query("scores[]") scores: List<Int>,
                  @Query("player_ids[]") player_ids: List<String>): Call<String>

    /**
     * Scores travel as strings here, unlike the Int lists of the hole endpoints, and both Boolean
     * flags are always sent.
     */
    @POST("api/scores")
    suspend fun postScores(@Header("cookie") cookie: String,
                   @Query("id") id: Int,
                   @Query("scores[]") scores: List<String>,
                   @Query("player_ids[]") player_ids: List<String>,
                   @Query("checked_from_mobile") checked_from_mobile: Boolean,
                   @Query("disabled_for_dispositions") disabled_for_dispositions: Boolean): HashMap<String, SaveScoresResponse>
    /**
     * Has the same path, method and parameters as postTotalScore, so the two requests cannot be
     * told apart on the wire.
     */
    @POST("api/club_product/members/{member_id}/supplemental_scores/{supplemental_score_id}/post_score")
    fun postSupplementalScore(@Header("cookie") cookie: String,
                              @Path("member_id") member_id: String,
                              @Path("supplemental_score_id") supplemental_score_id: String?,
                              @Body scores: JsonObject): Call<JsonObject>

    @POST("api/club_product/members/{member_id}/supplemental_scores/{supplemental_score_id}/post_score")
    fun postTotalScore(@Header("cookie") cookie: String,
                       @Path("member_id") member_id: String,
                       @Path("supplemental_score_id") supplemental_score_id: String?,
                       @Body scores: JsonObject): Call<JsonObject>
    /**
     * Every parameter is non-null, so every key is always sent. The reply is left as a raw
     * JsonObject.
     */
    @POST("api/leagues/{league_id}/request_official")
    suspend fun requestRulesOfficial(@Header("cookie") cookie: String,
                             @Path("league_id") leagueId: String,
                             @Query("round_id") roundId: String,
                             @Query("player_id") playerId: String,
                             @Query("player_callback_number") playerCallbackNumber: String,
                             @Query("course_id") courseId: String,
                             @Query("hole") hole: Int,
                             @Query("location") location: String): JsonObject
    /**
     * With no return type, the reply body is discarded. Returning normally means only that the
     * status was a success.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/club_product/foursomes/{foursome_id}/match_results/{event_id}/final")
    suspend fun saveGGIdGameResults(@Header("cookie") cookie: String,
                            @Path("foursome_id") foursomeId: String?,
                            @Path("event_id") eventId: String?,
                            @Body result: WLTGameWinnerData)
    /**
     * The WltHoleWinnerData body is serialized by the converter, and the reply is decoded as a
     * list of save responses.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/club_product/foursomes/{foursome_id}/match_results/{event_id}/hbh")
    suspend fun saveGGIdHbHResult(@Header("cookie") cookie: String,
                          @Path("foursome_id") foursomeId: String?,
                          @Path("event_id") eventId: String?,
                          @Body result: WltHoleWinnerData): ArrayList<WltGGIdSaveResponse>
    /**
     * Records one hole by position, sending both hole_position and result as integer query values.
     */
    @PUT("api/club_product/members/{member_id}/match_results/{event_id}/hbh")
    suspend fun saveWLTHbHScores(@Header("cookie") cookie: String,
                             @Path("member_id") memberId: String,
                             @Path("event_id") eventId: String?,
                             @Query("hole_position") holePosition: Int,
                             @Query("result") holeResult: Int): WLTCurrentResultData
    /**
     * A null matchResult drops the result key, leaving only the winner.
     */
    @PUT("api/club_product/members/{member_id}/match_results/{event_id}/final")
    suspend fun saveWLTMatchResult(@Header("cookie") cookie: String,
                           @Path("member_id") memberId: String,
                           @Path("event_id") eventId: String?,
                           @Query("winner") matchWinner: Int,
                           @Query("result") matchResult: String?): String

    /**
     * The trailing slash is part of the path and is sent as written.
     */
    @GET("api/reset_password/")
    suspend fun sendResetPasswordRequest(@Query("email") email: String): ResetPasswordResponse

    /**
     * Returns the raw Response, so the caller must check the status itself and read and close the
     * body.
     */
    @POST("api/playoff_holes")
     suspend fun sendScoringStationsExtraHolesScore(@Header("cookie") cookie: String,
                                    @Query("foursome_id") foursomeId: String,
                                    @Query("player_ids[]") playerIds: List<String>,
                                    @Query("scores[]") scores: List<Int>,
                                    @Query("hole_position") holePosition: Int,
                                    @Query("actual_hole_number") actualHoleNumber: Int): Response<ResponseBody>

    /**
     * Uses the same api/holes endpoint as postScore, but always adds
     * disabled_for_dispositions=true and returns the raw Response.
     */
    @POST("api/holes?disabled_for_dispositions=true")
    suspend fun sendScoringStationsScore(@Header("cookie") cookie: String,
                                         @Query("foursome_id") foursomeId: String,
                                         @Query("hole_number") holeNumber: Int,
                                         @Query("player_ids[]") playerIds: List<String>,
                                         @Query("scores[]") scores: List<Int>): Response<ResponseBody>
    @DELETE("api/club_product/members/{member_id}/supplemental_scores/{supplemental_score_id}")
    fun softDeleteCheckIn(@Header("cookie") cookie: String,
                          @Path("member_id") memberId: String,
                          @Path("supplemental_score_id") supplemental_score_id: String?): Call<JsonObject>

    /**
     * A null score leaves the score key out, so only hole_position is sent.
     */
    @PUT("api/club_product/members/{member_id}/supplemental_scores/{supplemental_score_id}")
    fun updateSupplementalScore(@Header("cookie") cookie: String,
                                @Path("member_id") member_id: String,
                                @Path("supplemental_score_id") supplemental_score_id: String?,
                                @Query("hole_position") hole_position: Int,
                                @Query("score") score: Int?): Call<JsonObject>
}
