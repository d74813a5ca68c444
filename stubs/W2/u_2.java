package W2;

import java.util.AbstractList;
import java.util.RandomAccess;

/** kotlin.collections.EmptyList under the name the files use (d = INSTANCE); raw, as the empty list fits any element type. */
@SuppressWarnings("rawtypes")
public final class u_2 extends AbstractList implements RandomAccess, java.io.Serializable {
    public static final u_2 d = new u_2();

    private u_2() {
    }

    @Override
    public Object get(int index) {
        return kotlin.collections.CollectionsKt.emptyList().get(index);
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
