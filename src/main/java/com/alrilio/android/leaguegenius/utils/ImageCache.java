/*
 * Keeps decoded bitmaps in memory, in one size-bounded LRU cache per unique name, held in a static
 * map for the life of the process. Callers get a cache only through findOrCreateCache, so calls
 * with the same name share one instance and the memCacheSize of any later params is ignored.
 * Entries are weighed by byte count, so the least recently used bitmaps are evicted once the total
 * passes memCacheSize.
 */
package com.alrilio.android.leaguegenius.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import java.util.HashMap;
import java.util.Map;

/**
 * A memory cache of decoded images, one per unique name, kept for the life of the process.
 */
public class ImageCache {
	private static final Map<String, ImageCache> sCaches = new HashMap<>();

	private final LruCache<String, Bitmap> mMemoryCache;

	public static class ImageCacheParams {
		public final String uniqueName;
		/** Size of the memory cache in bytes. */
		public int memCacheSize = 1024 * 1024 * 5;

		public ImageCacheParams(String uniqueName) {
			this.uniqueName = uniqueName;
		}
	}

	private ImageCache(ImageCacheParams params) {
		mMemoryCache = new LruCache<String, Bitmap>(params.memCacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Weighing by bytes makes the limit a byte budget: a 100 by 100 ARGB_8888 bitmap
				// counts 40000 toward the default 5 MB.
				return bitmap.getByteCount();
			}
		};
	}

	/**
	 * Returns the cache already made under params.uniqueName, or makes it.
	 */
	public static synchronized ImageCache findOrCreateCache(Context context, ImageCacheParams params) {
		ImageCache cache = sCaches.get(params.uniqueName);
		if (cache == null) {
			cache = new ImageCache(params);
			sCaches.put(params.uniqueName, cache);
		}
		return cache;
	}

	public void addBitmapToCache(String key, Bitmap bitmap) {
		// A key already present is not replaced, so the first bitmap stored under a key stays
		// until it is evicted.
		if (key != null && bitmap != null && mMemoryCache.get(key) == null) {
			mMemoryCache.put(key, bitmap);
		}
	}

	public Bitmap getBitmapFromMemCache(String key) {
		return key == null ? null : mMemoryCache.get(key);
	}
}
