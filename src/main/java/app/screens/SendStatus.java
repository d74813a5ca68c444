package app.screens;

/** Delivery state of a chat message, from queued on this device to read by the other side. */
public enum SendStatus {
    PENDING,
    SENDING,
    SENT,
    DELIVERED,
    READ,
    ERROR
}
