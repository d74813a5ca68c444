package G;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose's restart scope (ScopeUpdateScope) under its obfuscated name. The restart block is read when the
 * scope recomposes, so callers may assign it to a field after endRestartGroup; it always gets a G.p_2.
 */
public final class v0_2 implements ScopeUpdateScope {
    public Function2 d;
    public Function2 updateBlock;
    public Function2 updateScope;

    @SuppressWarnings("unchecked")
    v0_2(ScopeUpdateScope real) {
        real.updateScope((c, changed) -> {
            block().invoke(p_2.of(c), changed);
            return Unit.INSTANCE;
        });
    }

    private Function2 block() { return d != null ? d : updateBlock != null ? updateBlock : updateScope; }

    public void f(Function2 block) { d = block; }

    @Override
    public void updateScope(Function2<? super Composer, ? super Integer, Unit> block) { d = block; }
}
