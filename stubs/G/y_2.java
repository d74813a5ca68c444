package G;

import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.RememberObserver;
import kotlinx.coroutines.CoroutineScope;

/** Compose's CompositionScopedCoroutineScopeCanceller under its obfuscated name: hands on to a real one. */
public final class y_2 implements RememberObserver {
    public final CoroutineScope d;
    private final CompositionScopedCoroutineScopeCanceller a;

    public y_2(CoroutineScope scope) {
        d = scope;
        a = new CompositionScopedCoroutineScopeCanceller(scope);
    }

    @Override public void onRemembered() { a.onRemembered(); }
    @Override public void onForgotten() { a.onForgotten(); }
    @Override public void onAbandoned() { a.onAbandoned(); }
}
