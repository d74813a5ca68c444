package app.resources;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/** Resource ids looked up by type and name; 0 when the app has no such resource. */
public final class ResourceLookup {

    public static final ConcurrentHashMap<String, Integer> cache = new ConcurrentHashMap<>();

    private ResourceLookup() {
    }

    public static int getIdentifier(Context context, String type, String name) {
        return cache.computeIfAbsent(type + "/" + name,
                key -> context.getResources().getIdentifier(name, type, context.getPackageName()));
    }
}
