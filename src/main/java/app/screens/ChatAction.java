package app.screens;

/** The chat row's cancel: the draft is dropped. */
public final class ChatAction implements i3.a_2 {
    private final ChatRepository chat;
    private final G.d0_2 draft;
    private final int kind;

    public ChatAction(ChatRepository chat, G.d0_2 draft, int kind) {
        this.chat = chat;
        this.draft = draft;
        this.kind = kind;
    }

    @Override
    public Object a() {
        draft.setValue("");
        return V2.A_2.a;
    }
}
