/*
 * Single-argument callback whose action is fixed by kind. One kind writes a spoken state
 * description from a Boolean holder. Another stores text uppercased, but only when it is 40
 * characters or fewer. Others store a String, a PaymentItem or a Destination as given, or turn a
 * screen name into a route key. Every case returns Unit, and the argument's type must match the
 * kind, because each case casts it.
 */
package app.payment;

import app.support.RiderSupport;
import app.screens.SupportScreens;

import kotlin.Pair;
import kotlin.Unit;

import java.util.Locale;

public final class ScreenStateSetter implements i3.c_2 {
    /**
     * Values 0 to 4 have their own cases. Any other value treats the argument as a Destination.
     */
    public final int kind;
    public final G.d0_2 stateHolder;

    public ScreenStateSetter(G.d0_2 mutableState, int kind) {
        this.kind = kind;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object i(Object value) {
        Unit unit = Unit.INSTANCE;
        G.d0_2 state = this.stateHolder;
        switch (kind) {
            case 0:
                {
                    y0.j_2 semantics = (y0.j_2) value;
                    j3.j_2.e(semantics, "$this$semantics");
                    // Uses quote.details.open while the holder is true and quote.details.closed
                    // otherwise. Only the semantics receiver is written; the holder is not.
                    String description = ((Boolean) state.getValue()).booleanValue()
                            ? RiderSupport.getLocalizedString("quote.details.open")
                            : RiderSupport.getLocalizedString("quote.details.closed");
                    kotlin.reflect.KProperty[] properties = y0.s_2.a_3;
                    y0.t_2 stateDescription = y0.q_2.b;
                    kotlin.reflect.KProperty property = y0.s_2.a_3[0];
                    stateDescription.a(semantics, description);
                    return unit;
                }
            case 1:
                {
                    String text = (String) value;
                    j3.j_2.e(text, "it");
                    // Text longer than 40 characters is ignored and the holder keeps its old
                    // value. For example, "ab12" is stored as "AB12". Locale.ROOT keeps the
                    // uppercasing the same whatever the device language.
                    if (text.length() <= 40) {
                        String upperCase = text.toUpperCase(Locale.ROOT);
                        j3.j_2.d(upperCase, "toUpperCase(...)");
                        state.setValue(upperCase);
                    }
                    return unit;
                }
            case 2:
                state.setValue((String) value);
                return unit;
            case 3:
                {
                    PaymentItem item = (PaymentItem) value;
                    j3.j_2.e(item, "it");
                    state.setValue(item);
                    return unit;
                }
            case 4:
                {
                    String screen = (String) value;
                    j3.j_2.e(screen, "screen");
                    Object topics = SupportScreens.topicsByRole;
                    // The target is the value paired with the screen name; for example,
                    // PAYMENT_METHODS pairs with "pay". When the lookup gives null, the holder is
                    // left unchanged.
                    String target = (String) W2.A_2.n0(new Pair("TRIPS", "trips"), new Pair("PROMOTIONS", "promos"),
                            new Pair("PAYMENT_METHODS", "pay"), new Pair("INBOX", "inbox"),
                            new Pair("SUPPORT", "support"), new Pair("ACCOUNT", "account"),
                            new Pair("EARNINGS", "earnings"), new Pair("CREDIT", "credit"),
                            new Pair("WALLET", "wallet"), new Pair("PAYOUTS", "payouts"),
                            new Pair("VEHICLES", "vehicles"), new Pair("DOCUMENTS", "documents")).get(screen);
                    if (target != null) {
                        state.setValue(target);
                    }
                    return unit;
                }
            default:
                {
                    Destination destination = (Destination) value;
                    j3.j_2.e(destination, "it");
                    state.setValue(destination);
                    return unit;
                }
        }
    }
}
