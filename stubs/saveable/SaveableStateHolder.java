package saveable;

import G.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Compose's SaveableStateHolder under a readable name, with its provider callable with an explicit composer. */
public interface SaveableStateHolder extends androidx.compose.runtime.saveable.SaveableStateHolder {
    @SuppressWarnings("unchecked")
    default void provide(Object key, Function2 content, p_2 composer, int changed) {
        SaveableStateProvider(key, (Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit>) content, composer, changed);
    }
}
