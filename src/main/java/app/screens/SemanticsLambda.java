/*
 * Implements a one-argument callback whose behaviour is picked by kind. Most cases write a
 * localized description built from text into the y0.j_2 builder they receive and return Unit. Kind
 * 2 instead formats a Long through formatMoney and returns that string.
 */
package app.screens;

import i18n.FormatUtils;
import app.support.RiderSupport;

public final class SemanticsLambda implements i3.c_2 {
    public final int kind;
    public final String text;

    public SemanticsLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object i(Object arg) {
        kotlin.Unit unit = V2.A_2.a;
        String text = this.text;
        // Kind 1 and every kind above 4 pass text unchanged to y0.s_2.e.
        switch (this.kind) {
            case 0: {
                y0.j_2 semanticsBuilder = (y0.j_2) arg;
                String localizedString = RiderSupport.getLocalizedString("chat.title", new kotlin.Pair("name", text));
                kotlin.reflect.KProperty[] properties = y0.s_2.a_3;
                y0.t_2 key = y0.q_2.d;
                kotlin.reflect.KProperty property = y0.s_2.a_3[2];
                // Kind 0 writes the chat.title string, with text as the name value, under key
                // y0.q_2.d rather than through y0.s_2.e.
                key.a(semanticsBuilder, localizedString);
                return unit;
            }
            case 1: {
                y0.j_2 semanticsBuilder = (y0.j_2) arg;
                y0.s_2.e(semanticsBuilder, text);
                return unit;
            }
            case 2: {
                Long value = (Long) arg;
                // This is the only case that returns a String instead of Unit. text fills
                // formatMoney's second argument, the slot that RideSheetContent fills with a
                // currency string.
                return FormatUtils.INSTANCE.formatMoney(value, text);
            }
            case 3: {
                y0.j_2 semanticsBuilder = (y0.j_2) arg;
                // reads the plate character by character
                y0.s_2.e(semanticsBuilder, RiderSupport.getLocalizedString("rtrip.plate") + ": " + W2.l_2.k0(r3.j_2.x1(text), " ", null, null, null, 62));
                return unit;
            }
            case 4: {
                y0.j_2 semanticsBuilder = (y0.j_2) arg;
                // Kind 4 matches kind 3 except for its rtrip.pin prefix key.
                y0.s_2.e(semanticsBuilder, RiderSupport.getLocalizedString("rtrip.pin") + ": " + W2.l_2.k0(r3.j_2.x1(text), " ", null, null, null, 62));
                return unit;
            }
            default: {
                y0.j_2 semanticsBuilder = (y0.j_2) arg;
                y0.s_2.e(semanticsBuilder, text);
                return unit;
            }
        }
    }
}
