package G;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;

/** Compose's ProvidableCompositionLocal (staticCompositionLocalOf) under its obfuscated name: wraps the real one. */
public final class b1_2 {
    public final ProvidableCompositionLocal<Object> b;

    @SuppressWarnings("unchecked")
    public b1_2(Function0<?> defaultFactory) { this.b = CompositionLocalKt.staticCompositionLocalOf((Function0<Object>) defaultFactory); }

    public b1_2(ProvidableCompositionLocal<?> real) { this.b = (ProvidableCompositionLocal<Object>) real; }

    /**
     * Returns a t0 wrapping the ProvidedValue, where Compose's provides returns the ProvidedValue
     * itself; d_2.b unwraps it again.
     */
    public t0 a(Object value) { return new t0(b.provides(value)); }
}
