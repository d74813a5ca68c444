package app.screens;

import java.util.List;

/** Key of a lazy list item: the key factory applied to the item at the index. */
public final class ItemKey implements i3.c_2 {
    public final kotlin.jvm.functions.Function1 keyFactory;
    public final int kind;
    public final List items;

    public ItemKey(kotlin.jvm.functions.Function1 keyFactory, int kind, List items) {
        this.keyFactory = keyFactory;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object i(Object index) {
        return this.keyFactory.invoke(this.items.get(((Number) index).intValue()));
    }
}
