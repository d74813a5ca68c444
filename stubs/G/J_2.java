package G;

/** Compose's DisposableEffectScope under its obfuscated name (the receiver of a DisposableEffect block). */
public final class J_2 {
    public static final J_2 a = new J_2();
}
