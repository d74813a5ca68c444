package app.widgets;

import androidx.compose.runtime.Composer;
import app.map.ComposeWidgets;

/** A plain message line in the app's body text. */
public final class MessageViews {
    private MessageViews() {
    }

    public static void MessageText(String text, Composer composer, int changed) {
        ComposeWidgets.BodyText(text, null, composer, changed);
    }
}
