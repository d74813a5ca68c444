package runtime;

import G.d_2;
import G.l0_2;
import G.p_2;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Compose runtime effects and state functions under readable names. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Effects {
    private Effects() {}

    public static l0_2 mutableStateOf(Object value, SnapshotMutationPolicy policy) { return d_2.L(value, policy); }

    public static void setNodeValue(p_2 composer, Function2 setter, Object value) { d_2.V(composer, setter, value); }

    public static void launchedEffect(p_2 composer, Function2 block, Object key) { d_2.e(composer, block, key); }

    public static void launchedEffectPair(Object key1, Object key2, Function2 block, p_2 composer) { d_2.g(key1, key2, block, composer); }

    public static void disposableEffect(Object key, Function1 effect, p_2 composer) { d_2.c(key, effect, composer); }

    public static void sideEffect(Function0 effect, p_2 composer) { EffectsKt.SideEffect((Function0<Unit>) effect, composer, 0); }

    public static State rememberUpdatedState(Object value, p_2 composer) { return SnapshotStateKt.rememberUpdatedState(value, composer, 0); }

    public static CompositionContext rememberCompositionContext(p_2 composer) { return ComposablesKt.rememberCompositionContext(composer, 0); }
}
