package K2;

import android.content.Context;

/**
 * Stand-in for firebase-messaging's proxy-notification initializer (no Play services to delegate notifications to):
 * records that the delegation setting was initialized and completes the task.
 */
public final class r_2 implements Runnable {
    private final Context d;
    private final boolean e;
    private final o2.i_2 f;

    public r_2(Context context, boolean enable, o2.i_2 done) {
        this.d = context;
        this.e = enable;
        this.f = done;
    }

    @Override
    public void run() {
        a.a_2.F(d).edit().putBoolean("proxy_notification_initialized", true).apply();
        f.b(null);
    }
}
