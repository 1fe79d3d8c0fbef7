/*
 * Runs a list of NetworkRequests in insertion order on one HttpClient, each with its own retries,
 * after logging the optional label.
 */
package com.alrilio.android.leaguegenius.network;

import android.text.TextUtils;
import android.util.Log;

import java.util.Vector;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;

public class NetworkRequestGroup extends NetworkRequest {

	private static final String TAG = "NetGroup";
	
	private Vector<NetworkRequest> mRequests;
	private String mLabel;
	
	public NetworkRequestGroup() {
		this(null);
	}
	
	public NetworkRequestGroup(String label) {
		this(null, null);
		mRequests = new Vector<NetworkRequest>();
		mLabel = label;
	}
	
	public NetworkRequestGroup(String url, ResponseHandler<?> responder) {
		super(url, responder);
		mRequests = new Vector<NetworkRequest>();
	}
	
	public void addRequest(NetworkRequest request) {
		mRequests.add(request);
	}
	
	@Override
	public void execute(HttpClient client) throws NetworkException {
		if(!TextUtils.isEmpty(mLabel)) Log.v(TAG, "Request: " + mLabel);
		for(NetworkRequest request : mRequests) {
			try {
				// Null entries are skipped; a NetworkException from any request stops the loop and
				// goes to the caller, so later requests never run.
				if(request != null) request.execute(client);
			} catch(NetworkException err) {
				// Rethrowing exception so that calling method can address it
				throw err;
			} catch(Exception err) {
				Log.e(TAG, "Error executing request group", err);
				// Any other exception is logged and ends the group quietly, leaving later requests
				// unrun without telling the caller.
				break;
			}
		}
		
	}

}
