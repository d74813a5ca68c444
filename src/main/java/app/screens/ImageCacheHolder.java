/*
 * One shared ImageCache made at class load; since sizeOf is not overridden, it holds 24 entries.
 */
package app.screens;

public abstract class ImageCacheHolder {
    public static final ImageCache cache = new ImageCache(24);
}
