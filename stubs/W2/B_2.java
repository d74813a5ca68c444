package W2;

import java.util.AbstractList;
import java.util.List;

/** The R8-merged AbstractList: kind 0 views a list, kind 1 the group values of an r3.g_2 match. */
public final class B_2 extends AbstractList<Object> {
    private final Object source;
    private final int kind;

    public B_2(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    public int a() {
        return size();
    }

    @Override
    public Object get(int index) {
        if (kind == 0) {
            return ((List<?>) source).get(index);
        }
        String group = ((r3.g_2) source).a.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return kind == 0 ? ((List<?>) source).size() : ((r3.g_2) source).a.groupCount() + 1;
    }
}
