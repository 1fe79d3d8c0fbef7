/*
 * Wraps one HTTP request, built from a URL and an optional POST body, together with the
 * ResponseHandler that consumes the reply, and runs it with retries. execute builds a fresh
 * HttpUriRequest on each attempt, so a transport error or an IOException from the handler leads to
 * another try after a doubling delay, until six attempts have failed.
 */
package com.alrilio.android.leaguegenius.network;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;

public class NetworkRequest {

	protected static final String TAG = "NetReq";
	protected static final int MAX_RETRY_ATTEMPTS = 6;
	protected static final long RETRY_INTERVAL_MS = 400;
	
	protected String mUrl, mPostEntity;
	protected ResponseHandler<?> mResponder;
	protected boolean mUsePost;
	/**
	 * Set to zero by the constructor and again when execute gives up.
	 */
	protected int mAttempts;
	
	public NetworkRequest(String url, ResponseHandler<?> responder) {
		this(url, null, responder);
	}
	
	public NetworkRequest(String url, String postEntity, ResponseHandler<?> responder) {
		mPostEntity = postEntity;
		mUsePost = (postEntity != null);
		mUrl = url;
		mResponder = responder;
		mAttempts = 0;
	}

	public void execute(HttpClient client) throws NetworkException {
		try {
			mAttempts++;
			client.execute(getHttpUriRequest(), mResponder, null);
		} catch(Exception err) {
			if(mAttempts < MAX_RETRY_ATTEMPTS) {
				try {
					// Exponential backoff between attempts
					long interval = Math.round(Math.pow(2, (double) (mAttempts - 1)) * RETRY_INTERVAL_MS);
					// Delays double per failed attempt: 400, 800, 1600, 3200 and 6400 ms after
					// attempts one to five, about 12.4 s in all before the sixth failure ends the
					// run.
					Thread.sleep(interval);
				} catch(InterruptedException iErr) {
					throw new NetworkException("Interrupted during retry sleep", err);
				}
				Log.w(TAG, "Network error, retrying...", err);
				// Retries by recursion on the same client, so the caller's thread is blocked for
				// the whole sequence.
				execute(client);
			} else {
				mAttempts = 0;
				Log.e(TAG, "Giving up!");
				throw new NetworkException("Unable to connect to network", err);
			}
		}
	}
	
	public HttpUriRequest getHttpUriRequest() {
		HttpUriRequest request = null;
		// An empty or null URL yields a null request.
		if(TextUtils.isEmpty(mUrl)) return request;
		
		if(mUsePost) {
			try {
				request = new HttpPost(mUrl);
				((HttpPost) request).setEntity(new StringEntity(mPostEntity, "UTF-8"));
			} catch (UnsupportedEncodingException err) {
				Log.e(TAG, "Error creating POST request", err);
				request = null;
			}
		} else {
			try {
				// Percent-encodes characters outside the allowed set, e.g. a space becomes %20,
				// while '%' is allowed so existing escapes are not encoded twice.
				request = new HttpGet(Uri.encode(mUrl, "=-/:.?&_%"));
			} catch(IllegalArgumentException err) {
				Log.e(TAG, "Error creating GET request", err);
			}
		}
		
		return request;
	}
	
	public ResponseHandler<?> getResponseHandler() {
		return mResponder;
	}
	
	public String getUrl() {
		return mUrl;
	}

	public static class NetworkException extends Exception {
		private static final long serialVersionUID = -8353721548857366370L;
		public NetworkException() {}
		public NetworkException(String msg, Throwable tr) { super(msg, tr); }
		public NetworkException(String msg) { super(msg); }
		public NetworkException(Throwable tr) { super(tr); }
	}
}
