/*
 * Tracks one outgoing request. id, kind, body, quickReply and attachment are fixed at
 * construction. status, progress and error live in state holders that start at SENDING, 0.0 and
 * null. createdAt is the construction instant as an ISO-8601 UTC string. attachmentId is the only
 * plain mutable field and stays null until assigned.
 */
package app.screens;

import java.time.Instant;

public final class PendingRequest {
    public final String id;
    public final String kind;
    public final String body;
    public final String quickReply;
    public final Attachment attachment;
    public final G.l0_2 status;
    public final G.h0_2 progress;
    public final G.l0_2 error;
    public final String createdAt;
    public String attachmentId;

    public PendingRequest(String id, String kind, String body, String quickReply, Attachment attachment) {
        this.id = id;
        this.kind = kind;
        this.body = body;
        this.quickReply = quickReply;
        this.attachment = attachment;
        this.status = G.d_2.L(SendStatus.SENDING, G.X_2.i);
        this.progress = G.d_2.I(0.0f);
        this.error = G.d_2.L(null, G.X_2.i);
        String instant = Instant.now().toString();
        j3.j_2.d(instant, "toString(...)");
        this.createdAt = instant;
    }

    /**
     * Reads the status from its holder each time, so callers see the latest value set elsewhere.
     */
    public final SendStatus status() {
        return (SendStatus) this.status.getValue();
    }
}
