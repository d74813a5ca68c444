package s;

import G.p_2;

/** LazyListStateKt: a is rememberLazyListState. */
public final class z_2 {
    private z_2() {
    }

    public static w_2 a(p_2 composer) {
        return LazyListStates.remember(composer, 0);
    }
}
