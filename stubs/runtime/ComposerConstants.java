package runtime;

/** Composer.Empty under a readable name. */
public final class ComposerConstants {
    public static final Object EMPTY = ComposerEmpty.EMPTY;

    private ComposerConstants() {}
}
