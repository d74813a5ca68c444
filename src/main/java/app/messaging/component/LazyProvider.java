/*
 * Produces one of three kinds of object on demand, picked by the mode fixed at construction. Mode
 * 0 builds a PreferenceStore from a context and a name. Mode 1 reads the data-collection default
 * flag into a DataCollectionConfig. Every other mode instantiates a Component through its factory,
 * after sorting the component's declared dependencies into kinds and handing the factory a
 * RestrictedContainer that holds those sets and forwards to the runtime. The two Object fields
 * hold different types per mode, so each branch casts them back, and a mismatched mode and field
 * pair fails with ClassCastException inside get().
 */
package app.messaging.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import components.Component;
import components.ComponentFactory;
import components.ComponentRuntime;
import components.Dependency;
import components.Qualified;

import container.RestrictedContainer;

import events.Publisher;

import inject.Provider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import platform.AppInstance;

import settings.DataCollectionConfig;

public final class LazyProvider implements Provider {
    public final int $actionMode;
    public final Object $context;
    public final Object $name;

    /**
     * General constructor: obj becomes $context and obj2 becomes $name, and their expected types
     * depend on actionMode (Context and String for 0, ComponentRuntime and Component for any value
     * other than 0 or 1).
     */
    public LazyProvider(Object obj, int actionMode, Object obj2) {
        this.$actionMode = actionMode;
        this.$context = obj;
        this.$name = obj2;
    }

    @Override
    public final Object get() {
        switch (this.$actionMode) {
            case 0:
                {
                    Context context = (Context) this.$context;
                    String name = (String) this.$name;
                    return new PreferenceStore(context, name);
                }
            case 1:
                {
                    AppInstance app = (AppInstance) this.$name;
                    String key = app.getPersistenceKey();
                    Publisher publisher = (Publisher) app.container.get(Publisher.class);
                    Context appContext = (Context) this.$context;
                    DataCollectionConfig config = new DataCollectionConfig();
                    // Preferences come from device-protected storage, which the platform makes
                    // readable before the user first unlocks the device, so the flag can be read
                    // early.
                    Context context = appContext.createDeviceProtectedStorageContext();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.common.prefs:"
                            + key, 0);
                    // contains is checked first because getBoolean with a default of true cannot
                    // tell a stored true from an absent key.
                    boolean contains = sharedPreferences.contains("firebase_data_collection_default_enabled");
                    boolean enabled = true;
                    if (contains) {
                        enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                    } else {
                        // no stored value: fall back to the manifest meta-data, then to enabled
                        try {
                            PackageManager packageManager = context.getPackageManager();
                            if (packageManager != null) {
                                // Flag 128 asks the package manager to include meta-data; a
                                // missing package throws NameNotFoundException, which is swallowed
                                // so the default of true stands.
                                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                                        128);
                                if (applicationInfo != null) {
                                    BaseBundle metaData = applicationInfo.metaData;
                                    // Both checks matter: metaData is null when the manifest
                                    // declares none, and without containsKey an absent entry would
                                    // read as false instead of keeping the default true.
                                    if (metaData != null
                                            && metaData.containsKey("firebase_data_collection_default_enabled")) {
                                        enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                    }
                                }
                            }
                        } catch (PackageManager.NameNotFoundException ignored) {}
                    }
                    config.enabled = enabled;
                    return config;
                }
            default:
                {
                    // In this branch $context is the runtime the container delegates to and $name
                    // the component to build; getClass() on the runtime throws
                    // NullPointerException early if it is null.
                    ComponentRuntime runtime = (ComponentRuntime) this.$context;
                    runtime.getClass();
                    Component component = (Component) this.$name;
                    ComponentFactory factory = component.factory;
                    RestrictedContainer container = new RestrictedContainer(0);
                    HashSet directTypes = new HashSet<>();
                    HashSet providerTypes = new HashSet<>();
                    HashSet deferredTypes = new HashSet<>();
                    HashSet setTypes = new HashSet<>();
                    HashSet setProviderTypes = new HashSet<>();
                    // sort the dependencies by injection kind and by whether they are sets
                    for (Dependency dependency : (Set<Dependency>) component.dependencies) {
                        // injection 0 marks a direct dependency and 2 a deferred one, and any
                        // other value counts as a provider; type 2 marks a set. For example
                        // injection 1 with type 2 lands in setProviderTypes, while injection 2
                        // goes to deferredTypes whatever its type.
                        int injection = dependency.injection;
                        int isDirect = injection == 0 ? 1 : 0;
                        int type = dependency.type;
                        Qualified target = dependency.target;
                        if (isDirect != 0) {
                            if (type == 2) {
                                setTypes.add(target);
                                continue;
                            }
                            directTypes.add(target);
                            continue;
                        }
                        if (injection == 2) {
                            deferredTypes.add(target);
                            continue;
                        }
                        if (type == 2) {
                            setProviderTypes.add(target);
                            continue;
                        }
                        providerTypes.add(target);
                    }
                    // A component that publishes events gets the unqualified Publisher added to
                    // its direct types, so the container will supply one.
                    if (!component.publishedEvents.isEmpty()) {
                        directTypes.add(Qualified.unqualified(Publisher.class));
                    }
                    container.directTypes = Collections.unmodifiableSet(directTypes);
                    container.providerTypes = Collections.unmodifiableSet(providerTypes);
                    Collections.unmodifiableSet(deferredTypes);
                    container.setTypes = Collections.unmodifiableSet(setTypes);
                    container.setProviderTypes = Collections.unmodifiableSet(setProviderTypes);
                    // create() receives the finished container, whose lookups forward to this
                    // runtime.
                    container.delegate = runtime;
                    return factory.create(container);
                }
        }
    }

    /**
     * Mode 1 shortcut: app and context go into the fields the data-collection branch reads.
     */
    public LazyProvider(AppInstance app, Context context) {
        this.$actionMode = 1;
        this.$name = app;
        this.$context = context;
    }
}
