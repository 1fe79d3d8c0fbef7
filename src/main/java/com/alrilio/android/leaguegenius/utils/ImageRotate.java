/*
 * Reads the EXIF orientation from the photo's content URI and returns the bitmap turned upright,
 * or the same bitmap when no rotation is recorded.
 */
package com.alrilio.android.leaguegenius.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a decoded photo upright, following the EXIF orientation of the picture it came from.
 */
public class ImageRotate {

	public Bitmap getCorrectlyOrientedImage(Context context, Bitmap bitmap, Uri photoUri) throws IOException {
		int degrees;
		// The orientation lives in the file's EXIF data, not in the Bitmap, so the URI is read
		// again; the stream is closed before any rotating.
		try (InputStream in = context.getContentResolver().openInputStream(photoUri)) {
			degrees = new ExifInterface(in).getRotationDegrees();
		}
		if (degrees == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// Filtering smooths the result; at 90 or 270 degrees the width and height swap.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
