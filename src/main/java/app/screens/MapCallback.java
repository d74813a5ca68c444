/*
 * Forwards a tap on a media tile to onOpenAttachment, passing that attachment.
 */
package app.screens;

/** Click on a message's media tile: opens that attachment. */
public final class MapCallback implements i3.a_2 {
    public final kotlinx.serialization.json.JsonObject attachment;
    public final i3.c_2 onOpenAttachment;

    public MapCallback(kotlinx.serialization.json.JsonObject attachment, i3.c_2 onOpenAttachment) {
        this.attachment = attachment;
        this.onOpenAttachment = onOpenAttachment;
    }

    @Override
    public final Object a() {
        // With no attachment, the tap does nothing and the callback is never called.
        if (attachment != null) {
            onOpenAttachment.i(attachment);
        }
        return V2.A_2.a;
    }
}
