package G;

/** Compose's MutableState under its obfuscated name. */
public interface d0_2<T> extends a1_2<T>, androidx.compose.runtime.MutableState<T> {}
