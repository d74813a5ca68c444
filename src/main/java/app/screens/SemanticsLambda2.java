/*
 * Gathers twenty-nine numbered one-argument bodies and a default behind one class, chosen by the
 * integer passed to the constructor and read on every call through i or invoke. Many bodies take a
 * j_2 receiver, hand it to an s_2 method and return Unit. Others map a String, Long or record to a
 * text value, or run a side effect such as stopping a video or showing a message. Nothing is
 * shared between calls except the fixed kind.
 */
package app.screens;

import android.widget.VideoView;
import app.json.ApiResponses;
import app.map.ButtonStyleType;
import app.payment.PaymentItem;
import app.ui.AppUiKt;
import kotlinx.serialization.json.JsonObject;
import i18n.FormatUtils;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.support.RiderSupport;
import traffic.TrafficUtils;
import y0.j_2;
import y0.s_2;

/** Several single-argument lambdas in one class; {@code kind} selects which body runs. */
public final class SemanticsLambda2 implements i3.c_2 {

    /**
     * Set once in the constructor; 0 to 28 pick a numbered case, and any other value, negatives
     * included, runs the default body.
     */
    public final int kind;


    public SemanticsLambda2(int i) {
        this.kind = i;
    }

    /**
     * Delegates straight to invoke, so both interface entry points give the same result for a
     * given kind.
     */
    @Override
    public final Object i(Object obj) {
        return invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to the type its body expects, so an argument of the wrong type for
        // this kind throws ClassCastException. Most cases then call checkNotNullParameter, which
        // throws on null before the body runs.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.d((j_2) obj);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.d((j_2) obj);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.f((j_2) obj, 1);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.d((j_2) obj);
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                // The string is fetched on every call rather than stored in this object; case 24
                // does the same with another key.
                s_2.e((j_2) obj, RiderSupport.getLocalizedString("chat.quick"));
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((ResultEntry) obj, "it");
                // Maps an entry to its key field, for example as a selector over a list of
                // entries.
                return ((ResultEntry) obj).key;
            case 6:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Identity mapping that only adds the null check.
                return (String) obj;
            case 7:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.f((j_2) obj, 0);
                return Unit.INSTANCE;
            case 8:
                // Stops the player handed in.
                Intrinsics.checkNotNullParameter((VideoView) obj, "it");
                ((VideoView) obj).stopPlayback();
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Builds a label from this fixed prefix plus the given value; case 13 does the
                // same with another prefix.
                return FormatUtils.enumLabel("support.topic", (String) obj);
            case 10:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Shows the text as a message with the BAD button style and returns Unit, not the
                // message.
                AppUiKt.showMessage((String) obj, ButtonStyleType.BAD);
                return Unit.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.f((j_2) obj, 0);
                return Unit.INSTANCE;
            case 12:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.f((j_2) obj, 0);
                return Unit.INSTANCE;
            case 13:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return FormatUtils.enumLabel("safety.cat", (String) obj);
            case 14:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.d((j_2) obj);
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.d((j_2) obj);
                return Unit.INSTANCE;
            case 16:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.d((j_2) obj);
                return Unit.INSTANCE;
            case 17:
                // Integer division by 1048576 rounds toward zero, so 3,000,000 becomes 2 and any
                // value below 1048576 becomes 0. No null check runs first, so a null argument
                // throws on unboxing.
                return RiderSupport.getLocalizedString("settings.map.mb", new Pair[]{new Pair(
                    "mb", Long.valueOf((Long) obj / 1048576L))});
            case 18:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.d((j_2) obj);
                return Unit.INSTANCE;
            case 19:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.d((j_2) obj);
                return Unit.INSTANCE;
            case 20:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.d((j_2) obj);
                return Unit.INSTANCE;
            case 21:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 22:
                Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                return Unit.INSTANCE;
            case 23:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.f((j_2) obj, 0);
                return Unit.INSTANCE;
            case 24:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.e((j_2) obj, RiderSupport.getLocalizedString("quote.choose"));
                return Unit.INSTANCE;
            case 25:
                Intrinsics.checkNotNullParameter((JsonObject) obj, "it");
                // A null from getString is replaced by the empty string, so this case never
                // returns null.
                String serviceClass = ApiResponses.getString((JsonObject)obj, "service_class");
                return serviceClass != null ? serviceClass : "";
            case 26:
                Intrinsics.checkNotNullParameter((PaymentItem) obj, "it");
                return ((PaymentItem) obj).label;
            case 27:
                Intrinsics.checkNotNullParameter((PaymentItem) obj, "it");
                // Looks up the item's type in the shared paymentMethods map; Map.get gives null
                // when the type is absent or mapped to null, and both fall back to "wallet".
                String s = (String) ((Map) TrafficUtils.paymentMethods).get(
                    ((PaymentItem) obj).type);
                return s == null ? "wallet" : s;
            case 28:
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.f((j_2) obj, 0);
                return Unit.INSTANCE;
            default:
                // Runs for every kind outside 0 to 28, with the same body as case 0.
                Intrinsics.checkNotNullParameter((j_2) obj, "$this$semantics");
                s_2.d((j_2) obj);
                return Unit.INSTANCE;
        }
    }
}
