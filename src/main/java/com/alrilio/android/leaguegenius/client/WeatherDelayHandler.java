/*
 * Fetches the weather delay message for a round and hands it to the scoring verification screen
 * through a static field. getNetworkRequest builds a GET to rounds/<id>/weather_delay_message, and
 * onContentReady reads the message member of the JSON reply. No provider operations or
 * notification URIs are produced.
 */
package com.alrilio.android.leaguegenius.client;

import android.content.ContentProviderOperation;
import android.net.Uri;
import android.text.TextUtils;

import com.alrilio.android.leaguegenius.network.ContentRequest;
import com.alrilio.android.leaguegenius.network.NetworkRequest;
import com.alrilio.android.leaguegenius.ui.score_verification.FoursomeListScoringVerificationActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherDelayHandler extends GeniusApi.RemoteHandler
		implements ContentRequest.OnContentReadyListener {
	private String roundId;
	private String URL_WEATHER_DELAY = GeniusApi.URL_BASE + "rounds/";

	public WeatherDelayHandler(String roundId ) {
		this.roundId = roundId;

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
		URL_WEATHER_DELAY = GeniusApi.URL_BASE + "rounds/";

		// For round 42 the path is URL_BASE followed by rounds/42/weather_delay_message.
		String urlMod = URL_WEATHER_DELAY+roundId+"/weather_delay_message";

		return new ContentRequest(urlMod, this);
	}

	@Override
	public void onContentReady(String content) {
		if (TextUtils.isEmpty(content)) {
			return;
		}

		try {

			String message;
			JSONObject obj = new JSONObject(content);
			// A reply that is not JSON or has no message member throws JSONException, which is
			// caught, and the earlier message stays in place.
			message = obj.get("message").toString();

			FoursomeListScoringVerificationActivity.weatherDelayMessage = message;
		} catch (JSONException e) {
		}

	}

}
