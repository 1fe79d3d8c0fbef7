/*
 * Fetches a URL through the retrying NetworkRequest and hands the whole response body, as one
 * String, to a listener. A non-null postEntity makes it a POST, and a flag marks the body as a ZIP
 * archive. ContentResponder buffers the body, unzips the archive's first entry when asked, reads
 * it fully and calls the listener once, on the thread that runs the HTTP client.
 */
package com.alrilio.android.leaguegenius.network;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONException;

public class ContentRequest extends NetworkRequest {

	public static interface OnContentReadyListener {
		/**
		 * May throw JSONException, which handleResponse turns into an IOException, so a listener
		 * that rejects the content causes the whole download to be retried.
		 */
		public abstract void onContentReady(String content) throws JSONException;
	}
	
	public ContentRequest(String url, OnContentReadyListener l) {
		this(url, null, l, false);
	}
	
	public ContentRequest(String url, OnContentReadyListener l, boolean compressed) {
		this(url, null, l, compressed);
	}
	
	public ContentRequest(String url, String postEntity, OnContentReadyListener l) {
		this(url, postEntity, l, false);
	}
	
	public ContentRequest(String url, String postEntity, OnContentReadyListener l, boolean compressed) {
		super(url, postEntity, new ContentResponder(l, compressed));
	}

	public static class ContentResponder implements ResponseHandler<Void> {
		private OnContentReadyListener mListener;
		private boolean mIsCompressed;
		
		public ContentResponder(OnContentReadyListener l, boolean compressed) {
			mListener = l;
			mIsCompressed = compressed;
		}
		
		@Override
		public Void handleResponse(HttpResponse response) throws IOException {
			InputStream in = null;
			ZipInputStream zIn = null;
			try {
				in = new BufferedInputStream(response.getEntity().getContent(), 8192);
				if(mIsCompressed) {
					zIn = new ZipInputStream(in);
					// Position the stream at the first entry of the archive
					zIn.getNextEntry();
					in = zIn;
				}
				// With a null listener the body is never read into a String.
				if(mListener != null) mListener.onContentReady(streamToString(in));
			} catch(Exception err) {
				Log.e(TAG, "Unable to connect to network", err);
				// Any failure here, listener errors included, becomes a plain IOException, which
				// NetworkRequest.execute counts as a failed attempt and retries.
				throw new IOException("Unable to connect to network");
			} finally {
				if(in != null) in.close();
				if(zIn != null) zIn.close();
				response.getEntity().consumeContent();
			}
			
			return null;
		}
		
		public static String streamToString(InputStream in) throws IOException {
			int chunkSize = 8 * 1024;
			byte[] bytes = new byte[chunkSize];
			ByteArrayBuffer wrapper = new ByteArrayBuffer(chunkSize);
			
			while(true) {
				int bytesRead = in.read(bytes, 0, bytes.length);
				// Reads 8 KB chunks until read reports the end; for a ZIP stream that is the end
				// of the first entry only.
				if(bytesRead <= 0) break;
				wrapper.append(bytes, 0, bytesRead);
			}
			in.close();
			
			bytes = wrapper.toByteArray();
			// Decodes with the platform default charset, not one taken from the response headers.
			return new String(bytes);
		}
	}
	
	
}
