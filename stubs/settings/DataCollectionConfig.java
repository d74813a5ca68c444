package settings;

/** Stand-in for firebase-common's data-collection setting of an app: whether automatic data collection is on. */
public final class DataCollectionConfig {
    public boolean enabled;
}
