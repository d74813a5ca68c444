package G;

/** Compose's DisposableEffectResult under its obfuscated name. */
public interface I_2 extends androidx.compose.runtime.DisposableEffectResult {}
