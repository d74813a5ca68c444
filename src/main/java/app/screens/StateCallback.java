/*
 * One-argument callback with four behaviours chosen by mode. The generic fields first, second,
 * state and extra change type by mode. Mode 0 launches the camera when given true. Mode 1 applies
 * and stores a new map cache size. Mode 2 reads a pay link from text. Mode 3 switches a CityStore
 * setting, or runs a fallback when location is disabled. The general constructor takes its mode
 * from the last argument; the other two fix modes 2 and 3.
 */
package app.screens;

import android.content.Context;

public final class StateCallback implements i3.c_2 {
    public final int mode;
    public final G.d0_2 state;
    public final Object first;
    public final Object second;
    public final Object extra;

    public StateCallback(Object first, Object second, G.d0_2 state, G.d0_2 extra, int i) {
        this.mode = i;
        this.first = first;
        this.second = second;
        this.state = state;
        this.extra = extra;
    }

    /**
     * Fixes mode 2: loadStatus goes to first, code to second and promo to extra.
     */
    public StateCallback(G.d0_2 dialogVisible, app.map.LoadStatus loadStatus, G.d0_2 promo, G.d0_2 code) {
        this.mode = 2;
        this.state = dialogVisible;
        this.first = loadStatus;
        this.extra = promo;
        this.second = code;
    }

    /**
     * Fixes mode 3: fallback is the action run when the location provider is disabled.
     */
    public StateCallback(app.session.AppSession appSession, app.payment.CityStore cityStore, i3.a_2 fallback, G.d0_2 enabledState) {
        this.mode = 3;
        this.first = appSession;
        this.second = cityStore;
        this.extra = fallback;
        this.state = enabledState;
    }

    @Override
    public final Object i(Object obj) {
        switch (this.mode) {
            case 0:
                // false does nothing; true passes field d of second to launchCamera as the
                // launcher, along with the context and both state holders.
                if (((Boolean) obj).booleanValue()) {
                    G.d0_2 target = (G.d0_2) this.extra;
                    app.helpers.AppHelpers.launchCamera((Context) this.first, (androidx.activity.compose.ManagedActivityResultLauncher) ((d.i_2) this.second).d, (androidx.compose.runtime.MutableState) this.state, (androidx.compose.runtime.State) target);
                }
                return V2.A_2.a;
            case 1:
                roads.MapLocation mapLocation = (roads.MapLocation) this.first;
                app.session.AppSession appSession = (app.session.AppSession) this.second;
                G.d0_2 counter = (G.d0_2) this.extra;
                // The steps run in this order. The state shows the new size, the MapLocation takes
                // it as cacheLimit, and prefs store it as a decimal string under map.cache (500
                // becomes "500"). Then the map refreshes and counter goes up by one. A null Long
                // throws on unboxing.
                Long cacheSize = (Long) obj;
                long size = cacheSize;
                this.state.setValue(cacheSize);
                mapLocation.cacheLimit = size;
                appSession.prefs.put("map.cache", String.valueOf(size));
                mapLocation.refresh(null);
                counter.setValue(app.ride.quote.RideUiUtils.getIntValue(counter) + 1);
                return V2.A_2.a;
            case 2:
                String text = (String) obj;
                j3.j_2.e(text, "text");
                // The dialog is hidden before parsing, so it closes even when the text holds no
                // pay link.
                this.state.setValue(Boolean.FALSE);
                // For text ending in #/pay/ABC%20D?label=Hi, parsing yields code "ABC D" and label
                // "Hi". Text without #/pay/ gives null, and nothing else changes.
                PromoCode promoCode = PromoCode.parse(text);
                if (promoCode != null) {
                    ((G.d0_2) this.extra).setValue(promoCode);
                    String str = promoCode.code;
                    ((G.d0_2) this.second).setValue(str);
                    ((app.map.LoadStatus) this.first).load();
                }
                return V2.A_2.a;
            default:
                boolean value = ((Boolean) obj).booleanValue();
                // The state takes the requested value even when the provider is disabled and only
                // the fallback runs.
                this.state.setValue(Boolean.valueOf(value));
                app.session.AppSession appSession2 = (app.session.AppSession) this.first;
                if (appSession2.locationProvider.isEnabled()) {
                    ((app.payment.CityStore) this.second).setEnabled(appSession2, value);
                } else {
                    ((i3.a_2) this.extra).a();
                }
                return V2.A_2.a;
        }
    }
}
