/*
 * Builds messaging components from a RestrictedContainer: mode 0 assembles a MessagingInitializer
 * from the container's context, the app's persistence key, the ResourceHelper set, an
 * InfoPublisher provider and an executor looked up by the stored qualifier, while any other mode
 * hands the qualifier and container to FirebaseMessagingRegistrar.a.
 */
package app.messaging.component;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import components.ComponentFactory;
import components.Qualified;

import container.RestrictedContainer;

import java.util.concurrent.Executor;

import platform.AppInstance;

import publisher.InfoPublisher;

public final class MessagingComponentFactory implements ComponentFactory {
    public final int $actionMode;
    public final Qualified $applicationName;

    public MessagingComponentFactory(Qualified qualified, int actionMode) {
        this.$actionMode = actionMode;
        this.$applicationName = qualified;
    }

    @Override
    public final Object create(RestrictedContainer container) {
        switch (this.$actionMode) {
            case 0:
                // Here $applicationName serves as the qualifier that selects the executor.
                return new MessagingInitializer((Context) container.get(Context.class), ((AppInstance) container.get(AppInstance.class)).getPersistenceKey(), container.setOf(Qualified.unqualified(ResourceHelper.class)),
                        container.getProvider(InfoPublisher.class), (Executor) container.getQualified(this.$applicationName));
            default:
                return FirebaseMessagingRegistrar.a(this.$applicationName, container);
        }
    }
}
