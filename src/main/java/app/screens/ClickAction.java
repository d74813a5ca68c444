/*
 * Runs one of three click behaviours, chosen by kind, when a() is called, and every case returns
 * V2.A_2.a. The six-argument constructor fixes kind at 0, the camera-permission path. The
 * seven-argument constructor takes kind from the caller; 1 and any other value both record "CLICK"
 * through p2.b_2.b before acting. Fields are typed Object and cast per case, so the constructor
 * used must supply the types that case casts to.
 */
package app.screens;

import android.content.Context;
import app.session.AppSession;

public final class ClickAction implements i3.a_2 {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    public final G.d0_2 state;
    public final Object handle;
    public final Object item;
    public final Object label;

    public ClickAction(Context receiver, d.i_2 argument, G.d0_2 state, d.i_2 handle, G.d0_2 item, G.d0_2 label) {
        kind = 0;
        this.receiver = receiver;
        this.argument = argument;
        this.state = state;
        this.handle = handle;
        this.item = item;
        this.label = label;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                {
                    // The state becomes false before the permission check, so it is cleared on
                    // both the granted path and the request path.
                    this.state.setValue(Boolean.FALSE);
                    Context context = (Context) this.receiver;
                    // start directly when the camera permission is granted, otherwise request it
                    if (U0.a_2.a(context, "android.permission.CAMERA") == 0) {
                        j0.c_2.m0(context, (d.i_2) this.handle, (G.d0_2) this.item, (G.d0_2) this.label);
                    } else {
                        ((d.i_2) this.argument).a0("android.permission.CAMERA");
                    }
                    return V2.A_2.a;
                }
            case 1:
                // Kind 1 needs receiver to be a Context and argument the String handed to
                // S3.l_2.K.
                p2.b_2.b((AppSession) this.handle, this.state, (PlacementRoutes) this.item, (String) this.label, "CLICK");
                S3.l_2.K((Context) this.receiver, (String) this.argument);
                return V2.A_2.a;
            default:
                {
                    AppSession tracker = (AppSession) this.handle;
                    G.d0_2 state = this.state;
                    p2.b_2.b(tracker, state, (PlacementRoutes) this.item, (String) this.label, "CLICK");
                    ((i3.c_2) this.receiver).i((String) this.argument);
                    state.setValue(null);
                    return V2.A_2.a;
                }
        }
    }

    public ClickAction(Object receiver, String argument, AppSession handle, G.d0_2 state, PlacementRoutes item, String label,
            int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.handle = handle;
        this.state = state;
        this.item = item;
        this.label = label;
    }
}
