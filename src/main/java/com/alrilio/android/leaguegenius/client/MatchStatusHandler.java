/*
 * Fetches the match-play status of one foursome in one round and keeps the body as a raw string
 * for getResponse; nothing is written to the content provider, so the two content hooks return
 * null.
 */
package com.alrilio.android.leaguegenius.client;

import android.content.ContentProviderOperation;
import android.net.Uri;
import android.text.TextUtils;

import com.alrilio.android.leaguegenius.network.ContentRequest;
import com.alrilio.android.leaguegenius.network.NetworkRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatchStatusHandler extends GeniusApi.RemoteHandler implements
        ContentRequest.OnContentReadyListener, Serializable {

    private static String URL_FETCH_MATCH_STATUS = GeniusApi.URL_BASE;

    private String mRoundId;
    private String mFoursomeId;
    private String response;

    public MatchStatusHandler(String mRoundId, String mFoursomeId) {
        this.mRoundId = mRoundId;
        this.mFoursomeId = mFoursomeId;
    }

    @Override
    public NetworkRequest getNetworkRequest() {

        // The static URL is reset to the base before appending and again afterwards, so repeated
        // calls never stack path segments; for round 12 and foursome 3 the path ends in
        // rounds/12/foursomes/3/match_play_status.
        URL_FETCH_MATCH_STATUS = GeniusApi.URL_BASE;
        URL_FETCH_MATCH_STATUS += "rounds/" + getmRoundId() + "/foursomes/" + getmFoursomeId() + "/match_play_status";
        String url = String.format(Locale.US, URL_FETCH_MATCH_STATUS);
        URL_FETCH_MATCH_STATUS = GeniusApi.URL_BASE;
        return new ContentRequest(url, this);
    }

    @Override
    public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
        return null;
    }

    @Override
    public List<Uri> getChangeNotificationUris() {
        return null;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public void onContentReady(String feed) {
        // An empty body leaves any earlier response in place; otherwise the text is stored
        // unparsed.
        if (TextUtils.isEmpty(feed)) {
            return;
        }

        response = feed;
    }

    public String getmFoursomeId() {
        return mFoursomeId;
    }

    public String getmRoundId() {
        return mRoundId;
    }

}
