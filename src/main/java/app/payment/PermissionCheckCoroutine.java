/*
 * Coroutine body that decides whether the notification permission should be requested. h builds a
 * fresh copy via j and runs l with V2.A_2.a. l resets requested and returns early when nothing is
 * needed. Otherwise it either raises requested or records the decision through
 * ComposeHelpers.markDecisionMade.
 */
package app.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import app.ui.AppUiKt;
import notify.NotificationHelper;
import app.ui2.ComposeHelpers;

public final class PermissionCheckCoroutine extends b3.i_2 implements i3.e_2 {
    public final boolean enabled;

    public final Context context;

    public final G.d0_2 granted;

    public final G.d0_2 requested;

    public final SharedPreferences sharedPrefs;

    public PermissionCheckCoroutine(boolean z, Context instance, G.d0_2 mutableState, G.d0_2 mutableState2, SharedPreferences sharedPreferences, Z2.d_2 continuation) {
        super(2, continuation);
        this.enabled = z;
        this.context = instance;
        this.requested = mutableState;
        this.granted = mutableState2;
        this.sharedPrefs = sharedPreferences;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        return ((PermissionCheckCoroutine) j((Z2.d_2) p2, (kotlinx.coroutines.CoroutineScope) p1)).l(V2.A_2.a);
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 continuation, Object obj) {
        return new PermissionCheckCoroutine(this.enabled, this.context, this.requested, this.granted, this.sharedPrefs, continuation);
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUiKt.throwIfFailure(obj);
        // requested starts false on every run, so a true left from an earlier run never survives
        // an early return.
        this.requested.setValue(Boolean.FALSE);
        // Only Android 13+ needs the runtime notification permission
        if (!this.enabled || Build.VERSION.SDK_INT < 33 || ((Boolean) this.granted.getValue()).booleanValue()) {
            return V2.A_2.a;
        }
        // For example, with enabled true, SDK 34, granted false and canPostNotifications false,
        // requested becomes true.
        if (!NotificationHelper.INSTANCE.canPostNotifications(this.context)) {
            this.requested.setValue(Boolean.TRUE);
            return V2.A_2.a;
        }
        // Reached only when notifications can already be posted, so the decision is stored without
        // this method raising requested.
        ComposeHelpers.markDecisionMade(this.sharedPrefs, this.granted, this.requested);
        return V2.A_2.a;
    }
}
