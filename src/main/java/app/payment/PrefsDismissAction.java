package app.payment;

import android.content.SharedPreferences;

/**
 * "Later" on the notification-permission prompt: the decision is recorded (states first, so the prompt
 * closes at once, then "decision.v1" in the prompt's preferences) and the prompt is not shown again.
 */
public final class PrefsDismissAction implements i3.a_2 {
    private final SharedPreferences preferences;
    private final G.d0_2 decided;
    private final G.d0_2 prompt;
    private final int kind;

    public PrefsDismissAction(SharedPreferences preferences, G.d0_2 decided, G.d0_2 prompt, int kind) {
        this.preferences = preferences;
        this.decided = decided;
        this.prompt = prompt;
        this.kind = kind;
    }

    @Override
    public Object a() {
        app.prefs.SettingsPrefs.restore(preferences, decided, prompt);
        return V2.A_2.a;
    }
}
