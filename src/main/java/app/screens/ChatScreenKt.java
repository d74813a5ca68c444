/*
 * Builds the trip chat UI with Jetpack Compose. ChatScreen merges server messages from
 * ChatRepository.messageList with outbox entries from localMessageList that the server has not yet
 * echoed, giving keyed ResultEntry rows. It lays out a header, the message list and a footer with
 * quick replies, text input and attachment controls, and it opens dialogs for the attach menu, a
 * media preview and an attachment viewer. MessageBubble draws one row, and launchMediaCapture and
 * uploadAttachment do the work behind capture and upload using state holders that ChatScreen
 * creates. ChatScreen, MediaAttachment and DownloadableAttachment throw unless AppSession.instance
 * is already set.
 */
package app.screens;

import app.support.RiderSupport;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.FileProvider;

import app.session.AppSession;
import app.session.SessionReady;
import i18n.FormatUtils;
import app.json.ApiResponses;
import app.model.PartyRole;
import app.map.AppTheme;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import app.ui.AppUiKt;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ChatScreenKt {

    /**
     * Reply keys offered as one-tap messages, grouped by PartyRole. ChatScreen later casts this
     * value to a Map and reads only the RIDER list from it. The entries are keys, not display
     * text: MessageBubble turns a stored quick_reply key into text with
     * FormatUtils.lookup("quick", key) and shows the message body when that lookup gives null. A
     * key added here therefore needs a matching "quick" entry, or bubbles fall back to whatever
     * body was sent with it. Both role lists end with the shared OK and THANKS keys.
     */
    public static final Object quickReplies;

    static {
        // One slot per role that has its own list. Adding a third role's list means enlarging this
        // array, or the extra index assignment throws ArrayIndexOutOfBoundsException while the
        // class initializes, and every later use of ChatScreenKt then fails with it.
        kotlin.Pair[] pairs = new kotlin.Pair[2];
        PartyRole rider = PartyRole.RIDER;
        List riderReplies = W2.m_2.V(new String[]{"COMING_OUT", "WHERE_ARE_YOU", "WAITING_OUTSIDE", "RUNNING_LATE_2",
                "WRONG_PICKUP", "OK", "THANKS"});
        pairs[0] = new kotlin.Pair(rider, riderReplies);
        PartyRole driver = PartyRole.DRIVER;
        List driverReplies = W2.m_2.V(new String[]{"ON_MY_WAY", "ARRIVED", "CANT_FIND_YOU", "RUNNING_LATE_5",
                "TRAFFIC_DELAY", "OK", "THANKS"});
        pairs[1] = new kotlin.Pair(driver, driverReplies);
        quickReplies = W2.A_2.n0(pairs);
    }

    /**
     * Draws one chat row for a ResultEntry. The entry carries either a server message in
     * item.value or a queued PendingRequest in item.meta, and each value below is read from the
     * JSON first, falling back to the pending request. item.flagged marks the current user's own
     * rows: it picks the alignment and bubble color and decides whether the send-state line is
     * drawn. onOpenAttachment is wrapped for each attachment and handed to MediaAttachment, and
     * chat is captured by the retry and delete handlers for failed or pending rows.
     */
    public static final void MessageBubble(ChatRepository chat, ResultEntry item, i3.c_2 onOpenAttachment,
            G.p_2 composer, int changed) {
        composer.X(-731538817);
        // Each argument check adds a two-bit field to the mask: 4 or 2 for chat and 32 or 16 for
        // item. The body is skipped only when the mask ANDed with 0x93 equals 146 and composer.C()
        // holds. For example, changed = 128 with both checks false gives 128|2|16 = 146, so the
        // body is skipped. If the item check is true instead, the mask is 128|2|32 = 162, and 162
        // & 0x93 = 130, so the row is drawn again.
        if (((changed | (composer.i(chat) ? 4 : 2) | (composer.i(item) ? 32 : 16)) & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            kotlinx.serialization.json.JsonObject message = item.value;
            S.l_2 companion = S.l_2.a;
            S.o_2 fillWidth = androidx.compose.foundation.layout.c_2.a;
            boolean mine = item.flagged;
            // Own rows and other rows pass different alignments (S.b_2.i or S.b_2.g) to the
            // width-filling box. This makes the same outer box place the bubble differently
            // depending on item.flagged, without any other layout change.
            p0.H_2 boxPolicy = r.n_2.e(mine ? S.b_2.i : S.b_2.g, false);
            int boxKey = composer.P;
            G.p0_2 boxLocals = composer.n();
            S.o_2 boxModifier = S.a_2.c(composer, fillWidth);
            r0.k_2.b.getClass();
            r0.i_2 createNode = r0.j_2.b;
            composer.Z();
            if (composer.O_3) {
                composer.m(createNode);
            } else {
                composer.i0();
            }
            r0.h_2 setMeasurePolicy = r0.j_2.f;
            G.d_2.V(composer, setMeasurePolicy, boxPolicy);
            r0.h_2 setLocals = r0.j_2.e;
            G.d_2.V(composer, setLocals, boxLocals);
            r0.h_2 setCompositeKey = r0.j_2.g;
            if (composer.O_3 || !j3.j_2.a(composer.L(), boxKey)) {
                B.m_2.o(boxKey, composer, boxKey, setCompositeKey);
            }
            r0.h_2 setModifier = r0.j_2.d;
            G.d_2.V(composer, setModifier, boxModifier);
            S.o_2 clipped = j0.c_2.E(androidx.compose.foundation.layout.c_2.n(300), w.e_2.a(14));
            long bubbleColor;
            // The bubble color is the only theme value that differs between own rows and others.
            // Each branch opens its own composer.V group with a distinct key before reading the
            // theme.
            if (mine) {
                composer.V(948848800);
                bubbleColor = AppTheme.currentColors(composer).accentContainer;
            } else {
                composer.V(948849503);
                bubbleColor = AppTheme.currentColors(composer).surfaceVariant;
            }
            composer.q(false);
            S.o_2 background = androidx.compose.foundation.a_2.a(clipped, bubbleColor, Z.M_2.a);
            float small = 12;
            S.o_2 padded = androidx.compose.foundation.layout.a_2.g(background, small, 8);
            r.s_2 columnPolicy = r.q_2.a(r.i_2.g(4), S.b_2.p, composer, 6);
            int columnKey = composer.P;
            G.p0_2 columnLocals = composer.n();
            S.o_2 columnModifier = S.a_2.c(composer, padded);
            composer.Z();
            if (composer.O_3) {
                composer.m(createNode);
            } else {
                composer.i0();
            }
            G.d_2.V(composer, setMeasurePolicy, columnPolicy);
            G.d_2.V(composer, setLocals, columnLocals);
            if (composer.O_3 || !j3.j_2.a(composer.L(), columnKey)) {
                B.m_2.o(columnKey, composer, columnKey, setCompositeKey);
            }
            G.d_2.V(composer, setModifier, columnModifier);
            PendingRequest pending = item.meta;
            String kind;
            // The kind comes from the server message's "kind" when it is present. Only when the
            // message is absent, or lacks that field, does the pending request's kind apply. With
            // neither, kind stays null, which matches neither PHOTO nor VIDEO, so no media is
            // drawn for the row.
            if (message == null || (kind = ApiResponses.getString(message, "kind")) == null) {
                if (pending != null) {
                    kind = pending.kind;
                } else {
                    kind = null;
                }
            }
            kotlinx.serialization.json.JsonObject attachment;
            // Only a server message supplies the attachment JSON. Outbox rows therefore pass a
            // null attachment to MediaAttachment, together with pending.attachment as the local
            // media, and MediaAttachment then relies on that local thumbnail and duration.
            if (message != null) {
                attachment = ApiResponses.getObject(message, "attachment");
            } else {
                attachment = null;
            }
            composer.V(701317565);
            boolean photo = j3.j_2.a(kind, "PHOTO");
            G.X_2 empty = G.l_2.a;
            // Photo and video rows both go through MediaAttachment; video is worked out again from
            // kind, so a PHOTO row passes false. The open handler is rebuilt only when the
            // attachment check reports a change or no object is stored yet. Otherwise the stored
            // MapCallback from the previous pass is reused, and MediaAttachment sees the same
            // onOpen instance between passes.
            if (photo || j3.j_2.a(kind, "VIDEO")) {
                Attachment media;
                if (pending != null) {
                    media = pending.attachment;
                } else {
                    media = null;
                }
                boolean video = j3.j_2.a(kind, "VIDEO");
                composer.V(701320899);
                boolean attachmentChanged = composer.i(attachment);
                Object openHolder = composer.L();
                if (attachmentChanged || openHolder == empty) {
                    openHolder = new MapCallback(attachment, onOpenAttachment);
                    composer.f0(openHolder);
                }
                i3.a_2 onOpen = (i3.a_2) openHolder;
                composer.q(false);
                MediaAttachment(attachment, media, video, onOpen, composer, 0);
            }
            composer.q(false);
            // Server rows prefer quick_reply. For example, {quick_reply:"OK", body:"ok"} shows
            // FormatUtils.lookup("quick","OK"), and only if that gives null does the body "ok"
            // show. A message without quick_reply shows its body directly. Outbox rows follow the
            // same order using pending.quickReply and pending.body, and text stays null when there
            // is neither a message nor a pending request.
            String text;
            if (message != null) {
                String quickReply = ApiResponses.getString(message, "quick_reply");
                if (quickReply != null) {
                    text = FormatUtils.lookup("quick", quickReply);
                    if (text == null) {
                        text = ApiResponses.getString(message, "body");
                    }
                } else {
                    text = ApiResponses.getString(message, "body");
                }
            } else {
                String quickKey;
                if (pending == null || (quickKey = pending.quickReply) == null
                        || (text = FormatUtils.lookup("quick", quickKey)) == null) {
                    if (pending != null) {
                        text = pending.body;
                    } else {
                        text = null;
                    }
                }
            }
            composer.V(701329181);
            // A null or empty text draws no text node, so a media-only message shows just its
            // attachment.
            if (text != null && text.length() != 0) {
                D.D0_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }
            composer.q(false);
            composer.V(701330951);
            // The progress bar appears only for outbox rows whose status is SENDING and that carry
            // an attachment; text-only sends show only the SENDING label. The ActionWrapper over
            // pending is the value given to the progress call, and it is rebuilt whenever the
            // pending check reports a change.
            if (pending != null && pending.status() == SendStatus.SENDING && pending.attachment != null) {
                composer.V(701333508);
                boolean pendingChanged = composer.i(pending);
                Object progressHolder = composer.L();
                if (pendingChanged || progressHolder == empty) {
                    progressHolder = new ActionWrapper(pending, 1);
                    composer.f0(progressHolder);
                }
                i3.a_2 progress = (i3.a_2) progressHolder;
                composer.q(false);
                D.j0_2.b(progress, androidx.compose.foundation.layout.c_2.m(200), AppTheme.currentColors(composer).accent, 0L, 0,
                        0.0F, null, composer, 48);
            }
            // The time and status share one row whose modifier carries SemanticsLambda2(7). That
            // object captures nothing, so it is built once, when the stored slot equals the empty
            // sentinel, and reused on later passes.
            Object semanticsHolder = l.F_2.c(701337436, composer, false);
            if (semanticsHolder == empty) {
                semanticsHolder = new SemanticsLambda2(7);
                composer.f0(semanticsHolder);
            }
            i3.c_2 mergeSemantics = (i3.c_2) semanticsHolder;
            composer.q(false);
            S.o_2 rowModifier = y0.l_2.a(companion, true, mergeSemantics);
            S.f_2 centerVertically = S.b_2.n;
            r.Y_2 rowPolicy = r.X_2.b(r.i_2.g(ComposeWidgets.spacingS), centerVertically, composer, 54);
            int rowKey = composer.P;
            G.p0_2 rowLocals = composer.n();
            S.o_2 rowMaterialized = S.a_2.c(composer, rowModifier);
            composer.Z();
            if (composer.O_3) {
                composer.m(createNode);
            } else {
                composer.i0();
            }
            G.d_2.V(composer, setMeasurePolicy, rowPolicy);
            G.d_2.V(composer, setLocals, rowLocals);
            if (composer.O_3 || !j3.j_2.a(composer.L(), rowKey)) {
                B.m_2.o(rowKey, composer, rowKey, setCompositeKey);
            }
            G.d_2.V(composer, setModifier, rowMaterialized);
            FormatUtils formatUtils = FormatUtils.INSTANCE;
            String createdAt;
            // The timestamp shown comes from the server message's created_at, or else from
            // pending.createdAt. It can be null, and it is passed to FormatUtils.formatTime either
            // way.
            if (message == null || (createdAt = ApiResponses.getString(message, "created_at")) == null) {
                if (pending != null) {
                    createdAt = pending.createdAt;
                } else {
                    createdAt = null;
                }
            }
            D.D0_2.b(FormatUtils.formatTime(createdAt), null, AppTheme.currentColors(composer).textMuted, p2.b_2.T(12), null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            composer.V(-1954396221);
            // Only own rows get a send-state icon and label; rows from the other party show just
            // the time.
            if (mine) {
                SendStatus state;
                // For server messages the state is derived from the timestamps: read_at wins over
                // delivered_at, and with neither the state is SENT. For example, delivered_at set
                // and read_at null gives DELIVERED, drawn with "check-circle". The chat.getClass()
                // call throws NullPointerException when chat is null, before any field is read.
                if (message != null) {
                    chat.getClass();
                    if (ApiResponses.getString(message, "read_at") != null) {
                        state = SendStatus.READ;
                    } else if (ApiResponses.getString(message, "delivered_at") != null) {
                        state = SendStatus.DELIVERED;
                    } else {
                        state = SendStatus.SENT;
                    }
                } else {
                    // In the rows ChatScreen builds, an own row with no server message is always
                    // an outbox entry created with a non-null PendingRequest, so the status comes
                    // from pending.status().
                    j3.j_2.b(pending);
                    state = pending.status();
                }
                // This switch goes by ordinal, so the label keys assume SendStatus declares
                // PENDING, SENDING, SENT, DELIVERED, READ and ERROR in that order; reordering or
                // inserting constants mislabels states, and any ordinal above 5 throws.
                int ordinal = state.ordinal();
                // The mapping is: PENDING uses clock, SENDING uses upload, SENT uses check,
                // DELIVERED and READ both use check-circle, and ERROR uses alert-circle. Each
                // state's label is the localized "chat.state." key with the state name appended.
                kotlin.Pair iconAndLabel;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    if (ordinal != 5) {
                                        throw new V2.f_2();
                                    }
                                    String stateLabel = RiderSupport.getLocalizedString("chat.state.ERROR");
                                    iconAndLabel = new kotlin.Pair("alert-circle", stateLabel);
                                } else {
                                    String stateLabel = RiderSupport.getLocalizedString("chat.state.READ");
                                    iconAndLabel = new kotlin.Pair("check-circle", stateLabel);
                                }
                            } else {
                                String stateLabel = RiderSupport.getLocalizedString("chat.state.DELIVERED");
                                iconAndLabel = new kotlin.Pair("check-circle", stateLabel);
                            }
                        } else {
                            String stateLabel = RiderSupport.getLocalizedString("chat.state.SENT");
                            iconAndLabel = new kotlin.Pair("check", stateLabel);
                        }
                    } else {
                        // Uploading media also shows the upload percentage.
                        String stateLabel = B.m_2.d(RiderSupport.getLocalizedString("chat.state.SENDING"),
                                (pending != null ? pending.attachment : null) != null
                                        ? B.m_2.c((int) (pending.progress.g() * 100), " ", " %") : "");
                        iconAndLabel = new kotlin.Pair("upload", stateLabel);
                    }
                } else {
                    String stateLabel = RiderSupport.getLocalizedString("chat.state.PENDING");
                    iconAndLabel = new kotlin.Pair("clock", stateLabel);
                }
                String icon = (String) iconAndLabel.getFirst();
                String label = (String) iconAndLabel.getSecond();
                SendStatus errorState = SendStatus.ERROR;
                long iconColor;
                // ERROR is the only state drawn in the error color, for both the icon and the
                // label. Every other state uses textMuted, so the two color choices must stay in
                // step if another state gets highlighted.
                if (state == errorState) {
                    composer.V(-1954372517);
                    iconColor = AppTheme.currentColors(composer).error;
                } else {
                    composer.V(-1954371910);
                    iconColor = AppTheme.currentColors(composer).textMuted;
                }
                composer.q(false);
                // The icon size reuses small, the 12 also used as the bubble's horizontal padding.
                // Changing that padding value also resizes this icon.
                ComposeWidgets.Icon(icon, null, small, iconColor, null, composer, 432, 16);
                long labelColor;
                if (state == errorState) {
                    composer.V(-1954369445);
                    labelColor = AppTheme.currentColors(composer).error;
                } else {
                    composer.V(-1954368838);
                    labelColor = AppTheme.currentColors(composer).textMuted;
                }
                composer.q(false);
                D.D0_2.b(label, null, labelColor, p2.b_2.T(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 3072, 0, 131058);
            }
            composer.q(false);
            composer.q(true);
            composer.V(701378313);
            // Retry and delete appear only for outbox rows in ERROR or PENDING. The error line
            // needs both a non-null pending.error value and ERROR status. For example, a PENDING
            // row that still holds an earlier error shows the two buttons but no error text.
            if (pending != null) {
                SendStatus current = pending.status();
                SendStatus errorState = SendStatus.ERROR;
                if (current == errorState || pending.status() == SendStatus.PENDING) {
                    Throwable failure = (Throwable) pending.error.getValue();
                    if (failure == null || pending.status() != errorState) {
                        failure = null;
                    }
                    composer.V(701381737);
                    if (failure != null) {
                        D.D0_2.b(ComposeWidgets.describeError(failure), null, AppTheme.currentColors(composer).error, p2.b_2.T(12),
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    }
                    composer.q(false);
                    r.Y_2 actionsPolicy = r.X_2.b(r.i_2.g(ComposeWidgets.itemSpacing), S.b_2.m, composer, 6);
                    int actionsKey = composer.P;
                    G.p0_2 actionsLocals = composer.n();
                    S.o_2 actionsModifier = S.a_2.c(composer, companion);
                    composer.Z();
                    if (composer.O_3) {
                        composer.m(createNode);
                    } else {
                        composer.i0();
                    }
                    G.d_2.V(composer, setMeasurePolicy, actionsPolicy);
                    G.d_2.V(composer, setLocals, actionsLocals);
                    if (composer.O_3 || !j3.j_2.a(composer.L(), actionsKey)) {
                        B.m_2.o(actionsKey, composer, actionsKey, setCompositeKey);
                    }
                    G.d_2.V(composer, setModifier, actionsModifier);
                    String retryLabel = RiderSupport.getLocalizedString("common.retry");
                    y0.g_2 retryRole = new y0.g_2(0);
                    composer.V(-1954354298);
                    // Retry and delete use the same PendingActionLambda class, told apart by the
                    // last argument: 0 for retry, 1 for delete. Each is rebuilt when either the
                    // chat check or the pending check reports a change, so the handler captures
                    // the current repository and request.
                    boolean retryChanged = composer.i(chat) | composer.i(pending);
                    Object retryHolder = composer.L();
                    if (retryChanged || retryHolder == empty) {
                        retryHolder = new PendingActionLambda(chat, pending, 0);
                        composer.f0(retryHolder);
                    }
                    i3.a_2 onRetry = (i3.a_2) retryHolder;
                    composer.q(false);
                    S.o_2 retryClickable = androidx.compose.foundation.a_2.e(companion, false, null, retryRole, onRetry, 3);
                    float verticalPadding = 6;
                    S.o_2 retryModifier = androidx.compose.foundation.layout.a_2.h(retryClickable, 0.0F, verticalPadding, 1);
                    long retryColor = AppTheme.currentColors(composer).accent;
                    F0.k_2 fontWeight = F0.k_2.h;
                    D.D0_2.b(retryLabel, retryModifier, retryColor, p2.b_2.T(13), fontWeight, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 199680, 0, 131024);
                    // The delete text uses textSecondary and no font weight, while retry uses
                    // accent with weight F0.k_2.h, so the two actions look different.
                    String deleteLabel = RiderSupport.getLocalizedString("common.delete");
                    y0.g_2 deleteRole = new y0.g_2(0);
                    composer.V(-1954347192);
                    boolean deleteChanged = composer.i(chat) | composer.i(pending);
                    Object deleteHolder = composer.L();
                    if (deleteChanged || deleteHolder == empty) {
                        deleteHolder = new PendingActionLambda(chat, pending, 1);
                        composer.f0(deleteHolder);
                    }
                    i3.a_2 onDelete = (i3.a_2) deleteHolder;
                    composer.q(false);
                    D.D0_2.b(deleteLabel,
                            androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.e(companion, false, null,
                            deleteRole, onDelete, 3), 0.0F, verticalPadding, 1), AppTheme.currentColors(composer).textSecondary,
                            p2.b_2.T(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056);
                    composer.q(true);
                }
            }
            composer.q(false);
            composer.q(true);
            composer.q(true);
        }
        // After the body runs, a BubbleRestartLambda holding the same three inputs and the
        // caller's original changed value (not the computed mask) is attached when composer.u()
        // returns a scope. The same closing step ends every composable in this file.
        G.v0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new BubbleRestartLambda(chat, item, onOpenAttachment, changed, 0);
        }
    }

    /**
     * A button that opens the chat, labelled "chat.open" plus an unread suffix. When unread.g() is
     * above zero, B.m_2.c builds the suffix from the count, " (" and ")", and B.m_2.d joins it to
     * the label. At zero the suffix is the empty string. The trip's "chat" boolean is passed to
     * ComposeWidgets.Button as the seventh argument, and "chat" is also passed as its fifth.
     */
    public static final void OpenChatButton(ChatRepository chat, kotlinx.serialization.json.JsonObject trip, i3.a_2 onOpen, S.o_2 modifier,
            G.p_2 composer, int changed) {
        j3.j_2.e(chat, "chat");
        j3.j_2.e(onOpen, "onOpen");
        composer.X(-1303798397);
        int dirty = changed | (composer.i(chat) ? 4 : 2) | (composer.i(trip) ? 32 : 16)
                | (composer.g(modifier) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.C()) {
            composer.Q();
        } else {
            String label = RiderSupport.getLocalizedString("chat.open");
            G.i0_2 unread = chat.unreadCount;
            // The flag passed to Button shifts this mask's modifier bits into the next slot: dirty
            // >> 3 & 0x380 moves 2048 to 256 and 1024 to 128. Because & binds tighter than |,
            // 0x6030 is then ORed on unchanged.
            ComposeWidgets.Button(B.m_2.d(label, unread.g() > 0 ? B.m_2.c(unread.g(), " (", ")") : ""), onOpen,
                    modifier, null, "chat", false, ApiResponses.getBoolean(trip, "chat"), false, composer,
                    0x6030 | dirty >> 3 & 0x380, 168);
        }
        G.v0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new QuickReplyLambda(chat, trip, onOpen, modifier, changed, 0);
        }
    }

    /**
     * Hosts the chat in ComposeWidgets.FullScreenDialog with onClose as its first argument. The
     * content is a ChatDialogLambda that holds the same four arguments. Unlike ChatScreen, only
     * chat, trip and callerName are checked here, so onClose's 1024 bit in the skip test must come
     * from changed.
     */
    public static final void ChatDialog(ChatRepository chat, kotlinx.serialization.json.JsonObject trip, String callerName, i3.a_2 onClose,
            G.p_2 composer, int changed) {
        j3.j_2.e(chat, "chat");
        j3.j_2.e(onClose, "onClose");
        composer.X(1401137371);
        // 0x493 keeps bits 1, 2, 16, 128 and 1024, and 1170 is 1024+128+16+2. With changed = 1024
        // and all three checks false, the mask is 2|16|128|1024 = 1170 and the body is skipped.
        // With a changed callerName, 256 replaces 128, the masked value becomes 1042, and the
        // dialog is built again.
        if ((((composer.i(chat) ? 4 : 2) | changed | (composer.i(trip) ? 32 : 16) | (composer.g(callerName) ? 256 : 128))
                & 0x493) == 1170 && composer.C()) {
            composer.Q();
        } else {
            ComposeWidgets.FullScreenDialog(onClose, false, 0L, false,
                    O.f_2.b(1046937367, new ChatDialogLambda(chat, trip, callerName, onClose, 0), composer), composer,
                    24582, 14);
        }
        G.v0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenContent(chat, trip, callerName, onClose, changed, 1);
        }
    }

    /**
     * Full chat screen for one trip. It merges server and outbox messages into rows, keeps the
     * media-capture flow's state (draft text, camera file path, attach-sheet flag, preparing flag,
     * preview, opened attachment, video mode), and registers launchers for picking, photo, video
     * and permission results. The footer changes with the trip's "chat" flag: an open chat gets
     * quick replies and input, and a closed one gets a banner. Dialogs for the attach menu, the
     * preview and the viewer are drawn after the main column, each only while its state holds a
     * value.
     */
    public static final void ChatScreen(ChatRepository chat, kotlinx.serialization.json.JsonObject trip, String callerName, i3.a_2 onClose,
            G.p_2 composer, int changed) {
        j3.j_2.e(chat, "chat");
        j3.j_2.e(onClose, "onClose");
        composer.X(-949116337);
        int dirty = changed | (composer.i(chat) ? 4 : 2) | (composer.i(trip) ? 32 : 16)
                | (composer.g(callerName) ? 256 : 128) | (composer.i(onClose) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.C()) {
            composer.Q();
        } else {
            // The session is required even though this method reads nothing from it. Composing the
            // screen before AppSession.instance is set throws IllegalStateException here.
            AppSession session = AppSession.instance;
            if (session == null) {
                throw new IllegalStateException("Core.init was not called");
            }
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.getLocalContext());
            // A coroutine scope from G.d_2.y is wrapped in a G.y_2 holder and stored only when the
            // slot holds the empty sentinel. Later passes read the same scope back, and the media
            // callbacks below capture it.
            Object scopeHolder = composer.L();
            G.X_2 empty = G.l_2.a;
            if (scopeHolder == empty) {
                kotlinx.coroutines.CoroutineScope newScope = G.d_2.y(composer);
                G.y_2 holder = new G.y_2(newScope);
                composer.f0(holder);
                scopeHolder = holder;
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = ((G.y_2) scopeHolder).d;
            composer.V(1688372028);
            // The EffectHandler over chat is passed to G.d_2.c with chat as its key, and it is
            // rebuilt only when the chat check reports a change.
            boolean chatChanged = composer.i(chat);
            Object chatEffectHolder = composer.L();
            if (chatChanged || chatEffectHolder == empty) {
                chatEffectHolder = new EffectHandler(chat, 1);
                composer.f0(chatEffectHolder);
            }
            i3.c_2 chatEffect = (i3.c_2) chatEffectHolder;
            composer.q(false);
            G.d_2.c(chat, chatEffect, composer);
            // chatOpen gates both the attachment allowance below and the whole footer, so a trip
            // without the "chat" flag shows the closed banner instead of any input.
            boolean chatOpen = ApiResponses.getBoolean(trip, "chat");
            kotlinx.serialization.json.JsonObject mediaConfig = (kotlinx.serialization.json.JsonObject) chat.media.getValue();
            // Attachments need an open chat, enabled media and remaining per-trip quota.
            int canAttach;
            // For example, per_trip_max 3 with used 3 gives 0, and with used 2 it gives 1. A
            // missing per_trip_max, or one of 0, counts as no limit, and a missing used counts as
            // 0.
            if (chatOpen && ApiResponses.getBoolean(mediaConfig, "enabled")) {
                Integer perTripMax = ApiResponses.getInt(mediaConfig, "per_trip_max");
                int maxPerTrip;
                if (perTripMax != null) {
                    maxPerTrip = perTripMax;
                } else {
                    maxPerTrip = 0;
                }
                if (maxPerTrip != 0) {
                    Integer used = ApiResponses.getInt(mediaConfig, "used");
                    if ((used != null ? used.intValue() : 0) >= maxPerTrip) {
                        canAttach = 0;
                    } else {
                        canAttach = 1;
                    }
                } else {
                    canAttach = 1;
                }
            } else {
                canAttach = 0;
            }
            // Only a positive max_video_seconds is kept. For example, 30 gives 30, while 0, -5 or
            // a missing value all give 10. The result feeds every capture callback and the
            // preview.
            Integer maxVideoSeconds = ApiResponses.getInt(mediaConfig, "max_video_seconds");
            int videoSeconds;
            if (maxVideoSeconds != null) {
                if (maxVideoSeconds.intValue() <= 0) {
                    maxVideoSeconds = null;
                }
                if (maxVideoSeconds != null) {
                    videoSeconds = maxVideoSeconds;
                } else {
                    videoSeconds = 10;
                }
            } else {
                videoSeconds = 10;
            }
            // draftText here and cameraPath below go through p2.b_2.h0 with an empty input array
            // and an initializer object. The four states that follow are instead made with G.d_2.L
            // only when their slot is empty.
            Object[] draftInputs = new Object[0];
            composer.V(1688384390);
            Object draftInitHolder = composer.L();
            if (draftInitHolder == empty) {
                draftInitHolder = new ThemeDefaultsProvider(3);
                composer.f0(draftInitHolder);
            }
            i3.a_2 initDraft = (i3.a_2) draftInitHolder;
            composer.q(false);
            G.d0_2 draftText = (G.d0_2) p2.b_2.h0(draftInputs, null, initDraft, composer, 3072, 6);
            composer.V(1688385714);
            // attachSheetOpen and preparing start false, and preview and openedAttachment start
            // null. None of them depends on an input, so each is created once, when its slot holds
            // the empty sentinel, and then shared by the callbacks and dialogs below.
            Object sheetHolder = composer.L();
            G.X_2 policy = G.X_2.i;
            if (sheetHolder == empty) {
                sheetHolder = G.d_2.L(Boolean.FALSE, policy);
                composer.f0(sheetHolder);
            }
            G.d0_2 attachSheetOpen = (G.d0_2) sheetHolder;
            Object preparingHolder = l.F_2.c(1688387506, composer, false);
            if (preparingHolder == empty) {
                preparingHolder = G.d_2.L(Boolean.FALSE, policy);
                composer.f0(preparingHolder);
            }
            G.d0_2 preparing = (G.d0_2) preparingHolder;
            Object previewHolder = l.F_2.c(1688389276, composer, false);
            if (previewHolder == empty) {
                previewHolder = G.d_2.L(null, policy);
                composer.f0(previewHolder);
            }
            G.d0_2 preview = (G.d0_2) previewHolder;
            Object viewerHolder = l.F_2.c(1688391326, composer, false);
            if (viewerHolder == empty) {
                viewerHolder = G.d_2.L(null, policy);
                composer.f0(viewerHolder);
            }
            G.d0_2 openedAttachment = (G.d0_2) viewerHolder;
            composer.q(false);
            // Gathers every client_msg_id the server has returned, so outbox entries that already
            // reached the server can be dropped below. Messages without that field add nothing.
            Iterable messages = chat.messageList();
            ArrayList clientIds = new ArrayList<>();
            for (kotlinx.serialization.json.JsonObject entry : (Iterable<kotlinx.serialization.json.JsonObject>) messages) {
                String clientId = ApiResponses.getString(entry, "client_msg_id");
                if (clientId != null) {
                    clientIds.add(clientId);
                }
            }
            HashSet echoedIds = W2.l_2.v0(clientIds);
            Iterable serverMessages = chat.messageList();
            int serverCapacity = W2.n_2.Y(serverMessages, 10);
            ArrayList serverItems = new ArrayList<>(serverCapacity);
            // Every server message becomes a row keyed "m:" plus its message_id. fromMe is set by
            // testing the message's sender_id with j3.j_2.a against chat.currentUserId, and that
            // value is what MessageBubble reads as item.flagged.
            for (kotlinx.serialization.json.JsonObject entry : (Iterable<kotlinx.serialization.json.JsonObject>) serverMessages) {
                String messageId = ApiResponses.getString(entry, "message_id");
                // A message without message_id is keyed as the bare prefix "m:".
                if (messageId == null) {
                    messageId = "";
                }
                String key = "m:".concat(messageId);
                j3.j_2.e(entry, "m");
                boolean fromMe = j3.j_2.a(ApiResponses.getString(entry, "sender_id"), chat.currentUserId);
                serverItems.add(new ResultEntry(key, entry, null, fromMe));
            }
            // Outbox entries already echoed back by the server are not shown twice.
            Iterable outbox = chat.localMessageList();
            ArrayList unsent = new ArrayList<>();
            for (Object queued : outbox) {
                // For example, a server message with client_msg_id "abc" and a queued request
                // whose id is "abc" leaves that request out, so the row shows the server copy and
                // its read state.
                if (!echoedIds.contains(((PendingRequest) queued).id)) {
                    unsent.add(queued);
                }
            }
            int outboxCapacity = W2.n_2.Y(unsent, 10);
            ArrayList outboxItems = new ArrayList<>(outboxCapacity);
            int size = unsent.size();
            int index = 0;
            // Outbox rows are keyed "o:" plus the request id and are always marked as the user's
            // own. The prefixes keep server and outbox keys apart even when a message_id and a
            // request id are the same text.
            while (index < size) {
                Object queued = unsent.get(index);
                index++;
                PendingRequest request = (PendingRequest) queued;
                String key = "o:".concat(request.id);
                outboxItems.add(new ResultEntry(key, null, request, true));
            }
            // Server rows are passed first and outbox rows second to W2.l_2.o0 to form the list
            // shown.
            ArrayList items = W2.l_2.o0(serverItems, outboxItems);
            s.w_2 listState = s.z_2.a(composer);
            // The row count is boxed and passed as the key to G.d_2.e together with the
            // ScrollToBottomEffect. That effect is rebuilt only when the list-state check reports
            // a change.
            Integer itemCount = items.size();
            composer.V(1688399085);
            boolean listStateChanged = composer.g(listState);
            Object scrollHolder = composer.L();
            if (listStateChanged || scrollHolder == empty) {
                scrollHolder = new ScrollToBottomEffect(listState, null);
                composer.f0(scrollHolder);
            }
            i3.e_2 scrollEffect = (i3.e_2) scrollHolder;
            composer.q(false);
            G.d_2.e(composer, scrollEffect, itemCount);
            g.a_2 pickContract = new g.a_2(1);
            composer.V(1688445351);
            // Each result callback is rebuilt when any value it captures reports a change. The
            // order of these blocks follows their dependencies: cameraPath must exist before the
            // photo and video callbacks, and both launchers before the permission callback that
            // holds them.
            boolean pickChanged = composer.i(coroutineScope) | composer.i(context) | composer.e(videoSeconds)
                    | composer.i(mediaConfig);
            Object pickHolder = composer.L();
            if (pickChanged || pickHolder == empty) {
                pickHolder = new MediaPickCallback(context, coroutineScope, preparing, videoSeconds, mediaConfig, preview);
                composer.f0(pickHolder);
            }
            i3.c_2 onPicked = (i3.c_2) pickHolder;
            composer.q(false);
            d.i_2 pickLauncher = c2.a_2.Y(pickContract, onPicked, composer, 0);
            Object[] pathInputs = new Object[0];
            composer.V(1688450161);
            Object pathInitHolder = composer.L();
            if (pathInitHolder == empty) {
                pathInitHolder = new ThemeDefaultsProvider(4);
                composer.f0(pathInitHolder);
            }
            i3.a_2 initPath = (i3.a_2) pathInitHolder;
            composer.q(false);
            G.d0_2 cameraPath = (G.d0_2) p2.b_2.h0(pathInputs, null, initPath, composer, 3072, 6);
            g.a_2 photoContract = new g.a_2(6);
            composer.V(1688454230);
            boolean photoChanged = composer.g(cameraPath) | composer.i(coroutineScope) | composer.i(context)
                    | composer.e(videoSeconds) | composer.i(mediaConfig);
            Object photoHolder = composer.L();
            if (photoChanged || photoHolder == empty) {
                photoHolder = new PhotoResultCallback(cameraPath, coroutineScope, preparing, context, videoSeconds,
                        mediaConfig, preview);
                composer.f0(photoHolder);
            }
            i3.c_2 onPhotoTaken = (i3.c_2) photoHolder;
            composer.q(false);
            d.i_2 photoLauncher = c2.a_2.Y(photoContract, onPhotoTaken, composer, 0);
            g.a_2 videoContract = new g.a_2(4);
            composer.V(1688463290);
            boolean videoChanged = composer.g(cameraPath) | composer.i(context) | composer.i(coroutineScope)
                    | composer.e(videoSeconds) | composer.i(mediaConfig);
            Object videoHolder = composer.L();
            G.a1_2 preparingState;
            // The test is inverted compared with the other blocks, but both branches set
            // preparingState to preparing. Only the video callback object differs, and it is
            // rebuilt and stored when its inputs change.
            if (!videoChanged && videoHolder != empty) {
                preparingState = preparing;
            } else {
                videoHolder = new PhotoResultCallback(cameraPath, context, coroutineScope, preparing, videoSeconds,
                        mediaConfig, preview);
                preparingState = preparing;
                composer.f0(videoHolder);
            }
            i3.c_2 onVideoRecorded = (i3.c_2) videoHolder;
            composer.q(false);
            d.i_2 videoLauncher = c2.a_2.Y(videoContract, onVideoRecorded, composer, 0);
            composer.V(1688485202);
            Object videoModeHolder = composer.L();
            if (videoModeHolder == empty) {
                videoModeHolder = G.d_2.L(Boolean.FALSE, policy);
                composer.f0(videoModeHolder);
            }
            // Video mode starts false. It is shared by the permission callback and the attach
            // menu, so a permission result can act on the capture the menu asked for.
            G.d0_2 captureVideo = (G.d0_2) videoModeHolder;
            composer.t();
            g.a_2 permissionContract = new g.a_2(3);
            composer.V(1688523348);
            boolean permissionChanged = composer.i(context) | composer.g(cameraPath) | composer.i(videoLauncher)
                    | composer.e(videoSeconds) | composer.i(mediaConfig) | composer.i(photoLauncher);
            Object permissionHolder = composer.L();
            if (permissionChanged || permissionHolder == empty) {
                permissionHolder = new PhotoResultCallback(captureVideo, context, videoLauncher, videoSeconds, mediaConfig,
                        photoLauncher, cameraPath);
                composer.f0(permissionHolder);
            }
            i3.c_2 onPermissionResult = (i3.c_2) permissionHolder;
            composer.t();
            d.i_2 permissionLauncher = c2.a_2.Y(permissionContract, onPermissionResult, composer, 0);
            S.l_2 companion = S.l_2.a;
            S.o_2 screenBackground = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(companion),
                    AppTheme.currentColors(composer).background);
            composer.V(1688536163);
            // The callerName check puts 256 in bits 0x380 when it reports a change and 128 when it
            // does not. So (dirty & 0x380) == 256 rebuilds the screen semantics only after a name
            // change.
            int nameChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object screenSemanticsHolder = composer.L();
            if (nameChanged != 0 || screenSemanticsHolder == empty) {
                screenSemanticsHolder = new SemanticsLambda(callerName, 0);
                composer.f0(screenSemanticsHolder);
            }
            i3.c_2 screenSemantics = (i3.c_2) screenSemanticsHolder;
            composer.t();
            S.o_2 screenModifier = y0.l_2.b(screenBackground, screenSemantics);
            r.c_2 top = r.i_2.b;
            S.e_2 start = S.b_2.p;
            r.s_2 columnPolicy = r.q_2.a(top, start, composer, 0);
            int columnKey = G.d_2.E(composer);
            G.p0_2 columnLocals = composer.y();
            S.o_2 columnModifier = S.a_2.c(composer, screenModifier);
            r0.k_2.b.getClass();
            r0.i_2 columnNode = r0.j_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(columnNode);
            } else {
                composer.i0();
            }
            G.d_2.V(composer, r0.j_2.c(), columnPolicy);
            G.d_2.V(composer, r0.j_2.e(), columnLocals);
            r0.h_2 columnKeySetter = r0.j_2.b();
            if (composer.B() || !j3.j_2.a(composer.L(), columnKey)) {
                B.m_2.o(columnKey, composer, columnKey, columnKeySetter);
            }
            G.d_2.V(composer, r0.j_2.d(), columnModifier);
            S.o_2 headerBackground = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(companion),
                    AppTheme.currentColors(composer).background());
            WeakHashMap insetsCache = r.g0_2.v;
            r.c0_2 headerInsets = r.J_2.e(composer).k;
            int horizontalSides = r.b_2.h;
            S.o_2 headerSized = androidx.compose.foundation.layout.c_2.f(r.i0_2.a(headerBackground,
                    new r.Q_2(headerInsets, 0x10 | horizontalSides)), 56, 0.0F, 2);
            float spacingSmall = ComposeWidgets.spacingS;
            S.o_2 headerModifier = androidx.compose.foundation.layout.a_2.h(headerSized, spacingSmall, 0.0F, 2);
            S.f_2 centerVertically = S.b_2.n;
            r.Y_2 headerPolicy = r.X_2.b(r.i_2.g(spacingSmall), centerVertically, composer, 54);
            int headerKey = G.d_2.E(composer);
            G.p0_2 headerLocals = composer.y();
            S.o_2 headerMaterialized = S.a_2.c(composer, headerModifier);
            r0.i_2 headerNode = r0.j_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(headerNode);
            } else {
                composer.i0();
            }
            G.d_2.V(composer, r0.j_2.c(), headerPolicy);
            G.d_2.V(composer, r0.j_2.e(), headerLocals);
            r0.h_2 headerKeySetter = r0.j_2.b();
            if (composer.B() || !j3.j_2.a(composer.L(), headerKey)) {
                B.m_2.o(headerKey, composer, headerKey, headerKeySetter);
            }
            G.d_2.V(composer, r0.j_2.d(), headerMaterialized);
            // The back chip gets onClose's bits from this screen's mask shifted into its own slot:
            // 2048 << 3 is 16384 and 1024 << 3 is 8192, both inside 0xe000. ORing in 6 fills the
            // icon bits, so ActionChip does not check the icon again. With defaults 12, it is
            // drawn enabled and not primary whatever is passed.
            ActionChip("chevron-left", RiderSupport.getLocalizedString("common.back"), false, false, onClose, composer, 0xe000 & dirty << 3 | 6, 12);
            S.o_2 titleWeight = r.Z_2.a();
            r.s_2 titlePolicy = r.q_2.a(top, start, composer, 0);
            int titleKey = G.d_2.E(composer);
            G.p0_2 titleLocals = composer.y();
            S.o_2 titleMaterialized = S.a_2.c(composer, titleWeight);
            r0.i_2 titleNode = r0.j_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(titleNode);
            } else {
                composer.i0();
            }
            G.d_2.V(composer, r0.j_2.c(), titlePolicy);
            G.d_2.V(composer, r0.j_2.e(), titleLocals);
            r0.h_2 titleKeySetter = r0.j_2.b();
            if (composer.B() || !j3.j_2.a(composer.L(), titleKey)) {
                B.m_2.o(titleKey, composer, titleKey, titleKeySetter);
            }
            G.d_2.V(composer, r0.j_2.d(), titleMaterialized);
            // The title comes from "chat.title", with an argument built by a.a_2.M from callerName
            // and "name". The title is drawn with weight F0.k_2.i and the arguments 2 and 1 given
            // to the text call.
            String title = RiderSupport.getLocalizedString("chat.title", a.a_2.M(callerName, "name"));
            composer.V(2103826906);
            Object titleSemanticsHolder = composer.L();
            if (titleSemanticsHolder == empty) {
                titleSemanticsHolder = new SemanticsLambda2(3);
                composer.f0(titleSemanticsHolder);
            }
            i3.c_2 titleSemantics = (i3.c_2) titleSemanticsHolder;
            composer.t();
            D.D0_2.b(title, y0.l_2.b(companion, titleSemantics), 0L, 0L, F0.k_2.i, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, composer, 196608, 3120, 120796);
            String privateLabel = RiderSupport.getLocalizedString("chat.private");
            // Without closes_at the subtitle is just the private notice. When closes_at is
            // present, B.m_2.s builds a suffix from a space and the "chat.closes" text holding the
            // formatted time, and a null result from that also falls back to the empty suffix.
            String closesAt = ApiResponses.getString(trip, "closes_at");
            String closesSuffix;
            if (closesAt == null || (closesSuffix = B.m_2.s(" ",
                    RiderSupport.getLocalizedString("chat.closes", a.a_2.M(FormatUtils.formatTime(closesAt), "time")))) == null) {
                closesSuffix = "";
            }
            D.D0_2.b(B.m_2.d(privateLabel, closesSuffix), null, AppTheme.currentColors(composer).textSecondary(), p2.b_2.T(12), null,
                    null, 0L, null, null, 0L, 2, false, 2, 0, null, composer, 3072, 3120, 120818);
            composer.s();
            composer.s();
            r.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(companion),
                    1), AppTheme.currentColors(composer).divider), composer, 0);
            AppUiKt.CallOverlay(0, composer);
            S.o_2 listArea = androidx.compose.foundation.layout.c_2.c(r.t_2.a());
            S.g_2 contentAlignment = S.b_2.d;
            p0.H_2 boxPolicy = r.n_2.e(contentAlignment, false);
            int boxKey = G.d_2.E(composer);
            G.p0_2 boxLocals = composer.y();
            S.o_2 boxModifier = S.a_2.c(composer, listArea);
            r0.i_2 boxNode = r0.j_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(boxNode);
            } else {
                composer.i0();
            }
            G.d_2.V(composer, r0.j_2.c(), boxPolicy);
            G.d_2.V(composer, r0.j_2.e(), boxLocals);
            r0.h_2 boxKeySetter = r0.j_2.b();
            if (composer.B() || !j3.j_2.a(composer.L(), boxKey)) {
                B.m_2.o(boxKey, composer, boxKey, boxKeySetter);
            }
            G.d_2.V(composer, r0.j_2.d(), boxModifier);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // The box above the list has three cases. While chat.hasError reads false, a centred
            // spinner is shown. When it reads true and there are no rows, "chat.empty" text is
            // shown. Otherwise the box adds nothing. The list itself is composed after this in all
            // three cases.
            boolean loaded = (Boolean) chat.hasError.getValue();
            S.g_2 center = S.b_2.h;
            if (!loaded) {
                composer.V(-2096699049);
                ComposeWidgets.Spinner(boxScope.a(center), composer, 0, 0);
                composer.t();
            } else if (items.isEmpty()) {
                composer.V(-2096696533);
                D.D0_2.b(RiderSupport.getLocalizedString("chat.empty"),
                        androidx.compose.foundation.layout.a_2.f(boxScope.a(center), ComposeWidgets.spacingLarge),
                        AppTheme.currentColors(composer).textSecondary(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131064);
                composer.t();
            } else {
                composer.V(-572979820);
                composer.t();
            }
            S.o_2 listModifier = androidx.compose.foundation.layout.c_2.b(companion);
            float screenPadding = ComposeWidgets.screenPadding;
            float spacing = ComposeWidgets.itemSpacing;
            r.T_2 contentPadding = new r.T_2(screenPadding, spacing, screenPadding, spacing);
            r.f_2 itemArrangement = r.i_2.g(spacing);
            composer.V(-2096680919);
            // The list content is a SafetyActionHandler holding the rows, the chat and the
            // openedAttachment state. It is rebuilt when the items or chat checks report a change,
            // and openedAttachment is what drives the viewer at the end of this method.
            boolean listChanged = composer.i(items) | composer.i(chat);
            Object listContentHolder = composer.L();
            if (listChanged || listContentHolder == empty) {
                listContentHolder = new SafetyActionHandler(items, chat, openedAttachment, 0);
                composer.f0(listContentHolder);
            }
            i3.c_2 listContent = (i3.c_2) listContentHolder;
            composer.t();
            a.a_2.g(listModifier, listState, contentPadding, true, itemArrangement, null, null, false, listContent, composer,
                    28038);
            composer.s();
            S.o_2 bottomBackground = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(companion),
                    AppTheme.currentColors(composer).background());
            r.c0_2 footerInsets = r.J_2.e(composer).k;
            S.o_2 bottomModifier = androidx.compose.foundation.layout.a_2.h(r.i0_2.a(bottomBackground,
                    new r.Q_2(footerInsets, 0x20 | horizontalSides)), 0.0F, spacing, 1);
            r.s_2 bottomPolicy = r.q_2.a(r.i_2.g(spacing), start, composer, 6);
            int bottomKey = G.d_2.E(composer);
            G.p0_2 bottomLocals = composer.y();
            S.o_2 bottomMaterialized = S.a_2.c(composer, bottomModifier);
            r0.i_2 bottomNode = r0.j_2.a();
            composer.Z();
            if (composer.B()) {
                composer.m(bottomNode);
            } else {
                composer.i0();
            }
            G.d_2.V(composer, r0.j_2.c(), bottomPolicy);
            G.d_2.V(composer, r0.j_2.e(), bottomLocals);
            r0.h_2 bottomKeySetter = r0.j_2.b();
            if (composer.B() || !j3.j_2.a(composer.L(), bottomKey)) {
                B.m_2.o(bottomKey, composer, bottomKey, bottomKeySetter);
            }
            G.d_2.V(composer, r0.j_2.d(), bottomMaterialized);
            // Only an open chat gets the input footer: quick replies, then a row with an optional
            // attach chip, the text field and the send chip. A "preparing" row is added underneath
            // while preparingState is true.
            if (chatOpen) {
                composer.V(-571993152);
                Object repliesByRole = ChatScreenKt.quickReplies;
                RoleDefaults.INSTANCE.getClass();
                // The RIDER list is read on this screen, so the DRIVER keys in quickReplies are
                // never offered here. The tap handler is an EffectHandler over chat with variant
                // 2, rebuilt when chat changes.
                List riderReplies = (List) W2.A_2.k0(PartyRole.RIDER, (Map) repliesByRole);
                composer.V(-2096660987);
                boolean repliesChatChanged = composer.i(chat);
                Object quickReplyHolder = composer.L();
                if (repliesChatChanged || quickReplyHolder == empty) {
                    quickReplyHolder = new EffectHandler(chat, 2);
                    composer.f0(quickReplyHolder);
                }
                i3.c_2 onQuickReply = (i3.c_2) quickReplyHolder;
                composer.t();
                QuickReplies(riderReplies, onQuickReply, composer, 0);
                S.o_2 inputRowModifier = androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.c_2.c(companion), spacing, 0.0F, 2);
                r.Y_2 inputRowPolicy = r.X_2.b(r.i_2.g(spacingSmall), centerVertically, composer, 54);
                int inputRowKey = G.d_2.E(composer);
                G.p0_2 inputRowLocals = composer.y();
                S.o_2 inputRowMaterialized = S.a_2.c(composer, inputRowModifier);
                r0.i_2 inputRowNode = r0.j_2.a();
                composer.Z();
                if (composer.B()) {
                    composer.m(inputRowNode);
                } else {
                    composer.i0();
                }
                G.d_2.V(composer, r0.j_2.c(), inputRowPolicy);
                G.d_2.V(composer, r0.j_2.e(), inputRowLocals);
                r0.h_2 inputRowKeySetter = r0.j_2.b();
                if (composer.B() || !j3.j_2.a(composer.L(), inputRowKey)) {
                    B.m_2.o(inputRowKey, composer, inputRowKey, inputRowKeySetter);
                }
                G.d_2.V(composer, r0.j_2.d(), inputRowMaterialized);
                composer.V(2103895813);
                // The attach chip appears only when canAttach allows it, and it is disabled while
                // preparingState is true, so a second attachment cannot start while one is still
                // being prepared. Tapping it runs ToggleAction(attachSheetOpen, 6), which is
                // stored once.
                if (canAttach != 0) {
                    String attachLabel = RiderSupport.getLocalizedString("chat.attach");
                    boolean attachEnabled = !(Boolean) preparingState.getValue();
                    composer.V(2103898014);
                    Object openSheetHolder = composer.L();
                    if (openSheetHolder == empty) {
                        openSheetHolder = new ToggleAction(attachSheetOpen, 6);
                        composer.f0(openSheetHolder);
                    }
                    i3.a_2 onAttach = (i3.a_2) openSheetHolder;
                    composer.t();
                    ActionChip("plus", attachLabel, attachEnabled, false, onAttach, composer, 24582, 8);
                }
                composer.t();
                String currentDraft = (String) draftText.getValue();
                S.o_2 fieldModifier = r.Z_2.a();
                // The field takes the remaining width through r.Z_2.a() and uses a 14-corner shape
                // with accent colors. It passes 4 in the position after the two false flags, and
                // text edits go through a SetStateAction on draftText that is rebuilt when that
                // state changes.
                x.S_2 keyboardOptions = new x.S_2(0, 126);
                w.d_2 fieldShape = w.e_2.a(14);
                D.N_2 fieldDefaults = D.N_2.a;
                long accent = AppTheme.currentColors(composer).accent();
                D.z0_2 fieldColors = D.N_2.c(AppTheme.currentColors(composer).accent(), accent, 0L, composer, 2147481343);
                composer.V(2103902353);
                boolean draftChanged = composer.g(draftText);
                Object textChangeHolder = composer.L();
                if (draftChanged || textChangeHolder == empty) {
                    textChangeHolder = new SetStateAction(draftText, 0);
                    composer.f0(textChangeHolder);
                }
                i3.c_2 onTextChange = (i3.c_2) textChangeHolder;
                composer.t();
                O.a_2 fieldLabel = NoteStyles.placeholder;
                G.a1_2 textState = draftText;
                D.V_2.a(currentDraft, onTextChange, fieldModifier, false, null, null, fieldLabel, null, false, null,
                        keyboardOptions, null, false, 4, 0, fieldShape, fieldColors, composer, 12582912, 100859904, 1802104);
                String sendLabel = RiderSupport.getLocalizedString("common.send");
                // Send is enabled only when r3.j_2.h1 is false for the current draft. It is the
                // one chip drawn as primary, so its look follows the enabled flag. For example, an
                // empty draft gives the muted, non-accent chip.
                boolean sendEnabled = !r3.j_2.h1((String) textState.getValue());
                composer.V(2103922907);
                boolean sendChanged = composer.i(chat) | composer.g(textState);
                Object sendHolder = composer.L();
                if (sendChanged || sendHolder == empty) {
                    // The send handler captures both chat and the draft state, so it can read the
                    // text at tap time. It is rebuilt when either check reports a change.
                    sendHolder = new DispatchLambda(chat, 1, textState);
                    composer.f0(sendHolder);
                }
                i3.a_2 onSend = (i3.a_2) sendHolder;
                composer.t();
                ActionChip("arrow-up", sendLabel, sendEnabled, true, onSend, composer, 3078, 0);
                composer.s();
                // The preparing row (a progress call plus the "chat.media.preparing" text) shows
                // as long as preparingState is true. Which callback sets it back is not decided
                // here.
                if ((Boolean) preparingState.getValue()) {
                    S.o_2 preparingModifier = androidx.compose.foundation.layout.a_2.h(companion,
                            ComposeWidgets.spacingLarge, 0.0F, 2);
                    r.Y_2 preparingPolicy = r.X_2.b(r.i_2.g(spacing), centerVertically, composer, 54);
                    int preparingKey = G.d_2.E(composer);
                    G.p0_2 preparingLocals = composer.y();
                    S.o_2 preparingMaterialized = S.a_2.c(composer, preparingModifier);
                    r0.i_2 preparingNode = r0.j_2.a();
                    composer.Z();
                    if (composer.B()) {
                        composer.m(preparingNode);
                    } else {
                        composer.i0();
                    }
                    G.d_2.V(composer, r0.j_2.c(), preparingPolicy);
                    G.d_2.V(composer, r0.j_2.e(), preparingLocals);
                    r0.h_2 preparingKeySetter = r0.j_2.b();
                    if (composer.B() || !j3.j_2.a(composer.L(), preparingKey)) {
                        B.m_2.o(preparingKey, composer, preparingKey, preparingKeySetter);
                    }
                    G.d_2.V(composer, r0.j_2.d(), preparingMaterialized);
                    D.j0_2.c(r.Z_2.a(), AppTheme.currentColors(composer).accent(), 0L, 0, 0.0F, composer, 0);
                    D.D0_2.b(RiderSupport.getLocalizedString("chat.media.preparing"), null, AppTheme.currentColors(composer).textMuted(), p2.b_2.T(13),
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    composer.s();
                }
                composer.t();
            } else {
                // For a closed chat the banner's text comes from FormatUtils.enumLabel with the
                // "chat.closed" prefix and the trip's "reason". The localized
                // "chat.closed.AFTER_TRIP" text is passed as the third argument, and the banner
                // uses the WARN style.
                composer.V(-570332823);
                S.o_2 closedModifier = androidx.compose.foundation.layout.a_2.h(companion, screenPadding, 0.0F, 2);
                p0.H_2 closedPolicy = r.n_2.e(contentAlignment, false);
                int closedKey = G.d_2.E(composer);
                G.p0_2 closedLocals = composer.y();
                S.o_2 closedMaterialized = S.a_2.c(composer, closedModifier);
                r0.i_2 closedNode = r0.j_2.a();
                composer.Z();
                if (composer.B()) {
                    composer.m(closedNode);
                } else {
                    composer.i0();
                }
                G.d_2.V(composer, r0.j_2.c(), closedPolicy);
                G.d_2.V(composer, r0.j_2.e(), closedLocals);
                r0.h_2 closedKeySetter = r0.j_2.b();
                if (composer.B() || !j3.j_2.a(composer.L(), closedKey)) {
                    B.m_2.o(closedKey, composer, closedKey, closedKeySetter);
                }
                G.d_2.V(composer, r0.j_2.d(), closedMaterialized);
                FormatUtils formatUtils = FormatUtils.INSTANCE;
                ComposeWidgets.Banner(FormatUtils.enumLabel("chat.closed", ApiResponses.getString(trip, "reason"), RiderSupport.getLocalizedString("chat.closed.AFTER_TRIP")), ButtonStyleType.WARN, null, null, composer, 48, 12);
                composer.s();
                composer.t();
            }
            composer.s();
            composer.s();
            composer.V(1688680956);
            // The attach menu dialog is drawn only while attachSheetOpen is true. It opens through
            // ToggleAction variant 6 on the attach chip and closes through variant 7 here, both
            // over the same state. Its content receives every launcher, the cameraPath, the
            // video-seconds cap, the media config and the two flags it may change.
            if ((Boolean) attachSheetOpen.getValue()) {
                String sheetTitle = RiderSupport.getLocalizedString("chat.attach");
                composer.V(1688681858);
                Object closeSheetHolder = composer.L();
                if (closeSheetHolder == empty) {
                    closeSheetHolder = new ToggleAction(attachSheetOpen, 7);
                    composer.f0(closeSheetHolder);
                }
                i3.a_2 onCloseSheet = (i3.a_2) closeSheetHolder;
                composer.t();
                ComposeWidgets.Dialog(sheetTitle, onCloseSheet, null,
                        O.f_2.b(1222824357, new AttachMenuContent(pickLauncher, context, cameraPath, videoLauncher,
                                videoSeconds, mediaConfig, photoLauncher, permissionLauncher, attachSheetOpen,
                                captureVideo), composer),
                        composer, 3120, 4);
            }
            composer.t();
            // A non-null preview opens a dialog titled "chat.video" for VIDEO kind and
            // "chat.photo" otherwise. Dismissing it runs a CachedFileDeleter over the preview and
            // its state, rebuilt whenever the preview object changes. The two content slots are a
            // ScreenLambda that holds chat, and an AttachmentPreview that holds the video cap.
            Attachment pendingPreview = (Attachment) preview.getValue();
            composer.V(1688700958);
            if (pendingPreview != null) {
                String previewTitle = j3.j_2.a(pendingPreview.kind, "VIDEO") ? RiderSupport.getLocalizedString("chat.video")
                        : RiderSupport.getLocalizedString("chat.photo");
                composer.V(2078615540);
                boolean previewChanged = composer.i(pendingPreview);
                Object dismissPreviewHolder = composer.L();
                if (previewChanged || dismissPreviewHolder == empty) {
                    dismissPreviewHolder = new CachedFileDeleter(pendingPreview, preview, 0);
                    composer.f0(dismissPreviewHolder);
                }
                i3.a_2 onDismissPreview = (i3.a_2) dismissPreviewHolder;
                composer.t();
                ComposeWidgets.Dialog(previewTitle, onDismissPreview,
                        O.f_2.b(-1919152431, new ScreenLambda(pendingPreview, chat, preview, 1), composer),
                        O.f_2.b(2030899120, new AttachmentPreview(pendingPreview, videoSeconds), composer), composer, 3456,
                        0);
            }
            composer.t();
            // While openedAttachment holds a message's attachment JSON, the full-screen viewer is
            // drawn. Its close action is ToggleAction(openedAttachment, 5), which is stored once.
            kotlinx.serialization.json.JsonObject opened = (kotlinx.serialization.json.JsonObject) openedAttachment.getValue();
            if (opened != null) {
                composer.V(2078655457);
                Object closeViewerHolder = composer.L();
                if (closeViewerHolder == empty) {
                    closeViewerHolder = new ToggleAction(openedAttachment, 5);
                    composer.f0(closeViewerHolder);
                }
                i3.a_2 onCloseViewer = (i3.a_2) closeViewerHolder;
                composer.t();
                DownloadableAttachment(opened, onCloseViewer, composer, 48);
            }
        }
        G.v0_2 scope = composer.u();
        if (scope != null) {
            // Unlike the other composables, which assign scope.d, this one registers its
            // ScreenContent restart object through scope.f.
            scope.f(new ScreenContent(chat, trip, callerName, onClose, changed, 0));
        }
    }

    /**
     * Starts a camera capture that writes into the app's cache. A file is made under cache/photos,
     * its absolute path is stored in pendingCameraPath, and a FileProvider uri for it is built.
     * For video, an intent with duration and size limits is sent to cameraLauncher; otherwise the
     * uri is handed to galleryLauncher. Any exception on the way shows the generic error message
     * and returns.
     */
    public static final void launchMediaCapture(Context ctx, d.i_2 cameraLauncher, int videoCap, kotlinx.serialization.json.JsonObject trip,
            d.i_2 galleryLauncher, G.d0_2 pendingCameraPath, boolean video) {
        try {
            File cacheDir = new File(ctx.getCacheDir(), "photos");
            // mkdirs() returns false when the directory already exists, and that result is
            // ignored. A failure to create the directory shows up only later, as an exception from
            // getUriForFile or from the capture itself.
            cacheDir.mkdirs();
            // The name carries the current epoch milliseconds. For example, a photo taken at 12345
            // ms is named "photo-12345.jpg", and a video at the same time "video-12345.mp4". Two
            // captures of the same kind within one millisecond would get the same name.
            File file = new File(cacheDir, (video ? "video-" : "photo-") + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
            // The path is stored before anything is launched, so the result callback can find the
            // file, since only the uri travels with the launch. If an exception happens after this
            // line, the path stays set even though no capture was started.
            pendingCameraPath.setValue(file.getAbsolutePath());
            // FileProvider.getUriForFile needs the authority (package name plus ".files") to match
            // a provider declared in the manifest, and the cache "photos" directory to be covered
            // by its paths configuration. Otherwise it throws IllegalArgumentException, which
            // lands in the catch below.
            Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".files", file);
            if (video) {
                // The capture intent's duration limit is given in seconds, so videoCap is passed
                // as it is, for example 10 when the config has no positive max_video_seconds.
                Intent intent = new Intent("android.media.action.VIDEO_CAPTURE")
                        .putExtra("android.intent.extra.durationLimit", videoCap);
                Long maxBytes = ApiResponses.getLong(trip, "max_video_bytes");
                // The size limit is max_video_bytes from the passed JSON, or else 26214400 bytes
                // (25 × 1024 × 1024). The flags value 3 combines Intent's read (1) and write (2)
                // uri grant flags, so the camera app can write into this app's file.
                Intent captureIntent = intent.putExtra("android.intent.extra.sizeLimit",
                        maxBytes != null ? maxBytes.longValue() : 26214400L).putExtra("output", uri).addFlags(3);
                j3.j_2.d(captureIntent, "addFlags(...)");
                cameraLauncher.a0(captureIntent);
                return;
            }
            j3.j_2.b(uri);
            galleryLauncher.a0(uri);
            return;
        } catch (Exception e) {
            AppUiKt.showMessage(RiderSupport.getLocalizedString("error.generic"), ButtonStyleType.BAD);
            return;
        }
    }

    /**
     * Writes a boxed Boolean into the state holder. It is shared by uploadAttachment and any other
     * caller that toggles a flag.
     */
    public static final void setFlag(G.d0_2 mutableState, boolean value) {
        mutableState.setValue(Boolean.valueOf(value));
    }

    /**
     * Sets busy to true first, so the busy state is visible before the coroutine is started with
     * u3.w_2.q. ChatMediaUpload receives the source file, the video flag, the context, the
     * original uri, the max value, the JSON and both the error and busy holders.
     */
    public static final void uploadAttachment(kotlinx.coroutines.CoroutineScope scope, G.d0_2 busy, Context ctx, int max, kotlinx.serialization.json.JsonObject trip,
            G.d0_2 error, Uri original, boolean video, File source) {
        setFlag(busy, true);
        u3.w_2.q(scope, null, new ChatMediaUpload(source, video, ctx, original, max, trip, error, busy, null), 3);
    }

    /**
     * Draws a photo or video tile for a message. The image comes from the local media thumbnail,
     * or else from ImageCacheHolder.cache by attachment_id, and an ImageLoader keyed by the id can
     * supply it later. Server width and height set the aspect ratio. Expired attachments show text
     * instead of the image, and non-expired videos get a play icon and a duration overlay.
     */
    public static final void MediaAttachment(kotlinx.serialization.json.JsonObject attachment, Attachment media, boolean video, i3.a_2 onOpen,
            G.p_2 composer, int changed) {
        composer.X(-675782112);
        boolean attachmentChanged = composer.i(attachment);
        int width = 4;
        // The video flag is checked with composer.h and contributes 256 or 128. (dirty & 0x380) ==
        // 256 below therefore means that this check reported a change.
        int dirty = changed | (attachmentChanged ? 4 : 2) | (composer.i(media) ? 32 : 16) | (composer.h(video) ? 256 : 128)
                | (composer.i(onOpen) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.C()) {
            composer.Q();
        } else {
            AppSession session = AppSession.instance;
            if (session == null) {
                throw new IllegalStateException("Core.init was not called");
            }
            String attachmentId = ApiResponses.getString(attachment, "attachment_id");
            boolean expired = ApiResponses.getBoolean(attachment, "expired");
            Z.h_2 cached;
            // The local thumbnail wins. For example, an outbox row with
            // pending.attachment.thumbnail set never reads the shared cache, while a server row
            // without local media uses the cache entry for its attachment_id, or null when there
            // is no id.
            if (media == null || (cached = media.thumbnail) == null) {
                if (attachmentId != null) {
                    cached = (Z.h_2) ImageCacheHolder.cache.get(attachmentId);
                } else {
                    cached = null;
                }
            }
            composer.V(-176153092);
            // The ImageLoader is rebuilt when the video flag, the id, the expired flag, the
            // session or the attachment JSON reports a change, and the new object is stored for
            // later passes.
            boolean loaderChanged = (dirty & 0x380) == 256 | composer.g(attachmentId) | composer.h(expired)
                    | composer.i(session) | composer.i(attachment);
            Object loaderHolder = composer.L();
            G.X_2 empty = G.l_2.a;
            if (loaderChanged || loaderHolder == empty) {
                ImageLoader loader = new ImageLoader(attachmentId, video, expired, session, attachment, null);
                composer.f0(loader);
                loaderHolder = loader;
            }
            i3.e_2 loadImage = (i3.e_2) loaderHolder;
            composer.q(false);
            // The cached bitmap is the starting value, and attachmentId and the loader go to
            // G.d_2.N. The aspect ratio below reads the same image state.
            G.a1_2 image = G.d_2.N(cached, attachmentId, loadImage, composer, 0);
            // Without server dimensions the loaded bitmap decides the aspect ratio, else 4:3.
            Integer widthValue = ApiResponses.getInt(attachment, "width");
            // Width falls back to the loaded bitmap's width, and then to the initial 4. Height
            // falls back the same way to 3. The sources can mix: for example, a server width of
            // 1080 with no height and no bitmap yet gives 1080 / 3 = 360 as the raw ratio.
            if (widthValue == null) {
                Z.h_2 loadedImage = (Z.h_2) image.getValue();
                if (loadedImage != null) {
                    widthValue = loadedImage.a.getWidth();
                } else {
                    widthValue = null;
                }
                if (widthValue != null) {
                    width = widthValue;
                }
            } else {
                width = widthValue;
            }
            Integer heightValue = ApiResponses.getInt(attachment, "height");
            int height;
            if (heightValue == null) {
                Z.h_2 loadedImage = (Z.h_2) image.getValue();
                if (loadedImage != null) {
                    heightValue = loadedImage.a.getHeight();
                } else {
                    heightValue = null;
                }
                if (heightValue == null) {
                    height = 3;
                } else {
                    height = heightValue;
                }
            } else {
                height = heightValue;
            }
            String description;
            if (video) {
                description = RiderSupport.getLocalizedString("chat.video");
            } else {
                description = RiderSupport.getLocalizedString("chat.photo");
            }
            S.l_2 companion = S.l_2.a;
            // The raw ratio width / height is passed to j0.c_2.H together with the bounds 0.56 and
            // 1.8. For example, 1080 × 1920 gives 0.5625 and 1920 × 1080 gives about 1.78, both
            // inside those bounds. The frame is clipped with a 10-corner shape and filled with
            // surfaceVariant.
            S.o_2 frame = androidx.compose.foundation.a_2.a(j0.c_2.E(androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.m(220),
                    j0.c_2.H((float) width / height, 0.56F, 1.8F)), w.e_2.a(10)), AppTheme.currentColors(composer).surfaceVariant,
                    Z.M_2.a);
            String openLabel = RiderSupport.getLocalizedString("chat.media.open");
            y0.g_2 imageRole = new y0.g_2(5);
            // !expired is the first argument of the click element, next to the "chat.media.open"
            // label and role 5, and onOpen is its action.
            S.o_2 clickable = S.a_2.a(frame, new n.u_2(!expired, openLabel, imageRole, onOpen));
            composer.V(-176127780);
            boolean descriptionChanged = composer.g(description);
            Object descriptionHolder = composer.L();
            if (descriptionChanged || descriptionHolder == empty) {
                descriptionHolder = new SemanticsLambda(description, 1);
                composer.f0(descriptionHolder);
            }
            i3.c_2 describe = (i3.c_2) descriptionHolder;
            composer.q(false);
            S.o_2 boxModifier = y0.l_2.a(clickable, false, describe);
            p0.H_2 boxPolicy = r.n_2.e(S.b_2.h, false);
            int boxKey = composer.P;
            G.p0_2 boxLocals = composer.n();
            S.o_2 boxMaterialized = S.a_2.c(composer, boxModifier);
            r0.k_2.b.getClass();
            r0.i_2 createNode = r0.j_2.b;
            composer.Z();
            if (composer.O_3) {
                composer.m(createNode);
            } else {
                composer.i0();
            }
            r0.h_2 setMeasurePolicy = r0.j_2.f;
            G.d_2.V(composer, setMeasurePolicy, boxPolicy);
            r0.h_2 setLocals = r0.j_2.e;
            G.d_2.V(composer, setLocals, boxLocals);
            r0.h_2 setCompositeKey = r0.j_2.g;
            if (composer.O_3 || !j3.j_2.a(composer.L(), boxKey)) {
                B.m_2.o(boxKey, composer, boxKey, setCompositeKey);
            }
            r0.h_2 setModifier = r0.j_2.d;
            G.d_2.V(composer, setModifier, boxMaterialized);
            Z.h_2 bitmap = (Z.h_2) image.getValue();
            // Four cases: an expired attachment shows the "chat.media.expired" text; a loaded
            // bitmap is drawn with crop scaling; a photo still loading shows a spinner; and a
            // video with no bitmap draws nothing in this place, leaving only the overlay below.
            if (expired) {
                composer.V(1332819978);
                D.D0_2.b(RiderSupport.getLocalizedString("chat.media.expired"),
                        androidx.compose.foundation.layout.a_2.f(companion, ComposeWidgets.itemSpacing),
                        AppTheme.currentColors(composer).textMuted, p2.b_2.T(13), null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 3120, 0, 131056);
                composer.q(false);
            } else if (bitmap != null) {
                composer.V(-1632119875);
                p0.i_2 crop = p0.j_2.a;
                S3.l_2.h(bitmap, null, androidx.compose.foundation.layout.c_2.b, crop, composer, 25008, 232);
                composer.q(false);
            } else if (!video) {
                composer.V(1332828262);
                ComposeWidgets.Spinner(null, composer, 0, 1);
                composer.q(false);
            } else {
                composer.V(-1631978267);
                composer.q(false);
            }
            composer.V(1332829571);
            // The overlay is drawn only for non-expired videos. The play icon and duration text
            // use Z.w_2.c when a bitmap lies behind them and theme colors otherwise, so they stay
            // readable on both backgrounds.
            if (video && !expired) {
                S.e_2 centerHorizontally = S.b_2.q;
                r.s_2 overlayPolicy = r.q_2.a(r.i_2.b, centerHorizontally, composer, 48);
                int overlayKey = composer.P;
                G.p0_2 overlayLocals = composer.n();
                S.o_2 overlayModifier = S.a_2.c(composer, companion);
                composer.Z();
                if (composer.O_3) {
                    composer.m(createNode);
                } else {
                    composer.i0();
                }
                G.d_2.V(composer, setMeasurePolicy, overlayPolicy);
                G.d_2.V(composer, setLocals, overlayLocals);
                if (composer.O_3 || !j3.j_2.a(composer.L(), overlayKey)) {
                    B.m_2.o(overlayKey, composer, overlayKey, setCompositeKey);
                }
                G.d_2.V(composer, setModifier, overlayModifier);
                float playSize = 40;
                composer.V(-972059609);
                long playColor = bitmap != null ? Z.w_2.c : AppTheme.currentColors(composer).textPrimary;
                composer.q(false);
                ComposeWidgets.Icon("play", null, playSize, playColor, null, composer, 438, 16);
                // The duration comes from the server's duration_ms, or else from the local media.
                // For example, 12345 ms becomes FormatUtils.formatNumber(12.345, 1) followed by "
                // s". With neither source no duration text is drawn.
                Long durationMs = ApiResponses.getLong(attachment, "duration_ms");
                if (durationMs == null) {
                    if (media != null) {
                        durationMs = media.durationMs;
                    } else {
                        durationMs = null;
                    }
                }
                composer.V(-972055117);
                if (durationMs != null) {
                    long millis = durationMs;
                    FormatUtils formatUtils = FormatUtils.INSTANCE;
                    String seconds = FormatUtils.formatNumber(millis / 1000.0, 1).concat(" s");
                    composer.V(-972053848);
                    long durationColor = bitmap != null ? Z.w_2.c : AppTheme.currentColors(composer).textSecondary;
                    composer.q(false);
                    D.D0_2.b(seconds, null, durationColor, p2.b_2.T(13), null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 3072, 0, 131058);
                }
                composer.q(false);
                composer.q(true);
            }
            composer.q(false);
            composer.q(true);
        }
        G.v0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new MediaAttachmentLambda(attachment, media, video, onOpen, changed);
        }
    }

    /**
     * Full-screen viewer for one attachment JSON. A DownloadLambda loads the file into fileState,
     * keyed by attachment_id, and a DisposableEffectFactory is attached with the same key. The
     * dialog's first argument is onDownload, which ChatScreen supplies as its close action. The
     * content is a DownloadButtonLambda that gets the video flag, onDownload and fileState.
     */
    public static final void DownloadableAttachment(kotlinx.serialization.json.JsonObject entry, i3.a_2 onDownload, G.p_2 composer, int changed) {
        composer.X(-2126687215);
        // Only the entry check (4 or 2) and changed feed the skip test. With changed = 16 and an
        // unchanged entry, (2|16) & 0x13 = 18, so the body can be skipped.
        if ((((composer.i(entry) ? 4 : 2) | changed) & 0x13) == 18 && composer.C()) {
            composer.Q();
        } else {
            AppSession session = AppSession.instance;
            if (session == null) {
                throw new IllegalStateException("Core.init was not called");
            }
            Context ctx = (Context) composer.l(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean video = j3.j_2.a(ApiResponses.getString(entry, "kind"), "VIDEO");
            String rawId = ApiResponses.getString(entry, "attachment_id");
            // A missing attachment_id becomes "", so every later key and loader still gets a
            // non-null string.
            String attachmentId = rawId == null ? "" : rawId;
            composer.V(-1568503397);
            boolean loaderChanged = composer.i(ctx) | composer.g(attachmentId) | composer.h(video) | composer.i(session)
                    | composer.i(entry);
            Object loaderHolder = composer.L();
            G.X_2 empty = G.l_2.a;
            if (loaderChanged || loaderHolder == empty) {
                DownloadLambda download = new DownloadLambda(ctx, attachmentId, video, session, entry, null);
                composer.f0(download);
                loaderHolder = download;
            }
            i3.e_2 loadFile = (i3.e_2) loaderHolder;
            composer.q(false);
            G.d0_2 fileState = G.d_2.N(null, attachmentId, loadFile, composer, 6);
            composer.V(-1568487047);
            // The dispose factory is rebuilt only when the context, id or video flag reports a
            // change, and G.d_2.c gets attachmentId as its key. The session and entry, which the
            // loader also checks, are not part of this.
            boolean disposeChanged = composer.i(ctx) | composer.g(attachmentId) | composer.h(video);
            Object disposeHolder = composer.L();
            if (disposeChanged || disposeHolder == empty) {
                disposeHolder = new DisposableEffectFactory(ctx, attachmentId, video);
                composer.f0(disposeHolder);
            }
            i3.c_2 onDispose = (i3.c_2) disposeHolder;
            composer.q(false);
            G.d_2.c(attachmentId, onDispose, composer);
            ComposeWidgets.FullScreenDialog(onDownload, false, Z.w_2.b, true,
                    O.f_2.b(1874316629, new DownloadButtonLambda(video, onDownload, fileState), composer), composer, 28038,
                    2);
        }
        G.v0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new AttachmentViewerRestart(entry, onDownload, changed, 3);
        }
    }

    /**
     * A horizontal list of quick-reply keys given to a.a_2.h. The item content is a
     * DispatchLambda2 holding the options and onSend, so each entry is tied to the same send
     * callback. The row uses screenPadding on both sides, no vertical padding, and itemSpacing
     * between entries.
     */
    public static final void QuickReplies(List options, i3.c_2 onSend, G.p_2 composer, int changed) {
        j3.j_2.e(options, "options");
        j3.j_2.e(onSend, "onSend");
        composer.X(-1527445208);
        int dirty = (composer.i(options) ? 4 : 2) | changed | (composer.i(onSend) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.C()) {
            composer.Q();
        } else {
            S.o_2 fillWidth = androidx.compose.foundation.layout.c_2.a;
            composer.V(-1843433873);
            Object semanticsHolder = composer.L();
            G.X_2 empty = G.l_2.a;
            if (semanticsHolder == empty) {
                semanticsHolder = new SemanticsLambda2(4);
                composer.f0(semanticsHolder);
            }
            i3.c_2 semantics = (i3.c_2) semanticsHolder;
            composer.q(false);
            S.o_2 rowModifier = y0.l_2.a(fillWidth, false, semantics);
            float horizontalPadding = ComposeWidgets.screenPadding;
            float verticalPadding = 0;
            r.T_2 contentPadding = new r.T_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            r.J_2 arrangements = r.i_2.a;
            r.f_2 itemSpacing = r.i_2.g(ComposeWidgets.itemSpacing);
            composer.V(-1843427806);
            // onSend's check puts 32 in bits 0x70 when it reports a change, so (dirty & 0x70) ==
            // 32 together with the options check decides when the item content is rebuilt.
            boolean itemsChanged = (dirty & 0x70) == 32 | composer.i(options);
            Object itemsHolder = composer.L();
            if (itemsChanged || itemsHolder == empty) {
                itemsHolder = new DispatchLambda2(options, 1, onSend);
                composer.f0(itemsHolder);
            }
            i3.c_2 replyItems = (i3.c_2) itemsHolder;
            composer.q(false);
            a.a_2.h(rowModifier, null, contentPadding, itemSpacing, null, null, false, replyItems, composer, 24960, 234);
        }
        G.v0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenRecomposer(changed, 0, options, onSend);
        }
    }

    /**
     * A 48-unit clickable chip (44 + 4) showing only an icon, with label passed as the icon's
     * description. defaults bit 4 forces enabled to true and bit 8 forces primary to false. The
     * mask skips checking any argument whose bits the caller already set in changed.
     */
    public static final void ActionChip(String icon, String label, boolean enabled, boolean primary, i3.a_2 onClick,
            G.p_2 composer, int changed, int defaults) {
        composer.X(-702256961);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(label) ? 32 : 16;
        }
        // For example, the back chip passes defaults 12, so enabled becomes true and primary false
        // whatever values it sent. The attach chip passes 8, which keeps its enabled flag but
        // forces primary to false. The send chip passes 0, so both flags come from its arguments.
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.h(enabled) ? 256 : 128;
        }
        int primaryDefault = defaults & 8;
        if (primaryDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.h(primary) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onClick) ? 16384 : 8192;
        }
        // 0x2493 = 9363 covers the low bit of each of the five argument slots plus bit 0, and 9362
        // is the value with every slot reporting no change. Only then, and when composer.C()
        // holds, is the body skipped.
        if ((dirty & 0x2493) == 9362 && composer.C()) {
            composer.Q();
        } else {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (primaryDefault != 0) {
                primary = false;
            }
            S.o_2 clipped = j0.c_2.E(androidx.compose.foundation.layout.c_2.j(S.l_2.a, (float) 44 + 4), w.e_2.a);
            composer.V(-2084223499);
            // Only a chip that is both primary and enabled gets the accent background. Disabled or
            // secondary chips use Z.w_2.f, so the send chip turns plain as soon as it is disabled.
            long background = primary && enabled ? AppTheme.currentColors(composer).accent : Z.w_2.f;
            composer.q(false);
            S.o_2 clickable = androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.a(clipped, background, Z.M_2.a),
                    enabled, null, new y0.g_2(0), onClick, 2);
            p0.H_2 boxPolicy = r.n_2.e(S.b_2.h, false);
            int boxKey = composer.P;
            G.p0_2 boxLocals = composer.n();
            S.o_2 boxModifier = S.a_2.c(composer, clickable);
            r0.k_2.b.getClass();
            r0.i_2 createNode = r0.j_2.b;
            composer.Z();
            if (composer.O_3) {
                composer.m(createNode);
            } else {
                composer.i0();
            }
            G.d_2.V(composer, r0.j_2.f, boxPolicy);
            G.d_2.V(composer, r0.j_2.e, boxLocals);
            r0.h_2 setCompositeKey = r0.j_2.g;
            if (composer.O_3 || !j3.j_2.a(composer.L(), boxKey)) {
                B.m_2.o(boxKey, composer, boxKey, setCompositeKey);
            }
            G.d_2.V(composer, r0.j_2.d, boxModifier);
            float iconSize = 24;
            long tint;
            // Disabled chips use textMuted no matter the primary flag; enabled primary chips use
            // onAccent over the accent fill; and the rest use textPrimary.
            if (!enabled) {
                composer.V(-1539803521);
                tint = AppTheme.currentColors(composer).textMuted;
            } else if (primary) {
                composer.V(-1539802559);
                tint = AppTheme.currentColors(composer).onAccent;
            } else {
                composer.V(-1539801922);
                tint = AppTheme.currentColors(composer).textPrimary;
            }
            composer.q(false);
            // The icon call gets this chip's icon bits (dirty & 0xe) and label bits (dirty &
            // 0x70), plus 0x180 for the fixed size argument, so the icon can skip when those
            // inputs are unchanged.
            ComposeWidgets.Icon(icon, label, iconSize, tint, null, composer, dirty & 0x70 | (dirty & 0xe | 0x180), 16);
            composer.q(true);
        }
        G.v0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ActionChipLambda(icon, label, enabled, primary, onClick, changed, defaults);
        }
    }

    /**
     * Returns the "user_id" string of the signed-in user. The user JSON is read only when the
     * session state is a SessionReady; in any other state null is passed to
     * ApiResponses.getString, and its result is returned as it is.
     */
    public static final String userIdOf(AppSession appSession) {
        j3.j_2.e(appSession, "<this>");
        Object value = appSession.state.getValue();
        boolean signedIn = value instanceof SessionReady;
        kotlinx.serialization.json.JsonObject noUser = null;
        SessionReady userState;
        if (signedIn) {
            userState = (SessionReady) value;
        } else {
            userState = null;
        }
        return ApiResponses.getString(userState != null ? userState.getUser() : noUser, "user_id");
    }
}
