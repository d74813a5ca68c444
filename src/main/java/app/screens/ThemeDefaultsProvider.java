/*
 * Returns one of 22 results from a(), chosen by caseIndex: acting on an incoming call,
 * CallManager.setVisible(false), new G.d_2.L values, session bootstrap, clearing wallet caches,
 * fixed H3 constants, the current language code, a millisecond clock, or literal defaults. Cases
 * that only act return kotlin.Unit.
 */
package app.screens;

import call.CallManager;
import notify.CallState;
import call.CallPhase;
import app.calls.IncomingCallTask;
import i18n.FormatUtils;
import app.session.AppSession;

public final class ThemeDefaultsProvider implements i3.a_2 {

    public final int caseIndex;

    public ThemeDefaultsProvider(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = V2.A_2.a;
        switch (this.caseIndex) {
            case 0:
                CallManager manager = CallManager.INSTANCE;
                CallState callState = (CallState) CallManager.state.getValue();
                kotlinx.serialization.json.JsonObject call = callState.call;
                CallPhase incoming = CallPhase.INCOMING;
                // Acts only while the call state is INCOMING with a non-null call; it then passes
                // an IncomingCallTask for that call, together with the session's scope, to
                // u3.w_2.q.
                if (callState.status == incoming && call != null) {
                    AppSession session = CallManager.session();
                    IncomingCallTask task = new IncomingCallTask(call, null);
                    u3.w_2.q(session.scope, null, task, 3);
                }
                return unit;
            case 1:
                CallManager.setVisible(false);
                return unit;
            case 2:
                CallManager.setVisible(false);
                return unit;
            case 3:
                // Cases 3 to 5 each return a new G.d_2.L result on every call, seeded with "" for
                // case 3 and null for cases 4 and 5.
                return G.d_2.L("", G.X_2.i);
            case 4:
                return G.d_2.L(null, G.X_2.i);
            case 5:
                return G.d_2.L(null, G.X_2.i);
            case 6:
                AppSession appSession = AppSession.instance;
                if (appSession == null) {
                    // AppSession.instance must be set before case 6 runs; otherwise it throws
                    // instead of bootstrapping.
                    throw new IllegalStateException("Core.init was not called");
                }
                appSession.launchBootstrap();
                return unit;
            case 7:
                WalletChargeGlobals.walletCache.setValue(null);
                return unit;
            case 8:
                WalletChargeGlobals.qrCache.setValue(null);
                return unit;
            case 9:
                return H3.A_2.b;
            case 10:
                return H3.t_2.b;
            case 11:
                return H3.q_2.a;
            case 12:
                return H3.x_2.b;
            case 13:
                return H3.g_2.b;
            case 14:
                return FormatUtils.language.getValue().code;
            case 15:
                return "es";
            case 16:
                // Converts System.nanoTime to milliseconds by integer division, so 2,500,000,000
                // ns gives 2500. Its origin is arbitrary, so only differences between readings
                // carry meaning.
                return Long.valueOf(System.nanoTime() / 1000000);
            case 17:
                return unit;
            case 18:
                return Boolean.FALSE;
            case 19:
                return "UNKNOWN";
            case 20:
                return Boolean.TRUE;
            default:
                // Any caseIndex outside 0 to 20 ends here with an IllegalStateException.
                throw new IllegalStateException("MecavoTheme is missing");
        }
    }
}
