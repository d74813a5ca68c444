package components;

import inject.Provider;
import java.util.Set;

/** firebase-components' ComponentRuntime, as the container that component factories read from. */
public interface ComponentRuntime {
    Object get(Qualified type);

    Provider getProvider(Qualified type);

    Set setOf(Qualified type);

    default Object get(Class type) {
        return get(Qualified.unqualified(type));
    }
}
