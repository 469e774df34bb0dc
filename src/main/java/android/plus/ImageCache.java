/*
 * Keeps bitmaps by string key in one process-wide instance, created lazily under a lock. put
 * replaces any bitmap under the same key, and get returns null for an unknown key.
 */
package android.plus;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * In-memory bitmaps handed from one screen to the next.
 */
public class ImageCache {

	private static ImageCache instance;
	private final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

	public static synchronized ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;
	}

	public Bitmap get(String key) {
		return bitmaps.get(key);
	}

	public void put(String key, Bitmap bitmap) {
		bitmaps.put(key, bitmap);
	}
}
