package app.screens;

import java.util.ArrayList;

/** Links under a failed or waiting message: kind 0 sends it again, kind 1 drops it (and its media file). */
public final class PendingActionLambda implements i3.a_2 {
    public final ChatRepository chat;
    public final PendingRequest pending;
    public final int kind;

    public PendingActionLambda(ChatRepository chat, PendingRequest pending, int kind) {
        this.chat = chat;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        if (kind == 0) {
            chat.trySend(pending);
        } else {
            ArrayList<PendingRequest> kept = new ArrayList<>(chat.localMessageList());
            kept.remove(pending);
            chat.setLocalMessages(kept);
            if (pending.attachment != null && pending.attachment.file != null) {
                pending.attachment.file.delete();
            }
        }
        return V2.A_2.a;
    }
}
