package T0;

import android.app.Notification;

/** NotificationManagerCompat.NotifyTask: a notification posted under a tag with id 1. */
public final class n_2 {
    final String tag;
    final Notification notification;

    public n_2(String packageName, String tag, Notification notification) {
        this.tag = tag;
        this.notification = notification;
    }
}
