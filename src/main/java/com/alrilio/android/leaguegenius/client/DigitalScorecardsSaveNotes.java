/*
 * Saves per-player note scores for a round's digital scorecard by POSTing them as form data to the
 * scorecard's save_my_note_scores URL. Player ids and scores arrive as two lists that are paired
 * by index. The server's reply is ignored.
 */
package com.alrilio.android.leaguegenius.client;

import android.content.ContentProviderOperation;
import android.net.Uri;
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

public class DigitalScorecardsSaveNotes extends GeniusApi.RemoteHandler implements ContentRequest.OnContentReadyListener {

	private String URL_SAVE_NOTES = GeniusApi.URL_BASE + "rounds/";
	/**
	 * The initial empty lists are replaced by the constructor's arguments.
	 */
	private ArrayList<String> score_notes = new ArrayList<String>();
	private ArrayList<String> ids = new ArrayList<String>();
	private String roundId;
	private String digital_scorecard_id;

	public DigitalScorecardsSaveNotes(String round_id, String digital_scorecard_id, ArrayList<String> ids, ArrayList<String> score_list) {

		roundId = round_id;
		this.digital_scorecard_id = digital_scorecard_id;
		this.ids = ids;
		score_notes = score_list;
	}

	@Override
	public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
		return null;
	}

	@Override
	public NetworkRequest getNetworkRequest() {
		
		String saveNotes = URL_SAVE_NOTES + roundId + "/digital_scorecards/" + digital_scorecard_id + "/save_my_note_scores"; 
		
		return new ContentRequest(saveNotes, this) {

			@Override
			public HttpUriRequest getHttpUriRequest(){
				
				final HttpPost post = new HttpPost(saveNotes);
				try {
					List<NameValuePair> nvps = new ArrayList<NameValuePair>();
					
					// The loop length comes from ids, so score_notes must be at least as long or
					// get(i) throws. Each pair is sent as adjacent entries: ids ["4","5"] with
					// scores ["3","6"] gives
					// my_note_player_ids[]=4&my_note_scores[]=3&my_note_player_ids[]=5&my_note_scores[]=6.
					for(int i = 0; i < ids.size(); i++){
						
						nvps.add(new BasicNameValuePair("my_note_player_ids[]", ids.get(i)));	
						nvps.add(new BasicNameValuePair("my_note_scores[]", score_notes.get(i)));
						
					}
					
					post.setEntity(new UrlEncodedFormEntity(nvps));
					 
				} catch (UnsupportedEncodingException e) {
					Log.e("GTG", "Error encoding digital scorecard POST note scores body, ", e);
				}
				
				return post;
			}
		};
	}

	@Override
	public List<Uri> getChangeNotificationUris() {
		return null;
	}

	/**
	 * The reply body is not read.
	 */
	@Override
	public void onContentReady(String content) {

	}

}
