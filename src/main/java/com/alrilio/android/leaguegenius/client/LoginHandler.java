/*
 * Builds a login request for a remote service and turns its JSON reply into user and event state.
 * getNetworkRequest picks a URL based on which constructor was used: the credentials form or the
 * deep-link form. It returns a ContentRequest that calls back onContentReady with the response
 * body. onContentReady fills the handler's own fields (user id, upgrade flag, distance units,
 * error message, contact-us and open flags). When a ggid was supplied it also fills a GgidResponse
 * with event and player details, and until that callback runs the getters return null or false.
 */
package com.alrilio.android.leaguegenius.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.alrilio.android.leaguegenius.network.ContentRequest;
import com.alrilio.android.leaguegenius.network.NetworkRequest;
import com.alrilio.android.leaguegenius.ui.GeniusActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Handler for one login call: it yields no content-provider operations or change URIs, and exposes
 * its results only through the getters once onContentReady has parsed a reply.
 */
public class LoginHandler extends GeniusApi.RemoteHandler implements ContentRequest.OnContentReadyListener {

    /**
     * Positional template: %1$d takes the local API version as an int, and %2$s to %7$s take
     * email, password, API version string, product, language and ggid in that order;
     * getNetworkRequest rebuilds it from GeniusApi.URL_BASE on every call.
     */
    private String URL_LOGIN = GeniusApi.URL_BASE + "user?source=android&version=%1$d&email=%2$s&password=%3$s&api_version=%4$s&product=%5$s" +
            "&language=%6$s&ggid=%7$s";
    /**
     * Deep-link prefix: the first value is appended straight after customer_api_key= and every
     * further parameter is concatenated after it.
     */
    private String URL_LOGIN_DEEP_LINKS = GeniusApi.URL_BASE + "club_product/user?source=android&api_version=2&customer_api_key=";
    private final int mLocalApiVersion;
    private final String mUserEmail;
    private final String mUserPassword;

    /**
     * Can be set from an error-type ggid, from an error object's message, or from a top-level
     * status of error; onContentReady checks them in that order, so a later source overwrites an
     * earlier one.
     */
    private String mErrorMsg;
    private boolean mNeedUpgrade;
    private String mUserId;
    private String distance_units;
    private String mGgid;
    /**
     * Stays null unless a non-empty ggid was given and the reply parsed through to the end of the
     * ggid block.
     */
    private GgidResponse mGgidResponse;
    /**
     * Copied from the open_gtg flag of the error object; false when no error object arrives.
     */
    private boolean mOpenAlriLio;
    private boolean show_contact_us;

    /**
     * True only for the eight-argument constructor; it selects the deep-link URL and makes the
     * ggid in the response come from the reply.
     */
    private final boolean is_deeplink;
    private String mCdhNumber;
    private String mTeeTime;
    private String mFirstName;
    private String mLastName;

    /**
     * Credentials login: the name, number and tee-time fields stay null and only email, password
     * and ggid reach the URL.
     */
    public LoginHandler(int localApiVersion, String userEmail, String userPassword, String ggid) {
        mLocalApiVersion = localApiVersion;
        mUserEmail = userEmail;
        mUserPassword = userPassword;
        mGgid = ggid;
        is_deeplink = false;
    }

    /**
     * Deep-link login: the userEmail argument is sent as customer_api_key and userPassword as
     * member_id, alongside the extra name, number and tee-time values.
     */
    public LoginHandler(int localApiVersion, String userEmail, String userPassword, String ggid, String first_name, String last_name, String cdhNumber, String teeTime) {
        mLocalApiVersion = localApiVersion;
        mUserEmail = userEmail;
        mUserPassword = userPassword;
        mGgid = ggid;
        mFirstName = first_name;
        mLastName = last_name;
        mCdhNumber = cdhNumber;
        mTeeTime = teeTime;
        is_deeplink = true;
    }

    @Override
    public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
        // Results are kept in fields rather than turned into provider operations, so null is
        // returned.
        return null;
    }

    @Override
    public List<Uri> getChangeNotificationUris() {
        return null;
    }

    /**
     * Null until a parsed user object carries distance_units; the ggid block keeps its own copy in
     * GgidResponse.distance_units.
     */
    public String getDistanceUnits() {
        return distance_units;
    }

    public String getErrorMessage() {
        return mErrorMsg;
    }

    /**
     * Null until a reply for a non-empty ggid has been parsed past the whole ggid block.
     */
    public GgidResponse getGgidResponse() {
        return mGgidResponse;
    }

    @Override
    public NetworkRequest getNetworkRequest() {
        URL_LOGIN = GeniusApi.URL_BASE + "user?source=android&version=%1$d&email=%2$s&password=%3$s&api_version=%4$s&product=%5$s" +
                "&language=%6$s&ggid=%7$s";
        URL_LOGIN_DEEP_LINKS = GeniusApi.URL_BASE + "club_product/user?source=android&api_version=2&customer_api_key=";
        // Locals start as the raw values, so if encoding fails the deep-link branch below still
        // has values to concatenate.
        String userEmail = mUserEmail;
        String userPassword = mUserPassword;
        String firstName = mFirstName;
        String lastName = mLastName;
        String cdhNumber = mCdhNumber;
        String teeTime = mTeeTime;
        String url_login_deep_links;
        // The current language setting is sent in both URL forms.
        String language = GeniusActivity.getLanguage();
        // Locale.US keeps the %1$d number in ASCII digits whatever the device locale is.
        String url = String.format(Locale.US, URL_LOGIN, mLocalApiVersion, mUserEmail, mUserPassword, "2",
                "golfgenius", language, mGgid);
        try {
            // The ggid is encoded, any + that encoding produced for a space is turned back into a
            // space, and the result replaces the field, so onContentReady later sees this form of
            // mGgid.
            mGgid = URLEncoder.encode(mGgid, "UTF-8").replace("+", " ");
            // encodeQueryValue passes null through, so fields the credentials constructor leaves
            // unset do not reach the encoder.
            userEmail = encodeQueryValue(mUserEmail);
            userPassword = encodeQueryValue(mUserPassword);
            firstName = encodeQueryValue(mFirstName);
            lastName = encodeQueryValue(mLastName);
            cdhNumber = encodeQueryValue(mCdhNumber);
            teeTime = encodeQueryValue(mTeeTime);
            language = encodeQueryValue(language);
            // Replaces the raw URL with one built from the encoded values.
            url = String.format(Locale.US, URL_LOGIN, mLocalApiVersion, userEmail, userPassword, "2",
                    "golfgenius", language, mGgid);
        } catch (UnsupportedEncodingException e) {
            /* missing encoding? can't happen... */
        }
        // Deep-link mode discards the formatted login URL and sends the ggid as event_ggid
        // together with the names, number and tee time.
        if (is_deeplink) {
            url_login_deep_links = URL_LOGIN_DEEP_LINKS + userEmail + "&member_id=" + userPassword + "&language=" + language + "&event_ggid=" + mGgid;
            url_login_deep_links += "&first_name=" + firstName + "&last_name=" + lastName;
            url_login_deep_links += "&cdh_number=" + cdhNumber + "&tee_time=" + teeTime;
            url = url_login_deep_links;
        }
        // The handler registers itself as listener, so the response body arrives in
        // onContentReady.
        return new ContentRequest(url, this);
    }

    /**
     * Uses UTF-8 form encoding (a space becomes +), returning null for null input instead of
     * calling the encoder.
     */
    private static String encodeQueryValue(String value) throws UnsupportedEncodingException {
        return value == null ? null : URLEncoder.encode(value, "UTF-8");
    }

    public String getUserId() {
        return mUserId;
    }

    public boolean needUpgrade() {
        return mNeedUpgrade;
    }

    /**
     * Parses in three phases: the user object, then the ggid object when a ggid was supplied, then
     * the error object or top-level status; empty or null content leaves every field untouched.
     * Optional keys are read in their own try blocks or through getValueOf and getBooleanValue and
     * keep a default when missing. Required keys such as id, need_upgrade, ggid_type, message and
     * round_id are read directly. If one of those is absent, the exception reaches the outer catch
     * and the steps after it do not run.
     */
    @Override
	public void onContentReady(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            // The cast requires the top level to be a JSON object; an array or primitive throws
            // ClassCastException, which the outer catch logs.
            JsonObject root = (JsonObject) JsonParser.parseString(content);
            JsonObject jsonUser = root.getAsJsonObject("user");
            if (jsonUser != null) {
                // id and need_upgrade are required once a user object exists; a missing one also
                // skips the ggid and error phases.
                mUserId = jsonUser.get("id").getAsString();
                mNeedUpgrade = jsonUser.get("need_upgrade").getAsBoolean();
                try {
                    // Optional: when missing, the previous distance_units value is kept.
                    distance_units = jsonUser.get("distance_units").getAsString();
                } catch (Exception e) {
                }
                try{
                    // Optional: a missing or non-boolean key gives false.
                    show_contact_us = jsonUser.get("show_contact_us").getAsBoolean();
                } catch (Exception ex){
                    show_contact_us = false;
                }
            }
            // getAsJsonObject returns null when the key is absent, which selects the user-only
            // branch further down.
            JsonObject jsonGgid = root.getAsJsonObject("ggid");
            GgidResponse ggidResponse = new GgidResponse();
            ggidResponse.players.clear();
            // Without a non-empty ggid no GgidResponse is published and mGgidResponse keeps its
            // earlier value.
            if (this.mGgid != null && !this.mGgid.isEmpty()) {
                ggidResponse.ggid = mGgid;
                String ggidType = "";
                if (jsonGgid != null) {
                    // ggid_type is required; it decides the error promotion below and whether
                    // player-specific fields are read.
                    ggidType = jsonGgid.get("ggid_type").getAsString();
                    ggidResponse.ggidType = ggidType;

                    try {
                        // Optional flags in this block default to false when missing.
                        ggidResponse.is_pace_of_play = jsonGgid.get("is_pace_of_play").getAsBoolean();
                    } catch (Exception e) {
                        ggidResponse.is_pace_of_play = false;
                    }

                    try {
                        // The three codes are read in order; the first failure stops the rest,
                        // leaving the later codes null.
                        ggidResponse.red_code = jsonGgid.get("red_code").getAsString();
                        ggidResponse.blue_code = jsonGgid.get("blue_code").getAsString();
                        ggidResponse.green_code = jsonGgid.get("green_code").getAsString();
                    } catch (Exception e) {
                    }

                    try {
                        // The DCP keys are read as a group: a missing or mistyped key resets the
                        // four flags to false, while dcp_type keeps whatever was read before the
                        // failure.
                        ggidResponse.id_dcp = jsonGgid.get("id_dcp").getAsBoolean();
                        ggidResponse.dcp_type = jsonGgid.get("dcp_type").getAsString();
                        ggidResponse.dcp_skill_chip = jsonGgid.get("dcp_skill_chip").getAsBoolean();
                        ggidResponse.dcp_skill_putt = jsonGgid.get("dcp_skill_putt").getAsBoolean();
                        ggidResponse.dcp_skill_drive = jsonGgid.get("dcp_skill_drive").getAsBoolean();
                    } catch (Exception ex) {
                        ggidResponse.id_dcp = false;
                        ggidResponse.dcp_skill_chip = false;
                        ggidResponse.dcp_skill_putt = false;
                        ggidResponse.dcp_skill_drive = false;
                    }

                    try {
                        ggidResponse.is_driving_distance = jsonGgid.get("is_driving_distance").getAsBoolean();
                    } catch (Exception e) {
                        ggidResponse.is_driving_distance = false;
                    }

                    try {
                        // Kept as raw JSON text for later parsing; when absent, the null object
                        // makes toString throw and the field becomes null.
                        ggidResponse.dispositions = jsonGgid.getAsJsonObject("dispositions").toString();
                    } catch (Exception e) {
                        ggidResponse.dispositions = null;
                    }

                    // These four keys are required; a missing one throws to the outer catch and
                    // mGgidResponse is never assigned.
                    ggidResponse.message = jsonGgid.get("message").getAsString();
                    ggidResponse.leagueName = jsonGgid.get("league_name").getAsString();
                    ggidResponse.roundDate = jsonGgid.get("round_date").getAsString();
                    ggidResponse.roundLabel = jsonGgid.get("round_label").getAsString();
                    // getValueOf turns a missing key into an empty string, so player slots 1 to 6
                    // are never null after this point.
                    ggidResponse.player1 = getValueOf(jsonGgid, "player1");
                    ggidResponse.player2 = getValueOf(jsonGgid, "player2");
                    ggidResponse.player3 = getValueOf(jsonGgid, "player3");
                    ggidResponse.player4 = getValueOf(jsonGgid, "player4");
                    ggidResponse.player5 = getValueOf(jsonGgid, "player5");
                    ggidResponse.player6 = getValueOf(jsonGgid, "player6");
                    ggidResponse.courseName = getValueOf(jsonGgid, "course_name");
                    ggidResponse.scoringRange = getValueOf(jsonGgid, "scoringRange");
                    ggidResponse.roundId = jsonGgid.get("round_id").getAsString();
                    ggidResponse.canEdit = getValueOf(jsonGgid, "can_edit");
                    ggidResponse.roundName = getValueOf(jsonGgid, "round_name");
                    ggidResponse.scoringType = getValueOf(jsonGgid, "scoring_type");
                    ggidResponse.extraHolesType = getValueOf(jsonGgid, "extra_holes");
                    // can_mobile_apps is required in the ggid object.
                    ggidResponse.canMobileApps = jsonGgid.get("can_mobile_apps").getAsString();
                    ggidResponse.is_verification_station = getValueOf(jsonGgid, "is_verification_station");
                    ggidResponse.display_existing_scores = getValueOf(jsonGgid, "display_existing_scores");
                    ggidResponse.can_enter_after_verification = getValueOf(jsonGgid, "edit_after_verification");
                    // getBooleanValue returns false for a missing key; Gson also reads the string
                    // true as true here.
                    ggidResponse.show_summary_confirmation_button = getBooleanValue(jsonGgid, "summary_confirmation_button");
                    ggidResponse.roundType = getValueOf(jsonGgid, "round_type");
                    ggidResponse.real_time_mode = getBooleanValue(jsonGgid, "real_time_mode");
                    ggidResponse.customerRegion = getValueOf(jsonGgid, "customer_region");
                    ggidResponse.useRulesOfficial = getBooleanValue(jsonGgid, "use_rules_officials");
                    try {
                        // Collects type_of_tournament as strings; if the key is missing the array
                        // is null, size() throws, and the field stays unset.
                        JsonArray tournament = jsonGgid.getAsJsonArray("type_of_tournament");
                        String[] trnaments = new String[tournament.size()];
                        for (int i = 0; i < tournament.size(); i++) {
                            trnaments[i] = tournament.get(i).getAsString();
                        }
                        ggidResponse.type_of_tournament = trnaments;
                    } catch (Exception ex) {

                    }
                    try {
                        JsonArray array = jsonGgid.getAsJsonArray("type_of_tournament");
                        String[] type_of_tournament = new String[array.size()];
                        for (int i = 0; i < array.size(); i++) {
                            type_of_tournament[i] = array.get(i).getAsString();
                        }
                        ggidResponse.type_of_tournament = type_of_tournament;
                    } catch (Exception e) {

                    }
                    ggidResponse.distance_units = getValueOf(jsonGgid, "distance_units");
                    // Always non-null because getBooleanValue falls back to false.
                    ggidResponse.isWalkingScorer = getBooleanValue(jsonGgid, "is_walking_scorer");
                    try{
                        // A missing station name becomes an empty string rather than null.
                        ggidResponse.station_name = jsonGgid.get("station_name").getAsString();
                    } catch (Exception ex){
                        ggidResponse.station_name = "";
                    }
                    ggidResponse.pace_of_play_checkpoint_id = getValueOf(jsonGgid, "pace_of_play_checkpoint_id");

                    // In deep-link mode the ggid from the reply replaces the requested one; a
                    // missing key gives an empty string.
                    if(is_deeplink){
                        ggidResponse.ggid= getValueOf(jsonGgid, "ggid");
                    }
                    // An error-type ggid promotes its message to mErrorMsg; an error object or
                    // error status read later overwrites it.
                    if (GgidResponse.TYPE_ERROR.equals(ggidResponse.ggidType)) {
                        mErrorMsg = ggidResponse.message;
                    }

                    // Stored as the text true or false; a missing or non-boolean key yields false.
                    boolean show_no_tee_sheet_screen = false;

                    try {
                        show_no_tee_sheet_screen = jsonGgid.get("show_no_tee_sheet_screen").getAsBoolean();
                    } catch (Exception e) {
                    }

                    if (show_no_tee_sheet_screen) {
                        ggidResponse.show_no_tee_sheet_screen = "true";
                    } else {
                        ggidResponse.show_no_tee_sheet_screen = "false";
                    }
                    ggidResponse.roundId = jsonGgid.get("round_id").getAsString();
                    try {
                        // Each identifier below becomes an empty string when absent, never null.
                        ggidResponse.customer_id = jsonGgid.get("customer_id").getAsString();
                    } catch (Exception ex) {
                        ggidResponse.customer_id = "";
                    }
                    try {
                        ggidResponse.member_id = jsonGgid.get("member_id").getAsString();
                    } catch (Exception ex) {
                        ggidResponse.member_id = "";
                    }
                    try {
                        ggidResponse.foursome_id = jsonGgid.get("foursome_id").getAsString();
                    } catch (Exception ex) {
                        ggidResponse.foursome_id = "";
                    }
                    try {
                        ggidResponse.league_id = jsonGgid.get("league_id").getAsString();
                    } catch (Exception ex) {
                        ggidResponse.league_id = "";
                    }
                    try {
                        ggidResponse.selected_course_id = jsonGgid.get("selected_course_id").getAsString();
                    } catch (Exception ex) {
                        ggidResponse.selected_course_id = "";
                    }
                    try {
                        ggidResponse.selected_tee_id = jsonGgid.get("selected_tee_id").getAsString();
                    } catch (Exception ex) {
                        ggidResponse.selected_tee_id = "";
                    }
                    try {
                        ggidResponse.number_of_holes_selected = jsonGgid.get("number_of_holes_selected").getAsString();
                    } catch (Exception ex) {
                        ggidResponse.number_of_holes_selected = "";
                    }

                    // Stored as text like show_no_tee_sheet_screen; missing means false.
                    boolean attester_required = false;
                    try {
                        attester_required = jsonGgid.get("attester_required").getAsBoolean();
                    } catch (Exception e) {
                    }
                    if (attester_required) {
                        ggidResponse.is_attester_required = "true";
                    } else {
                        ggidResponse.is_attester_required = "false";
                    }

                    try {
                        // The attester name is required inside selected_attester: if the object or
                        // its name is missing, both attester fields become empty, while the
                        // handicap network id alone may be missing.
                        JsonObject jsonObject = jsonGgid.getAsJsonObject("selected_attester");
                        ggidResponse.selected_attester_name = jsonObject.get("name").getAsString();
                        try {
                            ggidResponse.selected_attester_handicap_network_id = jsonObject.get("handicap_network_id").getAsString();
                        } catch (Exception ex) {
                            ggidResponse.selected_attester_handicap_network_id = "";
                        }
                    } catch (Exception ex) {
                        ggidResponse.selected_attester_name = "";
                        ggidResponse.selected_attester_handicap_network_id = "";
                    }

                    // Only player-type ggids fill foursome, marker, player-list and handicap data;
                    // other types leave those fields at false, 0, null or an empty list. Here
                    // foursome_id is required and overwrites the optional read above.
                    if (ggidResponse.ggidType.equals("player")) {
                        ggidResponse.foursome_id = jsonGgid.get("foursome_id").getAsString();
                        try {
                            // The pair settings are read together: a failure on the flag leaves
                            // both defaults, and a failure on the count keeps the flag just read.
                            ggidResponse.show_players_in_pairs = jsonGgid.get("show_players_in_pairs").getAsBoolean();
                            ggidResponse.number_of_players_in_pairs = jsonGgid.get("number_of_players_in_pairs").getAsInt();
                        } catch (Exception e) {
                        }
                        ggidResponse.player_name = jsonGgid.get("player_name").getAsString();
                        ggidResponse.player_id = jsonGgid.get("player_id").getAsString();
                        ggidResponse.digital_scorecard_id = getValueOf(jsonGgid, "digital_scorecard_id");
                        ggidResponse.is_manager_choice = getBooleanValue(jsonGgid, "is_manager_choice");
                        // number_of_markers is required for players.
                        ggidResponse.number_of_markers = jsonGgid.get("number_of_markers").getAsInt();

                        try {
                            // player_marker is required within markers_messages while markers_for
                            // is optional; if the object is missing, neither message is set.
                            JsonObject jsonObject = jsonGgid.getAsJsonObject("markers_messages");
                            try {
                                ggidResponse.marker_for_message = jsonObject.get("markers_for").getAsString();
                            } catch (Exception e) {
                            }
                            ggidResponse.player_marker_message = jsonObject.get("player_marker").getAsString();
                        } catch (Exception e) {
                        }
                        // Each entry becomes a ContentValues with keys id, name and checked. All
                        // three are required, so one malformed entry ends parsing through the
                        // outer catch and the response is not published.
                        JsonArray array = jsonGgid.get("players").getAsJsonArray();
                        for (int i = 0; i < array.size(); i++) {
                            JsonObject jsonObject = array.get(i).getAsJsonObject();
                            ContentValues player = new ContentValues();
                            player.put("id", jsonObject.get("player_id").getAsString());
                            player.put("name", jsonObject.get("player_name").getAsString());
                            player.put("checked", jsonObject.get("checked").getAsBoolean());
                            ggidResponse.players.add(player);
                        }

                        try {
                            // Optional: a missing key gives false.
                            ggidResponse.allow_to_change_markers = jsonGgid.get("allow_to_change_markers").getAsBoolean();
                        } catch (Exception ex) {
                            ggidResponse.allow_to_change_markers = false;
                        }

                        try {
                            JsonObject jsonObject = jsonGgid.getAsJsonObject("handicap_information");
                            // the handicap details sit under the first key of the object
                            String key = jsonObject.keySet().iterator().next();
                            // Only the first key is used; an empty object makes next() throw
                            // NoSuchElementException, which is caught below and leaves every
                            // handicap field null.
                            JsonObject jsonObject2 = jsonObject.getAsJsonObject(key);
                            JsonArray array2 = jsonObject2.getAsJsonArray("playing_handicap_info");
                            String[] s_array = new String[array2.size()];
                            for (int i = 0; i < array2.size(); i++) {
                                s_array[i] = array2.get(i).getAsString();
                            }
                            // The three values are assigned one by one and the info array last, so
                            // a failure partway can leave some of them set while
                            // playing_handicap_info stays null.
                            ggidResponse.course_handicap = jsonObject2.get("course_handicap").getAsString();
                            ggidResponse.playing_handicap = jsonObject2.get("playing_handicap").getAsString();
                            ggidResponse.handicap_index = jsonObject2.get("handicap_index").getAsString();
                            ggidResponse.playing_handicap_info = s_array;
                        } catch (Exception e) {
                        }
                    }
                } else if(jsonUser != null) {
                    // Without a ggid object, the distance units, type, can_mobile_apps and
                    // real_time_mode come from the user object; all but distance_units are
                    // required there.
                    try {
                        ggidResponse.distance_units = jsonUser.get("distance_units").getAsString();
                    } catch (Exception e) {
                    }
                    ggidType = jsonUser.get("ggid_type").getAsString();
                    ggidResponse.canMobileApps = jsonUser.get("can_mobile_apps").getAsString();
                    ggidResponse.real_time_mode = jsonUser.get("real_time_mode").getAsBoolean();
                }

                // Reached from either branch; when neither object exists the type is an empty
                // string. From here getGgidResponse returns this response.
                ggidResponse.ggidType = ggidType;
                mGgidResponse = ggidResponse;
            }

            // An error object takes precedence over the top-level status. Its message and open_gtg
            // are both required, so a missing open_gtg still leaves mErrorMsg set and mOpenAlriLio
            // false.
            JsonObject errorObject = root.getAsJsonObject("error");
            if (errorObject != null) {
                mErrorMsg = errorObject.get("message").getAsString();
                mOpenAlriLio = errorObject.get("open_gtg").getAsBoolean();
            }else{
                try {
                    // status is optional; only the value error copies the top-level message.
                    String status = root.get("status").getAsString();
                    if (status.equals("error")) {
                        mErrorMsg = root.get("message").getAsString();
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception ex) {
            // Any parse failure is logged and swallowed; fields already assigned keep their
            // values, so results can be partial.
            Log.e("GTG", "Error parsing JSON", ex);
        }

    }

    /**
     * Returns false for a missing key, a JSON null or a value Gson cannot read as a boolean; the
     * boxed result is never null.
     */
    private Boolean getBooleanValue(JsonObject object, String key) {
        boolean value = false;
        try {
            value = object.get(key).getAsBoolean();
        } catch (Exception ex) {

        }
        return value;
    }

    /**
     * Returns the value's string form, or an empty string for a missing key, a JSON null or an
     * object; Gson renders numbers and booleans as text, so 18 becomes the string 18.
     */
    private String getValueOf(JsonObject object, String key) {
        String value = "";
        try {
            value = object.get(key).getAsString();
        } catch (Exception ex) {

        }
        return value;
    }

    public boolean shouldOpenAlriLio() {
        // True only when a reply's error object set open_gtg.
        return mOpenAlriLio;
    }

    public Boolean showContactUs() {
        // false when the key was absent or no user object arrived, because the field defaults to
        // false.
        return show_contact_us;
    }

    /**
     * Flat holder for the ggid details. Parcel reads are positional, so writeToParcel and the
     * parcel constructor must list the fields in identical order. Boolean fields travel through
     * the Parcel as the strings true or false.
     */
    public static class GgidResponse implements Parcelable {

        /**
         * Known ggidType values; onContentReady compares against TYPE_ERROR and against the
         * literal player.
         */
        public static final String	TYPE_ERROR = "error";
        public static final String	TYPE_LEAGUE = "league";
        public static final String	TYPE_PLAYER = "player";
        /**
         * Android uses this CREATOR to rebuild instances from a Parcel through the parcel
         * constructor.
         */
        public static final Creator<GgidResponse> CREATOR = new Creator<GgidResponse>() {

            @Override
            public GgidResponse createFromParcel(Parcel source) {
                return new GgidResponse(source);
            }

            @Override
            public GgidResponse[] newArray(int size) {
                return new GgidResponse[size];
            }

        };
        public String ggid;
        public String leagueName;
        public String ggidType;
        public String message;
        public String roundDate;
        public String roundLabel;
        public String player1;
        public String player2;
        public String player3;
        public String player4;
        public String player5;
        public String player6;
        public String courseName;
        public String scoringRange;
        public String roundId;
        public String canEdit;
        public String roundName;
        public String scoringType;
        public String extraHolesType;
        public String canMobileApps;
        public String is_verification_station;

        public String can_enter_after_verification;
        public String display_existing_scores;
        public String distance_units;
        public Boolean isWalkingScorer;

        public boolean show_players_in_pairs;
        public int number_of_players_in_pairs;
        public String foursome_id;
        public String player_name;
        public String player_id;
        public boolean is_manager_choice;
        public int number_of_markers;
        public String marker_for_message;
        public String player_marker_message;
        public boolean allow_to_change_markers;
        /**
         * Filled by onContentReady only for player-type ggids.
         */
        public ArrayList<ContentValues> players = new ArrayList<>();
        public String digital_scorecard_id;
        /**
         * Defaults to FALSE, while the other Boolean wrapper fields start null.
         */
        public Boolean is_driving_distance = Boolean.FALSE;
        public Boolean is_pace_of_play;
        public String pace_of_play_checkpoint_id;
        public Boolean id_dcp;
        public Boolean dcp_skill_chip;
        public Boolean dcp_skill_putt;
        public Boolean dcp_skill_drive;
        public String dcp_type;
        public String red_code;
        public String blue_code;
        public String green_code;
        public Boolean real_time_mode;

        public String course_handicap;
        public String handicap_index;
        public String playing_handicap;
        public String[] playing_handicap_info;
        public String[] type_of_tournament;
        public String station_name;
        public String customerRegion;
        public String dispositions;
        public String roundType;
        public boolean show_summary_confirmation_button;
        /**
         * Holds the text true or false rather than a boolean.
         */
        public String show_no_tee_sheet_screen;
        public String customer_id;
        public String member_id;
        public String selected_course_id;
        public String selected_tee_id;
        public String league_id;
        public String number_of_holes_selected;
        /**
         * Holds the text true or false, like show_no_tee_sheet_screen.
         */
        public String is_attester_required;
        public String selected_attester_name;
        public String selected_attester_handicap_network_id;
        public Boolean useRulesOfficial;

        /**
         * Used by onContentReady, which then assigns fields one by one.
         */
        public GgidResponse() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Booleans come back through
         * Boolean.valueOf, so a null string or any text other than true (ignoring case) gives
         * false. For example, a null real_time_mode is written as the text null and returns as
         * false.
         */
        public GgidResponse(Parcel parcel) {
            this.ggid = parcel.readString();
            this.leagueName = parcel.readString();
            this.ggidType = parcel.readString();
            this.message = parcel.readString();
            this.roundDate = parcel.readString();
            this.roundLabel = parcel.readString();
            this.player1 = parcel.readString();
            this.player2 = parcel.readString();
            this.player3 = parcel.readString();
            this.player4 = parcel.readString();
            this.player5 = parcel.readString();
            this.player6 = parcel.readString();
            this.courseName = parcel.readString();
            this.scoringRange = parcel.readString();
            this.roundId = parcel.readString();
            this.canEdit = parcel.readString();
            this.roundName = parcel.readString();
            this.roundType = parcel.readString();
            this.scoringType = parcel.readString();
            this.extraHolesType = parcel.readString();
            this.canMobileApps = parcel.readString();
            this.is_verification_station = parcel.readString();
            this.can_enter_after_verification = parcel.readString();
            this.display_existing_scores = parcel.readString();
            this.distance_units = parcel.readString();
            // Nullable Booleans lose their null state here: they come back as TRUE or FALSE.
            this.isWalkingScorer = Boolean.valueOf(parcel.readString());
            this.is_pace_of_play = Boolean.valueOf(parcel.readString());
            this.pace_of_play_checkpoint_id = parcel.readString();
            this.id_dcp = Boolean.valueOf(parcel.readString());
            this.dcp_skill_chip = Boolean.valueOf(parcel.readString());
            this.dcp_skill_putt = Boolean.valueOf(parcel.readString());
            this.dcp_skill_drive = Boolean.valueOf(parcel.readString());
            this.dcp_type = parcel.readString();
            this.real_time_mode = Boolean.valueOf(parcel.readString());
            this.course_handicap = parcel.readString();
            this.handicap_index = parcel.readString();
            this.playing_handicap = parcel.readString();
            // createStringArray returns null when a null array was written, so absent handicap
            // info or tournament types stay null.
            this.playing_handicap_info = parcel.createStringArray();
            this.type_of_tournament=parcel.createStringArray();
            this.station_name = parcel.readString();
            this.customerRegion = parcel.readString();
            this.dispositions=parcel.readString();
            this.roundId=parcel.readString();
            this.show_no_tee_sheet_screen=parcel.readString();
            this.customer_id=parcel.readString();
            this.member_id=parcel.readString();
            this.selected_course_id=parcel.readString();
            this.selected_tee_id=parcel.readString();
            this.league_id=parcel.readString();
            this.number_of_holes_selected=parcel.readString();
            this.selected_attester_name=parcel.readString();
            this.selected_attester_handicap_network_id=parcel.readString();
            this.useRulesOfficial = Boolean.valueOf(parcel.readString());
            this.show_players_in_pairs = Boolean.valueOf(parcel.readString());
            // The two ints are written with writeInt, so they are read with readInt at the same
            // positions.
            this.number_of_players_in_pairs = parcel.readInt();
            this.foursome_id = parcel.readString();
            this.player_name = parcel.readString();
            this.player_id = parcel.readString();
            this.is_manager_choice = Boolean.valueOf(parcel.readString());
            this.number_of_markers = parcel.readInt();
            this.marker_for_message = parcel.readString();
            this.player_marker_message = parcel.readString();
            this.allow_to_change_markers = Boolean.valueOf(parcel.readString());
            // Restores each player ContentValues through its own CREATOR.
            this.players = parcel.createTypedArrayList(ContentValues.CREATOR);
            this.digital_scorecard_id = parcel.readString();
            this.is_driving_distance = Boolean.valueOf(parcel.readString());
            this.red_code = parcel.readString();
            this.blue_code = parcel.readString();
            this.green_code = parcel.readString();
            this.show_summary_confirmation_button = Boolean.valueOf(parcel.readString());
            this.is_attester_required = parcel.readString();
        }

        @Override
        public int describeContents() {
            // No file descriptors are stored, so the content flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int arg1) {
            dest.writeString(this.ggid);
            dest.writeString(this.leagueName);
            dest.writeString(this.ggidType);
            dest.writeString(this.message);
            dest.writeString(this.roundDate);
            dest.writeString(this.roundLabel);
            dest.writeString(this.player1);
            dest.writeString(this.player2);
            dest.writeString(this.player3);
            dest.writeString(this.player4);
            dest.writeString(this.player5);
            dest.writeString(this.player6);
            dest.writeString(this.courseName);
            dest.writeString(this.scoringRange);
            dest.writeString(this.roundId);
            dest.writeString(this.canEdit);
            dest.writeString(this.roundName);
            dest.writeString(this.roundType);
            dest.writeString(this.scoringType);
            dest.writeString(this.extraHolesType);
            dest.writeString(this.canMobileApps);
            dest.writeString(this.is_verification_station);
            dest.writeString(this.can_enter_after_verification);
            dest.writeString(this.display_existing_scores);
            dest.writeString(this.distance_units);
            // Null becomes the text false, so the reader's Boolean.valueOf yields FALSE.
            dest.writeString(isWalkingScorer == null ? "false" : isWalkingScorer.toString());
            dest.writeString(is_pace_of_play == null ? "false" : is_pace_of_play.toString());
            dest.writeString(pace_of_play_checkpoint_id);
            dest.writeString(id_dcp == null ? "false" : id_dcp.toString());
            dest.writeString(dcp_skill_chip == null ? "false" : dcp_skill_chip.toString());
            dest.writeString(dcp_skill_putt == null ? "false" : dcp_skill_putt.toString());
            dest.writeString(dcp_skill_drive == null ? "false" : dcp_skill_drive.toString());
            dest.writeString(dcp_type);
            // String.valueOf gives true, false or null, and all but true read back as false.
            dest.writeString(String.valueOf(real_time_mode));
            dest.writeString(this.course_handicap);
            dest.writeString(this.handicap_index);
            dest.writeString(this.playing_handicap);
            // writeStringArray records a null array, so the reader returns null for it.
            dest.writeStringArray(this.playing_handicap_info);
            dest.writeStringArray(this.type_of_tournament);
            dest.writeString(this.station_name);
            dest.writeString(this.customerRegion);
            dest.writeString(this.dispositions);
            dest.writeString(this.roundId);
            dest.writeString(this.show_no_tee_sheet_screen);
            dest.writeString(this.customer_id);
            dest.writeString(this.member_id);
            dest.writeString(this.selected_course_id);
            dest.writeString(this.selected_tee_id);
            dest.writeString(this.league_id);
            dest.writeString(this.number_of_holes_selected);
            dest.writeString(this.selected_attester_name);
            dest.writeString(this.selected_attester_handicap_network_id);
            dest.writeString(useRulesOfficial == null ? "false" : useRulesOfficial.toString());
            dest.writeString(String.valueOf(show_players_in_pairs));
            // Written as an int to match the readInt at this position.
            dest.writeInt(this.number_of_players_in_pairs);
            dest.writeString(this.foursome_id);
            dest.writeString(this.player_name);
            dest.writeString(this.player_id);
            dest.writeString(String.valueOf(is_manager_choice));
            dest.writeInt(this.number_of_markers);
            dest.writeString(this.marker_for_message);
            dest.writeString(this.player_marker_message);
            dest.writeString(String.valueOf(allow_to_change_markers));
            // Occupies the slot the constructor reads with createTypedArrayList.
            dest.writeTypedList(this.players);
            dest.writeString(this.digital_scorecard_id);
            dest.writeString(is_driving_distance == null ? "false" : is_driving_distance.toString());
            dest.writeString(this.red_code);
            dest.writeString(this.blue_code);
            dest.writeString(this.green_code);
            dest.writeString(String.valueOf(show_summary_confirmation_button));
            dest.writeString(this.is_attester_required);
        }

    }

}
