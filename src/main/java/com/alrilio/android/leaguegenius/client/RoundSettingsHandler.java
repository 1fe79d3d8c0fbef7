/*
 * Pushes one boolean setting of a round to the server and mirrors it in the local round row. The
 * constructor fixes the round, the setting name and its value. getNetworkRequest sends them as a
 * form-encoded PUT to the round's URL. buildContentProviderOperations writes the same value into
 * the matching column, and getChangeNotificationUris names the URIs to notify. The server reply is
 * only logged.
 */
package com.alrilio.android.leaguegenius.client;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.net.Uri;
import android.util.Log;

import com.alrilio.android.leaguegenius.network.ContentRequest;
import com.alrilio.android.leaguegenius.network.NetworkRequest;
import com.alrilio.android.leaguegenius.provider.GeniusModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * Updates a round's settings
 */
public class RoundSettingsHandler extends GeniusApi.RemoteHandler
    implements ContentRequest.OnContentReadyListener {

    /**
     * Each accepted setting name is also the column it maps to in the round table and the form key
     * sent to the server.
     */
    public final static String PARAM_REAL_TIME_MODE = "real_time_mode";
    public final static String PARAM_TOURNAMENTS_IN_PROGRESS = "tournaments_in_progress";
    public final static String PARAM_TEESHEET_RELEASED = "teesheet_released";
    public final static String PARAM_LAUNCH_SHOWS = "launch_shows";

    private String mRoundId;
    private String mParamName;
    private boolean mParamValue;

    private String mUrl;

    private String mLeagueId;

    public RoundSettingsHandler(String leagueId, String roundId, String paramName, boolean paramValue) {
        mLeagueId = leagueId;
        mRoundId = roundId;
        mParamName = paramName;
        mParamValue = paramValue;

        // For a round id of 42 this gives URL_BASE followed by rounds/42.
        mUrl = String.format(GeniusApi.URL_BASE + "rounds/%s", mRoundId);
    }

    @Override
    public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

        // A setting name outside the four constants leaves columnName null, so no local update is
        // built, while the PUT below still carries the name and value.
        String columnName = null;
        if (PARAM_REAL_TIME_MODE.equals(mParamName)) {
            columnName = "real_time_mode";
        } else if (PARAM_TOURNAMENTS_IN_PROGRESS.equals(mParamName)) {
            columnName = "tournaments_in_progress";
        } else if (PARAM_TEESHEET_RELEASED.equals(mParamName)) {
            columnName = "teesheet_released";
        } else if (PARAM_LAUNCH_SHOWS.equals(mParamName)) {
            columnName = "launch_shows";
        }

        if (columnName != null) {
            // The provider stores the flag as 1 or 0, so true becomes 1, and the row is addressed
            // by appending the round id to the round content URI.
            ops.add(ContentProviderOperation.newUpdate(
                    Uri.withAppendedPath(GeniusModel.Round.CONTENT_URI, mRoundId))
                    .withValue(columnName, mParamValue ? 1 : 0)
                    .build());
        }

        return ops;
    }

    @Override
    public NetworkRequest getNetworkRequest() {
        return new ContentRequest(mUrl, (ContentRequest.OnContentReadyListener)this) {
            @Override
            public HttpUriRequest getHttpUriRequest() {
                HttpPut request = new HttpPut(mUrl);

                try {
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    // The body repeats the round id next to the setting, e.g.
                    // id=42&launch_shows=true, with the flag spelled as the text true or false
                    // rather than 1 or 0.
                    params.add(new BasicNameValuePair("id",
                            mRoundId));
                    params.add(new BasicNameValuePair(mParamName, mParamValue ? "true" : "false"));
                    request.setEntity(new UrlEncodedFormEntity(params));
                } catch (UnsupportedEncodingException e) {
                    // If the form entity cannot be built, the PUT is still returned, but with no
                    // body.
                    Log.e("GTG", "Error encoding round settings PUT body", e);
                }

                return request;
            }
        };
    }
    @Override
    public List<Uri> getChangeNotificationUris() {
        ArrayList<Uri> uris = new ArrayList<Uri>();

        // Both the round table and the league's round list are notified, so views over either one
        // see the changed flag.
        uris.add(GeniusModel.Round.CONTENT_URI);
        uris.add(GeniusModel.League.buildLeagueRoundsUri(mLeagueId));

        return uris;
    }

    @Override
    public void onContentReady(String content) {
        Log.v("GTG", "updated round settings " + content);
    }

}
