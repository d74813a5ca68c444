/*
 * Applies a one-argument callback to a MessageHolder by mode: modes 0 to 2 store a string into its
 * metadata state, mode 3 keeps a JSON response in its method flow only while the response's state
 * is SEARCHING, and the default mode also sets the payload flag to false and, for a non-searching
 * response, calls startCollection. Each mode rejects a null argument through
 * Intrinsics.checkNotNullParameter and returns Unit.
 */
package app.payment;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;
import G.d0_2;
import app.json.ApiResponses;

public final class SearchCallback implements Function1 {
    public final int $actionMode;
    public final MessageHolder $this_sendRideRequest;

    public SearchCallback(MessageHolder messageHolder, int actionMode) {
        this.$actionMode = actionMode;
        this.$this_sendRideRequest = messageHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$actionMode) {
            case 0:
                {
                    // Modes 0, 1 and 2 behave identically; the cast to String throws
                    // ClassCastException for any other argument type.
                    String s = (String) obj;
                    Intrinsics.checkNotNullParameter(s, "it");
                    MessageHolder messageHolder = this.$this_sendRideRequest;
                    messageHolder.getClass();
                    ((d0_2) messageHolder.metadata).setValue(s);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String s = (String) obj;
                    Intrinsics.checkNotNullParameter(s, "it");
                    MessageHolder messageHolder = this.$this_sendRideRequest;
                    messageHolder.getClass();
                    ((d0_2) messageHolder.metadata).setValue(s);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String s = (String) obj;
                    Intrinsics.checkNotNullParameter(s, "it");
                    MessageHolder messageHolder = this.$this_sendRideRequest;
                    messageHolder.getClass();
                    ((d0_2) messageHolder.metadata).setValue(s);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    JsonObject fieldMap = (JsonObject) obj;
                    Intrinsics.checkNotNullParameter(fieldMap, "r");
                    MessageHolder messageHolder = this.$this_sendRideRequest;
                    // only a request that is still searching is kept
                    JsonObject searching = !Intrinsics.areEqual(ApiResponses.stringValue(fieldMap, "state"), "SEARCHING") ? null : fieldMap;
                    ((MutableStateFlow) messageHolder.method).setValue(searching);
                    return Unit.INSTANCE;
                }
            default:
                {
                    JsonObject fieldMap = (JsonObject) obj;
                    Intrinsics.checkNotNullParameter(fieldMap, "r");
                    MessageHolder messageHolder = this.$this_sendRideRequest;
                    // payload is set to false first, whatever the response's state.
                    Boolean value = Boolean.FALSE;
                    MutableStateFlow payloadFlow = (MutableStateFlow) messageHolder.payload;
                    payloadFlow.getClass();
                    payloadFlow.setValue(value);
                    if (Intrinsics.areEqual(ApiResponses.stringValue(fieldMap, "state"), "SEARCHING")) {
                        MutableStateFlow methodFlow = (MutableStateFlow) messageHolder.method;
                        methodFlow.getClass();
                        methodFlow.setValue(fieldMap);
                    } else {
                        messageHolder.startCollection();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
