/*
 * Jetpack Compose screens for the app's menu, account, trips, inbox and support areas, plus a few
 * helpers for data and images. Each screen function first requires AppSession.instance, then
 * builds its loaders and state holders. It gets loaded data as a UiState and a reload callback
 * from rememberLoaded, and shows either a nested screen or a ComposeWidgets.Screen with a content
 * object. MenuScreen chooses among SupportPanel, TripsScreen, InboxScreen, SupportRoot, the
 * settings and licenses screens, caller-supplied MenuEntry items, and the main menu, depending on
 * a tab string. SupportRoot, SupportPanel and TripsScreen work the same way, switching on their
 * own tab, topic or receipt holders. Before returning, every screen assigns a re-invocation object
 * such as SupportRootUpdate or ScreenUpdate to scope.d, with an integer that differs per exit
 * path.
 */
package app.screens;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.compose.ComposerGroup;
import i18n.FormatUtils;
import app.json.ApiResponses;
import app.map.AppTheme;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import app.map.LoadStatus;
import app.ride.quote.RideUiUtils;
import app.model.PartyRole;
import app.session.AppSession;
import app.session.SessionSnapshot;
import app.support.RiderSupport;
import app.util.StringFormat;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Stateless holder of static screen functions, topic tables and helpers; the private constructor
 * means INSTANCE is the only object of this class.
 */
public final class SupportScreens {
    public static final SupportScreens INSTANCE = new SupportScreens();

    private SupportScreens() {}

    /**
     * Set built by j0.c_2.r0 from ten topic codes. It spans both roles: DRIVER_EARNINGS sits only
     * in the driver list of topicsByRole, and FARE_DISPUTE, CHARGED_TWICE, WRONG_ROUTE and
     * DRIVER_LATE sit only in the rider list, while ACCOUNT, APP_PROBLEM and OTHER are left out.
     */
    public static final Set quickTopics;
    /**
     * Built by W2.A_2.n0 from two kotlin.Pair entries keyed by PartyRole, and declared as Object,
     * so readers must cast it before use.
     */
    public static final Object topicsByRole;

    static {
        // Array of exactly two pairs, RIDER first and DRIVER second, filled in the static block
        // before either field is read.
        kotlin.Pair[] pairs = new kotlin.Pair[2];
        PartyRole role = PartyRole.RIDER;
        // Twelve rider topic codes; the order of this array is the order in which they are stored
        // in the list.
        List list = W2.m_2.V(new String[]{"PAYMENT_ISSUE", "FARE_DISPUTE", "CHARGED_TWICE", "CANCELLATION_FEE", "LOST_ITEM", "WRONG_ROUTE", "DRIVER_LATE", "RATING_DISPUTE", "ACCOUNT", "APP_PROBLEM", "SAFETY", "OTHER"});
        pairs[0] = new kotlin.Pair(role, list);
        PartyRole driverRole = PartyRole.DRIVER;
        // Nine driver topic codes. Compared with the rider list, it drops the four trip-specific
        // disputes, FARE_DISPUTE, CHARGED_TWICE, WRONG_ROUTE and DRIVER_LATE, and starts with
        // DRIVER_EARNINGS.
        List driverTopics = W2.m_2.V(new String[]{"DRIVER_EARNINGS", "PAYMENT_ISSUE", "CANCELLATION_FEE", "LOST_ITEM", "RATING_DISPUTE", "ACCOUNT", "APP_PROBLEM", "SAFETY", "OTHER"});
        pairs[1] = new kotlin.Pair(driverRole, driverTopics);
        topicsByRole = W2.A_2.n0(pairs);
        quickTopics = j0.c_2.r0(new String[]{"PAYMENT_ISSUE", "FARE_DISPUTE", "CHARGED_TWICE", "CANCELLATION_FEE", "LOST_ITEM", "WRONG_ROUTE", "DRIVER_LATE", "RATING_DISPUTE", "DRIVER_EARNINGS", "SAFETY"});
    }

    /**
     * Account hub. A tab holder starting at "main" chooses NameEditScreen, PasswordScreen or
     * AccountScreen for the "name", "password" and "delete" values; any other value shows the main
     * account content. Profile, wallet and topic data are loaded through rememberLoaded with
     * ProfileAndWalletFetcher variants 0, 1 and 2, and a launcher is built from UriPickerCallback.
     * Each of the four exit paths assigns its own SupportRootUpdate variant, 0 to 3, to scope.d.
     */
    public static final void SupportRoot(i3.a_2 onClose, G.p_2 composer, int changed) {
        int dirty;
        composer.X(-1562542586);
        // The onClose bits are computed only when the caller left bits 6 clear. Example: changed 0
        // with i(onClose) true gives dirty 4, and (4 & 3) is 0, so the body runs. With i false,
        // dirty is 2 and the Q() branch is possible.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.i(onClose) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Q() is taken only when the two low bits equal 2 and C() also returns true; in every
        // other case the screen body below runs.
        if ((dirty & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            // AppSession.instance must be set before any screen in this class is called; otherwise
            // this throws IllegalStateException, and the same check opens every screen below.
            AppSession session = AppSession.instance;
            if (session == null) {
                throw new IllegalStateException("Core.init was not called");
            }
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.getLocalContext());
            // The scope object is built once from G.d_2.y and wrapped in G.y_2; later passes read
            // it back through .d, so UriPickerCallback keeps working with the same scope.
            Object scopeSlot = composer.L();
            G.X_2 empty = G.l_2.a;
            if (scopeSlot == empty) {
                kotlinx.coroutines.CoroutineScope scope = G.d_2.y(composer);
                G.y_2 scopeHolder = new G.y_2(scope);
                composer.f0(scopeHolder);
                scopeSlot = scopeHolder;
            }
            kotlinx.coroutines.CoroutineScope chatScope = ((G.y_2) scopeSlot).d;
            composer.V(-1707180188);
            Object tabSlot = composer.L();
            G.X_2 policy = G.X_2.i;
            if (tabSlot == empty) {
                // The tab starts at "main". Only "name", "password" and "delete" are tested below,
                // so "main" and any unknown value both fall through to the main account content.
                tabSlot = G.d_2.L("main", policy);
                composer.f0(tabSlot);
            }
            G.d0_2 tabState = (G.d0_2) tabSlot;
            // Counter holder from G.d_2.J(0). UriPickerCallback receives it, and its g() value
            // becomes the only key of the profile load at 92, so the profile load depends on it.
            Object sinkSlot = StringFormat.nextGroup(-1707178494, composer, false);
            if (sinkSlot == empty) {
                sinkSlot = G.d_2.J(0);
                composer.f0(sinkSlot);
            }
            Object[] keys = new Object[1];
            G.i0_2 sink = (G.i0_2) sinkSlot;
            composer.q(false);
            keys[0] = sink.g();
            composer.V(-1707175625);
            boolean sessionChanged = composer.i(session);
            Object profileLoadSlot = composer.L();
            if (sessionChanged || profileLoadSlot == empty) {
                // The first constructor argument differs at each call site in this file (0 to 6),
                // so the profile, wallet and topics loads here get separate fetcher variants. A
                // new fetcher is built only on the first pass or when i(session) is true.
                profileLoadSlot = new ProfileAndWalletFetcher(0, null, session);
                composer.f0(profileLoadSlot);
            }
            i3.c_2 load = (i3.c_2) profileLoadSlot;
            composer.q(false);
            // rememberLoaded yields the current UiState and a reload callback; only the profile's
            // reload is kept, because the name editor's closer needs it.
            kotlin.Pair loaded = rememberLoaded(keys, load, composer);
            UiState profileState = (UiState) loaded.getFirst();
            i3.a_2 reload = (i3.a_2) loaded.getSecond();
            Object[] keys1 = new Object[0];
            composer.V(-1707172746);
            boolean sessionChanged2 = composer.i(session);
            Object walletLoadSlot = composer.L();
            if (sessionChanged2 || walletLoadSlot == empty) {
                walletLoadSlot = new ProfileAndWalletFetcher(1, null, session);
                composer.f0(walletLoadSlot);
            }
            i3.c_2 load1 = (i3.c_2) walletLoadSlot;
            composer.q(false);
            // Wallet and topics are loaded with empty key arrays, so unlike the profile load no
            // outside value is tied to them here, and their reload callbacks are dropped.
            UiState walletState = (UiState) rememberLoaded(keys1, load1, composer).getFirst();
            Object[] keys2 = new Object[0];
            composer.V(-1707169931);
            boolean sessionChanged3 = composer.i(session);
            Object topicsLoadSlot = composer.L();
            if (sessionChanged3 || topicsLoadSlot == empty) {
                topicsLoadSlot = new ProfileAndWalletFetcher(2, null, session);
                composer.f0(topicsLoadSlot);
            }
            i3.c_2 load3 = (i3.c_2) topicsLoadSlot;
            composer.q(false);
            UiState topicsState = (UiState) rememberLoaded(keys2, load3, composer).getFirst();
            composer.V(-1707167538);
            Object selectedSlot = composer.L();
            if (selectedSlot == empty) {
                selectedSlot = G.d_2.L(null, policy);
                composer.f0(selectedSlot);
            }
            G.d0_2 selectedTopic = (G.d0_2) selectedSlot;
            Object sendingSlot = StringFormat.nextGroup(-1707165405, composer, false);
            if (sendingSlot == empty) {
                sendingSlot = G.d_2.L(Boolean.FALSE, policy);
                composer.f0(sendingSlot);
            }
            G.d0_2 sending = (G.d0_2) sendingSlot;
            composer.q(false);
            // The launcher comes from RideUiUtils.rememberLauncher with contract g.a_2(1) and the
            // UriPickerCallback. It is used only by the main account content at 232.
            g.a_2 contract = new g.a_2(1);
            composer.V(-1707160650);
            // Non-short-circuit | makes all three i() calls run on every pass; rewriting it with
            // || would skip the calls after the first true one.
            boolean pickerChanged = composer.i(chatScope) | composer.i(context) | composer.i(session);
            Object pickerSlot = composer.L();
            if (pickerChanged || pickerSlot == empty) {
                // The callback receives the scope, session, sending flag, selected topic holder,
                // context and the counter sink, so it can change all of them from outside this
                // pass.
                UriPickerCallback pickerLoad = new UriPickerCallback(chatScope, session, sending, selectedTopic, context, sink);
                composer.f0(pickerLoad);
                pickerSlot = pickerLoad;
            }
            kotlin.jvm.functions.Function1 pickerLoad2 = (kotlin.jvm.functions.Function1) pickerSlot;
            composer.q(false);
            d.i_2 launcher = RideUiUtils.rememberLauncher(contract, pickerLoad2, composer, 0);
            composer.V(-1707137912);
            // "name" branch: NameEditScreen receives the loaded profile JSON, which may still be
            // null while loading. Its closer, StateSetter(reload, tabState, 0), is rebuilt
            // whenever g(reload) is true, so it always holds the current reload callback.
            if (j3.j_2.a((String) tabState.getValue(), "name")) {
                kotlinx.serialization.json.JsonObject profile = (kotlinx.serialization.json.JsonObject) profileState.data;
                composer.V(-1707136362);
                boolean reloadChanged = composer.g(reload);
                Object closeSlot = composer.L();
                if (reloadChanged || closeSlot == empty) {
                    closeSlot = new StateSetter(reload, tabState, 0);
                    composer.f0(closeSlot);
                }
                i3.a_2 function0 = (i3.a_2) closeSlot;
                composer.q(false);
                NameEditScreen(profile, function0, composer, 0);
                composer.q(false);
                // Early exits assign their own SupportRootUpdate variant and return, so the
                // assignment at 237 runs only for the main content or the Q() path.
                G.v0_2 scope = composer.u();
                if (scope != null) {
                    scope.d = new SupportRootUpdate(onClose, changed, 0);
                }
                return;
            } else {
                composer.q(false);
                composer.V(-1707134498);
                // "password" branch: the closer ToggleAction(tabState, 8) is built only once,
                // because it depends only on the tab holder, which never changes.
                if (j3.j_2.a((String) tabState.getValue(), "password")) {
                    composer.V(-1707133134);
                    Object passwordCloseSlot = composer.L();
                    if (passwordCloseSlot == empty) {
                        passwordCloseSlot = new ToggleAction(tabState, 8);
                        composer.f0(passwordCloseSlot);
                    }
                    i3.a_2 function02 = (i3.a_2) passwordCloseSlot;
                    composer.q(false);
                    PasswordScreen(function02, composer, 6);
                    composer.q(false);
                    G.v0_2 scope2 = composer.u();
                    if (scope2 != null) {
                        scope2.d = new SupportRootUpdate(onClose, changed, 1);
                    }
                    return;
                } else {
                    composer.q(false);
                    composer.V(-1707132387);
                    // "delete" branch follows the same pattern with ToggleAction variant 9, and
                    // hands the closer to AccountScreen.
                    if (j3.j_2.a((String) tabState.getValue(), "delete")) {
                        composer.V(-1707131054);
                        Object deleteCloseSlot = composer.L();
                        if (deleteCloseSlot == empty) {
                            deleteCloseSlot = new ToggleAction(tabState, 9);
                            composer.f0(deleteCloseSlot);
                        }
                        i3.a_2 function03 = (i3.a_2) deleteCloseSlot;
                        composer.q(false);
                        AccountScreen(function03, composer, 6);
                        composer.q(false);
                        G.v0_2 scope3 = composer.u();
                        if (scope3 != null) {
                            scope3.d = new SupportRootUpdate(onClose, changed, 2);
                        }
                        return;
                    } else {
                        composer.q(false);
                        kotlinx.serialization.json.JsonObject profile2 = (kotlinx.serialization.json.JsonObject) profileState.data;
                        // The session state is used only when it is a SessionSnapshot; any other
                        // value leaves profile3 null, so the username fallback below yields null.
                        Object value2 = session.sessionState.getValue();
                        SessionSnapshot snapshot = null;
                        if (value2 instanceof SessionSnapshot) {
                            snapshot = (SessionSnapshot) value2;
                        }
                        kotlinx.serialization.json.JsonObject profile3 = null;
                        if (snapshot != null) {
                            profile3 = snapshot.profile;
                        }
                        // Greeting name fallback: first_name, then display_name from the loaded
                        // profile, then username from the snapshot profile, then "". Example: a
                        // profile with only display_name set, plus a snapshot with a username,
                        // gives the display_name.
                        String valueName = ApiResponses.getString(profile2, "first_name");
                        if (valueName == null) {
                            valueName = ApiResponses.getString(profile2, "display_name");
                            if (valueName == null) {
                                valueName = ApiResponses.getString(profile3, "username");
                                if (valueName == null) {
                                    valueName = "";
                                }
                            }
                        }
                        // Flag arithmetic: (dirty << 3) & 112 moves the onClose bits from
                        // positions 4 or 2 to 32 or 16. Example: dirty 4 gives 32, and OR 24576
                        // gives 24608.
                        ComposeWidgets.Screen(RiderSupport.translate("menu.account"), onClose, null, null, O.f_2.b(-40874797, new AccountScreen(profileState, profile2, launcher, context, topicsState, session, valueName, sink, profile3, walletState, selectedTopic, sending, tabState), composer), composer, (dirty << 3) & 112 | 24576, 12);
                    }
                }
            }
        }
        G.v0_2 scope4 = composer.u();
        if (scope4 != null) {
            scope4.d = new SupportRootUpdate(onClose, changed, 3);
        }
    }

    /**
     * Detail screen for one support topic, keyed on the topic string. It loads through
     * RemoteResourceFetch variant 0, keeps a draft text, and builds two actions, RiderActionJob
     * (which takes the draft) and RiderActionCoroutine. Both actions receive the reload callback,
     * and all of these are passed to ScreenLambda2 variant 0.
     */
    public static final void TopicScreen(String topic, i3.a_2 onBack, G.p_2 composer, int changed) {
        composer.X(-1910099367);
        // Unlike SupportRoot, the bits are ORed in without checking changed first. Mask 19 is
        // 16|2|1, so the value 18 arises when g(topic) is false (2) and i(onBack) is false (16).
        int dirty = changed | (composer.g(topic) ? 4 : 2);
        int dirty2 = dirty | (composer.i(onBack) ? 32 : 16);
        if ((dirty2 & 19) == 18 && composer.C()) {
            composer.Q();
        } else {
            AppSession session = AppSession.instance;
            if (session == null) {
                throw new IllegalStateException("Core.init was not called");
            }
            Object[] keys = {topic};
            composer.V(-1531279812);
            boolean sessionChanged = composer.i(session);
            int topicBits = dirty2 & 14;
            // topicBits == 4 means g(topic) was true on this pass or the caller supplied 4.
            // Together with the session test, it decides whether the fetcher is rebuilt for the
            // new topic.
            boolean keysChanged = sessionChanged | (topicBits == 4);
            Object loadSlot = composer.L();
            G.X_2 empty = G.l_2.a;
            if (keysChanged || loadSlot == empty) {
                loadSlot = new RemoteResourceFetch(session, topic, null, 0);
                composer.f0(loadSlot);
            }
            i3.c_2 load = (i3.c_2) loadSlot;
            composer.q(false);
            kotlin.Pair loaded = rememberLoaded(keys, load, composer);
            UiState topicState = (UiState) loaded.getFirst();
            i3.a_2 onChanged = (i3.a_2) loaded.getSecond();
            composer.V(-1531276416);
            Object draftSlot = composer.L();
            if (draftSlot == empty) {
                // The draft starts empty and is created only once. Because the draft holder is not
                // keyed on topic, text typed for one topic stays in the draft when the topic
                // changes while this screen is shown.
                draftSlot = G.d_2.L("", G.X_2.i);
                composer.f0(draftSlot);
            }
            G.d0_2 draft = (G.d0_2) draftSlot;
            composer.q(false);
            composer.V(-1531274260);
            // The reply action is rebuilt when the session, the topic or the reload callback
            // changes, so it never posts to a stale topic or refreshes through a stale callback.
            boolean replyChanged = composer.i(session) | (topicBits == 4) | composer.g(onChanged);
            Object replySlot = composer.L();
            if (replyChanged || replySlot == empty) {
                replySlot = new RiderActionJob(session, topic, onChanged, draft, null, 0);
                composer.f0(replySlot);
            }
            i3.c_2 load2 = (i3.c_2) replySlot;
            composer.q(false);
            LoadStatus topicStatus = ComposeWidgets.rememberAction(load2, composer);
            composer.V(-1531267707);
            boolean sendChanged = composer.i(session) | (topicBits == 4) | composer.g(onChanged);
            Object sendSlot = composer.L();
            if (sendChanged || sendSlot == empty) {
                // The second action has the same rebuild keys as the reply action but no draft
                // argument. Its status goes to the content as sendStatus.
                RiderActionCoroutine sendLoad = new RiderActionCoroutine(session, topic, onChanged, null, 1);
                composer.f0(sendLoad);
                sendSlot = sendLoad;
            }
            i3.c_2 load4 = (i3.c_2) sendSlot;
            composer.q(false);
            LoadStatus sendStatus = ComposeWidgets.rememberAction(load4, composer);
            kotlinx.serialization.json.JsonObject ticket = (kotlinx.serialization.json.JsonObject) topicState.data;
            // The displayed case is taken from the "case" field of the loaded object when present;
            // otherwise the whole loaded object is used as the case. The result is null while
            // nothing is loaded.
            kotlinx.serialization.json.JsonObject kase = ApiResponses.getObject(ticket, "case");
            if (kase == null) {
                kase = (kotlinx.serialization.json.JsonObject) topicState.data;
            }
            // Title: the topic's label from FormatUtils.enumLabel("support.topic", …) once a case
            // is known, otherwise the generic "support.title" text.
            ComposeWidgets.Screen((kase != null ? FormatUtils.enumLabel("support.topic", ApiResponses.getString(kase, "topic")) : RiderSupport.translate("support.title")), onBack, null, null, O.f_2.b(-487070682, new ScreenLambda2(topicState, kase, topicStatus, sendStatus, draft, 0), composer), composer, dirty2 & 112 | 24576, 12);
        }
        G.v0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new CallbackEffect(topic, onBack, changed, 0);
        }
    }

    /**
     * Account deletion screen. It loads a list with fetcher variant 3 and picks the first open
     * ACCOUNT_DELETION entry, if any. It keeps a confirmation flag and builds AccountActionJob,
     * which holds the list's reload callback. Everything goes to ScreenLambda2 variant 1.
     */
    public static final void AccountScreen(i3.a_2 onClose, G.p_2 composer, int changed) {
        j3.j_2.e(onClose, "onClose");
        composer.X(-935497701);
        if ((changed & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            AppSession session = AppSession.instance;
            if (session == null) {
                throw new IllegalStateException("Core.init was not called");
            }
            Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.getLocalContext());
            Object[] keys = new Object[0];
            composer.V(1233456778);
            boolean sessionChanged = composer.i(session);
            Object loadSlot = composer.L();
            G.X_2 empty = G.l_2.a;
            if (sessionChanged || loadSlot == empty) {
                loadSlot = new ProfileAndWalletFetcher(3, null, session);
                composer.f0(loadSlot);
            }
            i3.c_2 load = (i3.c_2) loadSlot;
            composer.q(false);
            kotlin.Pair loaded = rememberLoaded(keys, load, composer);
            UiState topicState = (UiState) loaded.getFirst();
            i3.a_2 reload = (i3.a_2) loaded.getSecond();
            // The list data is null until the load finishes; then topic stays null and the content
            // receives no open request.
            List topics = (List) topicState.data;
            kotlinx.serialization.json.JsonObject topic = null;
            if (topics != null) {
                Iterator it = topics.iterator();
                // The scan stops at the first matching entry, so when several entries qualify, the
                // earliest one in list order is shown.
                while (true) {
                    if (!it.hasNext()) {
                        topic = null;
                        break;
                    }
                    Object obj = it.next();
                    kotlinx.serialization.json.JsonObject topic2 = (kotlinx.serialization.json.JsonObject) obj;
                    // an open deletion request is one that is neither resolved nor closed
                    if (j3.j_2.a(ApiResponses.getString(topic2, "topic"), "ACCOUNT_DELETION")) {
                        String status = ApiResponses.getString(topic2, "status");
                        String resolved = "RESOLVED";
                        if (!j3.j_2.a(status, resolved)) {
                            String status2 = ApiResponses.getString(topic2, "status");
                            String closed = "CLOSED";
                            if (!j3.j_2.a(status2, closed)) {
                                topic = (kotlinx.serialization.json.JsonObject) obj;
                                break;
                            }
                        }
                    }
                }
            }
            composer.V(1233463800);
            Object confirmSlot = composer.L();
            if (confirmSlot == empty) {
                // The confirmation flag starts false and is created once. It is handed to the
                // content lambda, not read here.
                confirmSlot = G.d_2.L(Boolean.FALSE, G.X_2.i);
                composer.f0(confirmSlot);
            }
            G.d0_2 confirming = (G.d0_2) confirmSlot;
            composer.q(false);
            composer.V(1233465935);
            // The action is rebuilt when the session or the reload callback changes, so after it
            // runs it can call the current reload and refresh the list.
            boolean actionChanged = composer.i(session) | composer.g(reload);
            Object actionSlot = composer.L();
            if (actionChanged || actionSlot == empty) {
                actionSlot = new AccountActionJob(session, reload, null, 0);
                composer.f0(actionSlot);
            }
            i3.c_2 action = (i3.c_2) actionSlot;
            composer.q(false);
            LoadStatus status = ComposeWidgets.rememberAction(action, composer);
            // 24624 is 24576 | 48, a fixed flag value; the caller's bits are not passed on here,
            // unlike SupportRoot.
            ComposeWidgets.Screen(RiderSupport.translate("account.delete"), onClose, null, null, O.f_2.b(1971007784, new ScreenLambda2(topicState, topic, status, context, confirming, 1), composer), composer, 24624, 12);
        }
        G.v0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenUpdate(onClose, changed, 2);
        }
    }

    /**
     * One fare row: the component label, with a translated "included" note in parentheses when
     * included is true, on the left, and the amount formatted with the currency on the right.
     */
    public static final void FareLine(String code, Long amount, String currency, boolean included, G.p_2 composer, int changed) {
        composer.X(166766243);
        // Bits are ORed in for all four parameters without a guard. 0x493 is 1171 =
        // 1024|128|16|2|1, and it equals 1170 only when each parameter gave its lower option: 2 +
        // 16 + 128 + 1024.
        if (((changed | (composer.g(code) ? 4 : 2) | (composer.g(amount) ? 32 : 16) | (composer.g(currency) ? 256 : 128) | (composer.h(included) ? 2048 : 1024)) & 0x493) == 1170 && composer.C()) {
            composer.Q();
        } else {
            // Layout node sequence: measure policy from r.X_2.b, then Z(), then m(create) or i0()
            // depending on O_3, then the policy, locals, density and modifier. It ends with
            // q(true) at 419. ReceiptScreen and NativeLiteNotice repeat the same order.
            S.o_2 fill = androidx.compose.foundation.layout.c_2.a;
            r.Y_2 measure = r.X_2.b(r.i_2.a, S.b_2.m, composer, 0);
            int density = composer.P;
            G.p0_2 locals = composer.n();
            S.o_2 materialized = S.a_2.c(composer, fill);
            r0.k_2.b.getClass();
            r0.i_2 create = r0.j_2.b;
            composer.Z();
            if (composer.O_3) {
                composer.m(create);
            } else {
                composer.i0();
            }
            G.d_2.V(composer, r0.j_2.f, measure);
            G.d_2.V(composer, r0.j_2.e, locals);
            r0.h_2 setDensity = r0.j_2.g;
            // The density setter runs only when O_3 is true or L() differs from the current
            // density value.
            if (composer.O_3 || !j3.j_2.a(composer.L(), density)) {
                ComposerGroup.updateKeyHash(density, composer, density, setDensity);
            }
            G.d_2.V(composer, r0.j_2.d, materialized);
            // Example: code "base" with included true gives the enumLabel of "base" followed by "
            // (" + the "fare.included" text + ")"; with included false, the suffix is "".
            String label = ComposerGroup.concat(FormatUtils.enumLabel("fare", code), included ? StringFormat.concat(" (", RiderSupport.translate("fare.included"), ")") : "");
            // Only the label text gets the r.Z_2.a() modifier and the textSecondary color; the
            // amount text uses the default arguments.
            S.o_2 weight = r.Z_2.a();
            D.D0_2.b(label, weight, AppTheme.currentColors(composer).textSecondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131064);
            FormatUtils instance = FormatUtils.INSTANCE;
            D.D0_2.b(instance.formatMoney(amount, currency), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            composer.q(true);
        }
        G.v0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new FareLineUpdate(code, amount, currency, included, changed);
        }
    }

    /**
     * Inbox. It loads with fetcher variant 4 and creates a MarkNotificationsRead object from the
     * loaded state and the session. That object is passed to G.d_2.e with the loaded data as the
     * key. The list itself is drawn by ScreenLambda3 variant 0.
     */
    public static final void InboxScreen(i3.a_2 onBack, G.p_2 composer, int changed) {
        composer.X(552329631);
        int dirty = changed | (composer.i(onBack) ? 4 : 2);
        if ((dirty & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            AppSession session = AppSession.instance;
            if (session == null) {
                throw new IllegalStateException("Core.init was not called");
            }
            Object[] keys = new Object[0];
            composer.V(-1990792372);
            boolean sessionChanged = composer.i(session);
            Object loadSlot = composer.L();
            G.X_2 empty = G.l_2.a;
            if (sessionChanged || loadSlot == empty) {
                loadSlot = new ProfileAndWalletFetcher(4, null, session);
                composer.f0(loadSlot);
            }
            i3.c_2 load = (i3.c_2) loadSlot;
            composer.q(false);
            kotlin.Pair loaded = rememberLoaded(keys, load, composer);
            UiState inboxState = (UiState) loaded.getFirst();
            Object inboxValue = inboxState.data;
            composer.V(-1990787238);
            // The effect object is rebuilt whenever i(inboxState) or i(session) is true, so it
            // always holds the latest UiState.
            boolean invalid = composer.i(inboxState) | composer.i(session);
            Object effect = composer.L();
            if (invalid || effect == empty) {
                effect = new MarkNotificationsRead(inboxState, session, null);
                composer.f0(effect);
            }
            i3.e_2 markRead = (i3.e_2) effect;
            composer.q(false);
            // inboxValue is the loaded data itself, not the UiState, so this key changes only when
            // the data object does.
            G.d_2.e(composer, markRead, inboxValue);
            ComposeWidgets.Screen(RiderSupport.translate("menu.inbox"), onBack, null, null, O.f_2.b(598605740, new ScreenLambda3(inboxState, 0), composer), composer, (dirty << 3) & 112 | 24576, 12);
        }
        G.v0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenUpdate(onBack, changed, 1);
        }
    }

    /**
     * Lite-mode notice with a switch-like control. The parameter order here is (changed,
     * composer), the reverse of the other screens, and the final SelectorLambda call relies on it.
     */
    public static final void NativeLiteNotice(int changed, G.p_2 composer) {
        composer.X(-1699861905);
        // The body runs when changed is nonzero or C() is false; only changed 0 together with C()
        // true takes the Q() branch.
        if (changed != 0 || !composer.C()) {
            AppSession session = AppSession.instance;
            if (session == null) {
                throw new IllegalStateException("Core.init was not called");
            }
            composer.V(-1012563910);
            Object liteSlot = composer.L();
            G.X_2 empty = G.l_2.a;
            if (liteSlot == empty) {
                // The holder copies session.liteMode's value only when first created; later
                // changes to session.liteMode do not reach this holder unless OnChangeHandler
                // writes them.
                liteSlot = G.d_2.L(session.liteMode.getValue(), G.X_2.i);
                composer.f0(liteSlot);
            }
            G.d0_2 liteState = (G.d0_2) liteSlot;
            composer.q(false);
            S.o_2 fill2 = androidx.compose.foundation.layout.c_2.a;
            S.f_2 centerHorizontally = S.b_2.n;
            r.J_2 arrangement = r.i_2.a;
            // Outer column: r.i_2.g spacing of ComposeWidgets.itemSpacing and the
            // centerHorizontally value, with 54 as the flag argument.
            r.Y_2 measure = r.X_2.b(r.i_2.g(ComposeWidgets.itemSpacing), centerHorizontally, composer, 54);
            int density = composer.P;
            G.p0_2 locals = composer.n();
            S.o_2 materialized = S.a_2.c(composer, fill2);
            r0.k_2.b.getClass();
            r0.i_2 create = r0.j_2.b;
            composer.Z();
            if (composer.O_3) {
                composer.m(create);
            } else {
                composer.i0();
            }
            r0.h_2 setMeasurePolicy = r0.j_2.f;
            G.d_2.V(composer, setMeasurePolicy, measure);
            r0.h_2 setLocalMap = r0.j_2.e;
            G.d_2.V(composer, setLocalMap, locals);
            r0.h_2 setDensity = r0.j_2.g;
            if (composer.O_3 || !j3.j_2.a(composer.L(), density)) {
                ComposerGroup.updateKeyHash(density, composer, density, setDensity);
            }
            r0.h_2 setModifier = r0.j_2.d;
            G.d_2.V(composer, setModifier, materialized);
            S.o_2 weight = r.Z_2.a();
            // Inner row gets the r.Z_2.a() modifier and holds the two texts. It closes with
            // q(true) at 529, before the control is placed, and the outer node closes at 541.
            r.s_2 rowPolicy = r.q_2.a(r.i_2.b, S.b_2.p, composer, 0);
            int density2 = composer.P;
            G.p0_2 locals1 = composer.n();
            S.o_2 materialized2 = S.a_2.c(composer, weight);
            composer.Z();
            if (composer.O_3) {
                composer.m(create);
            } else {
                composer.i0();
            }
            G.d_2.V(composer, setMeasurePolicy, rowPolicy);
            G.d_2.V(composer, setLocalMap, locals1);
            if (composer.O_3 || !j3.j_2.a(composer.L(), density2)) {
                ComposerGroup.updateKeyHash(density2, composer, density2, setDensity);
            }
            G.d_2.V(composer, setModifier, materialized2);
            D.D0_2.b(RiderSupport.translate("native.lite"), null, 0L, 0L, F0.k_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
            // Subtitle in textMuted at RiderSupport.sp(13); 3072 is its flag value, compared with
            // 196608 for the title.
            D.D0_2.b(RiderSupport.translate("native.lite.sub"), null, AppTheme.currentColors(composer).textMuted, RiderSupport.sp(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            composer.q(true);
            boolean booleanValue = ((Boolean) liteState.getValue()).booleanValue();
            composer.V(-454289591);
            boolean sessionChanged = composer.i(session);
            Object toggleSlot = composer.L();
            if (sessionChanged || toggleSlot == empty) {
                // OnChangeHandler variant 3 receives the session and the holder. It is rebuilt
                // only when i(session) is true, and is handed to the control together with the
                // current boolean.
                toggleSlot = new OnChangeHandler(session, liteState, 3);
                composer.f0(toggleSlot);
            }
            i3.c_2 onToggle = (i3.c_2) toggleSlot;
            composer.q(false);
            androidx.compose.material3.a_2.a(booleanValue, onToggle, null, false, null, composer, 0);
            composer.q(true);
        } else {
            composer.Q();
        }
        G.v0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new SelectorLambda(changed, 2, false);
        }
    }

    /**
     * Top-level menu router. The tab holder starts at previewTab, or "menu" when it is null. Six
     * fixed tab ids open their screens; any other id is looked up among dynamicTopics by
     * MenuEntry.id; if nothing matches, the main menu with the user's greeting name is shown.
     * Every screen opened here receives navigate as its close callback.
     */
    public static final void MenuScreen(i3.a_2 onClose, i3.a_2 onSafety, List previewDynamicTopics, String previewTab, G.p_2 composer, int changed, final int defaults) {
        j3.j_2.e(onClose, "onClose");
        j3.j_2.e(onSafety, "onSafety");
        composer.X(-189485);
        int dirty = changed;
        // defaults bits 1, 2, 4 and 8 stand for the four parameters in order. A set bit forces
        // both flag bits (6, 48, 384, 3072) for that parameter. Example: defaults 12 adds 384 |
        // 3072, and the preview values are replaced below.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composer.i(onClose) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.i(onSafety) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.i(previewDynamicTopics) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.g(previewTab) ? 2048 : 1024;
        }
        List dynamicTopics = previewDynamicTopics;
        String previewTab2 = previewTab;
        // 1171 is 1024|128|16|2|1; the body is skipped only when these bits equal 1170 and C() is
        // true.
        if ((dirty & 1171) != 1170 || !composer.C()) {
            // Defaults are applied only on the running path. With bit 4, dynamicTopics becomes
            // W2.u_2.d; with bit 8, previewTab2 becomes null, so the tab starts at "menu".
            if ((defaults & 4) != 0) {
                dynamicTopics = W2.u_2.d;
            }
            if ((defaults & 8) != 0) {
                previewTab2 = null;
            }
            AppSession session = AppSession.instance;
            if (session == null) {
                throw new IllegalStateException("Core.init was not called");
            }
            composer.V(-96068361);
            Object tabSlot = composer.L();
            G.X_2 empty = G.l_2.a;
            if (tabSlot == empty) {
                tabSlot = G.d_2.L(previewTab2 == null ? "menu" : previewTab2, G.X_2.i);
                composer.f0(tabSlot);
            }
            G.d0_2 tabState = (G.d0_2) tabSlot;
            composer.q(false);
            Object[] keys = new Object[0];
            composer.V(-96065759);
            boolean sessionChanged = composer.i(session);
            Object loadSlot = composer.L();
            if (sessionChanged || loadSlot == empty) {
                loadSlot = new ProfileAndWalletFetcher(5, null, session);
                composer.f0(loadSlot);
            }
            i3.c_2 load = (i3.c_2) loadSlot;
            composer.q(false);
            kotlin.Pair loaded = rememberLoaded(keys, load, composer);
            UiState profileState = (UiState) loaded.getFirst();
            composer.V(-96059913);
            // navigate is rebuilt when the previewTab bits equal 2048 or the onClose bits equal 4.
            // ActionCallback2 variant 3 holds previewTab2, onClose and the tab holder.
            boolean navigateChanged = ((dirty & 7168) == 2048) | ((dirty & 14) == 4);
            Object navigateSlot = composer.L();
            if (navigateChanged || navigateSlot == empty) {
                navigateSlot = new ActionCallback2(previewTab2, onClose, tabState, 3);
                composer.f0(navigateSlot);
            }
            final i3.a_2 navigate = (i3.a_2) navigateSlot;
            composer.q(false);
            String value = (String) tabState.getValue();
            // The six fixed ids are matched before dynamicTopics, so a MenuEntry whose id is one
            // of them never opens. Each case assigns its own ChargeContentFunction variant, 0 to
            // 5, and returns.
            switch (value) {
                case "support":
                    composer.V(1317340697);
                    SupportPanel(navigate, onSafety, composer, dirty & 112);
                    composer.q(false);
                    G.v0_2 scope = composer.u();
                    if (scope != null) {
                        scope.d = new ChargeContentFunction(onClose, onSafety, dynamicTopics, previewTab2, changed, defaults, 3);
                        return;
                    }
                    return;
                case "trips":
                    composer.V(1317221285);
                    TripsScreen(navigate, composer, 0);
                    composer.q(false);
                    G.v0_2 scope2 = composer.u();
                    if (scope2 != null) {
                        scope2.d = new ChargeContentFunction(onClose, onSafety, dynamicTopics, previewTab2, changed, defaults, 0);
                        return;
                    }
                    return;
                case "inbox":
                    composer.V(1317258981);
                    InboxScreen(navigate, composer, 0);
                    composer.q(false);
                    G.v0_2 scope3 = composer.u();
                    if (scope3 != null) {
                        scope3.d = new ChargeContentFunction(onClose, onSafety, dynamicTopics, previewTab2, changed, defaults, 1);
                        return;
                    }
                    return;
                case "account":
                    composer.V(1317298723);
                    SupportRoot(navigate, composer, 0);
                    composer.q(false);
                    G.v0_2 scope4 = composer.u();
                    if (scope4 != null) {
                        scope4.d = new ChargeContentFunction(onClose, onSafety, dynamicTopics, previewTab2, changed, defaults, 2);
                        return;
                    }
                    return;
                case "settings":
                    composer.V(1317393149);
                    SettingsScreens.SettingsScreen(navigate, composer, 0);
                    composer.q(false);
                    G.v0_2 scope5 = composer.u();
                    if (scope5 != null) {
                        scope5.d = new ChargeContentFunction(onClose, onSafety, dynamicTopics, previewTab2, changed, defaults, 4);
                        return;
                    }
                    return;
                case "licenses":
                    composer.V(1317441602);
                    RideUiUtils.LicensesScreen(navigate, composer, 0);
                    composer.q(false);
                    G.v0_2 scope6 = composer.u();
                    if (scope6 != null) {
                        scope6.d = new ChargeContentFunction(onClose, onSafety, dynamicTopics, previewTab2, changed, defaults, 5);
                        return;
                    }
                    return;
            }
            composer.V(1317467735);
            composer.q(false);
            // Linear search for the first entry whose id equals the tab. With duplicate ids, the
            // earliest entry wins; if none matches, found is null and the main menu is shown.
            Iterator it = dynamicTopics.iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                Object obj = it.next();
                app.ui.MenuEntry topicEntry = (app.ui.MenuEntry) obj;
                boolean matches = topicEntry.id.equals((String) tabState.getValue());
                if (matches) {
                    found = obj;
                    break;
                }
            }
            app.ui.MenuEntry dynamic = (app.ui.MenuEntry) found;
            composer.V(-96046947);
            if (dynamic != null) {
                // The entry's own content is called with navigate, so closing a dynamic entry uses
                // the same callback as the built-in screens; this path assigns variant 6.
                dynamic.content.g(navigate, composer, 0);
                composer.q(false);
                G.v0_2 scope7 = composer.u();
                if (scope7 != null) {
                    scope7.d = new ChargeContentFunction(onClose, onSafety, dynamicTopics, previewTab2, changed, defaults, 6);
                    return;
                }
                return;
            }
            composer.q(false);
            // Same greeting-name fallback as SupportRoot: first_name, then display_name, then the
            // snapshot username, then "".
            kotlinx.serialization.json.JsonObject profile = (kotlinx.serialization.json.JsonObject) profileState.data;
            Object value2 = session.sessionState.getValue();
            SessionSnapshot snapshot = null;
            if (value2 instanceof SessionSnapshot) {
                snapshot = (SessionSnapshot) value2;
            }
            kotlinx.serialization.json.JsonObject profile2 = null;
            if (snapshot != null) {
                profile2 = snapshot.profile;
            }
            String valueName = ApiResponses.getString(profile, "first_name");
            if (valueName == null) {
                valueName = ApiResponses.getString(profile, "display_name");
                if (valueName == null) {
                    valueName = ApiResponses.getString(profile2, "username");
                    if (valueName == null) {
                        valueName = "";
                    }
                }
            }
            // The main menu content gets the topics, the onSafety callback, the session, the name,
            // both profiles and the tab holder, so picking an item changes the tab and triggers
            // the switch above.
            ComposeWidgets.Screen(RiderSupport.translate("common.menu"), onClose, null, null, O.f_2.b(723793894, new MenuAndSupportLambda(dynamicTopics, onSafety, session, valueName, profile, profile2, tabState), composer), composer, (dirty << 3) & 112 | 24576, 12);
        } else {
            composer.Q();
        }
        G.v0_2 scope8 = composer.u();
        if (scope8 != null) {
            scope8.d = new ChargeContentFunction(onClose, onSafety, dynamicTopics, previewTab2, changed, defaults, 7);
        }
    }

    /**
     * Name editor. It seeds first and last name holders from the user JSON and saves through
     * NameSaveAction, which also gets onClose. Status and both holders go to NamedScreenContent
     * variant 0.
     */
    public static final void NameEditScreen(kotlinx.serialization.json.JsonObject user, i3.a_2 onClose, G.p_2 composer, int changed) {
        composer.X(832354005);
        int dirty = changed | (composer.i(user) ? 4 : 2);
        int dirty2 = dirty | (composer.i(onClose) ? 32 : 16);
        if ((dirty2 & 19) == 18 && composer.C()) {
            composer.Q();
        } else {
            AppSession session = AppSession.instance;
            if (session == null) {
                throw new IllegalStateException("Core.init was not called");
            }
            composer.V(-1717244905);
            Object firstSlot = composer.L();
            G.X_2 empty = G.l_2.a;
            G.X_2 policy = G.X_2.i;
            // The holders are seeded only when first created; a later user object with different
            // names does not reset text already in the fields.
            if (firstSlot == empty) {
                String valueOrEmpty = ApiResponses.getString(user, "first_name");
                firstSlot = G.d_2.L(valueOrEmpty == null ? "" : valueOrEmpty, policy);
                composer.f0(firstSlot);
            }
            G.d0_2 first = (G.d0_2) firstSlot;
            Object lastSlot = StringFormat.nextGroup(-1717242538, composer, false);
            if (lastSlot == empty) {
                String valueOrEmpty2 = ApiResponses.getString(user, "last_name");
                lastSlot = G.d_2.L(valueOrEmpty2 != null ? valueOrEmpty2 : "", policy);
                composer.f0(lastSlot);
            }
            G.d0_2 last = (G.d0_2) lastSlot;
            composer.q(false);
            composer.V(-1717239580);
            boolean sessionChanged = composer.i(session);
            int closeBits = dirty2 & 112;
            // The save action is rebuilt when the session changes or the onClose bits are 32, so
            // it closes through the latest callback.
            boolean invalid = sessionChanged | (closeBits == 32);
            Object saveSlot = composer.L();
            if (invalid || saveSlot == empty) {
                saveSlot = new NameSaveAction(session, onClose, first, last, null, 0);
                composer.f0(saveSlot);
            }
            i3.c_2 load = (i3.c_2) saveSlot;
            composer.q(false);
            LoadStatus status = ComposeWidgets.rememberAction(load, composer);
            // closeBits (0..112) is passed through without shifting, because onClose is already in
            // position 32/16 of dirty2; OR 24576 gives the flags.
            ComposeWidgets.Screen(RiderSupport.translate("account.name.edit"), onClose, null, null, O.f_2.b(2138487330, new NamedScreenContent(status, first, last, 0), composer), composer, closeBits | 24576, 12);
        }
        G.v0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new NameEditUpdate(user, onClose, changed, 4);
        }
    }

    /**
     * Form for a new support request. It holds the chosen topic (null), an order id (null) and a
     * subject (""), loads choices with SessionLoader variant 0, and submits through
     * SupportCaseSubmit variant 1. That action calls onCreated.
     */
    public static final void NewRequestScreen(i3.a_2 onBack, i3.c_2 onCreated, i3.a_2 onSafety, G.p_2 composer, int changed) {
        int dirty;
        composer.X(1930274018);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.i(onBack) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The onCreated and onSafety guards test changed, not dirty, but the ORs still go into
        // dirty.
        if ((changed & 48) == 0) {
            dirty |= composer.i(onCreated) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.i(onSafety) ? 256 : 128;
        }
        // 147 is 128|16|2|1; 146 is each parameter's lower option, 2 + 16 + 128.
        if ((dirty & 147) != 146 || !composer.C()) {
            AppSession session = AppSession.instance;
            if (session == null) {
                throw new IllegalStateException("Core.init was not called");
            }
            PartyRole role = PartyRole.RIDER;
            G.X_2 empty = G.l_2.a;
            G.X_2 policy = G.X_2.i;
            composer.V(-951101682);
            Object topicSlot = composer.L();
            if (topicSlot == empty) {
                topicSlot = G.d_2.L(null, policy);
                composer.f0(topicSlot);
            }
            G.d0_2 topic = (G.d0_2) topicSlot;
            Object orderSlot = StringFormat.nextGroup(-951099730, composer, false);
            if (orderSlot == empty) {
                orderSlot = G.d_2.L(null, policy);
                composer.f0(orderSlot);
            }
            G.d0_2 orderId = (G.d0_2) orderSlot;
            Object subjectSlot = StringFormat.nextGroup(-951097853, composer, false);
            if (subjectSlot == empty) {
                subjectSlot = G.d_2.L("", policy);
                composer.f0(subjectSlot);
            }
            G.d0_2 subject = (G.d0_2) subjectSlot;
            composer.q(false);
            Object[] keys = new Object[0];
            composer.V(-951095657);
            // h(true) is checked together with session, and the loader always receives the
            // constant true.
            boolean loadChanged = composer.i(session) | composer.h(true);
            Object loadSlot = composer.L();
            if (loadChanged || loadSlot == empty) {
                loadSlot = new SessionLoader(session, true, null, 0);
                composer.f0(loadSlot);
            }
            i3.c_2 load = (i3.c_2) loadSlot;
            composer.q(false);
            kotlin.Pair loaded = rememberLoaded(keys, load, composer);
            UiState topicsState = (UiState) loaded.getFirst();
            composer.V(-951090792);
            // Submit is rebuilt when the session changes or the onCreated bits are 32, so a new
            // callback replaces the old one.
            boolean submitChanged = composer.i(session) | ((dirty & 112) == 32);
            Object submitSlot = composer.L();
            if (submitChanged || submitSlot == empty) {
                submitSlot = new SupportCaseSubmit(session, onCreated, topic, orderId, subject, null, 1);
                composer.f0(submitSlot);
            }
            i3.c_2 submitLoad = (i3.c_2) submitSlot;
            composer.q(false);
            LoadStatus sendStatus = ComposeWidgets.rememberAction(submitLoad, composer);
            ComposeWidgets.Screen(RiderSupport.translate("support.new"), onBack, null, null, O.f_2.b(-1396045009, new MenuAndSupportLambda(session, topicsState, sendStatus, topic, onSafety, orderId, subject), composer), composer, 24576 | ((dirty << 3) & 112), 12);
        } else {
            composer.Q();
        }
        G.v0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new NewRequestUpdate(onBack, onCreated, onSafety, changed);
        }
    }

    /**
     * Password change screen with current and next password holders and a busy flag, all starting
     * empty or false. PaymentOrPasswordAction variant 0 receives them with the session. The
     * content gets onBack as well, through ScreenLambda2 variant 2.
     */
    public static final void PasswordScreen(i3.a_2 onBack, G.p_2 composer, int changed) {
        composer.X(-1136395148);
        // No bits are computed for onBack here; the skip test relies only on the caller's changed
        // value.
        if ((changed & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            AppSession session = AppSession.instance;
            if (session == null) {
                throw new IllegalStateException("Core.init was not called");
            }
            composer.V(1939183914);
            Object currentSlot = composer.L();
            G.X_2 empty = G.l_2.a;
            G.X_2 policy = G.X_2.i;
            if (currentSlot == empty) {
                currentSlot = G.d_2.L("", policy);
                composer.f0(currentSlot);
            }
            G.d0_2 current = (G.d0_2) currentSlot;
            Object nextSlot = StringFormat.nextGroup(1939185450, composer, false);
            if (nextSlot == empty) {
                nextSlot = G.d_2.L("", policy);
                composer.f0(nextSlot);
            }
            G.d0_2 next = (G.d0_2) nextSlot;
            Object busySlot = StringFormat.nextGroup(1939186989, composer, false);
            if (busySlot == empty) {
                busySlot = G.d_2.L(Boolean.FALSE, policy);
                composer.f0(busySlot);
            }
            G.d0_2 busy = (G.d0_2) busySlot;
            composer.q(false);
            composer.V(1939189187);
            boolean sessionChanged = composer.i(session);
            Object actionSlot = composer.L();
            if (sessionChanged || actionSlot == empty) {
                actionSlot = new PaymentOrPasswordAction(session, current, next, busy, null, 0);
                composer.f0(actionSlot);
            }
            i3.c_2 action = (i3.c_2) actionSlot;
            composer.q(false);
            LoadStatus status = ComposeWidgets.rememberAction(action, composer);
            ComposeWidgets.Screen(RiderSupport.translate("account.password"), onBack, null, null, O.f_2.b(619931079, new ScreenLambda2(onBack, status, busy, current, next, 2), composer), composer, 24624, 12);
        }
        G.v0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ScreenUpdate(onBack, changed, 5);
        }
    }

    /**
     * Receipt for one trip, keyed on receiptId through RemoteResourceFetch variant 1. It shows a
     * spinner or an error with a retry while data is null; once loaded, it shows route, summary,
     * basis banner, fare lines, total and payment method.
     */
    public static final void ReceiptScreen(String receiptId, G.p_2 composer, int changed) {
        composer.X(-809694908);
        int dirty = changed | (composer.g(receiptId) ? 4 : 2);
        if ((dirty & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            AppSession session = AppSession.instance;
            if (session == null) {
                throw new IllegalStateException("Core.init was not called");
            }
            Object[] keys = {receiptId};
            composer.V(498529840);
            // The fetcher is rebuilt when the receiptId bits equal 4 or i(session) is true, and
            // receiptId is also the key for rememberLoaded.
            boolean keysChanged = ((dirty & 14) == 4) | composer.i(session);
            Object loadSlot = composer.L();
            if (keysChanged || loadSlot == G.l_2.a) {
                loadSlot = new RemoteResourceFetch(session, receiptId, null, 1);
                composer.f0(loadSlot);
            }
            i3.c_2 load = (i3.c_2) loadSlot;
            composer.q(false);
            kotlin.Pair loaded = rememberLoaded(keys, load, composer);
            UiState receiptState = (UiState) loaded.getFirst();
            i3.a_2 onChanged = (i3.a_2) loaded.getSecond();
            kotlinx.serialization.json.JsonObject receipt = (kotlinx.serialization.json.JsonObject) receiptState.data;
            composer.V(498533807);
            // While the data is null, loading chooses the spinner; otherwise the error text and a
            // retry button that calls the reload callback are shown. This path returns after
            // assigning NavigationEffect variant 0.
            if (receipt == null) {
                if (receiptState.loading) {
                    composer.V(498534935);
                    ComposeWidgets.Spinner(null, composer, 0, 1);
                } else {
                    composer.V(-1725268961);
                    ComposeWidgets.ErrorText(receiptState.error, null, composer, 0);
                    ComposeWidgets.Button(RiderSupport.translate("common.retry"), onChanged, null, null, null, false, false, false, composer, 0, 252);
                }
                composer.q(false);
                composer.q(false);
                G.v0_2 scope = composer.u();
                if (scope != null) {
                    scope.d = new NavigationEffect(receiptId, changed, 0);
                }
                return;
            } else {
                composer.q(false);
                String currency = ApiResponses.getString(receipt, "currency");
                r.J_2 arrangement = r.i_2.a;
                r.f_2 spacedBy = r.i_2.g(ComposeWidgets.itemSpacing);
                S.l_2 modifierCompanion = S.l_2.a;
                r.s_2 columnPolicy = r.q_2.a(spacedBy, S.b_2.p, composer, 6);
                int density = composer.P;
                G.p0_2 locals = composer.n();
                S.o_2 materialized = S.a_2.c(composer, modifierCompanion);
                r0.k_2.b.getClass();
                r0.i_2 create = r0.j_2.b;
                composer.Z();
                if (composer.O_3) {
                    composer.m(create);
                } else {
                    composer.i0();
                }
                G.d_2.V(composer, r0.j_2.f, columnPolicy);
                G.d_2.V(composer, r0.j_2.e, locals);
                r0.h_2 setDensity = r0.j_2.g;
                if (composer.O_3 || !j3.j_2.a(composer.L(), density)) {
                    ComposerGroup.updateKeyHash(density, composer, density, setDensity);
                }
                G.d_2.V(composer, r0.j_2.d, materialized);
                // Missing pickup or dropoff addresses fall back to the translated "rider.pickup"
                // and "rider.dest" texts, so the route line always has both ends around the arrow.
                String pickup = ApiResponses.getString(ApiResponses.getObject(receipt, "pickup"), "address");
                if (pickup == null) {
                    pickup = RiderSupport.translate("rider.pickup");
                }
                String dropoff = ApiResponses.getString(ApiResponses.getObject(receipt, "dropoff"), "address");
                if (dropoff == null) {
                    dropoff = RiderSupport.translate("rider.dest");
                }
                String route = ComposerGroup.concatThree(pickup, " \u2192 ", dropoff);
                D.D0_2.b(route, null, 0L, 0L, F0.k_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                String completedAt = ApiResponses.getString(receipt, "completed_at");
                String completedText = completedAt != null ? FormatUtils.formatDate(completedAt) : null;
                Number distance = ApiResponses.getNumber(receipt, "distance_m");
                String distanceText = null;
                if (distance != null) {
                    double distanceM = distance.doubleValue();
                    distanceText = FormatUtils.INSTANCE.formatDistance(distanceM);
                }
                Number duration = ApiResponses.getNumber(receipt, "duration_s");
                String durationText = null;
                if (duration != null) {
                    double durationS = duration.doubleValue();
                    FormatUtils instance = FormatUtils.INSTANCE;
                    // Seconds become minutes (example: 600 s gives 10.0). Math.max enforces a
                    // floor of 1, and a NaN value goes straight to 1 without calling l3.a_2.O.
                    double minutes = durationS / 60;
                    // at least one minute is shown
                    int max = Double.isNaN(minutes) ? 1 : Math.max(1, l3.a_2.O(minutes));
                    kotlin.Pair[] args = {new kotlin.Pair("n", max)};
                    durationText = RiderSupport.translateWith("common.min", args);
                }
                // Date, distance and duration texts can each be null when their fields are
                // missing. The three are handed, in that order, to W2.k_2.l0, and the result is
                // joined with " · " by W2.l_2.k0.
                List parts = W2.k_2.l0(new String[]{completedText, distanceText, durationText});
                String separator = " \u00b7 ";
                String summary = W2.l_2.k0(parts, separator, null, null, null, 62);
                D.D0_2.b(summary, null, AppTheme.currentColors(composer).textMuted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                composer.V(-292064542);
                // The banner appears only when basis is present and j3.j_2.a(basis, "UPFRONT") is
                // false; its label comes from enumLabel("receipt.basis", …) and it uses the INFO
                // style.
                if (ApiResponses.getString(receipt, "basis") != null && !j3.j_2.a(ApiResponses.getString(receipt, "basis"), "UPFRONT")) {
                    ComposeWidgets.Banner(FormatUtils.enumLabel("receipt.basis", ApiResponses.getString(receipt, "basis")), ButtonStyleType.INFO, null, null, composer, 48, 12);
                }
                composer.q(false);
                composer.V(-292060525);
                // One FareLine per component object, in list order. Every line uses the receipt's
                // currency, not a per-component one.
                List components = ApiResponses.getObjects(receipt, "components");
                Iterator it = components.iterator();
                while (it.hasNext()) {
                    Object obj = it.next();
                    kotlinx.serialization.json.JsonObject component = (kotlinx.serialization.json.JsonObject) obj;
                    FareLine(ApiResponses.getString(component, "code"), ApiResponses.getLong(component, "amount"), currency, ApiResponses.getBoolean(component, "included"), composer, 0);
                }
                composer.q(false);
                S.o_2 fill2 = androidx.compose.foundation.layout.c_2.a;
                r.J_2 arrangement2 = r.i_2.a;
                S.f_2 alignment = S.b_2.m;
                r.Y_2 measure = r.X_2.b(arrangement2, alignment, composer, 0);
                int density2 = composer.P;
                G.p0_2 locals1 = composer.n();
                S.o_2 materialized2 = S.a_2.c(composer, fill2);
                r0.k_2.b.getClass();
                r0.i_2 create2 = r0.j_2.b;
                composer.Z();
                if (composer.O_3) {
                    composer.m(create2);
                } else {
                    composer.i0();
                }
                r0.h_2 setMeasurePolicy = r0.j_2.f;
                G.d_2.V(composer, setMeasurePolicy, measure);
                r0.h_2 setLocalMap = r0.j_2.e;
                G.d_2.V(composer, setLocalMap, locals1);
                r0.h_2 setDensity2 = r0.j_2.g;
                if (composer.O_3 || !j3.j_2.a(composer.L(), density2)) {
                    ComposerGroup.updateKeyHash(density2, composer, density2, setDensity2);
                }
                r0.h_2 setModifier = r0.j_2.d;
                G.d_2.V(composer, setModifier, materialized2);
                // Total row: the label takes the r.Z_2.a() modifier, and both texts use the bold
                // value with the total formatted in the receipt currency.
                String label = RiderSupport.translate("quote.total");
                S.o_2 weight = r.Z_2.a();
                F0.k_2 bold = F0.k_2.i;
                D.D0_2.b(label, weight, 0L, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131036);
                FormatUtils formatUtils = FormatUtils.INSTANCE;
                D.D0_2.b(formatUtils.formatMoney(ApiResponses.getLong(receipt, "total"), currency), null, 0L, 0L, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                composer.q(true);
                r.Y_2 measure2 = r.X_2.b(arrangement2, alignment, composer, 0);
                int density3 = composer.P;
                G.p0_2 locals2 = composer.n();
                S.o_2 materialized3 = S.a_2.c(composer, fill2);
                composer.Z();
                if (composer.O_3) {
                    composer.m(create2);
                } else {
                    composer.i0();
                }
                G.d_2.V(composer, setMeasurePolicy, measure2);
                G.d_2.V(composer, setLocalMap, locals2);
                if (composer.O_3 || !j3.j_2.a(composer.L(), density3)) {
                    ComposerGroup.updateKeyHash(density3, composer, density3, setDensity2);
                }
                G.d_2.V(composer, setModifier, materialized3);
                // Payment row in the same layout, labelled from "quote.pay" and showing
                // enumLabel("pay", payment_method_type).
                String label2 = RiderSupport.translate("quote.pay");
                S.o_2 weight2 = r.Z_2.a();
                D.D0_2.b(label2, weight2, AppTheme.currentColors(composer).textSecondary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131064);
                D.D0_2.b(FormatUtils.enumLabel("pay", ApiResponses.getString(receipt, "payment_method_type")), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                composer.q(true);
                // The first two q(true) calls close the payment row; this last one closes the
                // column opened at 967.
                composer.q(true);
            }
        }
        G.v0_2 scope2 = composer.u();
        if (scope2 != null) {
            scope2.d = new NavigationEffect(receiptId, changed, 1);
        }
    }

    /**
     * Support hub. A selected topic opens TopicScreen, and a creating flag opens NewRequestScreen;
     * the selected topic is checked first. Otherwise the list loaded with fetcher variant 6 is
     * shown through ScreenLambda. Each path assigns its own SupportPanelUpdate variant, 0 to 2.
     */
    public static final void SupportPanel(i3.a_2 onClose, i3.a_2 onSafety, G.p_2 composer, int changed) {
        j3.j_2.e(onClose, "onClose");
        j3.j_2.e(onSafety, "onSafety");
        composer.X(290475124);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.i(onClose) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.i(onSafety) ? 32 : 16;
        }
        if ((dirty & 19) != 18 || !composer.C()) {
            AppSession session = AppSession.instance;
            if (session == null) {
                throw new IllegalStateException("Core.init was not called");
            }
            composer.V(100337549);
            Object selectedSlot = composer.L();
            G.X_2 empty = G.l_2.a;
            G.X_2 policy = G.X_2.i;
            if (selectedSlot == empty) {
                selectedSlot = G.d_2.L(null, policy);
                composer.f0(selectedSlot);
            }
            G.d0_2 selected = (G.d0_2) selectedSlot;
            Object creatingSlot = StringFormat.nextGroup(100339557, composer, false);
            if (creatingSlot == empty) {
                creatingSlot = G.d_2.L(Boolean.FALSE, policy);
                composer.f0(creatingSlot);
            }
            G.d0_2 creating = (G.d0_2) creatingSlot;
            composer.q(false);
            Object[] keys = new Object[0];
            composer.V(100341911);
            boolean sessionChanged = composer.i(session);
            Object loadSlot = composer.L();
            if (sessionChanged || loadSlot == empty) {
                loadSlot = new ProfileAndWalletFetcher(6, null, session);
                composer.f0(loadSlot);
            }
            i3.c_2 load = (i3.c_2) loadSlot;
            composer.q(false);
            kotlin.Pair loaded = rememberLoaded(keys, load, composer);
            UiState topicsState = (UiState) loaded.getFirst();
            i3.a_2 onChanged = (i3.a_2) loaded.getSecond();
            String value2 = (String) selected.getValue();
            composer.V(100343985);
            if (value2 != null) {
                composer.V(-646972902);
                boolean reloadChanged = composer.g(onChanged);
                Object backSlot = composer.L();
                if (reloadChanged || backSlot == empty) {
                    // StateSetter variant 1 gets the list reload and the selection holder, and is
                    // rebuilt when g(onChanged) is true; backing out of a topic can therefore
                    // refresh the list.
                    backSlot = new StateSetter(onChanged, selected, 1);
                    composer.f0(backSlot);
                }
                i3.a_2 function0 = (i3.a_2) backSlot;
                composer.q(false);
                TopicScreen(value2, function0, composer, 0);
                composer.q(false);
                G.v0_2 scope = composer.u();
                if (scope != null) {
                    scope.d = new SupportPanelUpdate(onClose, onSafety, changed, 0);
                    return;
                }
                return;
            }
            composer.q(false);
            composer.V(100347722);
            if (((Boolean) creating.getValue()).booleanValue()) {
                composer.V(100348599);
                Object cancelSlot = composer.L();
                if (cancelSlot == empty) {
                    // ToggleAction variant 10 cancels the form through the creating holder.
                    // ConfirmDeleteAction variant 0 gets both holders, so a created request can
                    // close the form and select the new topic.
                    cancelSlot = new ToggleAction(creating, 10);
                    composer.f0(cancelSlot);
                }
                i3.a_2 function02 = (i3.a_2) cancelSlot;
                Object createdSlot = StringFormat.nextGroup(100349364, composer, false);
                if (createdSlot == empty) {
                    createdSlot = new ConfirmDeleteAction(creating, selected, 0);
                    composer.f0(createdSlot);
                }
                i3.c_2 function1 = (i3.c_2) createdSlot;
                composer.q(false);
                // ((dirty << 3) & 896) moves the onSafety bits 32/16 to 256/128,
                // NewRequestScreen's third slot, and 54 is 48|6. Example: onSafety bits 32 give
                // 256 | 54 = 310.
                NewRequestScreen(function02, function1, onSafety, composer, ((dirty << 3) & 896) | 54);
                composer.q(false);
                G.v0_2 scope2 = composer.u();
                if (scope2 != null) {
                    scope2.d = new SupportPanelUpdate(onClose, onSafety, changed, 1);
                    return;
                }
                return;
            }
            composer.q(false);
            ComposeWidgets.Screen(RiderSupport.translate("support.title"), onClose, null, null, O.f_2.b(2021441281, new ScreenLambda(topicsState, creating, selected), composer), composer, (dirty << 3) & 112 | 24576, 12);
        } else {
            composer.Q();
        }
        G.v0_2 scope3 = composer.u();
        if (scope3 != null) {
            scope3.d = new SupportPanelUpdate(onClose, onSafety, changed, 2);
        }
    }

    /**
     * Trip history. It loads with SessionLoader variant 1 and keeps a receipt id holder starting
     * at null. A non-null id shows ReceiptContent variant 1, which ToggleAction variant 11 closes;
     * otherwise CancelDialogContent gets the list, its reload and the holder.
     */
    public static final void TripsScreen(i3.a_2 onClose, G.p_2 composer, int changed) {
        composer.X(-1262584313);
        // The onClose bits are always ORed in. changed2 decides the skip and the shifted flags,
        // while ScreenUpdate receives the caller's original changed.
        int changed2 = changed | (composer.i(onClose) ? 4 : 2);
        if ((changed2 & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            AppSession session = AppSession.instance;
            if (session == null) {
                throw new IllegalStateException("Core.init was not called");
            }
            PartyRole role = PartyRole.RIDER;
            Object[] keys = new Object[0];
            composer.V(-697235434);
            boolean loadChanged = composer.i(session) | composer.h(true);
            Object loadSlot = composer.L();
            G.X_2 empty = G.l_2.a;
            if (loadChanged || loadSlot == empty) {
                loadSlot = new SessionLoader(session, true, null, 1);
                composer.f0(loadSlot);
            }
            i3.c_2 load = (i3.c_2) loadSlot;
            composer.q(false);
            kotlin.Pair loaded = rememberLoaded(keys, load, composer);
            UiState tripsState = (UiState) loaded.getFirst();
            i3.a_2 reload = (i3.a_2) loaded.getSecond();
            composer.V(-697231156);
            Object receiptSlot = composer.L();
            if (receiptSlot == empty) {
                receiptSlot = G.d_2.L(null, G.X_2.i);
                composer.f0(receiptSlot);
            }
            G.d0_2 receiptId = (G.d0_2) receiptSlot;
            composer.q(false);
            String value = (String) receiptId.getValue();
            composer.V(-697229299);
            if (value != null) {
                String title = RiderSupport.translate("receipt.title");
                composer.V(-1310038893);
                Object closeSlot = composer.L();
                if (closeSlot == empty) {
                    closeSlot = new ToggleAction(receiptId, 11);
                    composer.f0(closeSlot);
                }
                i3.a_2 function0 = (i3.a_2) closeSlot;
                composer.q(false);
                ComposeWidgets.Screen(title, function0, null, null, O.f_2.b(1228616775, new ReceiptContent(value, 1), composer), composer, 24624, 12);
                composer.q(false);
                G.v0_2 scope = composer.u();
                if (scope != null) {
                    scope.d = new ScreenUpdate(onClose, changed, 3);
                    return;
                }
                return;
            }
            composer.q(false);
            ComposeWidgets.Screen(RiderSupport.translate("menu.trips"), onClose, null, null, O.f_2.b(-1216308204, new CancelDialogContent(tripsState, reload, true, receiptId), composer), composer, (changed2 << 3) & 112 | 24576, 12);
        }
        G.v0_2 scope2 = composer.u();
        if (scope2 != null) {
            scope2.d = new ScreenUpdate(onClose, changed, 4);
        }
    }

    /**
     * Tone for a case status: WAITING_USER gives WARN; RESOLVED, CLOSED and AUTO_RESOLVED give OK;
     * null or any other value, including an unknown new status, gives INFO.
     */
    public static final ButtonStyleType statusTone(String status) {
        if (status != null) {
            switch (status) {
				case "WAITING_USER":
					return ButtonStyleType.WARN;
                case "RESOLVED":
				case "CLOSED":
				case "AUTO_RESOLVED":
					return ButtonStyleType.OK;
            }
        }
        return ButtonStyleType.INFO;
    }

    /**
     * Keeps only the JsonObject elements of a JsonArray, in order. Example: [{...}, 5, {...}]
     * gives two objects. A non-array or null element gives W2.u_2.d; an array, even an empty one,
     * gives a new ArrayList.
     */
    public static final List<kotlinx.serialization.json.JsonObject> asObjectList(kotlinx.serialization.json.JsonElement element) {
        Iterable iterable;
        if (element instanceof kotlinx.serialization.json.JsonArray) {
            iterable = (kotlinx.serialization.json.JsonArray) element;
        } else {
            iterable = null;
        }
        if (iterable != null) {
            ArrayList list = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                kotlinx.serialization.json.JsonObject field = null;
                if (item instanceof kotlinx.serialization.json.JsonObject) {
                    field = (kotlinx.serialization.json.JsonObject) item;
                }
                if (field != null) {
                    list.add(field);
                }
            }
            return list;
        }
        return W2.u_2.d;
    }

    /**
     * "es" and "pt" both give "es", and every other code gives "en", so the result is always one
     * of two values.
     */
    public static final String currentLanguage() {
        String lang = FormatUtils.language.getValue().code;
        if (!j3.j_2.a(lang, "es") && !j3.j_2.a(lang, "pt")) {
            return "en";
        }
        return "es";
    }

    /**
     * Loading helper used by the screens above. It keeps a counter, a UiState holder that is
     * recreated as UiState(null, null, true) when g() is true for any key, and a LoadCoroutine,
     * which G.U_2 starts with the key array plus the counter value. It returns the current UiState
     * with a ResetCallback bound to the counter.
     */
    public static final kotlin.Pair rememberLoaded(Object[] keys, i3.c_2 load, G.p_2 composer) {
        j3.j_2.e(load, "load");
        composer.V(1363519479);
        composer.V(1885835296);
        Object counterSlot = composer.L();
        G.X_2 empty = G.l_2.a;
        if (counterSlot == empty) {
            // This counter is the same kind of holder as sink in SupportRoot; ResetCallback is the
            // only thing here that receives it.
            counterSlot = G.d_2.J(0);
            composer.f0(counterSlot);
        }
        G.i0_2 sink = (G.i0_2) counterSlot;
        composer.q(false);
        boolean keysChanged = false;
        // With zero keys the loop never runs, so keysChanged stays false and the holder is created
        // only once. Screens that pass new Object[0] get one holder for their lifetime.
        for (Object key : keys) {
            keysChanged |= composer.g(key);
        }
        Object stateSlot = composer.L();
        G.X_2 policy = G.X_2.i;
        if (keysChanged || stateSlot == empty) {
            stateSlot = G.d_2.L(new UiState(null, null, true), policy);
            composer.f0(stateSlot);
        }
        G.d0_2 uiState = (G.d0_2) stateSlot;
        // the reload counter is part of the effect keys so that a reload restarts the load
        G.q0_2 arrayBuilder = new G.q0_2(2);
        // Effect keys are the caller's keys followed by the counter value. Example: {receiptId}
        // becomes [receiptId, counter], so a new receipt id or a counter change both yield a
        // different key set.
        arrayBuilder.d(keys);
        arrayBuilder.b(sink.g());
        ArrayList arrayList = arrayBuilder.d;
        Object[] effectKeys = arrayList.toArray(new Object[arrayList.size()]);
        composer.V(1885840199);
        // The coroutine object is rebuilt when a new state holder or a new load function appears,
        // so it never writes into a discarded holder.
        boolean effectChanged = composer.g(uiState) | composer.i(load);
        Object effectSlot = composer.L();
        if (effectChanged || effectSlot == empty) {
            effectSlot = new LoadCoroutine(load, uiState, null);
            composer.f0(effectSlot);
        }
        i3.e_2 effect = (i3.e_2) effectSlot;
        composer.q(false);
        kotlin.coroutines.CoroutineContext coroutineContext = composer.b.h();
        Object[] effectKeysCopy = Arrays.copyOf(effectKeys, effectKeys.length);
        boolean effectKeysChanged = false;
        for (Object key : effectKeysCopy) {
            effectKeysChanged |= composer.g(key);
        }
        Object launchedSlot = composer.L();
        // A new G.U_2 is created from the composer's coroutine context and the effect only when a
        // key reported change or on the first pass; otherwise the existing one stays.
        if (effectKeysChanged || launchedSlot == empty) {
            G.U_2 launched = new G.U_2(coroutineContext, effect);
            composer.f0(launched);
        }
        UiState current = (UiState) uiState.getValue();
        composer.V(1885847082);
        Object resetSlot = composer.L();
        if (resetSlot == empty) {
            // The reset callback is built once; sink is the same holder on every pass, so it needs
            // no keys.
            resetSlot = new ResetCallback(sink, 0);
            composer.f0(resetSlot);
        }
        i3.a_2 reset = (i3.a_2) resetSlot;
        composer.q(false);
        kotlin.Pair pair = new kotlin.Pair(current, reset);
        composer.q(false);
        return pair;
    }

    /**
     * Shrinks encoded image bytes so the longer side is at most maxSide, and returns JPEG bytes at
     * quality 82. It returns null when the bytes cannot be decoded into a Bitmap.
     */
    public static final byte[] compressImage(int maxSide, byte[] bytes) {
        Bitmap result;
        j3.j_2.e(bytes, "bytes");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the full decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int scale = 1;
        // Doubles the power-of-two sample size while half of the current reduced side still
        // reaches maxSide. Example: 4000x3000 with 1024 goes from 1 to 2 (2000 ≥ 1024), then stops
        // (1000 < 1024).
        while (Math.max(options.outWidth, options.outHeight) / (scale * 2) >= maxSide) {
            scale *= 2;
        }
        int length = bytes.length;
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        // Subsampling decodes at roughly 1/scale of each side, which keeps memory low before the
        // exact resize.
        options2.inSampleSize = scale;
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, length, options2);
        if (decoded == null) {
            return null;
        }
        Bitmap bitmap = decoded;
        // Exact factor for the subsampled bitmap. Example: 2000x1500 with 1024 gives 0.512 and
        // 1024x768; images already within maxSide give a factor ≥ 1 and keep their size.
        float scale2 = maxSide / ((float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale2 < 1.0f) {
            int w = (int) (bitmap.getWidth() * scale2);
            result = Bitmap.createScaledBitmap(bitmap, w, (int) (bitmap.getHeight() * scale2), true);
        } else {
            result = bitmap;
        }
        j3.j_2.b(result);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Output is always JPEG at quality 82, whatever the input format, so PNG transparency is
        // not kept.
        result.compress(Bitmap.CompressFormat.JPEG, 82, out);
        return out.toByteArray();
    }
}
