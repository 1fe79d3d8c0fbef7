/*
 * Downloads a league's photo albums and turns them into provider writes that replace that league's
 * stored album rows. The network layer hands the response body to onContentReady. That method
 * parses each entry into ContentValues kept in mAlbumsValues and records whether parsing failed.
 * buildContentProviderOperations then reads that shared state, so its result reflects the last
 * non-empty response.
 */
package com.alrilio.android.leaguegenius.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alrilio.android.leaguegenius.network.ContentRequest;
import com.alrilio.android.leaguegenius.network.NetworkRequest;
import com.alrilio.android.leaguegenius.provider.GeniusModel;

import java.util.ArrayList;
import java.util.List;

public class AlbumHandler extends GeniusApi.RemoteHandler implements ContentRequest.OnContentReadyListener {

    private static String URL_ALBUMS = GeniusApi.URL_BASE + "leagues/%s/albums";

    private String mLeagueId;

    private List<ContentValues> mAlbumsValues;

    /**
     * Set when the last non-empty response could not be parsed. Values gathered before the failure
     * stay in mAlbumsValues but are not written.
     */
    private boolean mParseFailed;

    public AlbumHandler(String leagueId) {
        super();
        this.mLeagueId = leagueId;
        mAlbumsValues = new ArrayList<>();
    }

    @Override
    public ArrayList<ContentProviderOperation> buildContentProviderOperations() {

        ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        // A response that could not be parsed leaves the stored albums untouched.
        if (mParseFailed) {
            return ops;
        }

        // Deleting the league's albums first makes the inserts a full replacement, and an empty
        // array yields a lone delete that clears them. For example, two parsed albums give three
        // operations: one delete and two inserts.
        ops.add(ContentProviderOperation.newDelete(GeniusModel.League.buildLeagueAlbumsUri(mLeagueId))
                .build());

        for (ContentValues values : mAlbumsValues) {
            ops.add(ContentProviderOperation.newInsert(GeniusModel.Album.CONTENT_URI).withValues(values).build());
        }

        return ops;
    }

    @Override
    public List<Uri> getChangeNotificationUris() {
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(GeniusModel.Album.CONTENT_URI);
        uris.add(GeniusModel.League.buildLeagueAlbumsUri(mLeagueId));
        return uris;
    }

    @Override
    public NetworkRequest getNetworkRequest() {
        // The template is rebuilt from the current URL_BASE on every call, and %s is then filled
        // with the league id.
        URL_ALBUMS = GeniusApi.URL_BASE + "leagues/%s/albums";
        String url = String.format(URL_ALBUMS, mLeagueId);
        return new ContentRequest(url, this);
    }

    @Override
    public void onContentReady(String content) {
        // An empty or null body returns before anything is cleared, so albums and the failure flag
        // from an earlier response are kept.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            // Clearing first keeps a repeated response from doubling the albums.
            mAlbumsValues.clear();
            mParseFailed = false;

            // A top-level object instead of an array fails this cast with ClassCastException. A
            // missing album key or field makes a get return null and throws in the same way. Both
            // are caught below and mark the parse as failed.
            JsonArray array = (JsonArray) JsonParser.parseString(content);
            for (int a = 0; a < array.size(); a++) {
                JsonObject obj = array.get(a).getAsJsonObject();
                JsonObject curr = obj.getAsJsonObject("album");

                ContentValues values = new ContentValues();
                values.put("album_league_id", mLeagueId);
                values.put("album_id", curr.get("id").getAsString());
                values.put("album_name", curr.get("name").getAsString());
                values.put("cover_url", curr.get("cover_url").getAsString());

                mAlbumsValues.add(values);
            }

        } catch (Exception e) {
            mParseFailed = true;
            Log.e("GTG", "Error parsing JSON", e);
        }
    }

}
