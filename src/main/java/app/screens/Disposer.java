/*
 * Cleanup run on disposal for a ChatRepository. Mode 0 marks the owner as not loaded; any other
 * mode cancels its syncJob, and does nothing when no job has been set.
 */
package app.screens;

public final class Disposer implements G.I_2 {
    public final int mode;
    public final ChatRepository owner;

    public Disposer(ChatRepository chatRepository, int i) {
        this.mode = i;
        this.owner = chatRepository;
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                this.owner.loaded = false;
                return;
            default:
                kotlinx.coroutines.Job syncJob = this.owner.syncJob;
                if (syncJob != null) {
                    syncJob.cancel((java.util.concurrent.CancellationException) null);
                    return;
                }
                return;
        }
    }
}
