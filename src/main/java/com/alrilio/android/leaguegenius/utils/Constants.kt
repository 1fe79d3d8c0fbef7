/*
 * Collects the string keys and small integer codes that other code shares for preference files,
 * intent extras, tags, click actions and flow flags, so each is spelled in one place. Every value
 * is a compile-time constant inlined at each use, so changing one changes the key everywhere at
 * once, and data already saved under the old string is no longer found through it.
 */
package com.alrilio.android.leaguegenius.utils

object Constants {
    const val GEOLOCATION_PREFS = "geolocation_prefs"
    const val LATITUDE = "latitude"
    const val LONGITUDE = "longitude"

    const val MEMBER_ID = "member_id"

    const val BLUE_CODE = "blue_code"
    const val RED_CODE = "red_code"
    const val GREEN_CODE = "green_code"

    const val CUSTOMER_ID = "customer_id"

    /**
     * Unlike most keys here, this extra carries a package-style prefix, which keeps it apart from
     * extras of other apps or components in the same intent.
     */
    const val EDIT_SCORE_REQUEST = "com.alrilio.android.leaguegenius.extra.EDIT_SCORE_REQUEST"

    /**
     * Action strings for UI events; every value in this group differs from the others, so one when
     * over them can tell each event apart.
     */
    const val ACTION_BACK_BUTTON = "back_button"
    const val ACTION_MARKER = "go_to_marker"
    const val ACTION_BURGER_MENU = "burger_menu"
    const val ACTION_PREVIOUS = "previous"
    const val ACTION_NEXT = "next"
    const val ACTION_BACK_18 = "back_18"
    const val ACTION_EXIT = "exit"
    const val ACTION_MY_SCORES = "my_scores"
    const val ACTION_EXIT_ARROW = "exit_arrow"
    const val ACTION_SAVE_SCORES = "save_scores"
    const val ACTION_CLEAR_SCORES = "clear_scores"
    const val ACTION_SIGN_SCORES = "sign_scores"
    const val ACTION_GO_TO_RESULTS = "go_to_results"

    const val DISPLAY_EXISTING_SCORES = "display_existing_scores"
    const val EXTRA_ROUND_ID = "com.golfgenius.android.leaguegenius.extra.round_id"
    const val EXTRA_HOLES_TYPE = "extra_holes_type"

    /**
     * The _ALL_CAPS suffix marks keys whose stored value is upper case, unlike the lowercase
     * snake_case keys around them.
     */
    const val SELECTED_CLUB_ALL_CAPS = "SELECTED_CLUB"
    const val SELECTED_CLUB_ID = "selectedClubId"
    /**
     * Integer codes, not keys: IS_ROUND is 1 and IS_MATCH is 0, so any field compared against them
     * must hold the same Int values.
     */
    const val IS_ROUND = 1
    const val IS_MATCH = 0
    const val ATTESTER_NAME = "attester_name"
    const val COURSE_NAME = "course_name"
    const val LEAGUE_NAME = "league_name"
    const val CURRENT_DATE_TIME = "current_date_time"
    const val ROUND_NAME = "round_name"
    const val TEE_ID = "tee_id"
    const val COURSE_ID = "course_id"
    const val GGID = "ggid"
    const val LAST_HOLE = "last_hole"
    const val CURRENT_HOLE = "current_hole"
    const val NUMBER_OF_HOLES = "number_of_holes"
    const val FIRST_NAME = "first_name"
    const val LAST_NAME = "last_name"
    const val FULL_NAME = "full_name"
    const val PLAYER_NAME = "player_name"
    const val IS_MANAGER_CHOICE = "is_manager_choice"
    const val OVERRIDE_PLAYER_CHOICE = "override_player_choice"
    const val ROUND_DATE = "round_date"
    const val CUSTOMER_REGION = "customer_region"
    const val SWIPE_HINT_PREFS = "swipe_hint_prefs"
    const val SWIPE_HINT_DATE = "swipe_hint_date"

    const val IS_NINE_HOLE = "is_nine_hole"
    /**
     * These two values differ from their names ("match_hbh" and "match_final"), so search by the
     * value when tracing where they are read.
     */
    const val IS_HOLE_BY_HOLE = "match_hbh"
    const val IS_MATCH_RESULT = "match_final"

    const val PLAYER_MARKER_MESSAGE = "player_marker_message"
    const val MARKER_FOR_MESSAGE = "marker_for_message"


    const val USER_ALL_CAPS = "USER"
    /**
     * Hole-range codes: 1 for the front nine, 2 for the back nine, 3 for all 18.
     */
    const val FRONT_9 = 1
    const val BACK_9 = 2
    const val ALL_18 = 3

    /**
     * Typeface codes reuse 1 to 3, the same numbers as the hole-range codes above, so a field must
     * be known to hold one set or the other.
     */
    const val IS_DEFAULT_TYPEFACE = 1
    const val IS_BOLD_TYPEFACE = 2
    const val IS_SEMIBOLD_TYPEFACE = 3

    const val GGID_RESPONSE = "ggid_response"

    /**
     * Every _TAG value in this object differs from the others, so no two tags compare equal.
     */
    const val GEOLOCATION_REPOSITORY_TAG = "geolocation_repository"
    const val COURSE_SELECTION_TAG = "course_selection"
    const val COURSE_DETAILS_TAG = "course_details"
    const val SELECTION_POP_UP_TAG = "selection_pop_up"
    const val ATTESTER_SELECTION_POP_UP_TAG = "attester_selection_pop_up"
    const val ENTER_SCORES_PAGER_TAG = "enter_scores_pager"


    const val MATCH_STATUSES = "match_statuses"

    const val USER_PREFS = "user_prefs"
    const val HANDICAP_PREFS = "handicap_prefs"
    const val HANDICAP_NETWORK_ID = "handicap_network_id"
    const val HANDICAP_CALCULATOR_TAG = "handicap_calculator"
    const val HANDICAP_CALCULATOR_REPOSITORY_TAG = "handicap_calculator_rep"
    const val INTERNATIONAL_REPOSITORY_TAG = "international_repository"
    const val CLUBS_PREFS_ALL_CAPS = "CLUBS_PREFS"
    const val ENTER_SCORES_PREFS = "enter_scores_prefs"

    const val LEAGUE_COLORS = "league_colors"


    const val STATE_LOGIN = "state_login"
    const val LOGIN_RESPONSE = "loginResp"
    const val IS_WALKING_SCORER = "is_walking_scorer"
    const val IS_NEW_CLUB_APP_REDESIGN = "is_new_club_app_redesign"
    const val IS_NA_FLOW = "is_north_america_flow"
    const val IS_INTERNATIONAL_FLOW = "is_international_flow"
    const val CAN_ENTER_AFTER_VERIFICATION = "can_enter_after_verification"

    // Tags for digital scorecard prefs
    const val DIGITAL_SCORECARD_PREFS = "digital_scorecard_prefs"

// Repository tags
    const val SCORING_REPOSITORY_TAG = "scoring_repository"
    const val USER_REPOSITORY_TAG = "user_repository"

    const val DIGITAL_SCORECARDS_POP_UP_TAG = "digital_scorecards_pop_up"
    const val DIGITAL_SCORECARDS_PLAYER_CHOICE_TAG = "digital_scorecards_player_choice"
    const val DIGITAL_SCORECARDS_ENTER_SCORES_TAG = "digital_scorecards_enter_scores"
    const val DIGITAL_SCORECARDS_DESCRIPTION_TAG = "digital_scorecards_description"
    const val SCORE_REVIEW_TAG = "digital_scorecards_score_review"

    // Flow specific constants
    const val FOURSOME_ID = "foursome_id"
    /**
     * ROUND_ID, SS_ROUND_ID and EXTRA_ROUND_ID hold three different strings, "round_id", "roundId"
     * and a package-prefixed one, so they are not interchangeable keys.
     */
    const val ROUND_ID = "round_id"
    const val LEAGUE_ID = "league_id"
    const val EVENT_ID = "event_id"
    const val EVENT_TYPE = "event_type"
    const val PLAYER_ID = "player_id"
    const val IS_VERIFICATION_STATION = "is_verification_station"
    const val SHOW_PLAYERS_IN_PAIRS = "show_players_in_pairs"
    const val NUMBER_OF_PLAYERS_IN_PAIRS = "number_of_players_in_pairs"

    const val IS_ATTESTER_REQUIRED = "is_attester_required"

    /**
     * SS_ keys are camelCase and one value is "scoringRANGE" with mixed case; string keys are
     * case-sensitive, so these must be matched exactly.
     */
    const val SS_ROUND_ID = "roundId"
    const val SS_SCORING_STATION = "scoringStation"
    const val SS_SCORING_RANGE = "scoringRANGE"
    const val SS_TYPE = "type"

    // Creedentials constants
    const val USERNAME = "username"
    /**
     * PASSWORD and SERVER_URL, like USERNAME above, hold key names, not the credentials
     * themselves.
     */
    const val PASSWORD = "password"
    const val SERVER_URL = "server_URL"


    /**
     * Holds the same string as LEAGUE_COLORS, so the two names address one and the same key or
     * file.
     */
    const val LEAGUE_COLORS_PREFS = "league_colors"

    const val TYPE_ROUND = "round"
    const val TYPE_LEAGUE = "league"
    const val TYPE_FOURSOME = "foursome"

    const val TYPE_PLAYER = "player"

    const val SELECTION_POP_UP_PREFS = "selection_pop_up_prefs"
    const val SELECTION_POP_UP_ITEM = "selection_pop_up_item"

    const val DISPOSITION = "disposition"

    // Pace of Play constants
    const val IS_PACE_OF_PLAY = "is_pace_of_play"
    const val PACE_OF_PLAY_CHECKPOINT_ID = "pace_of_play_checkpoint_id"
    const val NUMBER_OF_MARKERS = "number_of_markers"

    const val GG_STAGING_SESSION = "gg_staging_session"
    const val CAN_EDIT = "can_edit"
    const val COMES_FROM_REACT = "comes_from_react"
    const val COMES_FROM_UK = "comes_from_uk"
    const val COMES_FROM_ENTER_SCORES = "comes_from_enter_scores"

    const val REACT_CLUB_APP_DATA = "react_club_app_data"

    // For RULES
    const val RULES_OFFICIAL_KEY = "request_rules_official"

    const val SCORECARD_NUMBER = "scorecard_number"
    const val DIGITAL_SCORECARD_ID = "digital_scorecard_id"

    const val REAL_TIME_MODE = "real_time_mode"

    const val HOLE_NUMBER = "hole_number"

    /**
     * The value is plural while the name is singular; trace uses by the value.
     */
    const val EXTRA_TIMESTAMP_VERIFICATION_STATION = "timestamp_verification_stations"
    const val BRANDED_LOGO_URL = "branded_logo_url"

}
