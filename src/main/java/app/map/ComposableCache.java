/*
 * Holds one shared content wrapper around SkippableContent.INSTANCE, created once when the class
 * loads.
 */
package app.map;

public abstract class ComposableCache {

    public static final O.a_2 emptyContent;

    static {
        SkippableContent content = SkippableContent.INSTANCE;
        emptyContent = new O.a_2(1474276950, content, false);
    }
}
