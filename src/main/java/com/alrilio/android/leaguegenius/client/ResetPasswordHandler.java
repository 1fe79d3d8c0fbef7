/*
 * Requests a password reset for one email and keeps the server's reply text. getNetworkRequest
 * builds a ContentRequest with this handler as its listener, so the response body reaches
 * onContentReady, which stores reset.message in the static message field that every instance
 * shares.
 */
package com.alrilio.android.leaguegenius.client;

import android.content.ContentProviderOperation;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alrilio.android.leaguegenius.network.ContentRequest;
import com.alrilio.android.leaguegenius.network.NetworkRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordHandler extends GeniusApi.RemoteHandler implements ContentRequest.OnContentReadyListener {

    private static String URL_RESET_PASSWORD = GeniusApi.URL_RESET_PASSWORD + "/?email=%1$s";

    private String mEmail;
    public static String message;

    public ResetPasswordHandler(final String email) {
        mEmail = email;
        // Each new handler resets the shared message, so an empty or unparseable reply leaves this
        // default.
        message = "Something went wrong.";
        Log.v("email", email);
    }

    @Override
    public void onContentReady(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            JSONObject rootData = new JSONObject(content);
            // A missing "reset" or "message" key throws JSONException, and the catch keeps the
            // previous message.
            JSONObject resetObject = rootData.getJSONObject("reset");
            this.message = resetObject.getString("message");
            Log.v("reset", this.message);
        } catch (JSONException e) {
            Log.e("GTG", "Error parsing JSON", e);
        }
    }

    @Override
    public ArrayList<ContentProviderOperation> buildContentProviderOperations() {
        return null;
    }

    @Override
    public NetworkRequest getNetworkRequest() {
        // Rebuild the template from the current base URL before formatting
        String url = String.format(URL_RESET_PASSWORD = GeniusApi.URL_RESET_PASSWORD + "/?email=%1$s", Uri.encode(mEmail));
        return new ContentRequest(url, this);
    }

    @Override
    public List<Uri> getChangeNotificationUris() {
        return null;
    }


}
