package G;

/** Compose's ProduceStateScope under its obfuscated name. */
public interface r0_2<T> extends androidx.compose.runtime.ProduceStateScope<T>, d0_2<T> {}
