package com.alrilio.android.leaguegenius.model.login

import android.os.Parcelable
import com.alrilio.android.leaguegenius.model.Attester
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * The "ggid" object of a GGID login. Its ggid_type (error, league, round, player, foursome,
 * scoring_station, verification_station) picks the screen that follows. scoringRange is a number
 * or a list of {from, to} ranges; handicap_information maps a player id to that player's handicaps.
 */
@Parcelize
data class Ggid(
    @SerializedName("ggid") var ggid: String? = null,
    @SerializedName("ggid_type") var ggid_type: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("league_id") var league_id: String? = null,
    @SerializedName("league_name") var league_name: String = "",
    @SerializedName("round_id") var round_id: String? = null,
    @SerializedName("round_name") var round_name: String? = null,
    @SerializedName("round_date") var round_date: String = "",
    @SerializedName("round_type") var roundType: String? = null,
    @SerializedName("course_id") var courseId: String? = null,
    @SerializedName("course_name") var course_name: String? = null,
    @SerializedName("scoringRange") var scoringRange: @RawValue Any? = null,
    @SerializedName("player1") var player1: String? = null,
    @SerializedName("player2") var player2: String? = null,
    @SerializedName("player3") var player3: String? = null,
    @SerializedName("player4") var player4: String? = null,
    @SerializedName("player5") var player5: String? = null,
    @SerializedName("player6") var player6: String? = null,
    @SerializedName("can_edit") var can_edit: String? = null,
    @SerializedName("scoring_type") var scoring_type: String? = null,
    @SerializedName("extra_holes") var extra_holes: String? = null,
    @SerializedName("can_mobile_apps") var can_mobile_apps: Boolean? = null,
    @SerializedName("is_verification_station") var is_verification_station: Boolean = false,
    @SerializedName("display_existing_scores") var display_existing_scores: Boolean? = null,
    @SerializedName("edit_after_verification") var edit_after_verification: Boolean? = null,
    @SerializedName("summary_confirmation_button") var summary_confirmation_button: Boolean = false,
    @SerializedName("real_time_mode") var real_time_mode: Boolean? = null,
    @SerializedName("customer_region") var customer_region: String? = null,
    @SerializedName("distance_units") var distance_units: String? = null,
    @SerializedName("show_contact_us") var show_contact_us: Boolean = false,
    @SerializedName("use_live_scoring_rn") var useLiveScoringRN: Boolean = false,
    @SerializedName("use_rules_officials") var useRulesOfficial: Boolean = false,
    @SerializedName("type_of_tournament") var type_of_tournament: ArrayList<String>? = null,
    @SerializedName("is_walking_scorer") var isWalkingScorer: Boolean = false,
    @SerializedName("station_name") var station_name: String? = null,
    @SerializedName("pace_of_play_checkpoint_id") var pace_of_play_checkpoint_id: String? = null,
    @SerializedName("is_pace_of_play") var is_pace_of_play: Boolean = false,
    @SerializedName("red_code") var red_code: String? = null,
    @SerializedName("green_code") var green_code: String? = null,
    @SerializedName("blue_code") var blue_code: String? = null,
    @SerializedName("id_dcp") var id_dcp: Boolean = false,
    @SerializedName("dcp_type") var dcp_type: String? = null,
    @SerializedName("dcp_skill_chip") var dcp_skill_chip: Boolean = false,
    @SerializedName("dcp_skill_putt") var dcp_skill_putt: Boolean = false,
    @SerializedName("dcp_skill_drive") var dcp_skill_drive: Boolean = false,
    @SerializedName("is_driving_distance") var is_driving_distance: Boolean = false,
    @SerializedName("dispositions") var dispositions: Map<String, String?>? = null,
    @SerializedName("show_no_tee_sheet_screen") var show_no_tee_sheet_screen: Boolean = false,
    @SerializedName("customer_id") var customer_id: String? = null,
    @SerializedName("member_id") var member_id: String? = null,
    @SerializedName("foursome_id") var foursome_id: String? = null,
    @SerializedName("selected_course_id") var selected_course_id: String? = null,
    @SerializedName("selected_tee_id") var selected_tee_id: String? = null,
    @SerializedName("number_of_holes_selected") var number_of_holes_selected: String? = null,
    @SerializedName("attester_required") var attester_required: Boolean = false,
    @SerializedName("selected_attester") var selected_attester: Attester? = null,
    @SerializedName("show_players_in_pairs") var show_players_in_pairs: Boolean = false,
    @SerializedName("number_of_players_in_pairs") var number_of_players_in_pairs: Int? = null,
    @SerializedName("player_name") var player_name: String? = null,
    @SerializedName("player_id") var player_id: String? = null,
    @SerializedName("digital_scorecard_id") var digital_scorecard_id: String? = null,
    @SerializedName("is_manager_choice") var is_manager_choice: Boolean = false,
    @SerializedName("number_of_markers") var number_of_markers: Int? = null,
    @SerializedName("allow_to_change_markers") var allow_to_change_markers: Boolean = false,
    @SerializedName("markers_messages") var markers_messages: MarkersMessages? = null,
    @SerializedName("handicap_information") var handicap_information: @RawValue HashMap<String, HashMap<String, Any?>>? = null
) : Parcelable {

    /**
     * This record under the server's key names, as the live-scoring screen receives it.
     */
    fun toJson(): JsonObject = Gson().toJsonTree(this).asJsonObject
}
