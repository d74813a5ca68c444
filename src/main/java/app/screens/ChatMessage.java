/*
 * Holds one chat message: a timestamp, its text, and the sender as a ButtonStyleType value.
 */
package app.screens;

public final class ChatMessage {
    public final long timestamp;
    public final String text;
    public final app.map.ButtonStyleType sender;

    public ChatMessage(long timestamp, String text, app.map.ButtonStyleType sender) {
        j3.j_2.e(text, "text");
        this.timestamp = timestamp;
        this.text = text;
        this.sender = sender;
    }
}
