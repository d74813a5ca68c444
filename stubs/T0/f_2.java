package T0;

import androidx.core.app.NotificationCompat;

public final class f_2 extends NotificationCompat.BigTextStyle {
    public CharSequence b;
}
