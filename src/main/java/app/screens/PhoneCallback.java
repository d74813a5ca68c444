/*
 * Runs one of three actions, chosen by kind. What first and second hold depends on that kind. For
 * 4 they are a Context and a phone number, and for 5 a Context and a notification channel id. For
 * any other kind, second is the action to run and first is not read.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/** 4 dials a number, 5 opens a notification channel's system settings, 12 runs a back action. */
public final class PhoneCallback implements i3.a_2 {
    private final Object first;
    private final int kind;
    private final Object second;

    public PhoneCallback(int kind, Object first, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    /**
     * Same as the other constructor with kind in the middle, so either argument order builds the
     * same object.
     */
    public PhoneCallback(Object first, int kind, Object second) {
        this(kind, first, second);
    }

    @Override
    public Object a() {
        switch (kind) {
            case 4:
                SafetyComponents.dialNumber((Context) first, (String) second);
                break;
            case 5: {
                Context context = (Context) first;
                // From API 26, settings can open a single channel by package and channel id. Older
                // versions open the app's details page instead, because notification channels
                // start at 26.
                Intent intent = Build.VERSION.SDK_INT >= 26
                        ? new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                                .putExtra(Settings.EXTRA_CHANNEL_ID, (String) second)
                        : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                android.net.Uri.fromParts("package", context.getPackageName(), null));
                // startActivity throws when nothing handles the intent; that failure is swallowed,
                // so the tap does nothing.
                try {
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception ignored) {
                }
                break;
            }
            // Every kind except 4 and 5 lands here, so second must be an i3.a_2 for those kinds.
            default:
                ((i3.a_2) second).a();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
