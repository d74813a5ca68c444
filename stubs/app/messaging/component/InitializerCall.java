package app.messaging.component;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Base64OutputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The two jobs of firebase-common's DefaultHeartBeatController (MessagingInitializer): kind 0 takes the stored
 * heartbeats (dates by user agent) and gives them as the heartbeats header, kind 1 stores today's heartbeat for
 * the app's user agent.
 */
public final class InitializerCall implements Callable<Object> {
    private final MessagingInitializer controller;
    private final int kind;

    public InitializerCall(MessagingInitializer controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        synchronized (controller) {
            PreferenceStore storage = (PreferenceStore) controller.delegate.get();
            // firebase-common's storage records a day only once across all agents and caps how
            // many dates it keeps. Here kind 1 just adds today's date to this agent's set, so one
            // day can appear under several agents and the sets have no cap.
            if (kind == 1) {
                String agent = ((M2.b_2) controller.provider.get()).a();
                Set<String> dates = new HashSet<>(storage.a.getStringSet(agent, Collections.emptySet()));
                dates.add(storage.d(System.currentTimeMillis()));
                storage.a.edit().putStringSet(agent, dates).commit();
                return null;
            }
            JSONArray heartbeats = new JSONArray();
            SharedPreferences.Editor editor = storage.a.edit();
            for (Map.Entry<String, ?> entry : storage.a.getAll().entrySet()) {
                if (entry.getValue() instanceof Set) {
                    heartbeats.put(new JSONObject().put("agent", entry.getKey())
                            .put("dates", new JSONArray((Set<?>) entry.getValue())));
                    editor.remove(entry.getKey());
                }
            }
            editor.commit();
            String header = new JSONObject().put("heartbeats", heartbeats).put("version", "2").toString();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(
                    new Base64OutputStream(out, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP))) {
                gzip.write(header.getBytes(StandardCharsets.UTF_8));
            }
            return out.toString("UTF-8");
        }
    }
}
