/*
 * Requests the league's atomic clock from the server and copies the returned string into a static
 * field on the score verification activity. It writes nothing to the content provider: the
 * operation list and the notification URI list are both null. The only effect of a response is
 * therefore that static assignment.
 */
package com.alrilio.android.leaguegenius.client;

import android.content.ContentProviderOperation;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alrilio.android.leaguegenius.network.ContentRequest;
import com.alrilio.android.leaguegenius.network.NetworkRequest;
import com.alrilio.android.leaguegenius.ui.score_verification.FoursomeListScoringVerificationActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the league's atomic clock value and stores it for score verification.
 */
public class AtomicClockHandler extends GeniusApi.RemoteHandler implements ContentRequest.OnContentReadyListener {
    private String league_id;

    public AtomicClockHandler(String league_id) {
        this.league_id = league_id;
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
    public NetworkRequest getNetworkRequest() {
        final String url = GeniusApi.URL_BASE +"leagues/"+ league_id +"/get_atomic_clock";
        return new ContentRequest(url, this);
    }

    /** {@inheritDoc} */
    @Override
    public void onContentReady(String content) {
        // An empty body leaves any previously stored clock value in place.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        JSONObject object = null;
        try {
            object = new JSONObject (content);
            // A missing atomic_clock key throws JSONException, which is caught below, and the
            // static field keeps its earlier value.
            FoursomeListScoringVerificationActivity.atomicClock  = object.getString("atomic_clock");

        } catch (JSONException e) {
            Log.e("GTG", "Error parsing JSON", e);
        }
    }
}
