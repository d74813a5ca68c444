package a;

import G.p_2;
import S.o_2;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.core.view.WindowCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    public static void u(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** firebase-messaging's preferences file. */
    public static SharedPreferences F(Context context) {
        Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences("com.google.firebase.messaging", 0);
    }

    public static ScrollState K(p_2 composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static o_2 Q(Modifier modifier, ScrollState state) {
        return o_2.of(ScrollKt.verticalScroll(o_2.unwrap(modifier), state, true, null, false));
    }

    public static void L(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    /**
     * LazyColumn from its only call site, where R8 folded the mask in: horizontalAlignment, flingBehavior and
     * userScrollEnabled take their defaults.
     */
    public static void g(Modifier modifier, s.w_2 state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1<?, ?> content, p_2 composer, int changed) {
        // changed is dropped and 0 passed, so LazyColumn compares each argument itself. A null
        // modifier, state, contentPadding or verticalArrangement sets bit 1, 2, 4 or 0x10, and
        // that parameter then takes LazyColumn's default: a null modifier and state give 0x03 |
        // 0xe0 = 0xe3.
        LazyDslKt.LazyColumn(unwrap(modifier), state == null ? null : state.d, contentPadding, reverseLayout,
                verticalArrangement, null, null, true, items(content), composer, 0,
                defaults(modifier, state, contentPadding, verticalArrangement) | 0xe0);
    }

    /** LazyRow with reverseLayout pruned by R8; mask bits follow LazyRow's parameters. */
    public static void h(Modifier modifier, s.w_2 state, PaddingValues contentPadding,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1<?, ?> content, p_2 composer, int changed, int mask) {
        // As in g, changed is dropped. The caller's mask is ORed in, so any default bit it carries
        // overrides the value passed, and bit 8 always gives reverseLayout LazyRow's default,
        // false.
        LazyDslKt.LazyRow(unwrap(modifier), state == null ? null : state.d, contentPadding, false,
                horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, items(content), composer, 0,
                mask | defaults(modifier, state, contentPadding, horizontalArrangement) | 8
                        | (verticalAlignment == null ? 0x20 : 0) | (flingBehavior == null ? 0x40 : 0));
    }

    private static Modifier unwrap(Modifier modifier) {
        return modifier == null ? null : o_2.unwrap(modifier);
    }

    private static int defaults(Object modifier, Object state, Object contentPadding, Object arrangement) {
        return (modifier == null ? 1 : 0) | (state == null ? 2 : 0) | (contentPadding == null ? 4 : 0)
                | (arrangement == null ? 0x10 : 0);
    }

    @SuppressWarnings("unchecked")
    private static Function1<LazyListScope, Unit> items(Function1<?, ?> content) {
        Function1<Object, Object> block = (Function1<Object, Object>) content;
        return scope -> {
            block.invoke(new s.g_2(scope));
            return Unit.INSTANCE;
        };
    }

    /** The app's translation argument: the pair (key, value). */
    public static kotlin.Pair M(Object value, String key) {
        return new kotlin.Pair(key, value);
    }
}
