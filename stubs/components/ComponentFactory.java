package components;

import container.RestrictedContainer;

/** firebase-components' ComponentFactory: builds a component's instance from the container it may read. */
public interface ComponentFactory {
    Object create(RestrictedContainer container);
}
