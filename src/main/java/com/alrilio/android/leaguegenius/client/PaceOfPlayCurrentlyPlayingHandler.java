/*
 * Talks to one pace-of-play checkpoint of a foursome: method "get" reads who is currently playing,
 * "post" records an observation and "patch" updates one, with the post and patch calls stamped
 * with last_synced_time. getNetworkRequest picks the HTTP request from method. onContentReady
 * parses the JSON reply straight into static fields of PaceOfPlayActivity, so the screen reads the
 * result from there and not from this handler. No content-provider work is done.
 */
package com.alrilio.android.leaguegenius.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import android.content.ContentProviderOperation;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alrilio.android.leaguegenius.network.ContentRequest;
import com.alrilio.android.leaguegenius.network.NetworkRequest;
import com.alrilio.android.leaguegenius.service.HttpPatch;
import com.alrilio.android.leaguegenius.ui.pace_of_play.PaceOfPlayActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;

public class PaceOfPlayCurrentlyPlayingHandler extends GeniusApi.RemoteHandler implements ContentRequest.OnContentReadyListener {

    private String URL_FOURSOMES = GeniusApi.URL_BASE + "rounds/";
    private String roundId, foursomeId, pace_of_play_checkpoint_id, method, last_synced_time, observationId;

    public PaceOfPlayCurrentlyPlayingHandler(String roundId, String foursomeId, String pace_of_play_checkpoint_id, String method, String last_synced_time, String observationId) {
        this.roundId = roundId;
        this.foursomeId = foursomeId;
        this.pace_of_play_checkpoint_id = pace_of_play_checkpoint_id;
        this.method = method;
        this.last_synced_time = last_synced_time;
        this.observationId = observationId;
    }

    @Override
    public NetworkRequest getNetworkRequest() {
        URL_FOURSOMES = GeniusApi.URL_BASE + "rounds/";

        // This prefix is shared by all methods; round 5, foursome 2 and checkpoint 9 give
        // rounds/5/foursomes/2/pace_of_play_checkpoints/9 after the base.
        String url = URL_FOURSOMES + roundId + "/foursomes/" + foursomeId + "/pace_of_play_checkpoints/" + pace_of_play_checkpoint_id;

        switch (method) {
            case "get":
                url += "/currently_playing";
                return new ContentRequest(url, this);
            case "post":
                final String post_url = url + "/pace_of_play_observations?time=" + last_synced_time;
                // The ContentRequest still gets the checkpoint URL, but getHttpUriRequest is
                // overridden to return a POST on the observations URL with the time query.
                return new ContentRequest(url, this) {
                    @Override
                    public HttpUriRequest getHttpUriRequest() {
                        return new HttpPost(post_url);
                    }
                };
            case "patch":
                final String patch_url = url + "/pace_of_play_observations/" + observationId + "/update?time=" + last_synced_time;
                // Same pattern with a PATCH on the observation's update URL, so observationId must
                // be set for this method.
                return new ContentRequest(url, this) {
                    @Override
                    public HttpUriRequest getHttpUriRequest() {
                        return new HttpPatch(patch_url);
                    }
                };
            // Any other method sends a plain request to the checkpoint URL itself, without the
            // currently_playing suffix.
            default:
                return new ContentRequest(url, this);
        }
    }


    @Override
    public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
        return null;
    }

    @Override
    public List<Uri> getChangeNotificationUris() {
        return null;
    }

    @Override
    public void onContentReady(String feed) {
        if (TextUtils.isEmpty(feed)) {
            return;
        }
        try {

            // Cleared first, so a reply that fails part way leaves only the observations added
            // before the failure.
            PaceOfPlayActivity.previousObservations.clear();
            JsonObject response = (JsonObject) JsonParser.parseString(feed);

            // Used only to tell an absent key from one holding JSON null.
            Map<String, JsonElement> returnedJSON = response.asMap();

            // previous_observations, miss_count and is_editable are required: if any is missing,
            // the exception ends parsing and later fields keep their old values.
            JsonArray previous_observations = response.get("previous_observations").getAsJsonArray();
            for(int i=0;i<previous_observations.size();i++) {
                JsonObject observations = previous_observations.get(i).getAsJsonObject();
                PaceOfPlayActivity.PreviousObservation observation = new PaceOfPlayActivity.PreviousObservation(
                        observations.get("hole").getAsString(),
                        observations.get("times").getAsString(),
                        observations.get("miss").getAsBoolean());
                PaceOfPlayActivity.previousObservations.add(observation);
            }

            try {
                // completed is optional and keeps its old value when it is missing or not a
                // boolean.
                PaceOfPlayActivity.completed = response.get("completed").getAsBoolean();
            } catch (Exception e) {
            }
            // recorded_time and observation_id are only overwritten when not JSON null; a missing
            // key yields a Java null that passes this check and then throws, which the outer catch
            // logs.
            if (!(response.get("recorded_time") instanceof JsonNull)) {
                PaceOfPlayActivity.recorded_time = response.get("recorded_time").getAsString();
            }
            if (response.get("status") instanceof JsonNull) {
                PaceOfPlayActivity.status = null;
            } else {
                PaceOfPlayActivity.status = response.get("status").getAsString();
            }
            PaceOfPlayActivity.miss_count = response.get("miss_count").getAsInt();
            PaceOfPlayActivity.is_editable = response.get("is_editable").getAsBoolean();
            if (!(response.get("observation_id") instanceof JsonNull)) {
                PaceOfPlayActivity.observation_id = response.get("observation_id").getAsString();
            }

            switch (method) {
                case "post":
                    // Only a POST reply is read for is_miss.
                    PaceOfPlayActivity.is_miss = response.get("is_miss").getAsBoolean();
                    break;
                case "get":
                    // These default to the string "null", not a Java null, whenever the key is
                    // absent or JSON null, so the activity always gets a string.
                    String expected_time = "null", interval_time = "null";
                    if (returnedJSON.containsKey("expected_time")) {
                        if (!(response.get("expected_time") instanceof JsonNull))
                            expected_time = response.get("expected_time").getAsString();
                    }
                    PaceOfPlayActivity.expected_time = expected_time;

                    if (returnedJSON.containsKey("interval_time")) {
                        if (!(response.get("interval_time") instanceof JsonNull))
                            interval_time = response.get("interval_time").getAsString();
                    }
                    PaceOfPlayActivity.interval_time = interval_time;

                    if (!(response.get("recorded_time") instanceof JsonNull)) {
                        PaceOfPlayActivity.recorded_time = response.get("recorded_time").getAsString();
                    }
                    // group_margin is required for get replies; patch replies set no
                    // method-specific fields.
                    PaceOfPlayActivity.group_margin = response.get("group_margin").getAsInt();
                    break;
            }

        } catch (Exception e) {
            Log.e("GTG", "Error parsing JSON",e);
        }
    }
}
