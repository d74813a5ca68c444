package runtime;

/** Compose's structural equality policy under a readable name. */
public final class Markers {
    public static final Empty STRUCTURAL_EQUALITY = Empty.structuralPolicy;

    private Markers() {}
}
