/*
 * Runs onClick conditionally, with the test chosen by kind.
 */
package app.screens;

import call.CallManager;

public final class ClickCallback implements i3.c_2 {
    public final int kind;
    public final i3.a_2 onClick;

    public ClickCallback(i3.a_2 onClick, int i) {
        this.kind = i;
        this.onClick = onClick;
    }

    @Override
    public final Object i(Object obj) {
        kotlin.Unit unit = V2.A_2.a;
        i3.a_2 runnable = this.onClick;
        switch (this.kind) {
            case 0:
                p0.q_2 coordinates = (p0.q_2) obj;
                j3.j_2.e(coordinates, "c");
                // Kind 0 takes coordinates and fires onClick only when p0.V_2.d(...).c() is
                // positive. A value of exactly 0.0 does nothing.
                if (p0.V_2.d(coordinates).c() > 0.0f) {
                    runnable.a();
                }
                return unit;
            default:
                // Every other kind expects a Boolean. True runs onClick, and false hangs up
                // through CallManager.hangUp instead.
                if (((Boolean) obj).booleanValue()) {
                    runnable.a();
                    return unit;
                }
                CallManager callManager = CallManager.INSTANCE;
                CallManager.hangUp();
                return unit;
        }
    }
}
