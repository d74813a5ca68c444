package notify;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.resources.ResourceLookup;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Sound playback per SoundChannel: the on/off switch of each channel ("mecavo.sounds"), the
 * ringer mode, and a memory of played events so one event sounds once. A key names the event;
 * play remembers it for the process, playOnce across restarts.
 */
public final class SoundPrefs {

    public static final SoundPrefs INSTANCE = new SoundPrefs();

    private static final int RECENT_LIMIT = 200;
    private static final long ONCE_KEEP_MS = 24L * 60 * 60 * 1000;

    private final LinkedHashSet<String> recent = new LinkedHashSet<>();

    public static volatile String activeChat;

    private SoundPrefs() {
    }

    public static void setActiveChat(String chatId) {
        activeChat = chatId;
    }

    /** Remembers a played event; false when it was already remembered. */
    public synchronized boolean register(String event) {
        if (!recent.add(event)) {
            return false;
        }
        if (recent.size() > RECENT_LIMIT) {
            Iterator<String> oldest = recent.iterator();
            oldest.next();
            oldest.remove();
        }
        return true;
    }

    public static boolean isEnabled(Context context, SoundChannel channel) {
        return context.getSharedPreferences("mecavo.sounds", 0).getBoolean(channel.key, true);
    }

    /** "none", "vibrate" or "normal", from the ringer mode. */
    public static String currentMode(Context context) {
        AudioManager audio = context.getSystemService(AudioManager.class);
        int mode = audio != null ? audio.getRingerMode() : AudioManager.RINGER_MODE_NORMAL;
        return mode == AudioManager.RINGER_MODE_SILENT ? "none" : mode == AudioManager.RINGER_MODE_VIBRATE ? "vibrate" : "normal";
    }

    public static Uri getSoundUri(Context context, SoundChannel channel) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/"
                + ResourceLookup.getIdentifier(context, "raw", channel.sound));
    }

    public static AudioAttributes getAudioAttributes(SoundChannel channel) {
        int usage = channel == SoundChannel.CHAT ? AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT : AudioAttributes.USAGE_NOTIFICATION_EVENT;
        return new AudioAttributes.Builder()
                .setUsage(usage)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
    }

    /**
     * Plays the channel's sound, or vibrates in vibrate mode. A key already played in this process
     * is skipped; bit 4 of defaults means no key was given (always plays).
     */
    public static void play(Context context, SoundChannel channel, String key, int defaults) {
        if ((defaults & 4) != 0) {
            key = null;
        }
        if (key != null && !INSTANCE.register(channel.id + ":" + key)) {
            return;
        }
        if (!isEnabled(context, channel)) {
            return;
        }
        String mode = currentMode(context);
        if (mode.equals("none")) {
            return;
        }
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createWaveform(channel.pattern, -1));
            } else {
                vibrator.vibrate(channel.pattern, -1);
            }
        }
        if (mode.equals("vibrate") || ResourceLookup.getIdentifier(context, "raw", channel.sound) == 0) {
            return;
        }
        Ringtone ringtone = RingtoneManager.getRingtone(context, getSoundUri(context, channel));
        if (ringtone != null) {
            ringtone.setAudioAttributes(getAudioAttributes(channel));
            ringtone.play();
        }
    }

    /** Like play, but the key is kept for a day in preferences, so a restart does not replay it. */
    public static void playOnce(Context context, SoundChannel channel, String key, int defaults) {
        SharedPreferences played = context.getSharedPreferences("mecavo.sounds.played", 0);
        String event = channel.id + ":" + key;
        if (played.contains(event)) {
            return;
        }
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = played.edit().putLong(event, now);
        for (Map.Entry<String, ?> entry : played.getAll().entrySet()) {
            if (!(entry.getValue() instanceof Long) || now - (Long) entry.getValue() > ONCE_KEEP_MS) {
                editor.remove(entry.getKey());
            }
        }
        editor.apply();
        play(context, channel, key, defaults);
    }
}
