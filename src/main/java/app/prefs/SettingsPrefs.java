package app.prefs;

import android.content.SharedPreferences;

/** The notification prompt's stored decision. */
public final class SettingsPrefs {
    private SettingsPrefs() {
    }

    /** Records that the rider answered the prompt: the states first, so it closes at once, then "decision.v1". */
    public static void restore(SharedPreferences preferences, G.d0_2 decided, G.d0_2 prompt) {
        decided.setValue(true);
        prompt.setValue(false);
        preferences.edit().putBoolean("decision.v1", true).apply();
    }
}
