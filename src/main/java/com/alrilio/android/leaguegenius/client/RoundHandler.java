/*
 * Loads a league's rounds for one view mode and stores them as round rows in the content provider.
 * getNetworkRequest asks for the league's rounds in mode teesheets, scores, statistics or
 * settings. onContentReady turns each returned round into ContentValues and records whether
 * parsing failed. buildContentProviderOperations then swaps the matching stored rounds for the new
 * ones, so the mode controls both the query and which existing rows are replaced.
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
import java.util.Locale;

public class RoundHandler extends GeniusApi.RemoteHandler
        implements ContentRequest.OnContentReadyListener {

    public static final String MODE_TEESHEETS = "teesheets";
    public static final String MODE_SCORES = "scores";
    public static final String MODE_STATISTICS = "statistics";
    public static final String MODE_SETTINGS = "settings";

    private static String URL_ROUNDS = GeniusApi.URL_BASE + "leagues/%1$s/rounds?mode=%2$s";
    private List<ContentValues> mRoundsValues;
    private String mLeagueId;
    private String mMode;
    private String mMobile;
    /**
     * True after the last non-empty body failed to parse; an empty body leaves it unchanged.
     */
    private boolean mParseFailed;

    public interface RoundColumns {
        String ROUND_ID = "round_id";
        String LEAGUE_ID = "round_league_id";
        String NAME = "round_name";
        String PRETTY_DATE = "pretty_date";
        String REAL_TIME_MODE = "real_time_mode";
        String ROUND_REAL_TIME_MODE = "round_real_time_mode";
        String TEESHEET_RELEASED = "teesheet_released";
        String TOURNAMENTS_IN_PROGRESS = "tournaments_in_progress";
        String MOST_RECENT = "most_recent";
        String LAUNCH_SHOWS = "launch_shows";
        String STATISTICS = "statistics";
        String PIN = "pin";
    }

    public RoundHandler(String leagueId, String mode, String mobile) {
        mLeagueId = leagueId;
        mMode = mode;
        mMobile = mobile;
        mRoundsValues = new ArrayList<ContentValues>();
    }

    @Override
    public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
        ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();

        // A response that could not be parsed leaves the stored rounds untouched.
        if (mParseFailed) {
            return batch;
        }

        // Deletes are scoped to the league's rounds and then narrowed by mode: scores removes rows
        // with real_time_mode 1, teesheets those with teesheet_released 1 and statistics those
        // with statistics 1. Settings or any other mode removes all of the league's rounds.
        ContentProviderOperation.Builder builder = ContentProviderOperation
                .newDelete(GeniusModel.League.buildLeagueRoundsUri(mLeagueId));

        // Add a selection to reduce the set of items to be deleted
        if (MODE_SCORES.equals(mMode)) {
            builder.withSelection(RoundColumns.REAL_TIME_MODE + "=1", null);
        } else if (MODE_TEESHEETS.equals(mMode)) {
            builder.withSelection(RoundColumns.TEESHEET_RELEASED + "=1", null);
        } else if (MODE_STATISTICS.equals(mMode)) {
            builder.withSelection(RoundColumns.STATISTICS + "=1", null);
        }

        batch.add(builder.build());

        // For example, mode scores and a reply with two rounds give one filtered delete followed
        // by two inserts.
        for (ContentValues values : mRoundsValues) {
            batch.add(ContentProviderOperation.newInsert(GeniusModel.Round.CONTENT_URI)
                    .withValues(values)
                    .build());
        }

        return batch;
    }

    @Override
    public List<Uri> getChangeNotificationUris() {
        ArrayList<Uri> uris = new ArrayList<Uri>();
        uris.add(GeniusModel.Round.CONTENT_URI);
        uris.add(GeniusModel.League.buildLeagueRoundsUri(mLeagueId));
        return uris;
    }

    @Override
    public NetworkRequest getNetworkRequest() {
        URL_ROUNDS = GeniusApi.URL_BASE + "leagues/%1$s/rounds?mode=%2$s";
        // Locale.US keeps the formatting independent of the device locale; mobile is appended only
        // when given.
        String url = String.format(Locale.US, URL_ROUNDS, mLeagueId, mMode);
        if (mMobile != null) {
            url += "&mobile=" + mMobile;
        }
        return new ContentRequest(url, this);
    }

    @Override
    public void onContentReady(String feed) {
        if (TextUtils.isEmpty(feed)) {
            return;
        }
        try {
            mRoundsValues.clear();
            mParseFailed = false;
            // The body must be a JSON array whose elements each wrap a round object under the key
            // round; anything else throws and sets mParseFailed.
            JsonArray rounds = (JsonArray) JsonParser.parseString(feed);
            for (int i = 0; i < rounds.size(); i++) {
                JsonObject round = rounds.get(i).getAsJsonObject().get("round").getAsJsonObject();
                ContentValues values = new ContentValues();
                values.put(RoundColumns.LEAGUE_ID, mLeagueId);
                values.put(RoundColumns.ROUND_ID, round.get("id").getAsString());
                values.put(RoundColumns.NAME, round.get("name").getAsString());
                values.put(RoundColumns.PRETTY_DATE, round.get("pretty_date").getAsString());
                // Booleans are stored as 1 or 0, and real_time_mode fills two columns with the
                // same value.
                values.put(RoundColumns.REAL_TIME_MODE, round.get("real_time_mode").getAsBoolean() ? 1 : 0);
                values.put(RoundColumns.ROUND_REAL_TIME_MODE, round.get("real_time_mode").getAsBoolean() ? 1 : 0);
                values.put(RoundColumns.TOURNAMENTS_IN_PROGRESS, round.get("tournaments_in_progress").getAsBoolean() ? 1 : 0);
                values.put(RoundColumns.TEESHEET_RELEASED, round.get("teesheet_released").getAsBoolean() ? 1 : 0);
                values.put(RoundColumns.MOST_RECENT, round.get("most_recent").getAsBoolean() ? 1 : 0);
                // The statistics column comes from the requested mode, not from the reply, so only
                // rows inserted by a statistics fetch match the statistics delete.
                values.put(RoundColumns.STATISTICS, MODE_STATISTICS.equals(mMode) ? 1 : 0);
                try {
                    // pin is optional and is stored as an empty string when it is missing or can't
                    // be read as a string.
                    values.put(RoundColumns.PIN, round.get("pin").getAsString());
                } catch (Exception e) {
                    values.put(RoundColumns.PIN, "");
                }
                mRoundsValues.add(values);
            }
        } catch (Exception e) {
            // Values added before the failure stay in the list but are ignored, because the batch
            // is then empty.
            mParseFailed = true;
            Log.e("GTG", "Error parsing JSON",e);
        }
    }
}
