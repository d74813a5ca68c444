// Stand-in for the push messaging service (a cloud-messaging SDK, not available here): it hands out a
// token made on this device and registers nothing remote; messages reach listeners only through deliver().
package push;

import android.content.Context;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public final class PushService {
    private static String token;
    private static Consumer<Map<String, String>> listener;

    private PushService() {
    }

    public static synchronized String getToken(Context context) {
        if (token == null) {
            token = "local-" + UUID.randomUUID();
        }
        return token;
    }

    public static synchronized void setListener(Consumer<Map<String, String>> onMessage) {
        listener = onMessage;
    }

    public static void deliver(Map<String, String> data) {
        Consumer<Map<String, String>> target;
        synchronized (PushService.class) {
            target = listener;
        }
        if (target != null) {
            target.accept(data);
        }
    }
}
