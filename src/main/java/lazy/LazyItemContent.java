package lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;

/** One lazy item's content inside its saveable state provider: the provider's item at index under key. */
public final class LazyItemContent implements i3.e_2 {
    private final int index;
    private final Object key;
    private final LazyLayoutItemProvider itemProvider;

    public LazyItemContent(int index, Object key, LazyLayoutItemProvider itemProvider) {
        this.index = index;
        this.key = key;
        this.itemProvider = itemProvider;
    }

    @Override
    public Object h(Object p1, Object p2) {
        G.p_2 composer = (G.p_2) p1;
        if ((((Integer) p2) & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            itemProvider.Item(index, key, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
