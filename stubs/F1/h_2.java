package F1;

import java.util.Map;

/** Stand-in for transport-runtime's EventInternal (no event transport here): the values a built event holds. */
public final class h_2 {
    public final String a;
    public final Integer b;
    public final l_2 c;
    public final long d;
    public final long e;
    public final Map f;

    public h_2(String transportName, Integer code, l_2 payload, Long eventMillis, Long uptimeMillis, Map metadata) {
        a = transportName;
        b = code;
        c = payload;
        d = eventMillis;
        e = uptimeMillis;
        f = metadata;
    }
}
