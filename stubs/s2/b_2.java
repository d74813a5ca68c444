package s2;

import java.util.Set;

/**
 * The push SDK's component registration (components.Component by R8's name): what it provides and needs, and its
 * factory.
 */
public final class b_2 extends components.Component {
    public final String a;
    public final Set b;
    public final Set c;
    public final int d;
    public final int e;
    public final components.ComponentFactory f;
    public final Set g;

    public b_2(String name, Set providedInterfaces, Set dependencies, int instantiation, int type,
            components.ComponentFactory factory, Set publishedEvents) {
        super(dependencies, factory, publishedEvents);
        a = name;
        b = providedInterfaces;
        c = dependencies;
        d = instantiation;
        e = type;
        f = factory;
        g = publishedEvents;
    }
}
