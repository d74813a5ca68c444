/*
 * Runs one session action or reads one session value, chosen by kind. Kinds 0 to 2 each hand a new
 * SessionJob to u3.w_2.q with the session scope, and kind 3 starts bootstrap. Kinds 4 to 6 return
 * lite mode, the current location and the location monitor state. Any other kind hands a
 * RealtimeJob to u3.w_2.q with the realtime client's scope and dispatcher.
 */
package app.screens;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function0;
import realtime.RealtimeClient;
import realtime.RealtimeJob;
import app.session.AppSession;
import session.SessionJob;

public final class ViewModelAction implements i3.a_2 {
    public final int kind;
    public final AppSession session;

    public ViewModelAction(AppSession appSession, int kind) {
        this.kind = kind;
        this.session = appSession;
    }

    /**
     * Delegates to invoke, so both entry points give the same result.
     */
    public final Object a() { return invoke(); }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppSession appSession = this.session;
                appSession.getClass();
                SessionJob job = new SessionJob(appSession, null);
                // A fresh job is created on every call, so repeated invocations submit separate
                // jobs.
                u3.w_2.q(appSession.scope, null, job, 3);
                break;
            case 1:
                AppSession appSession2 = this.session;
                appSession2.getClass();
                SessionJob job2 = new SessionJob(appSession2, null);
                u3.w_2.q(appSession2.scope, null, job2, 3);
                break;
            case 2:
                AppSession appSession3 = this.session;
                appSession3.getClass();
                SessionJob job3 = new SessionJob(appSession3, null);
                u3.w_2.q(appSession3.scope, null, job3, 3);
                break;
            case 3:
                this.session.launchBootstrap();
                break;
            case 4:
                // The value is cast to Boolean, and getClass throws NullPointerException if the
                // flow holds null.
                Boolean bool = (Boolean) this.session.liteMode.getValue();
                bool.getClass();
                return bool;
            case 5:
                return this.session.locationSource.current;
            case 6:
                Boolean bool2 = (Boolean) ((StateFlow) this.session.locationSource.monitor.state).getValue();
                bool2.getClass();
                return bool2;
            default:
                RealtimeClient realtimeClient = this.session.realtimeConnection;
                realtimeClient.getClass();
                RealtimeJob realtimeJob = new RealtimeJob(realtimeClient, null);
                CoroutineDispatcher jsonNode = realtimeClient.dispatcher;
                u3.w_2.q(realtimeClient.scope, jsonNode, realtimeJob, 2);
                break;
        }
        // Action kinds break out to here and return Unit, while query kinds return their value
        // above.
        return Unit.INSTANCE;
    }
}
