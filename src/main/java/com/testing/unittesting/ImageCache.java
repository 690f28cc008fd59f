/*
 * Keeps downloaded bitmaps in memory, keyed by URL, and evicts the least recently used ones.
 */
package com.testing.unittesting;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

class ImageCache extends LruCache<String, Bitmap> {

    ImageCache(Context context, int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String url, Bitmap bitmap) {
        // Sizes are counted in kilobytes, so maxSize is a KB budget: a 100x100 ARGB_8888 bitmap
        // (40000 bytes) counts as 39.
        return bitmap.getByteCount() / 1024;
    }
}
