/*
 * Coroutine body that starts push handling for an AppSession at most once per process. h builds a
 * fresh instance through j and runs l with Unit; l checks the static PushService.started flag and,
 * only when it is false, hands a PushStartup for the session to u3.w_2.q with the session's scope.
 */
package app.screens;

import app.session.AppSession;
import app.ui.AppUiKt;
import notify.PushService;
import notify.PushStartup;

public final class CoreInitCoroutine extends b3.i_2 implements i3.e_2 {
    public final AppSession core;

    public CoreInitCoroutine(AppSession core, Z2.d_2 continuation) {
        super(2, continuation);
        this.core = core;
    }

    @Override
    public final Object h(Object scopeArg, Object continuationArg) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        // A new coroutine is created for each call, so the core captured in this one is passed on
        // to the copy.
        CoreInitCoroutine coroutine = (CoreInitCoroutine) j((Z2.d_2) continuationArg, scope);
        kotlin.Unit unit = V2.A_2.a;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 continuation, Object value) {
        return new CoreInitCoroutine(this.core, continuation);
    }

    @Override
    public final Object l(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is thrown here before any push work begins.
        AppUiKt.throwIfFailure(result);
        PushService pushService = PushService.INSTANCE;
        AppSession core = this.core;
        j3.j_2.e(core, "core");
        // The flag is set before PushStartup is handed off, so a later run in the same process
        // skips startup.
        if (!PushService.started) {
            PushService.started = true;
            PushStartup startup = new PushStartup(core, null);
            u3.w_2.q(core.scope, null, startup, 3);
        }
        return V2.A_2.a;
    }
}
