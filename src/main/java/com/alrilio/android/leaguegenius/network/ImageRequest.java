/*
 * Downloads an image through the retrying NetworkRequest, always with GET, and decodes it into a
 * Bitmap passed to a listener. BitmapResponse decodes straight from the buffered body stream,
 * optionally downsampled, so the full-size image need not fit in memory.
 */
package com.alrilio.android.leaguegenius.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;

public class ImageRequest extends NetworkRequest {

	public static interface OnImageReadyListener {
		public abstract void onImageReady(Bitmap image);
	}
		
	public ImageRequest(String url, OnImageReadyListener l) {
		// A sample size of 1 decodes at full resolution.
		this(url, 1, l);
	}
	
	public ImageRequest(String url, int inSampleSize, OnImageReadyListener l) {
		super(url, new BitmapResponse(inSampleSize, l));
	}

	public static class BitmapResponse implements ResponseHandler<Void> {
		private int mInSampleSize;
		private OnImageReadyListener mListener;
		
		public BitmapResponse(int inSampleSize, OnImageReadyListener l) {
			mInSampleSize = inSampleSize;
			mListener = l;
		}
		
		@Override
		public Void handleResponse(HttpResponse response)
				throws ClientProtocolException, SocketException, IOException {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The decoder keeps one pixel in every inSampleSize along each dimension, e.g. 4 turns
			// a 1024x768 image into 256x192.
			options.inSampleSize = mInSampleSize;
			InputStream in = null;
			try {
				in = new BufferedInputStream(response.getEntity().getContent(), 8192);
				Bitmap b = BitmapFactory.decodeStream(in, null, options);
				// decodeStream returns null for data it cannot decode, so the listener may receive
				// null.
				if(mListener != null) mListener.onImageReady(b);
			} catch(OutOfMemoryError err) {
				Log.e(TAG, "Bitmap OutOfMemory caught: " + err.getMessage());
				System.gc();
			} catch(Exception err) {
				Log.e(TAG, "Unable to connect to network", err);
				throw new IOException("Unable to connect to network");
			} finally {
				if(in != null) in.close();
				response.getEntity().consumeContent();
			}
			
			return null;
		}
	}
}
