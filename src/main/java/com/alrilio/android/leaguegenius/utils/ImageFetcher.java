/*
 * Downloads the bytes at an image URL over HTTP and passes them to decodeSampledBitmap.
 * ImageWorker's background thread gets back a bitmap scaled toward the requested size, or null on
 * any failure.
 */
package com.alrilio.android.leaguegenius.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An ImageResizer whose data is an image URL, downloaded over HTTP.
 */
public class ImageFetcher extends ImageResizer {
	private static final String TAG = "ImageFetcher";

	public ImageFetcher(Context context, int imageSize) {
		super(context, imageSize);
	}

	@Override
	protected Bitmap processBitmap(Object data) {
		HttpURLConnection connection = null;
		try {
			// data becomes text through String.valueOf, so any object whose text is a URL works; a
			// malformed URL throws an IOException that is caught below.
			connection = (HttpURLConnection) new URL(String.valueOf(data)).openConnection();
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int n;
				// The whole body is buffered because decodeSampledBitmap reads the bytes twice,
				// once for bounds and once for pixels.
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				return decodeSampledBitmap(out.toByteArray());
			}
		} catch (IOException | RuntimeException e) {
			Log.e(TAG, "Error in downloadBitmap - " + e);
			// A null result makes ImageWorker leave both the view and the cache as they are.
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
