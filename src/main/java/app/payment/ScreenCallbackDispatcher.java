/*
 * Each kind casts both the argument and the stored target to the types its branch needs, so a
 * target built for one kind fails with ClassCastException under another. Kinds 0 to 2, kinds 10
 * and 11, and the default branch return Unit after changing state. Kinds 3 to 9 return a computed
 * value: descriptor text, an encoded query pair, a substituted value, a decoded bitmap, a
 * disposable for a shown dialog, or a measured text width.
 */
package app.payment;

import android.graphics.BitmapFactory;
import android.graphics.Paint;

import api.ApiClient;
import i18n.FormatUtils;
import app.support.RiderSupport;
import app.json.ApiResponses;
import app.map.EdgeToEdgeDialog;
import app.map.MapOverlays;
import app.screens.BackHandlerHolder;
import app.screens.DialogDisposable;
import app.trip.TripState;

import java.util.List;
import java.util.Map;

// One single-argument callback class shared by several screens, selected by kind.
public final class ScreenCallbackDispatcher implements i3.c_2 {
    public final int kind;
    public final Object target;

    public ScreenCallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object i(Object obj) {
        kotlin.Unit unit = V2.A_2.a;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                Destination destination = (Destination) obj;
                j3.j_2.e(destination, "d");
                CityStore cityStore = (CityStore) obj2;
                // setErrorState receives the destination before screen is set to "quote", so that
                // state is in place when the screen value changes.
                cityStore.setErrorState(destination);
                cityStore.screen.setValue("quote");
                return unit;
            case 1:
                y0.j_2 semanticsBuilder = (y0.j_2) obj;
                j3.j_2.e(semanticsBuilder, "$this$semantics");
                kotlinx.serialization.json.JsonObject fieldMap = (kotlinx.serialization.json.JsonObject) obj2;
                String string = ApiResponses.getString(fieldMap, "name_key");
                // name_key is used as a localization key only when RiderSupport.has accepts it.
                // Otherwise the raw key text is the service name, and a missing key becomes an
                // empty string.
                if (string != null && RiderSupport.has(string)) {
                    string = RiderSupport.getLocalizedString(string);
                } else if (string == null) {
                    string = "";
                }
                // The semantics text is the localized quote.request string with the service filled
                // in, then ", ", then the total formatted by formatMoney from its amount and
                // currency. Both of those values come from the quote's nested total object.
                y0.s_2.e(semanticsBuilder, RiderSupport.getLocalizedString("quote.request", new kotlin.Pair("service", string)) + ", " + FormatUtils.INSTANCE.formatMoney(ApiResponses.getValue(ApiResponses.getMap(fieldMap, "total"), "amount"), ApiResponses.getString(ApiResponses.getMap(fieldMap, "total"), "currency")));
                return unit;
            case 2:
                kotlinx.serialization.json.JsonObject fieldMap2 = (kotlinx.serialization.json.JsonObject) obj;
                j3.j_2.e(fieldMap2, "it");
                ((TripState) obj2).update(fieldMap2);
                return unit;
            case 3:
                int intValue = ((Number) obj).intValue();
                kotlinx.serialization.descriptors.SerialDescriptorImpl labelSet = (kotlinx.serialization.descriptors.SerialDescriptorImpl) obj2;
                // Builds "name: serialName" for element intValue. For example, element 0 named
                // "id" with a string descriptor gives "id: kotlin.String".
                return labelSet.getElementName(intValue) + ": " + labelSet.getElementDescriptor(intValue).getSerialName();
            case 4:
                int intValue2 = ((Number) obj).intValue();
                kotlinx.serialization.internal.PluginGeneratedSerialDescriptor choiceSet = (kotlinx.serialization.internal.PluginGeneratedSerialDescriptor) obj2;
                return choiceSet.getElementName(intValue2) + ": " + choiceSet.getElementDescriptor(intValue2).getSerialName();
            case 5:
                Map.Entry entry = (Map.Entry) obj;
                j3.j_2.e(entry, "it");
                Object key = entry.getKey();
                ((ApiClient) obj2).getClass();
                // Key and value are each encoded through ApiClient.encode and passed to B.m_2.e
                // with "=" between them. A null value is encoded as the text "null" because
                // String.valueOf runs first.
                return B.m_2.e(ApiClient.encode((String) key), "=", ApiClient.encode(String.valueOf(entry.getValue())));
            case 6:
                r3.g_2 matchHolder = (r3.g_2) obj;
                j3.j_2.e(matchHolder, "m");
                Object obj3 = ((W2.B_2) matchHolder.a()).get(1);
                Map map = (Map) obj2;
                // The element at index 1 of matchHolder.a() is the lookup key. If the map contains
                // it, the mapped value's string form is returned, so a key mapped to null yields
                // "null". Otherwise matchHolder.a.group() is returned.
                return map.containsKey(obj3) ? String.valueOf(map.get(((W2.B_2) matchHolder.a()).get(1))) : matchHolder.a.group();
            case 7:
                BitmapFactory.Options options = (BitmapFactory.Options) obj;
                j3.j_2.e(options, "o");
                byte[] bArr = (byte[]) obj2;
                // Decodes the whole stored byte array with the given options. BitmapFactory
                // returns null for bytes it cannot decode, or only fills the bounds when
                // inJustDecodeBounds is set.
                return BitmapFactory.decodeByteArray(bArr, 0, bArr.length, options);
            case 8:
                j3.j_2.e((G.J_2) obj, "$this$DisposableEffect");
                EdgeToEdgeDialog edgeToEdgeDialog = (EdgeToEdgeDialog) obj2;
                // The dialog is shown as soon as this runs, before the DialogDisposable wrapping
                // the same dialog is created and returned.
                edgeToEdgeDialog.show();
                return new DialogDisposable(edgeToEdgeDialog, 12);
            case 9:
                String str = (String) obj;
                j3.j_2.e(str, "it");
                // Returns the width of the string as measured by the stored Paint, boxed as a
                // Float.
                return Float.valueOf(((Paint) obj2).measureText(str));
            case 10:
                long longValue = ((Number) obj).longValue();
                Object obj4 = MapOverlays.getAnchorOffsets();
                ((G.j0_2) obj2).h(longValue);
                return unit;
            case 11:
                ((G.r0_2) obj2).setValue((List) obj);
                return unit;
            default:
                // Every kind from 12 upward ends here and calls handleBack on the stored
                // BackHandlerHolder.
                j3.j_2.e((c.w_2) obj, "$this$addCallback");
                ((BackHandlerHolder) obj2).handleBack();
                return unit;
        }
    }
}
