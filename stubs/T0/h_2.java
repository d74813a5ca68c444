package T0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import androidx.core.app.NotificationCompat;
import java.util.ArrayList;

/** NotificationCompat.Builder with the fields the callers set; {@link #a()} hands them on and builds. */
public final class h_2 extends NotificationCompat.Builder {
    public final ArrayList<NotificationCompat.Action> b = mActions;
    public final Notification u = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int j;
    public String n;
    public int q;
    public long s;
    public boolean v;

    public h_2(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence b(CharSequence cs) {
        return cs == null || cs.length() <= 5120 ? cs : cs.subSequence(0, 5120);
    }

    public void c(int flag, boolean on) {
        // Only auto-cancel and alert-once are handled and any other flag is ignored, while
        // NotificationCompat.Builder's setFlag sets or clears any bit.
        if (flag == Notification.FLAG_AUTO_CANCEL) {
            setAutoCancel(on);
        } else if (flag == Notification.FLAG_ONLY_ALERT_ONCE) {
            setOnlyAlertOnce(on);
        }
    }

    public void e(f_2 style) {
        style.bigText(style.b);
        setStyle(style);
    }

    public Notification a() {
        setSmallIcon(u.icon);
        setContentTitle(e);
        setContentText(f);
        setContentIntent(g);
        setPriority(j);
        setCategory(n);
        setVisibility(q);
        if (s > 0) {
            setTimeoutAfter(s);
        }
        setSilent(v);
        return build();
    }
}
