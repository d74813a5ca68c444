package app.prefs;

import android.content.SharedPreferences;

/** The notification prompt's stored decision. */
public final class SettingsPrefs {
    private SettingsPrefs() {
    }

    /** Records that the rider answered the prompt (ComposeHelpers.recordNotificationDecision). */
    public static void restore(SharedPreferences preferences, G.d0_2 decided, G.d0_2 prompt) {
        app.ui2.ComposeHelpers.markDecisionMade(preferences, decided, prompt);
    }
}
