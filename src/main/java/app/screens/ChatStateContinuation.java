/*
 * Holds resume state for ChatRepository.refresh: l stores the incoming result, sets the top bit of
 * stateLabel to mark a resumption, and calls refresh again with itself.
 */
package app.screens;

public final class ChatStateContinuation extends b3.c_2 {
    public ChatRepository savedRepository;
    public int stateLabel;
    public Object result;
    public final ChatRepository owner;

    public ChatStateContinuation(ChatRepository chatRepository, Z2.d_2 continuation) {
        super(continuation);
        this.owner = chatRepository;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
