package collections;

import java.util.List;

public final class ListTail {
    private ListTail() {
    }

    public static <T> T last(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }
}
