/*
 * Keeps the arguments of a ChatScreenKt.OpenChatButton call, so that call can be made again with a
 * new composer.
 */
package app.screens;

/** Restart block of ChatScreenKt.OpenChatButton. */
public final class QuickReplyLambda implements i3.e_2 {
    public final ChatRepository chat;
    public final kotlinx.serialization.json.JsonObject trip;
    public final i3.a_2 onOpen;
    public final S.o_2 modifier;
    public final int changed;

    public QuickReplyLambda(ChatRepository chat, kotlinx.serialization.json.JsonObject trip, i3.a_2 onOpen, S.o_2 modifier,
            int changed, int kind) {
        this.chat = chat;
        this.trip = trip;
        this.onOpen = onOpen;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object h(Object composer, Object force) {
        // Only the composer argument of h is used; bit 1 is set in the stored flags and the result
        // goes through G.d_2.Y.
        ChatScreenKt.OpenChatButton(chat, trip, onOpen, modifier, (G.p_2) composer, G.d_2.Y(changed | 1));
        return V2.A_2.a;
    }
}
