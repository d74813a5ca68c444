package B2;

import android.content.SharedPreferences;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * HeartBeatInfoStorage: a = its preferences; d = the UTC date of a time; g = whether a heartbeat is due (none
 * stored yet for that date); f = keeps only the given date as the last one sent.
 */
public class i_2 {
    public final SharedPreferences a;

    public i_2(SharedPreferences preferences) {
        a = preferences;
    }

    public synchronized String d(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public synchronized boolean g(long millis) {
        return !d(millis).equals(a.getString("last-used-date", null));
    }

    public synchronized void f(String date) {
        a.edit().putString("last-used-date", date).apply();
    }
}
