/*
 * Decodes image bytes with a sample size chosen so that the decoded bitmap stays at least as large
 * as the square target set at construction, which saves memory on large sources.
 */
package com.alrilio.android.leaguegenius.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * An ImageWorker that decodes images down to about the requested size.
 */
public abstract class ImageResizer extends ImageWorker {
	protected final int mImageWidth;
	protected final int mImageHeight;

	protected ImageResizer(Context context, int imageSize) {
		super(context);
		mImageWidth = imageSize;
		mImageHeight = imageSize;
	}

	/**
	 * Decodes the bytes with the largest power-of-two sample size that keeps both sides at least
	 * the requested size.
	 */
	protected Bitmap decodeSampledBitmap(byte[] data) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass only fills outWidth and outHeight; no pixels are allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int inSampleSize = 1;
		// Example: a 1000 by 800 image with size 200 goes to 2 (500 by 400 fits), then 4 (250 by
		// 200 fits), then stops at 8 (125 by 100 is too small), so it decodes at 4 into 250 by
		// 200.
		while (options.outWidth / (inSampleSize * 2) >= mImageWidth
				&& options.outHeight / (inSampleSize * 2) >= mImageHeight) {
			inSampleSize *= 2;
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}
}
