/*
 * Loads images into ImageViews. Each request first checks the optional memory cache on the calling
 * thread. On a miss it shows the loading bitmap, runs the subclass's processBitmap on a shared
 * two-thread pool, and posts the result back to the main thread. The view's tag holds the request
 * key, so a late result for a view since reused for another key is dropped. Adapter, cache and
 * loading image should be set before loading; the pool and the handler are static and shared by
 * every worker.
 */
package com.alrilio.android.leaguegenius.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image into an ImageView off the main thread, through the memory cache when one is set.
 * Subclasses turn the data (a URL...) into a bitmap in processBitmap.
 */
public abstract class ImageWorker {
	/**
	 * Two threads bound the concurrent loads across all workers together.
	 */
	private static final ExecutorService sExecutor = Executors.newFixedThreadPool(2);
	private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Gives the worker the image of each position of a list.
	 */
	public interface ImageWorkerAdapter {
		Object getImageUrl(int position);

		int getImageCount();
	}

	protected final Context mContext;
	private ImageCache mImageCache;
	private Bitmap mLoadingBitmap;
	private ImageWorkerAdapter mImageWorkerAdapter;

	protected ImageWorker(Context context) {
		mContext = context;
	}

	public void setAdapter(ImageWorkerAdapter adapter) {
		mImageWorkerAdapter = adapter;
	}

	public void setImageCache(ImageCache cache) {
		mImageCache = cache;
	}

	public void setLoadingImage(int resId) {
		mLoadingBitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
	}

	/**
	 * Loads the image the adapter gives for this position.
	 */
	public void loadImage(int num, ImageView imageView) {
		if (mImageWorkerAdapter != null) {
			// With no adapter set this does nothing.
			loadImage(mImageWorkerAdapter.getImageUrl(num), imageView);
		}
	}

	public void loadImage(Object data, ImageView imageView) {
		if (data == null) {
			return;
		}
		// The key is the data's text, so the same URL string maps to the same cache entry on every
		// call.
		final String key = String.valueOf(data);
		Bitmap cached = mImageCache != null ? mImageCache.getBitmapFromMemCache(key) : null;
		// The tag is set before either return, so a pending load for an older key finds a mismatch
		// and skips the view.
		imageView.setTag(key);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		if (mLoadingBitmap != null) {
			imageView.setImageBitmap(mLoadingBitmap);
		}
		sExecutor.execute(() -> {
			final Bitmap bitmap = processBitmap(data);
			// A failed load is not cached, so the next request for the key tries again.
			if (bitmap != null && mImageCache != null) {
				mImageCache.addBitmapToCache(key, bitmap);
			}
			sMainHandler.post(() -> {
				// A recycled row may show another image by now.
				if (bitmap != null && key.equals(imageView.getTag())) {
					imageView.setImageBitmap(bitmap);
				}
			});
		});
	}

	protected abstract Bitmap processBitmap(Object data);
}
