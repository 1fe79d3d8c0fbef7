/*
 * Declares the Retrofit endpoints for entering and confirming round scores: raw and private note
 * scores, aggregate totals for a digital scorecard, choosing markers, signing scores and per-hole
 * edits. Every call takes the session cookie as an explicit header. Most send parallel lists as
 * repeated query parameters.
 */
package com.alrilio.android.leaguegenius.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import com.alrilio.android.leaguegenius.model.digital_scorecards.AggregatesScoresBody
import com.alrilio.android.leaguegenius.model.digital_scorecards.AggregatesScoresData
import com.alrilio.android.leaguegenius.model.digital_scorecards.MarkResponse
import com.alrilio.android.leaguegenius.model.digital_scorecards.SignScoresResponse

interface ScoringAPI {
    /**
     * The lists go out as repeated pairs in list order, for example
     * player_ids[]=a&player_ids[]=b&scores[]=4&scores[]=5, so the two lists must line up index for
     * index.
     */
    @POST("api/scores/")
    fun saveScores(
        @Header("cookie") cookie: String,
        @Query("id") id: Long,
        @Query("player_ids[]") player_ids: List<String>,
        @Query("scores[]") scores: List<String>
    ): Call<String>

    @POST("api/rounds/{round_id}/digital_scorecards/{digital_scorecard_id}/save_my_note_scores")
    fun saveNotes(
        @Header("cookie") cookie: String,
        @Path("round_id") round_id: String,
        @Path("digital_scorecard_id") digital_scorecard_id: String?,
        @Query("my_note_player_ids[]") player_ids: List<String>,
        @Query("my_note_scores[]") scores: List<String>
    ): Call<String>

    /**
     * This is the only endpoint with a request body: Moshi serializes the AggregatesScoresBody to
     * JSON, and the fixed Content-Type header declares it.
     */
    @Headers("Content-Type: application/json")
    @POST("api/rounds/{round_id}/digital_scorecards/{digital_scorecard_id}/get_aggregates_scores_for_digital_scorecards")
    fun getAggregatesScoresForDigitalScorecards(
        @Header("cookie") cookie: String,
        @Path("round_id") round_id: String,
        @Path("digital_scorecard_id") digital_scorecard_id: String?,
        @Body aggregates_scores_body: AggregatesScoresBody?
    ): Call<AggregatesScoresData>

    /**
     * Two checkToMark overloads hit the same path. This one sends a single player_id, the other
     * sends player_ids[], and Kotlin picks between them by argument type. checked goes out as the
     * text true or false.
     */
    @POST("api/rounds/{round_id}/digital_scorecards/{digital_scorecard_id}/save_and_check_player_to_mark")
    fun checkToMark(
        @Header("cookie") cookie: String,
        @Path("round_id") round_id: String,
        @Path("digital_scorecard_id") digital_scorecard_id: String?,
        @Query("marker_id") marker_id: String?,
        @Query("player_id") player_id: String?,
        @Query("checked") checked: Boolean
    ): Call<MarkResponse?>?

    @POST("api/rounds/{round_id}/digital_scorecards/{digital_scorecard_id}/save_and_check_player_to_mark")
    fun checkToMark(
        @Header("cookie") cookie: String,
        @Path("round_id") round_id: String?,
        @Path("digital_scorecard_id") digital_scorecard_id: String?,
        @Query("marker_id") marker_id: String?,
        @Query("player_ids[]") player_ids: List<String>?,
        @Query("checked") checked: Boolean
    ): Call<MarkResponse?>?


    @POST("api/rounds/{round_id}/digital_scorecards/{digital_scorecard_id}/change_markers")
    fun checkToMarkOverride(
        @Header("cookie") cookie: String,
        @Path("round_id") round_id: String?,
        @Path("digital_scorecard_id") digital_scorecard_id: String?,
        @Query("marker_id") marker_id: String?,
        @Query("player_ids[]") player_ids: List<String?>?,
        @Query("checked") checked: Boolean
    ): Call<MarkResponse?>?

    @POST("api/rounds/{round_id}/digital_scorecards/{digital_scorecard_id}/sign_scores")
    fun signAsMarker(
        @Header("cookie") cookie: String,
        @Path("round_id") round_id: String?,
        @Path("digital_scorecard_id") digital_scorecard_id: String?,
        @Query("action_type") action_type: String?,
        @Query("player_ids[]") player_ids: List<String>?,
        @Query("marker_id") marker_id: String?,
        @Query("player_ggid") player_ggid: String?
    ): Call<SignScoresResponse?>?

    @POST("api/holes")
    fun editScores(
        @Header("cookie") cookie: String,
        @Query("foursome_id") foursomeId: String,
        @Query("hole_number") hole_number: Int,
        @Query("digital_scorecard") digital_scorecard: Boolean,
        @Query("player_ids[]") player_ids: List<String>,
        @Query("scores[]") scores: List<Int>,
        @Query("my_note_player_id[]") note_player_ids: List<String>,
        @Query("my_note_scores[]") note_scores: List<Int>
    ): Call<String?>?
}
