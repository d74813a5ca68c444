/*
 * Builds the sound settings UI in one of two modes, chosen by classId. The list constructor makes
 * the screen mode. That mode shows a title, a banner for the current sound mode and one card per
 * sound channel, followed by a note and optional screen and map sections. Each channel card is
 * rendered by a new card-mode instance that receives the channel, its blocked flag and its id.
 * That card shows the channel's toggle row, an off warning, a try button and, on newer APIs, a
 * phone-settings button. Both modes read the shared integer refreshState, so that remembered flags
 * are recomputed whenever it changes.
 */
package app.screens;

import accessibility.ButtonColors;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import app.map.AppTheme;
import app.map.ButtonStyle;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import app.ride.quote.RideUiUtils;
import app.session.AppSession;
import kotlin.Unit;
import app.util.StringFormat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import java.io.Serializable;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import lambdas.ComposableLambda;
import r.i_2;
import r.q_2;
import androidx.compose.ui.layout.MeasurePolicy;
import roads.MapLocation;
import D.D0_2;
import node.ComposeNodeCompanion;
import node.ComposeNodeSetters;
import node.NodeBlock;
import node.NodeFactory;
import app.compose.ComposerGroup;
import notify.NotificationHelper;
import notify.SoundChannel;
import notify.SoundPrefs;
import G.p_2;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import G.p0_2;
import runtime.Empty;
import G.d0_2;
import app.support.RiderSupport;
import typography.TextStyle;
import ui.Alignment;
import androidx.compose.ui.Modifier;
import ui.ModifierLocal;
import ui.ModifierRemember;

public final class SettingsSoundsContent implements Function3 {
    // 0: card content for a single sound channel, otherwise the whole sounds screen
    public final int classId;
    public final Context context;
    /**
     * An ArrayList of SoundChannel in screen mode and a single SoundChannel in card mode.
     */
    public final Serializable channelData;
    /**
     * In screen mode it gates the screen section; in card mode it carries the channel's blocked
     * flag and gates the channel-off banner.
     */
    public final boolean showWarning;
    /**
     * Holds the AppSession in screen mode and the channel's id string in card mode.
     */
    public final Object extra;
    /**
     * An integer state read through RideUiUtils.getIntValue. A new value makes the remembered
     * enabled and blocked flags be recomputed, and the same state is handed to the toggle handler
     * and to the screen and map lambdas.
     */
    public final d0_2 refreshState;

    public SettingsSoundsContent(Context context, ArrayList channels, boolean showWarning, AppSession session, d0_2 refreshState) {
        classId = 1;
        this.context = context;
        channelData = channels;
        this.showWarning = showWarning;
        extra = session;
        this.refreshState = refreshState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        boolean showWarning = this.showWarning;
        d0_2 refreshState = this.refreshState;
        Serializable channelData = this.channelData;
        Context context = this.context;
        // Sentinel returned by rememberedValue when nothing is stored yet; each remember block
        // compares against it so the value is built on first composition.
        Object empty = ComposerEmpty.VALUE;
        ModifierLocal modifierCompanion = ModifierLocal.INSTANCE;
        switch (this.classId) {
            case 0:
                {
                    p_2 composer = (p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        SoundChannel channel = (SoundChannel) channelData;
                        String kind = channel.kind;
                        // The keys are derived from the channel kind; for example, kind "chat"
                        // gives "settings.sound.chat" and "settings.sound.chat.sub".
                        String title = RiderSupport.getLocalizedString("settings.sound.".concat(kind));
                        String subtitle = RiderSupport.getLocalizedString(StringFormat.concat("settings.sound.", kind, ".sub"));
                        int refresh = RideUiUtils.getIntValue(refreshState);
                        composer.startReplaceGroup(-1279933902);
                        // The enabled flag is cached and re-read from SoundPrefs only on first
                        // composition or when the refresh value differs from the last one seen, so
                        // an outside change shows up once refreshState changes.
                        boolean refreshChanged = composer.changedInt(refresh);
                        Object enabledValue = composer.rememberedValue();
                        if (refreshChanged || enabledValue == empty) {
                            SoundPrefs prefs = SoundPrefs.INSTANCE;
                            enabledValue = SoundPrefs.isEnabled(context, channel);
                            composer.updateRememberedValue(enabledValue);
                        }
                        boolean enabled = (Boolean) enabledValue;
                        composer.end(false);
                        composer.startReplaceGroup(-1279932311);
                        // The | operator, rather than ||, makes both changed checks run every time
                        // so each records its value in the composer; the handler is rebuilt only
                        // when the context instance or the channel changes.
                        boolean toggleChanged = composer.changedInstance(context) | composer.changed(channel);
                        Object toggleValue = composer.rememberedValue();
                        if (toggleChanged || toggleValue == empty) {
                            toggleValue = new SafetyActionHandler(context, channel, refreshState, 5);
                            composer.updateRememberedValue(toggleValue);
                        }
                        Function1 onToggle = (Function1) toggleValue;
                        composer.end(false);
                        RideUiUtils.showInfoRow(title, subtitle, enabled, onToggle, composer, 0);
                        composer.startReplaceGroup(-1279928585);
                        // The flag arrives from the screen mode as the channel's blocked state, so
                        // the banner appears only for a channel the system has switched off.
                        if (showWarning) {
                            ComposeWidgets.Banner(RiderSupport.getLocalizedString("settings.channel.off"), ButtonStyleType.WARN, null, null, composer, 48, 12);
                        }
                        composer.end(false);
                        i_2 arrangement = i_2.INSTANCE;
                        // The column's measure policy comes from ComposeWidgets.spacingXs and
                        // Alignment.start, passed through q_2.a with the composer.
                        MeasurePolicy measurePolicy = q_2.a(i_2.g(ComposeWidgets.spacingXs), Alignment.start, composer, 6);
                        int keyHash = composer.compoundKeyHash;
                        p0_2 localMap = composer.currentCompositionLocalMap();
                        Modifier modifier = ModifierRemember.materialize(composer, modifierCompanion);
                        ComposeNodeCompanion.INSTANCE.getClass();
                        NodeFactory factory = ComposeNodeSetters.factory;
                        // Emit the column layout node holding the action buttons
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.update(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
                        ComposerUtils.update(composer, ComposeNodeSetters.setLocalMap, localMap);
                        NodeBlock setKeyHash = ComposeNodeSetters.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposerGroup.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposerUtils.update(composer, ComposeNodeSetters.setModifier, modifier);
                        String tryLabel = RiderSupport.getLocalizedString("settings.try");
                        composer.startReplaceGroup(494430285);
                        boolean tryChanged = composer.changedInstance(context) | composer.changed(channel);
                        Object tryValue = composer.rememberedValue();
                        if (tryChanged || tryValue == empty) {
                            // The try action is a DispatchLambda over the context and channel,
                            // remembered with the same keys as the toggle handler.
                            tryValue = new DispatchLambda(context, 4, channel);
                            composer.updateRememberedValue(tryValue);
                        }
                        Function0 onTry = (Function0) tryValue;
                        composer.end(false);
                        ComposeWidgets.Button(tryLabel, onTry, null, null, "play", false, false, false, composer, 24576, 236);
                        composer.startReplaceGroup(494433595);
                        // Notification channels exist from API 26, so the phone-settings button
                        // built from the channel id is offered only there. On older devices the
                        // surrounding group is still opened and closed, which keeps the pairing
                        // intact.
                        if (Build.VERSION.SDK_INT >= 26) {
                            String phoneLabel = RiderSupport.getLocalizedString("settings.phone");
                            composer.startReplaceGroup(494436132);
                            boolean contextChanged = composer.changedInstance(context);
                            // In card mode, extra holds the channel id supplied by the screen
                            // mode; it serves both as a remember key and as the callback's
                            // argument.
                            String channelId = (String) extra;
                            boolean phoneChanged = contextChanged | composer.changed(channelId);
                            Object phoneValue = composer.rememberedValue();
                            if (phoneChanged || phoneValue == empty) {
                                phoneValue = new PhoneCallback(5, context, channelId);
                                composer.updateRememberedValue(phoneValue);
                            }
                            Function0 onPhone = (Function0) phoneValue;
                            composer.end(false);
                            ComposeWidgets.Button(phoneLabel, onPhone, null, ButtonStyle.GHOST, "settings", false, false, false, composer, 27648, 228);
                        }
                        composer.end(false);
                        // Closes the column node opened with startReusableNode; the group just
                        // before it is the API-level group.
                        composer.end(true);
                    }
                    return unit;
                }
            default:
                {
                    p_2 composer = (p_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    if ((changed & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String soundsTitle = RiderSupport.getLocalizedString("settings.sounds");
                        composer.startReplaceGroup(757088850);
                        Object soundsSemanticsValue = composer.rememberedValue();
                        // Remembered with no keys, so the semantics lambda is created once at this
                        // call site and reused on every recomposition; the same pattern applies to
                        // the screen and map titles.
                        if (soundsSemanticsValue == empty) {
                            soundsSemanticsValue = new SemanticsLambda2(14);
                            composer.updateRememberedValue(soundsSemanticsValue);
                        }
                        Function1 soundsSemantics = (Function1) soundsSemanticsValue;
                        composer.end(false);
                        D0_2.b(soundsTitle, ButtonColors.semantics(modifierCompanion, false, soundsSemantics), 0L, 0L, TextStyle.title, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, composer, 196608, 0, 131036);
                        SoundPrefs prefs = SoundPrefs.INSTANCE;
                        // Each of the three branches opens a replace group with its own key.
                        // Switching between "none", "vibrate" and any other mode therefore
                        // replaces the content instead of reusing another branch's slots. The last
                        // branch's group is empty and only keeps the structure present.
                        String mode = SoundPrefs.currentMode(context);
                        if (mode.equals("none")) {
                            composer.startReplaceGroup(757092334);
                            ComposeWidgets.Banner(RiderSupport.getLocalizedString("settings.sounds.dnd"), ButtonStyleType.WARN, null, null, composer, 48, 12);
                            composer.end(false);
                        } else if (mode.equals("vibrate")) {
                            composer.startReplaceGroup(757094482);
                            ComposeWidgets.Banner(RiderSupport.getLocalizedString("settings.sounds.vibrate"), ButtonStyleType.INFO, null, null, composer, 48, 12);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1995145629);
                            composer.end(false);
                        }
                        composer.startReplaceGroup(757098018);
                        // Elements must be SoundChannel; the cast is unchecked, so any other
                        // element type fails with ClassCastException inside the loop.
                        for (SoundChannel channel : (ArrayList<SoundChannel>) (ArrayList) channelData) {
                            String channelId = channel.id;
                            // The refresh value is read for each channel, so a change in it
                            // recomputes every channel's blocked flag, not just one.
                            int refresh = RideUiUtils.getIntValue(refreshState);
                            composer.startReplaceGroup(757099005);
                            boolean refreshChanged = composer.changedInt(refresh);
                            Object blockedValue = composer.rememberedValue();
                            if (refreshChanged || blockedValue == empty) {
                                NotificationHelper helper = NotificationHelper.INSTANCE;
                                boolean isBlocked;
                                NotificationManager notificationManager;
                                NotificationChannel notificationChannel;
                                // A channel with importance 0 has been turned off by the user
                                if (Build.VERSION.SDK_INT >= 26
                                        && (notificationManager = context.getSystemService(NotificationManager.class)) != null
                                        && (notificationChannel = notificationManager.getNotificationChannel(channelId)) != null
                                        && notificationChannel.getImportance() == 0) {
                                    isBlocked = true;
                                } else {
                                    // Below API 26, with no NotificationManager, or with no
                                    // channel under this id, the channel counts as not blocked.
                                    isBlocked = false;
                                }
                                blockedValue = isBlocked;
                                composer.updateRememberedValue(blockedValue);
                            }
                            boolean blocked = (Boolean) blockedValue;
                            composer.end(false);
                            // Each card gets a new card-mode instance carrying this channel, the
                            // blocked flag as showWarning and the channel id as extra, wrapped by
                            // ComposableLambda.rememberLambda under a fixed key.
                            ComposeWidgets.Card(null, null, null,
                                    ComposableLambda.rememberLambda(-529896941, new SettingsSoundsContent(channel, this.context, blocked, this.refreshState, channelId), composer), composer, 3072, 7);
                        }
                        // Closes the group that encloses the whole channel loop.
                        composer.end(false);
                        D0_2.b(RiderSupport.getLocalizedString("settings.sounds.note"), null, AppTheme.currentColors(composer).textSecondary, RiderSupport.toPackedInt(13), null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        composer.startReplaceGroup(757149597);
                        // The screen section, a title plus a card built from ScreenContentLambda
                        // with the context and refreshState, appears only when showWarning is set.
                        if (showWarning) {
                            String screenTitle = RiderSupport.getLocalizedString("settings.screen");
                            composer.startReplaceGroup(757151154);
                            Object screenSemanticsValue = composer.rememberedValue();
                            if (screenSemanticsValue == empty) {
                                screenSemanticsValue = new SemanticsLambda2(15);
                                composer.updateRememberedValue(screenSemanticsValue);
                            }
                            Function1 screenSemantics = (Function1) screenSemanticsValue;
                            composer.end(false);
                            D0_2.b(screenTitle, ButtonColors.semantics(modifierCompanion, false, screenSemantics), 0L, 0L, TextStyle.title, null, 0L, null, null, 0L, 0, false,
                                    0, 0, null, composer, 196608, 0, 131036);
                            ComposeWidgets.Card(null, null, null, ComposableLambda.rememberLambda(-471474356, new ScreenContentLambda(context, 6, refreshState), composer), composer, 3072, 7);
                        }
                        composer.end(false);
                        AppSession session = (AppSession) extra;
                        // The map section depends on the session's road repository having a
                        // current location; with none, nothing further is emitted.
                        MapLocation location = session.roadRepository.currentLocation;
                        if (location != null) {
                            String mapTitle = RiderSupport.getLocalizedString("settings.map");
                            composer.startReplaceGroup(-1279859791);
                            Object mapSemanticsValue = composer.rememberedValue();
                            if (mapSemanticsValue == empty) {
                                mapSemanticsValue = new SemanticsLambda2(16);
                                composer.updateRememberedValue(mapSemanticsValue);
                            }
                            Function1 mapSemantics = (Function1) mapSemanticsValue;
                            composer.end(false);
                            D0_2.b(mapTitle, ButtonColors.semantics(modifierCompanion, false, mapSemantics), 0L, 0L, TextStyle.title, null, 0L, null, null, 0L, 0, false,
                                    0, 0, null, composer, 196608, 0, 131036);
                            ComposeWidgets.Card(null, null, null, ComposableLambda.rememberLambda(-138620039, new ScreenLambda(location, session, refreshState, 4), composer), composer, 3072, 7);
                        }
                    }
                    return unit;
                }
        }
    }

    /**
     * Card-mode constructor used for each channel card. Its argument order differs from the screen
     * constructor's, and channelId is stored in extra.
     */
    public SettingsSoundsContent(SoundChannel channel, Context context, boolean showWarning, d0_2 refreshState, String channelId) {
        classId = 0;
        channelData = channel;
        this.context = context;
        this.showWarning = showWarning;
        this.refreshState = refreshState;
        extra = channelId;
    }
}
