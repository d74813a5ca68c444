package app.screens;

/** Restart block of ChatScreenKt.MessageBubble: composes the bubble again with the same arguments. */
public final class BubbleRestartLambda implements i3.e_2 {
    public final ChatRepository chat;
    public final ResultEntry item;
    public final i3.c_2 onOpenAttachment;
    public final int changed;

    public BubbleRestartLambda(ChatRepository chat, ResultEntry item, i3.c_2 onOpenAttachment, int changed, int kind) {
        this.chat = chat;
        this.item = item;
        this.onOpenAttachment = onOpenAttachment;
        this.changed = changed;
    }

    @Override
    public final Object h(Object composer, Object force) {
        ChatScreenKt.MessageBubble(chat, item, onOpenAttachment, (G.p_2) composer, G.d_2.Y(changed | 1));
        return V2.A_2.a;
    }
}
