package G;

import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.runtime.RememberObserver;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Compose's LaunchedEffectImpl under its obfuscated name: hands on to a real one. */
public final class U_2 implements RememberObserver {
    private final LaunchedEffectImpl a;

    @SuppressWarnings("unchecked")
    public U_2(CoroutineContext parentContext, Function2 task) { a = new LaunchedEffectImpl(parentContext, task); }

    @Override public void onRemembered() { a.onRemembered(); }
    @Override public void onForgotten() { a.onForgotten(); }
    @Override public void onAbandoned() { a.onAbandoned(); }
}
