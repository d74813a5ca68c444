/*
 * Immutable description of one notification channel: id, importance, localized-name key, optional
 * sound, and a silent flag that makes createChannels skip it unless embedded channels are
 * requested.
 */
package notify;

public final class NotificationChannelSpec {
    public final String channelId;
    public final int importance;
    public final String channelName;
    public final SoundChannel sound;
    public final boolean silent;

    // Bit 8 of defaultsMask drops the sound; silent is always false here.
    public NotificationChannelSpec(String channelId, int importance, String channelName, SoundChannel sound, int defaultsMask) {
        // From the channel table: mask 24 has 8 set and clears the sound, while mask 16 does not
        // and keeps it.
        this(channelId, importance, channelName, (defaultsMask & 8) != 0 ? null : sound, false);
    }

    public NotificationChannelSpec(String channelId, int importance, String channelName, SoundChannel sound, boolean silent) {
        this.channelId = channelId;
        this.importance = importance;
        this.channelName = channelName;
        this.sound = sound;
        this.silent = silent;
    }
}
