/*
 * Sends a sign_scores POST for a round's digital scorecard with an action type, the player ids,
 * the marker id and a player ggid. It then stores any "error" text from the JSON reply in the
 * static signError. The scorecard id is not passed in. It is read from the static
 * DigitalScorecardsDescriptionActivity.digital_scorecard_id when getNetworkRequest runs, so that
 * field must already be set.
 */
package com.alrilio.android.leaguegenius.client;

import android.content.ContentProviderOperation;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alrilio.android.leaguegenius.network.ContentRequest;
import com.alrilio.android.leaguegenius.network.NetworkRequest;
import com.alrilio.android.leaguegenius.ui.digital_scorecards.DigitalScorecardsDescriptionActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SignAsMarker extends GeniusApi.RemoteHandler implements ContentRequest.OnContentReadyListener {

	private String URL_SIGN = GeniusApi.URL_BASE + "rounds/";
	private String action_type;
	private String marker_id;
	private String roundId;
	private String player_ggid;
	private ArrayList<String> player_ids = new ArrayList<String>();

	/**
	 * Static and shared by all instances, so it reflects the last reply parsed.
	 */
	public static String signError;

	public SignAsMarker(Long round_id, String action_type, String marker_id, ArrayList<String> player_ids, String player_ggid) {

		this.action_type = action_type;
		this.marker_id = marker_id;
		this.player_ids = player_ids;
		// A null round_id becomes the string "null" in the URL.
		roundId = String.valueOf(round_id);
		this.player_ggid = player_ggid;

	}

	@Override
	public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
		return null;
	}

	@Override
	public NetworkRequest getNetworkRequest() {

		// The scorecard id is read at this moment, so a later change to the activity's field does
		// not affect a request already built.
		String signUrl = URL_SIGN + roundId + "/digital_scorecards/" + DigitalScorecardsDescriptionActivity.digital_scorecard_id + "/sign_scores";

		return new ContentRequest(signUrl, this) {

			@Override
			public HttpUriRequest getHttpUriRequest() {

				final HttpPost post = new HttpPost(signUrl);
				try {
					List<NameValuePair> nvps = new ArrayList<NameValuePair>();

					nvps.add(new BasicNameValuePair("action_type", action_type));
					
					// Every id is sent as "player_ids[]", even when there is only one. An empty
					// list sends no player entries.
					for (String id : player_ids) {
						nvps.add(new BasicNameValuePair("player_ids[]", id));
					}

					nvps.add(new BasicNameValuePair("marker_id", marker_id));
					nvps.add(new BasicNameValuePair("player_ggid", player_ggid));

					post.setEntity(new UrlEncodedFormEntity(nvps));

				} catch (UnsupportedEncodingException e) {
					Log.e("GTG", "Error encoding digital scorecard Sign As Marker, ", e);
				}

				return post;
			}
		};
	}

	@Override
	public List<Uri> getChangeNotificationUris() {
		return null;
	}

	@Override
	public void onContentReady(String content) {

		final JSONObject json;

		// A null or empty reply leaves signError as set by an earlier call.
		if (!TextUtils.isEmpty(content)) {

			try {

				json = new JSONObject(content);

				// If the reply has no "error" key, or its value is null, signError is cleared to null.
				signError = json.isNull("error") ? null : json.getString("error");

			} catch (JSONException e) {

				// Malformed JSON is only logged, and signError keeps its previous value.
				Log.e("GTG", "Error parsing JSON", e);

			}

		}

	}

}
