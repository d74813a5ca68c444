package G;

import androidx.compose.runtime.ProvidedValue;

/** Compose's ProvidedValue under its obfuscated name: wraps the real one. */
public final class t0 {
    final ProvidedValue<?> a;

    public t0(ProvidedValue<?> a) { this.a = a; }
}
