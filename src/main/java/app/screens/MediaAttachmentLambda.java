/*
 * Keeps the five arguments of ChatScreenKt.MediaAttachment, so that same call can be made again
 * with a new composer.
 */
package app.screens;

/** Restart block of ChatScreenKt.MediaAttachment. */
public final class MediaAttachmentLambda implements i3.e_2 {
    public final kotlinx.serialization.json.JsonObject attachment;
    public final Attachment media;
    public final boolean video;
    public final i3.a_2 onOpen;
    public final int changed;

    public MediaAttachmentLambda(kotlinx.serialization.json.JsonObject attachment, Attachment media, boolean video, i3.a_2 onOpen,
            int changed) {
        this.attachment = attachment;
        this.media = media;
        this.video = video;
        this.onOpen = onOpen;
        this.changed = changed;
    }

    @Override
    public final Object h(Object composer, Object force) {
        // Only the composer argument of h is used; bit 1 is set in the stored flags and the result
        // goes through G.d_2.Y.
        ChatScreenKt.MediaAttachment(attachment, media, video, onOpen, (G.p_2) composer, G.d_2.Y(changed | 1));
        return V2.A_2.a;
    }
}
