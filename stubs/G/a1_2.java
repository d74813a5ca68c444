package G;

/** Compose's State under its obfuscated name. */
public interface a1_2 extends androidx.compose.runtime.State<Object> {}
