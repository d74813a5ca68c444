/*
 * Runs a click action in one of two shapes, chosen by which constructor set mode. Mode 0 is built
 * by ScreenComposable for a card's tap object. It calls RiderSupport.launchCampaignRefresh with
 * CLICK and tap, clears a state, and hands the tap and the full screen JSON to
 * RiderSupport.handleDeepLink. Mode 1 starts a PlaceListLoader when its string state is non-null
 * and no load is already marked as running.
 */
package app.screens;

import android.content.Context;

import app.geo.GeoPoint;
import app.payment.PlaceListLoader;
import app.session.AppSession;
import app.support.RiderSupport;

/**
 * Fields are typed Object because each mode stores different things in them. In mode 1, data is a
 * Boolean state, onClick is a GeoPoint, and onPay, onSubmit and context are states.
 */
public final class ActionCallback implements i3.a_2 {
    public final int mode;
    public final Object data;
    public final AppSession viewModel;
    public final String screenName;
    public final G.d0_2 state;
    public final Object onClick;
    public final Object onPay;
    public final Object context;
    public final Object onSubmit;

    public ActionCallback(kotlinx.serialization.json.JsonObject fieldMap, AppSession appSession, String str, G.d0_2 mutableState, i3.c_2 function1, kotlinx.serialization.json.JsonObject fieldMap2, Context context, i3.c_2 function12) {
        this.mode = 0;
        this.data = fieldMap;
        this.viewModel = appSession;
        this.screenName = str;
        this.state = mutableState;
        this.onClick = function1;
        this.onPay = fieldMap2;
        this.context = context;
        this.onSubmit = function12;
    }

    public ActionCallback(AppSession appSession, G.d0_2 mutableState, G.d0_2 mutableState2, G.d0_2 mutableState3, String str, GeoPoint actionTarget, G.d0_2 mutableState4, G.d0_2 mutableState5) {
        this.mode = 1;
        this.viewModel = appSession;
        this.state = mutableState;
        this.data = mutableState2;
        this.onPay = mutableState3;
        this.screenName = str;
        this.onClick = actionTarget;
        this.onSubmit = mutableState4;
        this.context = mutableState5;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                RiderSupport.launchCampaignRefresh(this.viewModel, this.screenName, "CLICK", "tap");
                // The state is cleared before the deep link is handled, so it is already null even
                // if handleDeepLink throws.
                this.state.setValue(null);
                RiderSupport.handleDeepLink((i3.c_2) this.onClick, (kotlinx.serialization.json.JsonObject) this.onPay, (Context) this.context, (i3.c_2) this.onSubmit, (kotlinx.serialization.json.JsonObject) this.data);
                return V2.A_2.a;
            default:
                G.d0_2 mutableState = this.state;
                String str = (String) mutableState.getValue();
                if (str != null) {
                    G.d0_2 mutableState2 = (G.d0_2) this.data;
                    // The Boolean in data works as a busy flag. It is set true before the loader
                    // starts, so a second call while it stays true launches nothing. The flag
                    // state itself is also passed to the loader.
                    if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                        mutableState2.setValue(Boolean.TRUE);
                        AppSession appSession = this.viewModel;
                        u3.w_2.q(appSession.scope, null, new PlaceListLoader(str, (G.d0_2) this.onPay, appSession, this.screenName, (GeoPoint) this.onClick, (G.d0_2) this.onSubmit, mutableState, (G.d0_2) this.context, mutableState2, null), 3);
                    }
                }
                return V2.A_2.a;
        }
    }
}
