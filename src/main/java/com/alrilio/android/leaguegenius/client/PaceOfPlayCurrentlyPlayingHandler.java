package com.alrilio.android.leaguegenius.client;

import F7.l_2;
import F7.n_2;
import F7.p_2;
import F7.q_2;
import F7.s_2;

import H7.f_2;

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

        String url = URL_FOURSOMES + roundId + "/foursomes/" + foursomeId + "/pace_of_play_checkpoints/" + pace_of_play_checkpoint_id;

        switch (method) {
            case "get":
                url += "/currently_playing";
                return new ContentRequest(url, this);
            case "post":
                final String post_url = url + "/pace_of_play_observations?time=" + last_synced_time;
                return new ContentRequest(url, this) {
                    @Override
                    public HttpUriRequest getHttpUriRequest() {
                        return new HttpPost(post_url);
                    }
                };
            case "patch":
                final String patch_url = url + "/pace_of_play_observations/" + observationId + "/update?time=" + last_synced_time;
                return new ContentRequest(url, this) {
                    @Override
                    public HttpUriRequest getHttpUriRequest() {
                        return new HttpPatch(patch_url);
                    }
                };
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

            PaceOfPlayActivity.previousObservations.clear();
            q_2 response = (q_2) s_2.a(feed);

            f_2<String, n_2> returnedJSON = response.q;

            l_2 previous_observations = response.q("previous_observations").f();
            for(int i=0;i<previous_observations.q.size();i++) {
                q_2 observations = previous_observations.q(i).g();
                PaceOfPlayActivity.PreviousObservation observation = new PaceOfPlayActivity.PreviousObservation(
                        observations.q("hole").j(),
                        observations.q("times").j(),
                        observations.q("miss").d());
                PaceOfPlayActivity.previousObservations.add(observation);
            }

            try {
                PaceOfPlayActivity.completed = response.q("completed").d();
            } catch (Exception e) {
            }
            if (!(response.q("recorded_time") instanceof p_2)) {
                PaceOfPlayActivity.recorded_time = response.q("recorded_time").j();
            }
            if (response.q("status") instanceof p_2) {
                PaceOfPlayActivity.status = null;
            } else {
                PaceOfPlayActivity.status = response.q("status").j();
            }
            PaceOfPlayActivity.miss_count = response.q("miss_count").e();
            PaceOfPlayActivity.is_editable = response.q("is_editable").d();
            if (!(response.q("observation_id") instanceof p_2)) {
                PaceOfPlayActivity.observation_id = response.q("observation_id").j();
            }

            switch (method) {
                case "post":
                    PaceOfPlayActivity.is_miss = response.q("is_miss").d();
                    break;
                case "get":
                    String expected_time = "null", interval_time = "null";
                    if (returnedJSON.containsKey("expected_time")) {
                        if (!(response.q("expected_time") instanceof p_2))
                            expected_time = response.q("expected_time").j();
                    }
                    PaceOfPlayActivity.expected_time = expected_time;

                    if (returnedJSON.containsKey("interval_time")) {
                        if (!(response.q("interval_time") instanceof p_2))
                            interval_time = response.q("interval_time").j();
                    }
                    PaceOfPlayActivity.interval_time = interval_time;

                    if (!(response.q("recorded_time") instanceof p_2)) {
                        PaceOfPlayActivity.recorded_time = response.q("recorded_time").j();
                    }
                    PaceOfPlayActivity.group_margin = response.q("group_margin").e();
                    break;
            }

        } catch (Exception e) {
            Log.e("GTG", "Error parsing JSON",e);
        }
    }
}
