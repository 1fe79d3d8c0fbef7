/*
 * Requests the photo list of one album and collects the photo URLs in memory. Nothing is written
 * to the provider; callers read the URLs through getmPhotos after onContentReady has run.
 */
package com.alrilio.android.leaguegenius.client;

import android.content.ContentProviderOperation;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alrilio.android.leaguegenius.network.ContentRequest;
import com.alrilio.android.leaguegenius.network.NetworkRequest;
import com.alrilio.android.leaguegenius.provider.GeniusModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GalleryHandler extends GeniusApi.RemoteHandler implements ContentRequest.OnContentReadyListener {
	private static String URL_ALBUMS = GeniusApi.URL_BASE + "albums/%s/photos";
	private String albumId;
	private ArrayList<String> mPhotos;

	public GalleryHandler(String albumId) {
		this.albumId = albumId;
		this.mPhotos = new ArrayList<String>();
	}

	@Override
	public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
		// No provider operations are built, because photos are only kept in mPhotos.
		return null;
	}

	@Override
	public List<Uri> getChangeNotificationUris() {
		ArrayList<Uri> uris = new ArrayList<Uri>();
		uris.add(GeniusModel.Album.CONTENT_URI);
		// The album id is also used as the path segment of the league-albums URI.
		uris.add(GeniusModel.League.buildLeagueAlbumsUri(String.valueOf(albumId)));
		return uris;
	}

	@Override
	public NetworkRequest getNetworkRequest() {
		URL_ALBUMS = GeniusApi.URL_BASE + "albums/%s/photos";
		// For album "12" this gives URL_BASE + "albums/12/photos".
		String requestUrl = String.format(URL_ALBUMS, albumId);
		NetworkRequest request = new ContentRequest(requestUrl, this);
		return request;
	}

	@Override
	public void onContentReady(String content) {
		if (TextUtils.isEmpty(content)) {
			return;
		}
		try {
			// The reply must be a JSON array of strings.
			JSONArray photos = new JSONArray(content);
			for (int i = 0; i < photos.length(); i++) {
				String photoUrl = photos.getString(i);
				if (photoUrl.equals("null")) {
					// received a null string/object. skip it
					continue;
				}
				// URLs are appended in reply order, and mPhotos is not cleared between replies.
				mPhotos.add(photoUrl);
			}
		} catch (JSONException e) {
			// Eat the exception
			Log.e("GTG", "Error parsing JSON", e);
		}
	}

	public ArrayList<String> getmPhotos() {
		return this.mPhotos;
	}
}
