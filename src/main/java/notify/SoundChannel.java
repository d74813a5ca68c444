package notify;

/**
 * The app's sound kinds. id is the notification channel that carries the sound, kind names the
 * settings labels ("settings.sound.<kind>"), key is the on/off preference and sound the raw
 * resource played.
 */
public enum SoundChannel {
    TRIP("trip_v2", "trip", "sound_trip", new long[]{0, 250, 150, 250}),
    OFFER("offer_v2", "offer", "sound_offer", new long[]{0, 400, 200, 400, 200, 400}),
    CHAT("chat_v1", "chat", "sound_chat", new long[]{0, 120});

    public final String id;
    public final String kind;
    public final String key;
    public final String sound;
    public final long[] pattern;

    SoundChannel(String id, String kind, String sound, long[] pattern) {
        this.id = id;
        this.kind = kind;
        this.key = "sound." + kind;
        this.sound = sound;
        this.pattern = pattern;
    }
}
