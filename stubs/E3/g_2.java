package E3;

import java.util.Iterator;

/** The R8-merged iterator class: walks the Iterable it is given (kind as R8 merged them). */
public final class g_2 implements Iterator<Object> {
    private final Iterator<?> source;
    public final int kind;

    public g_2(Object iterable, int kind) {
        this.source = ((Iterable<?>) iterable).iterator();
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
