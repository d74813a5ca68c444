package s0;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.VibrationEffect;

/** API outlines: notification channels and vibration effects. */
public final class K_2 {
    private K_2() {
    }

    public static void k() {
    }

    public static NotificationChannel b(int importance, String id, CharSequence name) {
        return new NotificationChannel(id, name, importance);
    }

    public static void l(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static NotificationChannel d(CharSequence name) {
        return new NotificationChannel("online", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static VibrationEffect i(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, -1);
    }
}
