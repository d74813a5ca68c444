package G;

/** Compose's ProduceStateScope under its obfuscated name. */
public interface r0_2 extends androidx.compose.runtime.ProduceStateScope<Object>, d0_2 {}
