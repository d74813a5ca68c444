package app.screens;

/** Restart block of ChatScreenKt.DownloadableAttachment, the attachment viewer. */
public final class AttachmentViewerRestart implements i3.e_2 {
    public final kotlinx.serialization.json.JsonObject entry;
    public final i3.a_2 onClose;
    public final int changed;

    public AttachmentViewerRestart(kotlinx.serialization.json.JsonObject entry, i3.a_2 onClose, int changed, int kind) {
        this.entry = entry;
        this.onClose = onClose;
        this.changed = changed;
    }

    @Override
    public final Object h(Object composer, Object force) {
        ChatScreenKt.DownloadableAttachment(entry, onClose, (G.p_2) composer, G.d_2.Y(changed | 1));
        return V2.A_2.a;
    }
}
