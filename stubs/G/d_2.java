package G;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProduceStateScope;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/** R8-merged holder of Compose runtime top-level functions (Updater.set, mutableStateOf, effects, ...). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class d_2 {
    private d_2() {}

    /** Updater.set */
    public static void V(p_2 composer, Function2 setter, Object value) {
        // Unlike Compose's Updater.set, a p0_2 value is first unwrapped to its
        // CompositionLocalMap, so the map itself, not the wrapper, is compared, remembered and
        // handed to the setter.
        Object v = p0_2.unwrap(value);
        if (composer.O_3 || !Objects.equals(composer.rememberedValue(), v)) {
            composer.updateRememberedValue(v);
            composer.apply(v, setter);
        }
    }

    public static int Y(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    public static l0_2 L(Object value, SnapshotMutationPolicy policy) { return new l0_2(value, policy == X_2.i ? X_2.STRUCTURAL : policy); }

    public static i0_2 J(int value) { return new i0_2(value); }

    public static j0_2 K(long value) { return new j0_2(value); }

    public static h0_2 I(float value) { return new h0_2(value); }

    public static int E(p_2 composer) { return composer.getCompoundKeyHash(); }

    /** collectAsState */
    public static d0_2 v(StateFlow flow, p_2 composer) {
        return new View(SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 1));
    }

    /** The body of rememberCoroutineScope: a scope bound to the composition's effect context. */
    public static CoroutineScope y(p_2 composer) {
        // Unlike rememberCoroutineScope, nothing is remembered here: every call creates a new
        // scope from the composer's effect context.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** LaunchedEffect(key) */
    public static void e(p_2 composer, Function2 block, Object key) { EffectsKt.LaunchedEffect(key, block, composer, 0); }

    /** LaunchedEffect(key1, key2) */
    public static void g(Object key1, Object key2, Function2 block, p_2 composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** DisposableEffect(key): the effect gets this package's DisposableEffectScope. */
    public static void c(Object key, Function1 effect, p_2 composer) {
        // The effect is handed the single J_2.a, not the DisposableEffectScope that Compose passes
        // in, and whatever it returns is cast to DisposableEffectResult.
        EffectsKt.DisposableEffect(key, scope -> (DisposableEffectResult) effect.invoke(J_2.a), composer, 0);
    }

    /** produceState(initial, key): the producer gets this package's ProduceStateScope. */
    public static d0_2 N(Object initial, Object key, Function2 producer, p_2 composer, int changed) {
        Function2<ProduceStateScope<Object>, Continuation<? super Unit>, Object> task =
                (scope, cont) -> producer.invoke(new Producer(scope), cont);
        return new View(SnapshotStateKt.produceState(initial, key, task, composer, changed & 0xE));
    }

    /** CompositionLocalProvider(values, content) */
    public static void b(t0[] values, Function2 content, p_2 composer, int changed) {
        ProvidedValue<?>[] real = new ProvidedValue<?>[values.length];
        for (int i = 0; i < values.length; i++) {
            real[i] = values[i].a;
        }
        CompositionLocalKt.CompositionLocalProvider(real, (c, ch) -> {
            content.invoke(p_2.of(c), ch);
            return Unit.INSTANCE;
        }, composer, changed & 0x70);
    }

    /** A State from the real runtime seen as this package's MutableState. */
    static final class View implements d0_2 {
        final State real;

        View(State real) { this.real = real; }

        @Override public Object getValue() { return real.getValue(); }
        @Override public void setValue(Object value) { ((MutableState) real).setValue(value); }
        @Override public Object component1() { return getValue(); }
        @Override public Function1 component2() { return value -> { setValue(value); return Unit.INSTANCE; }; }
    }

    static final class Producer implements r0_2 {
        final ProduceStateScope real;

        Producer(ProduceStateScope real) { this.real = real; }

        @Override public Object getValue() { return real.getValue(); }
        @Override public void setValue(Object value) { real.setValue(value); }
        @Override public Object component1() { return real.component1(); }
        @Override public Function1 component2() { return real.component2(); }
        @Override public CoroutineContext getCoroutineContext() { return real.getCoroutineContext(); }
        @Override public Object awaitDispose(Function0 onDispose, Continuation cont) { return real.awaitDispose(onDispose, cont); }
    }
}
