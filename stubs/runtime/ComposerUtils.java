package runtime;

import G.d0_2;
import G.d_2;
import G.l0_2;
import G.p_2;
import androidx.compose.runtime.SnapshotMutationPolicy;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/** Compose runtime top-level functions under readable names; they hand on to G.d_2. */
@SuppressWarnings("rawtypes")
public final class ComposerUtils {
    private ComposerUtils() {}

    public static void set(p_2 composer, Function2 setter, Object value) { d_2.V(composer, setter, value); }
    /**
     * Same call as set, unlike Compose's Updater.update, which does not apply the value while the
     * node is being inserted.
     */
    public static void update(p_2 composer, Function2 setter, Object value) { d_2.V(composer, setter, value); }
    public static void updateNode(p_2 composer, Function2 setter, Object value) { d_2.V(composer, setter, value); }
    public static void applyUpdate(p_2 composer, Function2 setter, Object value) { d_2.V(composer, setter, value); }

    public static int updateChangedFlags(int flags) { return d_2.Y(flags); }

    public static l0_2 mutableStateOf(Object value, SnapshotMutationPolicy policy) { return d_2.L(value, policy); }

    public static d0_2 collectAsState(StateFlow flow, p_2 composer) { return d_2.v(flow, composer); }

    public static void launchedEffect(p_2 composer, Function2 block, Object key) { d_2.e(composer, block, key); }
}
