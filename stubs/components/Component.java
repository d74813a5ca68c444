package components;

import java.util.Set;

/**
 * firebase-components' Component (s2.b_2 is the same, by R8's name): the dependencies it declares, its factory
 * and the event types it publishes.
 */
public class Component {
    public final Set dependencies;
    public final ComponentFactory factory;
    public final Set publishedEvents;

    protected Component(Set dependencies, ComponentFactory factory, Set publishedEvents) {
        this.dependencies = dependencies;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
