package runtime;

import androidx.compose.runtime.Composer;

/** Composer.Empty, the marker of an empty slot, under readable names. */
public final class ComposerEmpty {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object instance = EMPTY;
    public static final Object VALUE = EMPTY;
    public static final Object empty = EMPTY;

    private ComposerEmpty() {}
}
