package G;

/** Compose's State under its obfuscated name. */
public interface a1_2<T> extends androidx.compose.runtime.State<T> {}
