/*
 * Builds, at class load, one static O.a_2 that wraps the shared PlaceholderContent instance.
 */
package app.screens;

public abstract class NoteStyles {

    public static final O.a_2 placeholder;

    static {
        PlaceholderContent placeholderContent = PlaceholderContent.INSTANCE;
        placeholder = new O.a_2(-1884576661, placeholderContent, false);
    }
}
