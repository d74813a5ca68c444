/*
 * Answers whether notifications may be posted by passing straight to NotificationHelper; INSTANCE
 * holds no state.
 */
package app.notify;

import android.content.Context;
import notify.NotificationHelper;

/** Whether the app may post notifications. */
public final class NotificationPermissions {
    public static final NotificationPermissions INSTANCE = new NotificationPermissions();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private NotificationPermissions() {
    }

    public static boolean isGranted(Context context) {
        return NotificationHelper.canPostNotifications(context);
    }
}
