package app.screens;

import java.util.List;

/** Content type of a lazy list item: none, so all items of the list share one type. */
public final class ItemType implements i3.c_2 {
    public final List items;
    public final int kind;

    public ItemType(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object i(Object index) {
        return null;
    }
}
