/*
 * Downloads the sorted list of leagues and replaces the whole league table with it.
 * getNetworkRequest builds the request with this handler as listener, and onContentReady parses
 * the reply into mLeaguesValues. buildContentProviderOperations then deletes all leagues and
 * inserts the parsed ones, unless the last parse failed. Parsing into a temporary list first means
 * a failure partway through leaves the previous values untouched.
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

public class LeagueHandler extends GeniusApi.RemoteHandler implements ContentRequest.OnContentReadyListener {
	private final String TAG = "LeagueHandler";
	public List<ContentValues> mLeaguesValues;
	/**
	 * Set by onContentReady. When true, buildContentProviderOperations returns no operations, so a
	 * bad reply does not wipe the stored leagues.
	 */
	private boolean mParseFailed;
	private static String URL_LEAGUES = GeniusApi.URL_BASE + "leagues?sorted_list=true";

	public LeagueHandler() {
		mLeaguesValues = new ArrayList<ContentValues>();
	}

	@Override
	public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		// A failed parse returns an empty list, which skips the delete.
		if (mParseFailed) {
			return operations;
		}
		// Every league row is deleted, not just the returned ones, so leagues missing from the
		// reply disappear.
		operations.add(ContentProviderOperation.newDelete(GeniusModel.League.CONTENT_URI).build());
		for (ContentValues values : mLeaguesValues) {
			operations.add(
					ContentProviderOperation.newInsert(GeniusModel.League.CONTENT_URI)
					.withValues(values)
					.build());
		}

		return operations;
	}

	@Override
	public List<Uri> getChangeNotificationUris() {
		ArrayList<Uri> uris = new ArrayList<Uri>();
		uris.add(GeniusModel.League.CONTENT_URI);
		return uris;
	}

	@Override
	public NetworkRequest getNetworkRequest() {
		Log.v(TAG, "getNetworkRequest");
		// The static URL is rebuilt from URL_BASE on each request.
		URL_LEAGUES = GeniusApi.URL_BASE + "leagues?sorted_list=true";
		NetworkRequest request = new ContentRequest(URL_LEAGUES, this);
		return request;
	}

	@Override
	public void onContentReady(String content) {
		// An empty reply returns without changing mParseFailed or the values.
		if (TextUtils.isEmpty(content)) {
			return;
		}
		try {
			List<ContentValues> parsed = new ArrayList<ContentValues>();
			JsonArray leagues = (JsonArray)JsonParser.parseString(content);
			for (int i = 0; i < leagues.size(); i++) {
				// Each array element wraps its data under a "league" key. Every field below is
				// read without a fallback, so any missing key fails the whole parse.
				JsonObject league = leagues.get(i).getAsJsonObject().get("league").getAsJsonObject();
				ContentValues values = new ContentValues();
				values.put("league_id", league.get("id").getAsString());
				values.put("league_name", league.get("name").getAsString());
				values.put("num_holes", league.get("number_of_holes").getAsInt());
				// can_manage is stored as 1 or 0.
				values.put("can_manage", league.get("can_manage").getAsBoolean() ? 1 : 0);
				values.put("red_code", league.get("red_code").getAsString());
				values.put("green_code", league.get("green_code").getAsString());
				values.put("blue_code", league.get("blue_code").getAsString());
				values.put("logo_url", league.get("logo_url").getAsString());
				values.put("branded_logo_url", league.get("branded_logo_url").getAsString());
				parsed.add(values);
			}
			// The live list is replaced only after every league has parsed.
			mLeaguesValues.clear();
			mLeaguesValues.addAll(parsed);
			mParseFailed = false;
		} catch (Exception e) {
			// Any exception marks the parse as failed and keeps the earlier values.
			mParseFailed = true;
			Log.e("GTG", "Error parsing JSON", e);
		}
	}
}
