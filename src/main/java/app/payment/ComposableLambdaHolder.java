/*
 * Replays one of three composable calls with stored arguments, chosen by kind. Kind 0 calls
 * RiderScreens.PlaceRow with three strings, kind 1 calls ComposeWidgets.Screen, and any other
 * value calls ComposeWidgets.SelectionList. The fields are typed loosely as Object and
 * kotlin.Function, so each branch casts them to what its callee takes. The arguments given to the
 * constructor must fit the kind, or a ClassCastException is thrown on invocation.
 */
package app.payment;

import app.map.ComposeWidgets;

import java.util.List;

public final class ComposableLambdaHolder implements i3.e_2 {
    public final int kind;
    public final Object text;
    public final kotlin.Function first;
    public final kotlin.Function callback;
    public final int flagsA;
    public final int flagsB;
    public final Object second;
    public final Object third;

    /**
     * General constructor. The last int is kind, and the fourth and fifth arguments go to first
     * and callback, which is not the order of the field declarations.
     */
    public ComposableLambdaHolder(Object obj, Object obj2, Object obj3, kotlin.Function extra, kotlin.Function extra2, int i, int i2, int i3) {
        this.kind = i3;
        this.text = obj;
        this.second = obj2;
        this.third = obj3;
        this.first = extra;
        this.callback = extra2;
        this.flagsA = i;
        this.flagsB = i2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                G.p_2 composer = (G.p_2) obj;
                ((Number) obj2).intValue();
                // Every branch sets the lowest bit of flagsA before passing it through G.d_2.Y.
                // flagsB is passed unchanged.
                RiderScreens.PlaceRow((String) this.text, (String) this.second, (String) this.third, (kotlin.jvm.functions.Function0) this.first, (O.a_2) this.callback, composer, G.d_2.Y(this.flagsA | 1), this.flagsB);
                return V2.A_2.a;
            case 1:
                G.p_2 composer2 = (G.p_2) obj;
                ((Number) obj2).intValue();
                ComposeWidgets.Screen((String) this.text, (i3.a_2) this.first, (S.o_2) this.second, (i3.f_2) this.third, (O.a_2) this.callback, composer2, G.d_2.Y(this.flagsA | 1), this.flagsB);
                return V2.A_2.a;
            default:
                G.p_2 composer3 = (G.p_2) obj;
                ((Number) obj2).intValue();
                ComposeWidgets.SelectionList((List) this.text, this.second, (i3.c_2) this.third, (i3.c_2) this.first, (i3.c_2) this.callback, composer3, G.d_2.Y(this.flagsA | 1), this.flagsB);
                return V2.A_2.a;
        }
    }

    /**
     * Constructor for kind 1 only. It fixes kind and stores back, modifier, actions and content in
     * the fields that branch 1 reads, so callers need not pass the kind.
     */
    public ComposableLambdaHolder(String str, i3.a_2 back, S.o_2 modifier, i3.f_2 actions, O.a_2 content, int i, int i2) {
        this.kind = 1;
        this.text = str;
        this.first = back;
        this.second = modifier;
        this.third = actions;
        this.callback = content;
        this.flagsA = i;
        this.flagsB = i2;
    }
}
