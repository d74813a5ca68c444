/*
 * LruCache with nothing added beyond a constructor that passes maxSize through.
 */
package app.screens;

import android.util.LruCache;

public final class ImageCache extends LruCache {
    public ImageCache(int maxSize) {
        super(maxSize);
    }
}
