package G;

/** Composer.Companion under its obfuscated name: a is the empty-slot marker. */
public final class l_2 {
    public static final X_2 a = new X_2();
}
