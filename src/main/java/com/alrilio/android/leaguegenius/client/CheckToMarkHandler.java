/*
 * Sends a form-encoded POST that saves a marker's check of one or more players on a round's
 * digital scorecard. The URL is built from the round and scorecard ids, and the body from the
 * marker id, the player ids and the checked value. When the reply arrives, onContentReady reads
 * its JSON "message" and "message_code" into static fields that callers read afterwards. Both
 * buildContentProviderOperations and getChangeNotificationUris return null.
 */
package com.alrilio.android.leaguegenius.client;

import android.content.ContentProviderOperation;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alrilio.android.leaguegenius.network.ContentRequest;
import com.alrilio.android.leaguegenius.network.NetworkRequest;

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

public class CheckToMarkHandler extends GeniusApi.RemoteHandler implements ContentRequest.OnContentReadyListener {
	
	private String URL_CHECK = GeniusApi.URL_BASE + "rounds/";
	private String roundId;
	private String digital_scorecard_id;
	private String marker_id;
	private ArrayList<String> player_ids;
	private String checked;
	/**
	 * Static fields are shared by every instance, so they hold whatever the most recent parsed
	 * reply set.
	 */
	public static String checkToMarkMessage;
	public static int message_code;
	
	public CheckToMarkHandler(String round_id, String digital_scorecard_id, String marker_id, ArrayList<String> player_ids, String checked){
		
		roundId = round_id;
		this.digital_scorecard_id = digital_scorecard_id;
		this.marker_id = marker_id;
		this.player_ids = player_ids;
		this.checked = checked;
		
	}

	@Override
	public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
		return null;
	}

	@Override
	public NetworkRequest getNetworkRequest() {
		
		String checkDispatch = URL_CHECK + roundId + "/digital_scorecards/" + digital_scorecard_id + "/save_and_check_player_to_mark";
		
		return new ContentRequest(checkDispatch, this) {
				
				@Override
				public HttpUriRequest getHttpUriRequest(){
					
					final HttpPost post = new HttpPost(checkDispatch);
					try {
						List<NameValuePair> nvps = new ArrayList<NameValuePair>();
						
						nvps.add(new BasicNameValuePair("marker_id", marker_id));
						
						// Two or more ids are each sent as "player_ids[]", while exactly one id is
						// sent as "player_id": ["7","9"] gives player_ids[]=7&player_ids[]=9, but
						// ["7"] gives player_id=7. The list must not be empty, or get(0) throws
						// IndexOutOfBoundsException.
						if(player_ids.size() > 1){
							for(String player_id : player_ids){
								
								nvps.add(new BasicNameValuePair("player_ids[]", player_id));
								
							}
						}else{
							nvps.add(new BasicNameValuePair("player_id", player_ids.get(0)));
						}
		
						
						nvps.add(new BasicNameValuePair("checked", checked));
						
						post.setEntity(new UrlEncodedFormEntity(nvps));
						
					} catch (UnsupportedEncodingException e) {
						Log.e("GTG", "Error encoding digital scorecard POST body, ", e);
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
		
		JSONObject json;
		
		// A null or empty reply leaves both static fields holding values from an earlier reply.
		if(!TextUtils.isEmpty(content)){
			
			try{
				
				json = new JSONObject(content);
				// getString throws if "message" is absent. If "message" is present but
				// "message_code" is missing, the message is updated while message_code keeps its
				// old value.
				checkToMarkMessage = json.getString("message");
				message_code = json.getInt("message_code");
				
				
			}catch(JSONException e){
				Log.e("GTG", "Error parsing JSON", e);
			}
			
			
		}
		
	}

}
