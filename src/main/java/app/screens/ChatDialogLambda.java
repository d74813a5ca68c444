package app.screens;

/** Content of ChatScreenKt.ChatDialog: the chat screen filling the dialog. */
public final class ChatDialogLambda implements i3.e_2 {
    public final ChatRepository chat;
    public final kotlinx.serialization.json.JsonObject trip;
    public final String callerName;
    public final i3.a_2 onClose;

    public ChatDialogLambda(ChatRepository chat, kotlinx.serialization.json.JsonObject trip, String callerName, i3.a_2 onClose,
            int kind) {
        this.chat = chat;
        this.trip = trip;
        this.callerName = callerName;
        this.onClose = onClose;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        if ((((Integer) changedArg) & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            ChatScreenKt.ChatScreen(chat, trip, callerName, onClose, composer, 0);
        }
        return V2.A_2.a;
    }
}
