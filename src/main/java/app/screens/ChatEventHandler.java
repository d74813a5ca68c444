/*
 * Handles values passed to b on behalf of a ChatRepository, with kind choosing the behaviour. Kind
 * 0 refreshes the repository, kind 1 resends pending local requests when given true, and any other
 * kind handles realtime ChatMessage envelopes for the repository's trip. Such an envelope either
 * carries a receipt, which stamps delivered and read times onto the current user's messages, or a
 * new message. A new message is added and, when it comes from someone else, leads to a refresh or
 * to an unread count, sound and banner. Every path returns the unit value V2.A_2.a except a
 * suspended refresh.
 */
package app.screens;

import app.json.ApiResponses;
import realtime.RealtimeEnvelope;
import i18n.FormatUtils;
import app.support.RiderSupport;
import app.ui.AppUiKt;
import notify.SoundChannel;
import notify.SoundPrefs;

import java.time.Instant;
import java.util.ArrayList;

public final class ChatEventHandler implements x3.e_2 {
    public final int kind;
    public final ChatRepository owner;

    public ChatEventHandler(ChatRepository chatRepository, int i) {
        this.kind = i;
        this.owner = chatRepository;
    }

    @Override
    public final Object b(Object obj, Z2.d_2 continuation) {
        String k;
        Object obj2;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Object obj3 = V2.A_2.a;
        ChatRepository chatRepository = this.owner;
        int c = 0;
        switch (this.kind) {
            case 0:
                Object refreshChat = chatRepository.refresh(continuation);
                // When refresh suspends it returns the COROUTINE_SUSPENDED marker, which must be
                // passed up so the caller suspends too; any finished result is replaced by the
                // unit value.
                if (refreshChat != coroutineState) {
                    return obj3;
                }
                return refreshChat;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    Iterable localMessages = chatRepository.localMessageList();
                    // Pending requests are first gathered into a separate list, then sent one by
                    // one in index order.
                    ArrayList arrayList = new ArrayList();
                    for (Object next : localMessages) {
                        if (((PendingRequest) next).status() == SendStatus.PENDING) {
                            arrayList.add(next);
                        }
                    }
                    int size = arrayList.size();
                    while (c < size) {
                        Object obj4 = arrayList.get(c);
                        c++;
                        chatRepository.trySend((PendingRequest) obj4);
                    }
                }
                return obj3;
            default:
                RealtimeEnvelope event = (RealtimeEnvelope) obj;
                if (event.type.equals("ChatMessage")) {
                    kotlinx.serialization.json.JsonObject map = event.payload;
                    if (j3.j_2.a(ApiResponses.getString(map, "trip_id"), chatRepository.tripId)) {
                        String k3 = ApiResponses.getString(map, "receipt");
                        String str = chatRepository.currentUserId;
                        // A non-null receipt means the envelope acknowledges earlier messages
                        // rather than carrying a new one.
                        if (k3 != null) {
                            // One timestamp is taken up front, so every message updated by this
                            // receipt gets the same fallback time.
                            String instant = Instant.now().toString();
                            j3.j_2.d(instant, "toString(...)");
                            Iterable<kotlinx.serialization.json.JsonObject> messages = chatRepository.messageList();
                            ArrayList arrayList2 = new ArrayList(W2.n_2.Y(messages, 10));
                            for (kotlinx.serialization.json.JsonObject fieldMap : messages) {
                                // Only messages whose sender_id matches the current user are
                                // rewritten; all others are copied into the new list as they are.
                                if (j3.j_2.a(ApiResponses.getString(fieldMap, "sender_id"), str)) {
                                    String k4 = ApiResponses.getString(fieldMap, "delivered_at");
                                    if (k4 == null) {
                                        k4 = instant;
                                    }
                                    kotlin.Pair delivered = new kotlin.Pair("delivered_at", k4);
                                    // For READ, read_at keeps the message's own value, then falls
                                    // back to the receipt's read_at, then to now; any other
                                    // receipt leaves read_at as the message had it, possibly null.
                                    if (k3.equals("READ")) {
                                        k = ApiResponses.getString(fieldMap, "read_at");
                                        if (k == null) {
                                            k = ApiResponses.getString(map, "read_at");
                                            if (k == null) {
                                                k = instant;
                                            }
                                        }
                                    } else {
                                        k = ApiResponses.getString(fieldMap, "read_at");
                                    }
                                    obj2 = ApiResponses.withPairs(fieldMap, delivered, new kotlin.Pair("read_at", k));
                                } else {
                                    obj2 = fieldMap;
                                }
                                arrayList2.add(obj2);
                            }
                            // The whole message list is replaced at once with the rebuilt copy.
                            chatRepository.messages.setValue(arrayList2);
                        } else if (chatRepository.addMessage(map) && !j3.j_2.a(ApiResponses.getString(map, "sender_id"), str)) {
                            // When the repository is loaded, ChatRefreshLambda goes to u3.w_2.q
                            // with the repository scope, and no unread count, sound or banner
                            // follows.
                            if (chatRepository.loaded) {
                                u3.w_2.q(chatRepository.scope, null, new ChatRefreshLambda(chatRepository, null), 3);
                            } else {
                                G.i0_2 unreadCount = chatRepository.unreadCount;
                                unreadCount.h(unreadCount.g() + 1);
                                SoundPrefs soundPrefs = SoundPrefs.INSTANCE;
                                SoundPrefs.play(chatRepository.core.context, SoundChannel.CHAT, ApiResponses.getString(map, "message_id"), 8);
                                String localizedString = RiderSupport.getLocalizedString("chat.new", new kotlin.Pair("name", chatRepository.rideRef));
                                // The banner text after the localized title is a localized label
                                // for PHOTO or VIDEO, otherwise the quick_reply text looked up
                                // under quick, otherwise the body, or an empty string when there
                                // is no body.
                                String k5 = ApiResponses.getString(map, "kind");
                                if (j3.j_2.a(k5, "PHOTO")) {
                                    k5 = RiderSupport.getLocalizedString("chat.photo");
                                } else if (j3.j_2.a(k5, "VIDEO")) {
                                    k5 = RiderSupport.getLocalizedString("chat.video");
                                } else {
                                    String k6 = ApiResponses.getString(map, "quick_reply");
                                    if (k6 == null || (k5 = FormatUtils.lookup("quick", k6)) == null) {
                                        String k7 = ApiResponses.getString(map, "body");
                                        if (k7 == null) {
                                            k7 = "";
                                        } else {
                                            k7 = r3.j_2.w1(80, k7);
                                        }
                                        k5 = k7;
                                    }
                                }
                                AppUiKt.showInfo(localizedString + ": " + k5);
                            }
                        }
                    }
                }
                return obj3;
        }
    }
}
