package T0;

import android.app.NotificationManager;
import android.content.Context;
import androidx.core.app.NotificationManagerCompat;

public final class r_2 {
    public final NotificationManager b;
    private final NotificationManagerCompat d;

    public r_2(Context context) {
        this.d = NotificationManagerCompat.from(context);
        this.b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void a(n_2 task) {
        // The id is always 1, whereas NotificationManagerCompat's NotifyTask carries its own id.
        d.notify(task.tag, 1, task.notification);
    }
}
