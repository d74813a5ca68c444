/*
 * Creates the app's notification channels and posts notifications built from a data map.
 * createChannels deletes legacy channels, carrying a disabled state over to their replacements,
 * then creates every table channel plus an online channel. showNotification derives a tag key from
 * the data, refuses a key already seen within 15 minutes via the shared activeOffers map, drops
 * expired payloads, picks a channel, builds text and actions, and posts under that key. From API
 * 26 a notification shows only on an existing channel, so createChannels must run first.
 */
package notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;

import app.mecavo.core.platform.OfferNoticeReceiver;
import app.resources.ResourceLookup;

import java.time.Instant;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.support.RiderSupport;
import i18n.FormatUtils;

public final class NotificationHelper {

    /**
     * showNotification locks on the instance it is called on while using the static activeOffers
     * map, so duplicate checks are serialized among callers sharing this instance.
     */
    public static final NotificationHelper INSTANCE = new NotificationHelper();

    /**
     * Entries built with mask 24 lose their sound and those with 16 keep it; offer_v2 alone is
     * silent, so createChannels creates it only when includeEmbedded is true. Only trip_v2,
     * offer_v2 and chat_v1 end up with sounds.
     */
    public static final List<NotificationChannelSpec> channels = W2.m_2.V(new NotificationChannelSpec[]{
            new NotificationChannelSpec("p0_safety", 4, "native.channel.safety", null, 24),
            new NotificationChannelSpec("trip_v2", 4, "native.channel.trip", SoundChannel.TRIP, 16),
            new NotificationChannelSpec("offer_v2", 4, "native.channel.dispatch", SoundChannel.OFFER, true),
            new NotificationChannelSpec("chat_v1", 4, "native.channel.chat", SoundChannel.CHAT, 16),
            new NotificationChannelSpec("p3_payment", 3, "native.channel.payment", null, 24),
            new NotificationChannelSpec("p4_account", 3, "native.channel.account", null, 24),
            new NotificationChannelSpec("p5_promotion", 2, "native.channel.promotion", null, 24),
            new NotificationChannelSpec("p6_marketing", 2, "native.channel.marketing", null, 24)});

    // Legacy channel IDs mapped to the channels that replace them.
    public static final Object legacyAliases = W2.A_2.n0(
        new kotlin.Pair("p1_trip", "trip_v2"),
        new kotlin.Pair("p2_dispatch", "offer_v2"));

    // Notification keys mapped to timestamps; stale entries are pruned before the duplicate check.
    public static final LinkedHashMap activeOffers = new LinkedHashMap<>();

    /**
     * Below API 33 posting needs no runtime permission, so the result is true; from API 33 on it
     * depends on the POST_NOTIFICATIONS check returning 0.
     */
    public static boolean canPostNotifications(Context context) {
        return Build.VERSION.SDK_INT < 33 || U0.a_2.a(context, "android.permission.POST_NOTIFICATIONS") == 0;
    }

    /**
     * Does nothing below API 26 or without a NotificationManager. The migration loop must finish
     * before the creation loop so disabledChannels is complete when importances are chosen.
     */
    public static void createChannels(Context context, boolean includeEmbedded) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null) {
                // Replacement channels that must stay disabled because the user disabled the legacy one.
                HashSet disabledChannels = new HashSet<>();
                for (Object obj : ((Map) legacyAliases).entrySet()) {
                    Map.Entry entry = (Map.Entry) obj;
                    String oldId = (String) entry.getKey();
                    String newId = (String) entry.getValue();
                    NotificationChannel legacy = manager.getNotificationChannel(oldId);
                    if (legacy == null) {
                        continue;
                    }

                    // Importance 0 means the old channel was turned off; the replacement inherits
                    // that only if it does not exist yet, e.g. p1_trip off and trip_v2 absent
                    // gives trip_v2 importance 0 below.
                    if (legacy.getImportance() == 0 && manager.getNotificationChannel(newId) == null) {
                        disabledChannels.add(newId);
                    }

                    manager.deleteNotificationChannel(oldId);
                }

                for (NotificationChannelSpec spec : channels) {
                    if (spec.silent && !includeEmbedded) {
                        continue;
                    }

                    s0.K_2.k();
                    String name = RiderSupport.getLocalizedString(spec.channelName);
                    String channelId = spec.channelId;
                    int importance = disabledChannels.contains(channelId) ? 0 : spec.importance;
                    NotificationChannel channel = s0.K_2.b(importance, channelId, name);
                    SoundChannel sound = spec.sound;
                    // Specs without a sound keep the platform default; with one, the URI, audio
                    // attributes and vibration pattern all come from that SoundChannel.
                    if (sound != null) {
                        channel.setSound(SoundPrefs.getSoundUri(context, sound), SoundPrefs.getAudioAttributes(sound));
                        s0.K_2.l(channel);
                        channel.setVibrationPattern(sound.pattern);
                    }

                    manager.createNotificationChannel(channel);
                }

                s0.K_2.k();
                // Created on every call that gets here, independent of the table and of
                // includeEmbedded.
                manager.createNotificationChannel(s0.K_2.d(RiderSupport.getLocalizedString("native.channel.online")));
            }
        }
    }

    /**
     * Returns without posting when notifications are not allowed. The key prefers offer_id, then
     * message_id, then id, e.g. offer_id 42 gives offer:42; it drives deduplication, the
     * PendingIntent request code and the posted tag.
     */
    public final void showNotification(Context context, String id, String title, String body, int priority, Map data) {
        if (canPostNotifications(context)) {
            String template = (String) data.get("template");
            String keyId = (String) data.get("offer_id");
            String key;
            if (keyId != null) {
                key = "offer:" + keyId;
            } else {
                keyId = (String) data.get("message_id");
                if (keyId != null) {
                    key = "chat:" + keyId;
                } else {
                    key = "n:" + id;
                }
            }

            synchronized (this) {
                long now = System.currentTimeMillis();
                Set entries = activeOffers.entrySet();
                // Filter mode 0 matches entries more than 900000 ms (15 minutes) old, so a key
                // recorded at time t blocks repeats until just after t plus 15 minutes.
                W2.r_2.b0((Iterable) entries, new ExpiredEntryFilter(now, 0));
                if (activeOffers.containsKey(key)) {
                    return;
                }
                // Recorded before the expiry check below, so a payload dropped as expired still
                // blocks its key for the window.
                activeOffers.put(key, now);
            }

            // Any parse exception leaves expiresAt null, which disables both the expiry drop and
            // the remaining-time value given to the builder.
            String expiresRaw = (String) data.get("expires_at");
            Long expiresAt;
            if (expiresRaw != null) {
                try {
                    if (!r3.j_2.h1(expiresRaw)) {
                        expiresAt = Instant.parse(expiresRaw).toEpochMilli();
                    } else {
                        expiresAt = null;
                    }
                } catch (Exception e) {
                    expiresAt = null;
                }
            } else {
                expiresAt = null;
            }

            long now = System.currentTimeMillis();
            // A payload expiring at or before now is not shown; this uses a fresh clock reading
            // taken after the lock.
            if (expiresAt != null && expiresAt <= now) {
                return;
            }

            String channelId;
            // Templates matched against trip.chat_ go to chat_v1 and dispatch.offer to offer_v2
            // whatever the priority; other templates choose by the priority result, cases 0 to 5
            // naming six channels and anything else p6_marketing, e.g. 3 gives p3_payment.
            if (template != null && r3.q_2.U0(template, "trip.chat_", false)) {
                channelId = "chat_v1";
            } else if (!Objects.equals(template, "dispatch.offer")) {
                switch (j0.c_2.I(priority, 0, 6)) {
                    case 0:
                        channelId = "p0_safety";
                        break;
                    case 1:
                        channelId = "trip_v2";
                        break;
                    case 2:
                        channelId = "offer_v2";
                        break;
                    case 3:
                        channelId = "p3_payment";
                        break;
                    case 4:
                        channelId = "p4_account";
                        break;
                    case 5:
                        channelId = "p5_promotion";
                        break;
                    default:
                        channelId = "p6_marketing";
                        break;
                }
            } else {
                channelId = "offer_v2";
            }

            NotificationChannelSpec spec = null;
            for (NotificationChannelSpec candidate : channels) {
                if (Objects.equals(candidate.channelId, channelId)) {
                    spec = candidate;
                    break;
                }
            }
            SoundChannel sound = spec != null ? spec.sound : null;
            if (sound != null) {
                // Register the sound under the part of the key after the first ':'.
                int separator = r3.j_2.e1(key, ':', 0, 6);
                String suffix;
                if (separator == -1) {
                    suffix = key;
                } else {
                    suffix = key.substring(separator + 1, key.length());
                }
                SoundPrefs.INSTANCE.register(sound.id + ":" + suffix);
            }

            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launchIntent != null) {
                // Each data entry becomes a string extra with a mecavo. prefix, e.g. offer_id
                // becomes mecavo.offer_id.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                for (Object obj : data.entrySet()) {
                    Map.Entry entry = (Map.Entry) obj;
                    String extraKey = (String) entry.getKey();
                    String extraValue = (String) entry.getValue();
                    launchIntent.putExtra("mecavo." + extraKey, extraValue);
                }
            }

            PendingIntent activity;
            if (launchIntent != null) {
                // key.hashCode() as request code keeps different keys' PendingIntents apart;
                // FLAG_UPDATE_CURRENT refreshes extras when the same key posts again.
                activity = PendingIntent.getActivity(context, key.hashCode(), launchIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                activity = null;
            }

            boolean isOffer = Objects.equals(template, "dispatch.offer");
            String text;
            if (isOffer) {
                // Offer text needs a non-empty net: it joins net, optional pickup minutes (parsed
                // as a double and truncated, 7.9 gives 7) and optional distance with a middle dot;
                // otherwise body is used.
                String net = (String) data.get("net");
                if (net != null && net.length() == 0) {
                    net = null;
                }
                if (net != null) {
                    String pickupRaw = (String) data.get("pickup_minutes");
                    Long pickupMinutes;
                    Double pickupValue;
                    if (pickupRaw != null && (pickupValue = r3.p_2.M0(pickupRaw)) != null) {
                        pickupMinutes = (long) pickupValue.doubleValue();
                    } else {
                        pickupMinutes = null;
                    }
                    String distanceRaw = (String) data.get("trip_distance_m");
                    Double distance;
                    if (distanceRaw != null) {
                        distance = r3.p_2.M0(distanceRaw);
                    } else {
                        distance = null;
                    }
                    String netText = RiderSupport.getLocalizedString("native.offer.net", new kotlin.Pair("amount", net));
                    String pickupText;
                    if (pickupMinutes != null) {
                        pickupText = RiderSupport.getLocalizedString("native.offer.pickup", new kotlin.Pair("min", pickupMinutes));
                    } else {
                        pickupText = null;
                    }
                    text = W2.l_2.k0(W2.k_2.l0(new String[]{netText, pickupText,
                            distance != null ? FormatUtils.INSTANCE.formatDistance(distance) : null}),
                            " \u00b7 ", null, null, null, 62);
                } else {
                    text = null;
                }
                if (text == null) {
                    text = body;
                }
            } else {
                text = body;
            }

            T0.h_2 builder = new T0.h_2(context, channelId);
            builder.u.icon = ResourceLookup.getIdentifier(context, "drawable", "ic_stat_notify");
            builder.e = T0.h_2.b(title);
            builder.f = T0.h_2.b(text);
            T0.f_2 style = new T0.f_2();
            style.b = T0.h_2.b(text);
            builder.e(style);
            builder.c(Notification.FLAG_AUTO_CANCEL, true);
            builder.c(Notification.FLAG_ONLY_ALERT_ONCE, true);
            builder.v = sound != null && !SoundPrefs.isEnabled(context, sound);
            // Priorities up to 2 get 1, others 0; the next line picks alarm for priority 0, msg
            // for chat, transport for other priorities up to 2, msg beyond.
            builder.j = priority <= 2 ? 1 : 0;
            builder.n = priority == 0 ? "alarm" : channelId.equals("chat_v1") ? "msg" : priority <= 2 ? "transport" : "msg";
            if (activity != null) {
                builder.g = activity;
            }
            if (priority <= 2 && !channelId.equals("chat_v1")) {
                builder.q = 1;
            }
            if (expiresAt != null) {
                // Remaining lifetime in milliseconds, e.g. an expiry 60000 ms after now gives
                // 60000.
                builder.s = expiresAt - now;
            }

            // See reuses the content PendingIntent; Reject, added only with an offer_id,
            // broadcasts the id to OfferNoticeReceiver with a request code from reject: plus the
            // id, keeping each offer's intent distinct.
            if (isOffer && activity != null) {
                String seeLabel = RiderSupport.getLocalizedString("native.offer.see");
                builder.b.add(new T0.b_2(0, seeLabel, activity));
                String offerId = (String) data.get("offer_id");
                if (offerId != null) {
                    String rejectLabel = RiderSupport.getLocalizedString("offer.reject");
                    PendingIntent broadcast = PendingIntent.getBroadcast(context,
                            ("reject:" + offerId).hashCode(),
                            new Intent(context, OfferNoticeReceiver.class).putExtra("offer_id", offerId),
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.b.add(new T0.b_2(0, rejectLabel, broadcast));
                }
            }

            // Posted with tag key and id 1, so a later post with the same key replaces it. If
            // extras set android.support.useSideChannel, the notification goes to
            // notificationManager.a and the system copy is cancelled instead.
            try {
                T0.r_2 notificationManager = new T0.r_2(context);
                Notification notification = builder.a();
                BaseBundle extras = notification.extras;
                NotificationManager systemManager = notificationManager.b;
                if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                    notificationManager.a(new T0.n_2(context.getPackageName(), key, notification));
                    systemManager.cancel(key, 1);
                    return;
                }
                systemManager.notify(key, 1, notification);
            } catch (SecurityException e) {
                // Posting is not permitted; the notification is dropped.
            }
        }
    }
}
