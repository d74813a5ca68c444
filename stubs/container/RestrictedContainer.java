package container;

import components.ComponentRuntime;
import components.Qualified;
import inject.Provider;
import java.util.Set;

/**
 * firebase-components' RestrictedComponentContainer: what a component's factory may read, each lookup allowed
 * only for the interfaces the component declared, then handed on to the runtime (delegate).
 */
public final class RestrictedContainer {
    public final int kind;
    public Set directTypes;
    public Set providerTypes;
    public Set setTypes;
    public Set setProviderTypes;
    public ComponentRuntime delegate;

    public RestrictedContainer(int kind) {
        this.kind = kind;
    }

    public Object get(Class type) {
        return getQualified(Qualified.unqualified(type));
    }

    public Object getQualified(Qualified type) {
        return delegate.get(allowed(directTypes, type));
    }

    public Provider getProvider(Class type) {
        return delegate.getProvider(allowed(providerTypes, Qualified.unqualified(type)));
    }

    public Set setOf(Qualified type) {
        return delegate.setOf(allowed(setTypes, type));
    }

    private static Qualified allowed(Set declared, Qualified type) {
        if (!declared.contains(type)) {
            throw new IllegalArgumentException("Attempting to request an undeclared dependency " + type.type + ".");
        }
        return type;
    }
}
