package s2;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the push SDK's CycleDetector.ComponentNode: a component (a), its providers (b) and dependents (c). */
public final class f_2 {
    public final b_2 a;
    public final Set b = new HashSet();
    public final Set c = new HashSet();

    public f_2(b_2 component) {
        a = component;
    }
}
