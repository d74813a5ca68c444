package G;

import java.util.ArrayList;

/** kotlin.jvm.internal.SpreadBuilder, R8-moved into this package. */
public final class q0_2 {
    public final ArrayList<Object> d;

    public q0_2(int size) { d = new ArrayList<>(size); }

    public void d(Object array) {
        if (array == null) return;
        // Only arrays are spread here. Kotlin's SpreadBuilder also spreads a Collection, Iterable
        // or Iterator, which this stub rejects with the exception below.
        if (array instanceof Object[]) {
            Object[] items = (Object[]) array;
            if (items.length > 0) {
                d.ensureCapacity(d.size() + items.length);
                java.util.Collections.addAll(d, items);
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + array.getClass());
        }
    }

    public void b(Object element) { d.add(element); }
}
