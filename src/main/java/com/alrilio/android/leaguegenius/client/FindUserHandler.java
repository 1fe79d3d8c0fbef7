/*
 * Looks up a user by name and ggid on the server, sending the local API version, and keeps the
 * user's id, upgrade flag and email for the caller to read through the getters. It makes no
 * provider writes, returning null for both the operations and the notification URIs. The getters
 * show server data only after onContentReady has parsed a reply containing a user object. Until
 * then they return 0, false and null.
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
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FindUserHandler extends GeniusApi.RemoteHandler implements ContentRequest.OnContentReadyListener {

    private static String URL_FIND_USER = GeniusApi.URL_BASE + "user/find_user?source=android&version=%1$d&name=%2$s&ggid=%3$s";
    private int mLocalApiVersion;
    private String mName;
    private String mGgid;

    /**
     * These fields keep their defaults when the reply has no user object.
     */
    private long mUserId;
    private boolean mNeedUpgrade;
    private String mUserEmail;


    public FindUserHandler(int localApiVersion, String name, String ggid) {
        super();
        this.mLocalApiVersion = localApiVersion;
        this.mName = name;
        this.mGgid = ggid;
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
        URL_FIND_USER = GeniusApi.URL_BASE + "user/find_user?source=android&version=%1$d&name=%2$s&ggid=%3$s";
        // Locale.US keeps the %1$d version in ASCII digits whatever the device locale. Uri.encode
        // percent-encodes name and ggid, so spaces or ampersands can't split the query. For
        // example, version 3 and name "Ann Lee" give version=3&name=Ann%20Lee.
        String url = String.format(Locale.US, URL_FIND_USER, this.mLocalApiVersion, Uri.encode(this.mName), Uri.encode(this.mGgid));
        return new ContentRequest(url, this);
    }

    @Override
    public void onContentReady(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(content);

            JSONObject user = json.optJSONObject("user");

            if(user != null) {
                // Fields are set in order. If need_upgrade is missing, getBoolean throws after
                // mUserId has already been updated, and the email is left unchanged.
                mUserId     = user.getLong("id");
                mNeedUpgrade= user.getBoolean("need_upgrade");
                // optString gives an empty string, not null, when email is absent.
                mUserEmail  = user.optString("email");
            }

        } catch (JSONException e) {
            Log.e("GTG", "Error parsing JSON", e);
        }
    }

    public long getUserId(){
         return mUserId;
    }

    public boolean needUpgrade() {
        return mNeedUpgrade;
    }

    public String getUserEmail() { return mUserEmail; }
}
