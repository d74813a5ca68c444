/*
 * Holds every argument of one RiderScreens.PlacePicker call and replays that call when invoked
 * with a composer and an int, returning Unit. The int argument is read but not used. The stored
 * flags get their lowest bit set before going through G.d_2.Y, and changed is passed as is.
 */
package app.payment;

import app.geo.GeoPoint;

import java.util.List;

public final class ComposableContentLambda implements i3.e_2 {
    public final String title;
    public final GeoPoint state;
    public final List items;
    public final i3.a_2 onBack;
    public final i3.c_2 onSelect;
    public final i3.a_2 onDismiss;
    public final boolean enabled;
    public final i3.a_2 onAction;
    public final i3.a_2 onExtra;
    public final i3.a_2 onFooter;
    public final int flags;
    public final int changed;

    public ComposableContentLambda(String str, GeoPoint appState, List list, i3.a_2 back, i3.c_2 function1, i3.a_2 back2, boolean z, i3.a_2 back3, i3.a_2 back4, i3.a_2 back5, int i, int i2) {
        this.title = str;
        this.state = appState;
        this.items = list;
        this.onBack = back;
        this.onSelect = function1;
        this.onDismiss = back2;
        this.enabled = z;
        this.onAction = back3;
        this.onExtra = back4;
        this.onFooter = back5;
        // The OR with 1 happens at call time, not here, so a stored 8 reaches G.d_2.Y as 9.
        this.flags = i;
        this.changed = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        ((Number) obj2).intValue();
        // The stored callbacks are cast to Function0 or Function1 here, so each must also
        // implement the matching Kotlin function type, or this call throws ClassCastException.
        RiderScreens.PlacePicker(this.title, this.state, this.items, (kotlin.jvm.functions.Function0) this.onBack, (kotlin.jvm.functions.Function1) this.onSelect, (kotlin.jvm.functions.Function0) this.onDismiss, this.enabled, (kotlin.jvm.functions.Function0) this.onAction, (kotlin.jvm.functions.Function0) this.onExtra, (kotlin.jvm.functions.Function0) this.onFooter, composer, G.d_2.Y(this.flags | 1), this.changed);
        return V2.A_2.a;
    }
}
