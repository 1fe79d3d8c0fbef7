/*
 * Signs a user in against the club_product user endpoint, either with an email and password or
 * with a customer API key and member id from a dynamic link. getNetworkRequest builds a GET query
 * from the two credential fields, and the network layer hands the body back through
 * onContentReady. That method sends a Mixpanel sign-in event and stores the parsed ResponseUK, a
 * UkUser plus its Club list, in static fields. Callers read the outcome through getUkResponse and
 * errorMessage, so they see the latest finished login of any instance.
 */
package com.alrilio.android.leaguegenius.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.content.ContentProviderOperation;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alrilio.android.leaguegenius.mixpanel.MixpanelHelper;
import com.alrilio.android.leaguegenius.mixpanel.SignedInParams;
import com.alrilio.android.leaguegenius.mixpanel.ValidationResult;
import com.alrilio.android.leaguegenius.model.Club;
import com.alrilio.android.leaguegenius.network.ContentRequest;
import com.alrilio.android.leaguegenius.network.NetworkRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LoginHandlerUK extends GeniusApi.RemoteHandler implements ContentRequest.OnContentReadyListener {

    /**
     * Static and reassigned in getNetworkRequest; the same string is also passed as the url of
     * every Mixpanel event.
     */
    private static String URL_LOGIN = GeniusApi.URL_BASE + "/club_product/user?";

    private String mUserEmail;
    private String mUserPassword;
    /**
     * Selects the query parameter names: true sends customer_api_key and member_id, false sends
     * email and password.
     */
    private boolean is_deeplink;

    /**
     * Shared by every instance; each onContentReady may overwrite it, and it is only non-null when
     * the body parsed and had no status field.
     */
    private static ResponseUK responseUK;

    /**
     * Also shared; holds the server message after a status of error and an empty string after a
     * parsed user, and otherwise keeps its previous value.
     */
    private static String errorMessage;

    public LoginHandlerUK(String userEmail, String userPassword) {
        this.mUserEmail = userEmail;
        this.mUserPassword = userPassword;
        this.is_deeplink = false;
    }

    // Dynamic Link Constructor
    public LoginHandlerUK(String customer_api_key, String member_id, String clientId, String clientSecret, String hmac, String time) {
        // The dynamic-link values reuse the email and password fields, so getNetworkRequest
        // encodes them the same way and only the parameter names differ. This constructor clears
        // the static response, and the email constructor leaves it as it was.
        this.mUserEmail = customer_api_key;
        this.mUserPassword = member_id;
        this.is_deeplink = true;

        // clear any previous response
        responseUK = null;
    }

    @Override
    public NetworkRequest getNetworkRequest() {
        // Rebuilt from GeniusApi.URL_BASE on every call, so the request uses the base value
        // current at that moment, not the one read when the class loaded.
        URL_LOGIN = GeniusApi.URL_BASE + "/club_product/user?";
        String url;
        String email = mUserEmail;
        String password = mUserPassword;
        try {
            if (mUserEmail != null) {
                email = URLEncoder.encode(mUserEmail, "UTF-8");
            }
            password = URLEncoder.encode(mUserPassword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (is_deeplink) {
            // Dynamic Link API
            url = URL_LOGIN + "customer_api_key=" + email + "&member_id=" + password + "&source=android&api_version=2";
        } else {
            // Existing API
            url = URL_LOGIN + "email=" + email + "&password=" + password + "&source=android&api_version=2";

        }

        return new ContentRequest(url, this);
    }

    @Override
    public void onContentReady(String feed) throws JSONException {

        // when login failed we get empty response
        if (TextUtils.isEmpty(feed)) {
            // An empty body counts as a failed login: only a failure event is sent, and the static
            // response and message keep their earlier values.
            sendMixpanelEvent(URL_LOGIN, mUserEmail, is_deeplink, ValidationResult.Failure);
            return;
        }

        try {

            JsonObject user = (JsonObject) JsonParser.parseString(feed);

            try {
                // The reply is treated as a user only when it has no status field: a missing key
                // makes get return null, getAsString then throws, and the inner catch builds the
                // ResponseUK.
                String status = user.get("status").getAsString();
                if (status.equals("error")) {
                    sendMixpanelEvent(URL_LOGIN, mUserEmail, is_deeplink, ValidationResult.Failure);
                    errorMessage = user.get("message").getAsString();
                    responseUK = null;
                    return;
                }

                // A status other than error clears the response, and the success event below is
                // still sent.
                responseUK = null;

            } catch (Exception e) {
                errorMessage = "";
                responseUK = new ResponseUK(user);
            }

            sendMixpanelEvent(URL_LOGIN, mUserEmail, is_deeplink, ValidationResult.Success);
        } catch (Exception e) {
            sendMixpanelEvent(URL_LOGIN, mUserEmail, is_deeplink, ValidationResult.Failure);
            Log.e("GTG", "Error parsing JSON", e);
        }

    }

    /**
     * Returns whatever the latest onContentReady of any instance left, or null after an error or
     * non-error status or a new dynamic-link handler.
     */
    public static ResponseUK getUkResponse() {
        return responseUK;
    }

    public static String errorMessage() {
        return errorMessage;
    }

    private void sendMixpanelEvent(String url, String userEmail, boolean is_deeplink, ValidationResult validationResult) throws JSONException {
        SignedInParams signedInParams = new SignedInParams(url, userEmail, is_deeplink, validationResult);
        MixpanelHelper.INSTANCE.trackSignedWithEmailEvent(signedInParams);
    }

    @Override
    public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
        return null;
    }

    @Override
    public List<Uri> getChangeNotificationUris() {
        return null;
    }

    public static class ResponseUK {
        public UkUser ukUser;
        public ArrayList<Club> ukClubs;

        public JsonObject jsonUser;
        public JsonArray jsonClubs;

        public ResponseUK(JsonObject json) {
            this.ukClubs = new ArrayList<>();
            // getAsJsonObject and getAsJsonArray give null for an absent key, and both UkUser and
            // the club loop below accept that.
            this.jsonUser = json.getAsJsonObject("user");
            this.jsonClubs = json.getAsJsonArray("clubs");

            // User
            ukUser = new UkUser(this.jsonUser);

            if (jsonClubs != null) {
                for (int i = 0; i < jsonClubs.size(); i++) {

                    // Each club is parsed on its own, so one malformed entry is printed and
                    // skipped while the rest are still added; three entries with a bad second one
                    // yield two clubs.
                    try {
                        JsonObject club = jsonClubs.get(i).getAsJsonObject();
                        Club newClub = new Club(club);

                        this.ukClubs.add(newClub);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static class UkUser {

        public String id;
        public String email;
        public boolean show_contact_us;
        public String customerId;
        public boolean abilityToSetCourseAndTees;
        public boolean isManager;
        public boolean useLiveScoringRN;
        public boolean can_mobile_apps;
        public String ggid;
        public String ggid_type;
        public boolean need_upgrade;
        public boolean show_summary_confirmation_button;
        public String first_name;
        public String last_name;
        public String photo;

        public UkUser(JsonObject user) {
            if (user != null) {
                // Fields read in their own try blocks are optional and fall back to false or null.
                // id, email, ggid_type, first_name, last_name and photo are read directly, so the
                // first of them that is missing or JSON null throws to the outer catch, and every
                // field after it keeps its default.
                try {
                    this.id = user.get("id").getAsString();
                    this.email = user.get("email").getAsString();
                    try {
                        this.show_contact_us = user.get("show_contact_us").getAsBoolean();
                    } catch (Exception e) {
                        this.show_contact_us = false;
                    }

                    try {
                        this.customerId = user.get("customer_id").getAsString();
                    } catch (Exception e) {
                    }

                    try {
                        this.abilityToSetCourseAndTees = user.get("ability_to_set_course_and_tees").getAsBoolean();
                    } catch (Exception e) {
                    }

                    try {
                        this.isManager = user.get("is_manager").getAsBoolean();
                    } catch (Exception e) {
                    }

                    try {
                        this.useLiveScoringRN = user.get("use_live_scoring_rn").getAsBoolean();
                    } catch (Exception e) {
                    }

                    try {
                        this.can_mobile_apps = user.get("can_mobile_apps").getAsBoolean();
                    } catch (Exception e) {
                    }

                    try {
                        this.ggid = user.get("ggid").getAsString();
                    } catch (Exception e) {
                    }

                    // UK API no need upgrade tag
                    this.need_upgrade = false;
                    this.ggid_type = user.get("ggid_type").getAsString();
                    try {
                        this.show_summary_confirmation_button = user.get("summary_confirmation_button").getAsBoolean();
                    } catch (Exception e) {
                        this.show_summary_confirmation_button = false;
                    }

                    this.first_name = user.get("first_name").getAsString();
                    this.last_name = user.get("last_name").getAsString();
                    this.photo = user.get("photo").getAsString();
                } catch (Exception e) {
                }
            }
        }

    }
}
