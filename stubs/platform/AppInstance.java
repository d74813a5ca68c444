package platform;

import android.util.Base64;
import components.ComponentRuntime;
import java.nio.charset.StandardCharsets;

/**
 * firebase-common's FirebaseApp under its readable name (p2.f_2 is the same, by R8's name): its persistence key
 * (name and application id) and its component runtime (container; none runs here).
 */
public class AppInstance {
    private final String name;
    private final String applicationId;
    public ComponentRuntime container;

    protected AppInstance(String name, String applicationId) {
        this.name = name;
        this.applicationId = applicationId;
    }

    public String getPersistenceKey() {
        return encode(name) + "+" + encode(applicationId);
    }

    private static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
