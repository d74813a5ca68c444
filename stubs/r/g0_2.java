package r;

import java.util.WeakHashMap;

public final class g0_2 {
    public static final WeakHashMap<Object, Object> v = new WeakHashMap<>();
    public final c0_2 k;

    public g0_2(c0_2 systemBars) {
        this.k = systemBars;
    }
}
