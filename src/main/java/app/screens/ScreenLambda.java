/*
 * Draws one of nine screen fragments, chosen by kind: trip-cancel buttons, a chat attachment bar,
 * the support ticket list, the SOS panel, map cache settings, a wallet row, a saved payment card
 * row, city selection, and a driver and vehicle card. The kind and three untyped slots are fixed
 * at construction, and g casts the slots to whatever types the chosen case expects. Each case
 * follows the same pattern. It reads the flags, builds its click handlers, reuses each handler
 * unless a change check or the empty marker G.l_2.a forces a rebuild, and passes those handlers to
 * ComposeWidgets and the other drawing helpers.
 */
package app.screens;

import android.content.Context;

import app.json.ApiResponses;
import i18n.FormatUtils;
import app.support.RiderSupport;
import app.map.AppTheme;
import app.map.ButtonStyle;
import app.map.ComposeWidgets;
import app.map.LoadStatus;
import app.map.ButtonStyleType;
import app.payment.CityStore;
import app.payment.CityStoreAction;
import app.payment.ValueSetter;
import app.ride.TripScreens;
import app.ride.quote.RideUiUtils;
import app.session.AppSession;
import app.session.LoadedConfig;
import roads.MapLocation;
import app.ui.SharedHelpers;
import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import traffic.TrafficUtils;

/**
 * Composable content blocks of several screens; {@link #kind} selects which one is drawn.
 */
public final class ScreenLambda implements i3.f_2 {
    /**
     * Selects the branch in g: 0 to 6 pick their own cases, 7 delegates to citySelectionContent,
     * and any other value falls to the driver card branch.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on kind. For example, it is a callback for kind 0, a
     * CityStore for kind 7 and a driver JsonObject for the default branch. A mismatch between kind
     * and slot types fails only later, at the cast inside g.
     */
    public final Object t_first;
    /**
     * Second untyped slot. Depending on kind it holds a state object, a callback, a Context or a
     * balance JsonObject. For kinds 5 and 6 it may be null without harm, because kind 5 checks it
     * for null before use and kind 6 only passes it on.
     */
    public final Object t_second;
    /**
     * Third untyped slot. It is most often the LoadStatus or AppSession a branch depends on; for
     * the default branch it is a vehicle JsonObject that may be null.
     */
    public final Object t_third;

    /**
     * Fixes kind 2, the support ticket list. UiState goes to t_first, the "new ticket" state to
     * t_second, and the selected-ticket state to t_third.
     */
    public ScreenLambda(UiState state, G.d0_2 newTicketOpen, G.d0_2 selectedTicket) {
        kind = 2;
        t_first = state;
        t_second = newTicketOpen;
        this.t_third = selectedTicket;
    }

    /**
     * Body for kind 7. It reads the CityStore in t_first, the locate callback in t_second and the
     * AppSession in t_third. It draws, in order: the error text, an optional retry button, an
     * optional location-off banner, the locate button, and then either a no-city banner or a
     * heading with one card per city.
     */
    private final Object citySelectionContent(Object receiver, Object composerArg, Object flags) {
        G.p_2 composer = (G.p_2) composerArg;
        int changed = ((Number) flags).intValue();
        // 0x11 is 17, so the test is true only when bit 4 is set and bit 0 is clear. For example,
        // flags 16 gives 16 & 17 = 16, and then, if composer.C() returns true, only composer.Q()
        // runs. Flags 17 gives 17 and goes on to draw.
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            // Both the error text and the retry check read the same cities.error state, so whether
            // the retry button appears follows the error shown above it.
            CityStore cities = (CityStore) t_first;
            G.l0_2 error = cities.error;
            // Called even when the error value is null, so the widget itself decides what a null
            // error looks like.
            ComposeWidgets.ErrorText((Throwable) error.getValue(), null, composer, 0);
            composer.V(-708985181);
            Throwable failure = (Throwable) error.getValue();
            // Marker value compared against composer.L() throughout this method; a slot equal to
            // it means no handler has been built yet.
            G.X_2 empty = G.l_2.a;
            AppSession session = (AppSession) this.t_third;
            // The retry button appears only when there is an error. Its V/q(false) pair sits
            // inside this check, so the outer V at -708985181 is still closed by the q(false)
            // after the block on both paths.
            if (failure != null) {
                String retryLabel = RiderSupport.tr("common.retry");
                composer.V(-708983677);
                // The bitwise | rather than || makes both composer.i calls run every time, even
                // when the first already reports a change.
                boolean changedAny = composer.i(cities) | composer.i(session);
                Object retry = composer.L();
                // A new CityStoreAction is built only when the store or session changed, or no
                // handler exists yet; otherwise the handler read from composer.L() is reused.
                if (changedAny || retry == empty) {
                    retry = new CityStoreAction(cities, session, 2);
                    composer.f0(retry);
                }
                i3.a_2 onRetry = (i3.a_2) retry;
                composer.q(false);
                ComposeWidgets.Button(retryLabel, onRetry, null, null, null, false, false, true, composer, 12582912, 124);
            }
            composer.q(false);
            composer.V(-708982198);
            // The warning banner shows whenever session.location reports disabled, independent of
            // whether the locate button below is active.
            if (!session.location.isEnabled()) {
                ComposeWidgets.Banner(RiderSupport.tr("loc.off"), ButtonStyleType.WARN, null, null, composer, 48, 12);
            }
            composer.q(false);
            // The label and notLocating are both taken from cities.isLocating(). While a lookup
            // runs, the button shows the locating text and receives false in its seventh argument.
            String locateLabel = cities.isLocating() ? RiderSupport.tr("rider.pickup.locating") : RiderSupport.tr("pick.me");
            boolean notLocating = !cities.isLocating();
            composer.V(-708977916);
            // t_second is cast to a callback here and wrapped in ValueSetter with selector 4. The
            // wrapper is rebuilt only when composer.g reports this callback changed, or the slot
            // is still empty.
            i3.c_2 onLocate = (i3.c_2) t_second;
            boolean locateChanged = composer.g(onLocate);
            Object locate = composer.L();
            if (locateChanged || locate == empty) {
                locate = new ValueSetter(4, onLocate);
                composer.f0(locate);
            }
            i3.a_2 onLocateClick = (i3.a_2) locate;
            composer.q(false);
            ComposeWidgets.Button(locateLabel, onLocateClick, null, null, "current-location", false, notLocating, true, composer, 12607488, 44);
            // A null list and an empty list lead to different output: null draws neither the
            // banner nor any city, while empty draws only the no-city banner.
            List cityList = (List) cities.cityList.getValue();
            composer.V(-708973678);
            // The brand name comes from the session's config state, not from the city store, so
            // this banner depends on config having loaded.
            if (cityList != null && cityList.isEmpty()) {
                Object config = ((kotlinx.coroutines.flow.MutableStateFlow) session.config.state).getValue();
                LoadedConfig loaded;
                // Any config state that is not a LoadedConfig, such as one still loading, leaves
                // loaded null. ApiResponses.getString then receives null data.
                if (config instanceof LoadedConfig) {
                    loaded = (LoadedConfig) config;
                } else {
                    loaded = null;
                }
                String brandValue = ApiResponses.getString(loaded != null ? loaded.data : null, "brand");
                // A missing brand becomes an empty string, so the "brand" placeholder is still
                // filled.
                String brand = brandValue == null ? "" : brandValue;
                ComposeWidgets.Banner(RiderSupport.tr("rider.nocity", new kotlin.Pair("brand", brand)), ButtonStyleType.INFO, null, null, composer, 48, 12);
            }
            composer.q(false);
            // This check is the complement of the one above for a non-null list, so for any
            // non-null list exactly one of the banner or the city list is drawn.
            if (cityList != null && !cityList.isEmpty()) {
                String chooseLabel = RiderSupport.tr("rider.city.choose");
                F0.k_2 titleWeight = F0.k_2.i;
                D.D0_2.b(chooseLabel, null, 0L, RiderSupport.sp(20), titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0,
                        131030);
                // Each element is cast to JsonObject. A list holding any other element type would
                // fail at this loop rather than when the list is produced.
                for (kotlinx.serialization.json.JsonObject city : (List<kotlinx.serialization.json.JsonObject>) cityList) {
                    composer.V(-708961271);
                    // Keys each city's handler on session, store and city together, so replacing
                    // any of the three rebuilds that city's ActionLambda on the next pass.
                    boolean cityChanged = composer.i(session) | composer.i(cities) | composer.i(city);
                    Object pick = composer.L();
                    if (cityChanged || pick == empty) {
                        // Selector 11 picks the ActionLambda behaviour for choosing a city; the
                        // same captured session, store and city are used when the card is clicked.
                        pick = new ActionLambda(session, cities, city, 11);
                        composer.f0(pick);
                    }
                    i3.a_2 onPick = (i3.a_2) pick;
                    composer.q(false);
                    // The card body is drawn by a CardContentRenderer with selector 5 for this
                    // city, wrapped through O.f_2.b with its own fixed key.
                    ComposeWidgets.Card(null, null, onPick, O.f_2.b(1965229014, new CardContentRenderer(city, 5), composer), composer, 3072, 3);
                }
            }
        }
        // Every branch returns V2.A_2.a, whether it drew content or took the composer.Q() path.
        return V2.A_2.a;
    }

    /**
     * Dispatches on kind. Each case casts composerArg to G.p_2 and flags to a Number. The receiver
     * argument is only passed on, to citySelectionContent, in case 7.
     */
    @Override
    public final Object g(Object receiver, Object composerArg, Object flags) {
        switch (this.kind) {
            // Trip-cancel action bar: t_first is the keep callback, t_second the chosen-reason
            // state, and t_third the LoadStatus of the cancel request.
            case 0:
                {
                    G.p_2 composer = (G.p_2) composerArg;
                    int changed = ((Number) flags).intValue();
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        String keepLabel = RiderSupport.tr("trip.cancel.keep");
                        ButtonStyle primary = ButtonStyle.PRIMARY;
                        // The keep button takes t_first directly as its handler, so no cached
                        // wrapper is needed and a new callback passed in is used at once.
                        ComposeWidgets.Button(keepLabel, (i3.a_2) t_first, null, primary, null, false, false, true, composer, 12585984, 116);
                        String cancelLabel = RiderSupport.tr("trip.cancel.do");
                        ButtonStyle danger = ButtonStyle.DANGER;
                        // A reason counts as chosen only when t_second holds a non-null String.
                        // Until then the cancel button receives false in its seventh argument.
                        boolean reasonChosen = (String) ((G.d0_2) t_second).getValue() != null;
                        LoadStatus status = (LoadStatus) this.t_third;
                        boolean busy = status.isBusy();
                        composer.V(-1131654888);
                        boolean statusChanged = composer.i(status);
                        Object cancel = composer.L();
                        // SubmitAction with selector 1 is rebuilt only when the LoadStatus
                        // instance changes, so a new request status gets a new handler.
                        if (statusChanged || cancel == G.l_2.a) {
                            cancel = new SubmitAction(status, 1);
                            composer.f0(cancel);
                        }
                        i3.a_2 onCancel = (i3.a_2) cancel;
                        composer.q(false);
                        // busy is passed in the sixth position and reasonChosen in the seventh, so
                        // the button reflects both the running request and whether a reason
                        // exists.
                        ComposeWidgets.Button(cancelLabel, onCancel, null, danger, null, busy, reasonChosen, true, composer, 12585984, 20);
                    }
                    return V2.A_2.a;
                }
            // Chat attachment bar: t_first is the Attachment, t_second the text state, and t_third
            // the ChatRepository that sends it.
            case 1:
                {
                    G.p_2 composer = (G.p_2) composerArg;
                    int changed = ((Number) flags).intValue();
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        // Row holding the cancel and send buttons
                        r.f_2 spacing = r.i_2.g(ComposeWidgets.spacingMd);
                        S.l_2 modifier = S.l_2.a;
                        // The row spaces its children by ComposeWidgets.spacingMd. The steps up to
                        // the materialized modifier set up this row and recur for every row and
                        // column in this file.
                        r.Y_2 rowPolicy = r.X_2.b(spacing, S.b_2.m, composer, 6);
                        int keyHash = composer.P;
                        G.p0_2 locals = composer.n();
                        S.o_2 materialized = S.a_2.c(composer, modifier);
                        r0.i_2 factory = r0.j_2.b;
                        composer.Z();
                        // The composer.O_3 check picks between m(factory) and i0() before the
                        // row's policy, locals and modifier are applied.
                        if (composer.O_3) {
                            composer.m(factory);
                        } else {
                            composer.i0();
                        }
                        G.d_2.V(composer, r0.j_2.f, rowPolicy);
                        G.d_2.V(composer, r0.j_2.e, locals);
                        r0.h_2 setKeyHash = r0.j_2.g;
                        // The key hash is applied through B.m_2.o when composer.O_3 is true or
                        // when the value from composer.L() differs from keyHash.
                        if (composer.O_3 || !j3.j_2.a(composer.L(), keyHash)) {
                            B.m_2.o(keyHash, composer, keyHash, setKeyHash);
                        }
                        G.d_2.V(composer, r0.j_2.d, materialized);
                        String cancelLabel = RiderSupport.tr("common.cancel");
                        composer.V(2103975145);
                        // The cancel handler is keyed only on the attachment. It still captures
                        // the text state t_second, so a new text state alone does not rebuild it.
                        Attachment chat = (Attachment) t_first;
                        boolean chatChanged = composer.i(chat);
                        Object cancel = composer.L();
                        G.X_2 empty = G.l_2.a;
                        G.d0_2 text = (G.d0_2) t_second;
                        if (chatChanged || cancel == empty) {
                            // CachedFileDeleter with selector 1 gets the attachment and the text
                            // state for when cancel is pressed.
                            cancel = new CachedFileDeleter(chat, text, 1);
                            composer.f0(cancel);
                        }
                        i3.a_2 onCancel = (i3.a_2) cancel;
                        composer.q(false);
                        // Both buttons get r.Z_2.a() as their modifier, the same call used for the
                        // weighted columns elsewhere in this file.
                        ComposeWidgets.Button(cancelLabel, onCancel, r.Z_2.a(), null, null, false, false, false, composer, 0, 248);
                        String sendLabel = RiderSupport.tr("common.send");
                        composer.V(2103980042);
                        ChatRepository controller = (ChatRepository) this.t_third;
                        boolean changedAny = composer.i(controller) | composer.i(chat);
                        Object send = composer.L();
                        if (changedAny || send == empty) {
                            // The send handler is rebuilt when either the repository or the
                            // attachment changes. Like cancel, it captures t_second without keying
                            // on it.
                            send = new ActionCallback2(controller, chat, text, 1);
                            composer.f0(send);
                        }
                        i3.a_2 onSend = (i3.a_2) send;
                        composer.q(false);
                        ComposeWidgets.Button(sendLabel, onSend, r.Z_2.a(), ButtonStyle.PRIMARY, "arrow-up", false, false, false, composer, 27648, 224);
                        // Matches the single Z() row opened above. Every branch here pairs each
                        // Z() with a later q(true), and each V with a q(false).
                        composer.q(true);
                    }
                    return V2.A_2.a;
                }
            // Support ticket list: a new-ticket button, a spinner, error text, an empty message,
            // and one card per ticket.
            case 2:
                {
                    G.p_2 composer = (G.p_2) composerArg;
                    int changed = ((Number) flags).intValue();
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        String newLabel = RiderSupport.tr("support.new");
                        composer.V(-646962635);
                        // The handler has no change key and is built only once, when the slot is
                        // empty. A ToggleAction made here keeps the first t_second state even if a
                        // different one is passed later.
                        Object open = composer.L();
                        G.X_2 empty = G.l_2.a;
                        if (open == empty) {
                            open = new ToggleAction((G.d0_2) t_second, 21);
                            composer.f0(open);
                        }
                        i3.a_2 onNew = (i3.a_2) open;
                        composer.q(false);
                        ComposeWidgets.Button(newLabel, onNew, null, ButtonStyle.PRIMARY, "plus", false, false, true, composer, 12610608, 100);
                        composer.V(-646959886);
                        UiState state = (UiState) t_first;
                        boolean loading = state.loading;
                        Object value = state.data;
                        // The spinner shows only on the first load, while no data exists. A reload
                        // with tickets already present keeps the list visible without a spinner.
                        if (loading && value == null) {
                            ComposeWidgets.Spinner(null, composer, 0, 1);
                        }
                        composer.q(false);
                        ComposeWidgets.ErrorText(state.error, null, composer, 0);
                        composer.V(-646957070);
                        // state.data is treated as the ticket list. Any other non-list value would
                        // fail at this cast.
                        List tickets = (List) value;
                        // The empty message needs a non-null, empty list. A null list shows no
                        // message and goes to the loop through the fallback below.
                        if (tickets != null && tickets.isEmpty()) {
                            D.D0_2.b(RiderSupport.tr("support.empty"), null, AppTheme.currentColors(composer).textMuted, 0L, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                        }
                        composer.q(false);
                        // When tickets is null the loop iterates W2.u_2.d instead.
                        for (kotlinx.serialization.json.JsonObject ticket : (List<kotlinx.serialization.json.JsonObject>) (tickets == null ? W2.u_2.d : tickets)) {
                            composer.V(-646952099);
                            boolean ticketChanged = composer.i(ticket);
                            Object select = composer.L();
                            // Each card's ItemSelectAction is keyed on its ticket only. It
                            // captures the selected-ticket state t_third at build time, and
                            // selector 0 fixes its behaviour.
                            if (ticketChanged || select == empty) {
                                select = new ItemSelectAction(ticket, (G.d0_2) this.t_third, 0);
                                composer.f0(select);
                            }
                            i3.a_2 onSelect = (i3.a_2) select;
                            composer.q(false);
                            // CardContentRenderer with selector 2 draws the ticket's body inside
                            // the clickable card.
                            ComposeWidgets.Card(null, null, onSelect, O.f_2.b(1228956896, new CardContentRenderer(ticket, 2), composer), composer, 3072, 3);
                        }
                    }
                    return V2.A_2.a;
                }
            // SOS panel: t_third is the send status, t_first the phone number as a String, and
            // t_second the Android Context used to place the call.
            case 3:
                {
                    G.p_2 composer = (G.p_2) composerArg;
                    int changed = ((Number) flags).intValue();
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        String sendLabel = RiderSupport.tr("safety.sos.send");
                        ButtonStyle sos = ButtonStyle.SOS;
                        // The send button's busy flag is read from the same LoadStatus that keys
                        // its SubmitAction.
                        LoadStatus status = (LoadStatus) this.t_third;
                        boolean busy = status.isBusy();
                        composer.V(-2093257694);
                        boolean statusChanged = composer.i(status);
                        Object send = composer.L();
                        G.X_2 empty = G.l_2.a;
                        if (statusChanged || send == empty) {
                            // SubmitAction with selector 14 is the SOS send action, rebuilt when
                            // the status instance changes.
                            send = new SubmitAction(status, 14);
                            composer.f0(send);
                        }
                        i3.a_2 onSend = (i3.a_2) send;
                        composer.q(false);
                        ComposeWidgets.Button(sendLabel, onSend, null, sos, null, busy, false, true, composer, 12585984, 84);
                        composer.V(-2093254066);
                        Context context = (Context) t_second;
                        boolean contextChanged = composer.i(context);
                        String number = (String) t_first;
                        // The call handler depends on both the context and the number. A new
                        // number, with the same context, still rebuilds the ContextAction so the
                        // right number is dialed.
                        boolean changedAny = contextChanged | composer.g(number);
                        Object call = composer.L();
                        if (changedAny || call == empty) {
                            call = new ContextAction(3, context, number);
                            composer.f0(call);
                        }
                        i3.a_2 onCall = (i3.a_2) call;
                        composer.q(false);
                        // EmergencyButton receives the number for display along with the handler
                        // that captured it.
                        SafetyComponents.EmergencyButton(number, onCall, composer, 0);
                    }
                    return V2.A_2.a;
                }
            // Map cache settings: t_first is the MapLocation cache, t_second an int state used as
            // a refresh counter, and t_third the AppSession.
            case 4:
                {
                    // Declared outside the cache-size block so the sum starts at 0 on each pass
                    // that recomputes it.
                    long totalBytes = 0L;
                    G.p_2 composer = (G.p_2) composerArg;
                    int changed = ((Number) flags).intValue();
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        D.D0_2.b(RiderSupport.tr("settings.map.sub"), null, AppTheme.currentColors(composer).textSecondary, RiderSupport.sp(13), null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        composer.V(494499789);
                        MapLocation cache = (MapLocation) t_first;
                        Object limitState = composer.L();
                        G.X_2 empty = G.l_2.a;
                        // The limit state is seeded from cache.cacheLimit only when the slot is
                        // empty. Later changes to cacheLimit are not picked up by this state
                        // unless the slot is reset.
                        if (limitState == empty) {
                            limitState = G.d_2.L(cache.cacheLimit, G.X_2.i);
                            composer.f0(limitState);
                        }
                        G.d0_2 limit = (G.d0_2) limitState;
                        composer.q(false);
                        List options = MapLocation.limitOptions;
                        // The current limit is read from the local state rather than from the
                        // cache, so the chip selection follows the state that the select handler
                        // is given.
                        Long selected = ((Number) limit.getValue()).longValue();
                        composer.V(494502646);
                        Object label = composer.L();
                        if (label == empty) {
                            label = new SemanticsLambda2(17);
                            composer.f0(label);
                        }
                        kotlin.jvm.functions.Function1 optionLabel = (kotlin.jvm.functions.Function1) label;
                        composer.q(false);
                        composer.V(494504508);
                        // Keys the StateCallback on cache and session. It also captures the limit
                        // state and the refresh counter, which is why those two are passed in.
                        boolean changedAny = composer.i(cache) | composer.i((AppSession) this.t_third);
                        AppSession session = (AppSession) this.t_third;
                        G.d0_2 refresh = (G.d0_2) t_second;
                        Object select = composer.L();
                        if (changedAny || select == empty) {
                            // Selector 1 picks the StateCallback behaviour that handles a chosen
                            // limit. The new object is passed to f0 and then used as the handler.
                            StateCallback action = new StateCallback(cache, session, limit, refresh, 1);
                            composer.f0(action);
                            select = action;
                        }
                        i3.c_2 onSelect = (i3.c_2) select;
                        composer.q(false);
                        ComposeWidgets.ChipSelect(options, selected, optionLabel, onSelect, null, composer, 384, 16);
                        // The refresh counter's int value is the change key for the cache size, so
                        // the folder is listed again only after that value changes.
                        int refreshKey = RideUiUtils.readInt((G.d0_2) t_second);
                        composer.V(494512194);
                        boolean keyChanged = composer.e(refreshKey);
                        Object used = composer.L();
                        // Without a change in refreshKey, the earlier total is reused and the
                        // directory is not scanned on every pass.
                        if (keyChanged || used == empty) {
                            // Sum the sizes of the cached map files
                            File[] files = cache.cacheDir.listFiles();
                            // listFiles returns null when cacheDir does not exist or cannot be
                            // read, and then the total stays 0. Only direct entries are summed,
                            // with no descent into subfolders.
                            if (files != null) {
                                for (File file : files) {
                                    totalBytes = file.length() + totalBytes;
                                }
                            }
                            // The sum is boxed as a Long and passed to f0. It is read back through
                            // Number.longValue below.
                            used = totalBytes;
                            composer.f0(used);
                        }
                        kotlin.Pair[] args = new kotlin.Pair[1];
                        Object[] formatArgs = new Object[1];
                        long usedBytes = ((Number) used).longValue();
                        composer.q(false);
                        Locale locale = Locale.ROOT;
                        // Bytes to megabytes
                        formatArgs[0] = usedBytes / 1.048576E06;
                        // 1.048576E06 is 1024 × 1024. For example, 5,767,168 bytes gives 5.5 and
                        // formats as "5.5". Locale.ROOT keeps the decimal separator a period
                        // whatever the device language.
                        String mb = String.format(locale, "%.1f", Arrays.copyOf(formatArgs, 1));
                        args[0] = new kotlin.Pair("mb", mb);
                        D.D0_2.b(RiderSupport.tr("settings.map.used", args), null, AppTheme.currentColors(composer).textMuted, RiderSupport.sp(13), null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        String clearLabel = RiderSupport.tr("settings.map.clear");
                        composer.V(494520627);
                        boolean cacheChanged = composer.i(cache);
                        Object clear = composer.L();
                        if (cacheChanged || clear == empty) {
                            // DispatchLambda with selector 5 captures the cache and the refresh
                            // counter but is keyed only on the cache.
                            clear = new DispatchLambda(cache, 5, refresh);
                            composer.f0(clear);
                        }
                        i3.a_2 onClear = (i3.a_2) clear;
                        composer.q(false);
                        ComposeWidgets.Button(clearLabel, onClear, null, ButtonStyle.GHOST, "trash", false, false, false, composer, 27648, 228);
                    }
                    return V2.A_2.a;
                }
            // Wallet row: t_first is the open callback, t_second an optional balance JsonObject,
            // and t_third the wallet name String.
            case 5:
                {
                    G.p_2 composer = (G.p_2) composerArg;
                    int changed = ((Number) flags).intValue();
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        // A horizontal row, centered vertically, holds the icon and a weighted
                        // column. Two Z() blocks open them, and the two q(true) calls further down
                        // close them.
                        S.f_2 centerVertically = S.b_2.n;
                        r.f_2 spacing = r.i_2.g(ComposeWidgets.spacingMd);
                        S.l_2 modifier = S.l_2.a;
                        r.Y_2 rowPolicy = r.X_2.b(spacing, centerVertically, composer, 48);
                        int rowKeyHash = composer.P;
                        G.p0_2 rowLocals = composer.n();
                        S.o_2 rowModifier = S.a_2.c(composer, modifier);
                        r0.i_2 factory = r0.j_2.b;
                        composer.Z();
                        if (composer.O_3) {
                            composer.m(factory);
                        } else {
                            composer.i0();
                        }
                        r0.h_2 setPolicy = r0.j_2.f;
                        G.d_2.V(composer, setPolicy, rowPolicy);
                        r0.h_2 setLocals = r0.j_2.e;
                        G.d_2.V(composer, setLocals, rowLocals);
                        r0.h_2 setKeyHash = r0.j_2.g;
                        if (composer.O_3 || !j3.j_2.a(composer.L(), rowKeyHash)) {
                            B.m_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        r0.h_2 setModifier = r0.j_2.d;
                        G.d_2.V(composer, setModifier, rowModifier);
                        ComposeWidgets.Icon("wallet", null, 24, 0L, null, composer, 438, 24);
                        S.o_2 weighted = r.Z_2.a();
                        // The text column uses ComposeWidgets.spacingS between lines and the start
                        // alignment S.b_2.p. The r.Z_2.a() modifier gives it the row's remaining
                        // width.
                        r.s_2 columnPolicy = r.q_2.a(r.i_2.g(ComposeWidgets.spacingS), S.b_2.p, composer, 0);
                        int columnKeyHash = composer.P;
                        G.p0_2 columnLocals = composer.n();
                        S.o_2 columnModifier = S.a_2.c(composer, weighted);
                        composer.Z();
                        if (composer.O_3) {
                            composer.m(factory);
                        } else {
                            composer.i0();
                        }
                        G.d_2.V(composer, setPolicy, columnPolicy);
                        G.d_2.V(composer, setLocals, columnLocals);
                        if (composer.O_3 || !j3.j_2.a(composer.L(), columnKeyHash)) {
                            B.m_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        G.d_2.V(composer, setModifier, columnModifier);
                        F0.k_2 titleWeight = F0.k_2.h;
                        // The same wallet name is used as the title and as the "name" value in the
                        // description below.
                        String walletName = (String) this.t_third;
                        D.D0_2.b(walletName, null, 0L, 0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0,
                                131038);
                        composer.V(-211890769);
                        kotlinx.serialization.json.JsonObject balance = (kotlinx.serialization.json.JsonObject) t_second;
                        // The balance line is skipped when t_second is null. Otherwise
                        // FormatUtils.formatBalance formats the whole object and fills "amount".
                        if (balance != null) {
                            kotlin.Pair[] args = new kotlin.Pair[1];
                            String amount = FormatUtils.formatBalance(balance);
                            args[0] = new kotlin.Pair("amount", amount);
                            D.D0_2.b(RiderSupport.tr("paym.abtx.balance", args), null, 0L, 0L, F0.k_2.i, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                        }
                        composer.q(false);
                        D.D0_2.b(RiderSupport.tr("paym.abtx", new kotlin.Pair("name", walletName)), null, AppTheme.currentColors(composer).textSecondary, RiderSupport.sp(13),
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        // These two q(true) calls close the column and then the row, in reverse
                        // order of opening. The open button is then drawn outside the row.
                        composer.q(true);
                        composer.q(true);
                        // t_first is used directly as the open handler, with the "wallet" icon.
                        ComposeWidgets.Button(RiderSupport.tr("paym.abtx.open"), (i3.a_2) t_first, null, null, "wallet", false, false, true, composer,
                                12607488, 108);
                    }
                    return V2.A_2.a;
                }
            // Saved payment card row: t_first is the card JsonObject, t_second a state passed to
            // the menu action, and t_third the LoadStatus of card operations.
            case 6:
                {
                    G.p_2 composer = (G.p_2) composerArg;
                    int changed = ((Number) flags).intValue();
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        S.f_2 centerVertically = S.b_2.n;
                        r.f_2 spacing = r.i_2.g(ComposeWidgets.spacingMd);
                        S.l_2 modifier = S.l_2.a;
                        r.Y_2 rowPolicy = r.X_2.b(spacing, centerVertically, composer, 48);
                        int rowKeyHash = composer.P;
                        G.p0_2 rowLocals = composer.n();
                        S.o_2 rowModifier = S.a_2.c(composer, modifier);
                        r0.i_2 factory = r0.j_2.b;
                        composer.Z();
                        if (composer.O_3) {
                            composer.m(factory);
                        } else {
                            composer.i0();
                        }
                        r0.h_2 setPolicy = r0.j_2.f;
                        G.d_2.V(composer, setPolicy, rowPolicy);
                        r0.h_2 setLocals = r0.j_2.e;
                        G.d_2.V(composer, setLocals, rowLocals);
                        r0.h_2 setKeyHash = r0.j_2.g;
                        if (composer.O_3 || !j3.j_2.a(composer.L(), rowKeyHash)) {
                            B.m_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        r0.h_2 setModifier = r0.j_2.d;
                        G.d_2.V(composer, setModifier, rowModifier);
                        Object icons = TrafficUtils.paymentMethods;
                        kotlinx.serialization.json.JsonObject card = (kotlinx.serialization.json.JsonObject) t_first;
                        // The icon name is looked up in TrafficUtils.paymentMethods by the card's
                        // "type". A missing type or a type with no entry yields null.
                        String icon = (String) ((Map) icons).get(ApiResponses.getString(card, "type"));
                        // A null lookup falls back to "wallet", so unknown card types still show
                        // an icon.
                        ComposeWidgets.Icon(icon == null ? "wallet" : icon, null, 24, 0L, null, composer, 432, 24);
                        S.o_2 weighted = r.Z_2.a();
                        r.s_2 columnPolicy = r.q_2.a(r.i_2.g(ComposeWidgets.spacingS), S.b_2.p, composer, 0);
                        int columnKeyHash = composer.P;
                        G.p0_2 columnLocals = composer.n();
                        S.o_2 columnModifier = S.a_2.c(composer, weighted);
                        composer.Z();
                        if (composer.O_3) {
                            composer.m(factory);
                        } else {
                            composer.i0();
                        }
                        G.d_2.V(composer, setPolicy, columnPolicy);
                        G.d_2.V(composer, setLocals, columnLocals);
                        if (composer.O_3 || !j3.j_2.a(composer.L(), columnKeyHash)) {
                            B.m_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        G.d_2.V(composer, setModifier, columnModifier);
                        D.D0_2.b(SharedHelpers.formatPaymentLabel(card), null, 0L, 0L, F0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 196608, 0, 131038);
                        composer.V(-211845909);
                        // The pill appears only when "is_default" reads as true.
                        if (ApiResponses.getBoolean(card, "is_default")) {
                            ComposeWidgets.Pill(RiderSupport.tr("paym.default"), ButtonStyleType.INFO, composer, 48);
                        }
                        composer.q(false);
                        Long expMonth = ApiResponses.getLong(card, "exp_month");
                        Long expYear = ApiResponses.getLong(card, "exp_year");
                        composer.V(-211839528);
                        // Expiry is shown only when both month and year are present. A card
                        // missing either one gets no expiry line.
                        if (expMonth != null && expYear != null) {
                            kotlin.Pair[] args = new kotlin.Pair[1];
                            // The month text goes through r3.j_2.l1 with 2 before the "/" and year
                            // are appended. With month 7 and year 2030, the year part ends as
                            // "/2030".
                            String date = r3.j_2.l1(2, expMonth.toString()) + "/" + expYear;
                            args[0] = new kotlin.Pair("date", date);
                            D.D0_2.b(RiderSupport.tr("paym.expires", args), null, AppTheme.currentColors(composer).textMuted, RiderSupport.sp(13), null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                        }
                        composer.q(false);
                        // Closes the text column. The row stays open for the menu control below
                        // and is closed by the final q(true).
                        composer.q(true);
                        composer.V(1159357076);
                        boolean cardChanged = composer.i(card);
                        LoadStatus status = (LoadStatus) this.t_third;
                        boolean changedAny = cardChanged | composer.i(status);
                        Object menu = composer.L();
                        // SelectAction with selector 3 is rebuilt when the card or status changes.
                        // It also captures the t_second state.
                        if (changedAny || menu == G.l_2.a) {
                            menu = new SelectAction(card, status, (G.d0_2) t_second, 3);
                            composer.f0(menu);
                        }
                        i3.a_2 onMenu = (i3.a_2) menu;
                        composer.q(false);
                        // The menu control gets !status.isBusy(), so it changes with the status
                        // while a card operation runs. Its content is a DeleteActionLambda for
                        // this card.
                        D.o0.b(onMenu, null, !status.isBusy(), null, O.f_2.b(-1876929060, new DeleteActionLambda(card), composer), composer, 196608);
                        composer.q(true);
                    }
                    return V2.A_2.a;
                }
            // Kind 7 is long enough to live in its own method, and receives the same three
            // arguments.
            case 7:
                return citySelectionContent(receiver, composerArg, flags);
            // Driver card for any kind not listed above: t_first is the driver JsonObject,
            // t_second the display name, and t_third an optional vehicle JsonObject.
            default:
                {
                    G.p_2 composer = (G.p_2) composerArg;
                    int changed = ((Number) flags).intValue();
                    if ((changed & 0x11) == 16 && composer.C()) {
                        composer.Q();
                    } else {
                        S.f_2 centerVertically = S.b_2.n;
                        float spacingMd = ComposeWidgets.spacingMd;
                        r.f_2 spacing = r.i_2.g(spacingMd);
                        S.l_2 modifier = S.l_2.a;
                        r.Y_2 rowPolicy = r.X_2.b(spacing, centerVertically, composer, 48);
                        int rowKeyHash = composer.P;
                        G.p0_2 rowLocals = composer.n();
                        S.o_2 rowModifier = S.a_2.c(composer, modifier);
                        r0.i_2 factory = r0.j_2.b;
                        composer.Z();
                        if (composer.O_3) {
                            composer.m(factory);
                        } else {
                            composer.i0();
                        }
                        r0.h_2 setPolicy = r0.j_2.f;
                        G.d_2.V(composer, setPolicy, rowPolicy);
                        r0.h_2 setLocals = r0.j_2.e;
                        G.d_2.V(composer, setLocals, rowLocals);
                        r0.h_2 setKeyHash = r0.j_2.g;
                        if (composer.O_3 || !j3.j_2.a(composer.L(), rowKeyHash)) {
                            B.m_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        r0.h_2 setModifier = r0.j_2.d;
                        G.d_2.V(composer, setModifier, rowModifier);
                        kotlinx.serialization.json.JsonObject driver = (kotlinx.serialization.json.JsonObject) t_first;
                        String photoUrl = ApiResponses.getString(driver, "photo_url");
                        String driverName = (String) t_second;
                        // The avatar gets the name and the "photo_url" string, which is null when
                        // the field is missing.
                        ComposeWidgets.Avatar(driverName, photoUrl, 56, true, composer, 3456, 0);
                        S.o_2 weighted = r.Z_2.a();
                        r.c_2 verticalArrangement = r.i_2.b;
                        S.e_2 startAlignment = S.b_2.p;
                        r.s_2 columnPolicy = r.q_2.a(verticalArrangement, startAlignment, composer, 0);
                        int columnKeyHash = composer.P;
                        G.p0_2 columnLocals = composer.n();
                        S.o_2 columnModifier = S.a_2.c(composer, weighted);
                        composer.Z();
                        if (composer.O_3) {
                            composer.m(factory);
                        } else {
                            composer.i0();
                        }
                        G.d_2.V(composer, setPolicy, columnPolicy);
                        G.d_2.V(composer, setLocals, columnLocals);
                        if (composer.O_3 || !j3.j_2.a(composer.L(), columnKeyHash)) {
                            B.m_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        G.d_2.V(composer, setModifier, columnModifier);
                        // spacingMd and centerVertically are kept from above and reused for the
                        // vehicle row further down.
                        F0.k_2 nameWeight = F0.k_2.i;
                        D.D0_2.b(driverName, null, 0L, RiderSupport.sp(16), nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                199680, 0, 131030);
                        // The "rating" object may be missing. DriverRating.ratingRow receives
                        // whatever ApiResponses.getObject returns.
                        DriverRating.ratingRow(ApiResponses.getObject(driver, "rating"), composer, 0);
                        // A missing "completed_trips" counts as 0.
                        Long completedTrips = ApiResponses.getLong(driver, "completed_trips");
                        long tripCount;
                        if (completedTrips != null) {
                            tripCount = completedTrips;
                        } else {
                            tripCount = 0L;
                        }
                        String tripsLabel;
                        // Only a positive count shows the trip total. For example, 120 becomes
                        // FormatUtils.formatNumber(120.0, 0) in the "n" placeholder, while 0 or a
                        // negative count shows the new-driver text.
                        if (tripCount > 0L) {
                            kotlin.Pair[] args = new kotlin.Pair[1];
                            String count = FormatUtils.formatNumber((double) tripCount, 0);
                            args[0] = new kotlin.Pair("n", count);
                            tripsLabel = RiderSupport.tr("rtrip.driver.trips", args);
                        } else {
                            tripsLabel = RiderSupport.tr("rtrip.driver.new");
                        }
                        D.D0_2.b(tripsLabel, null, AppTheme.currentColors(composer).textMuted, RiderSupport.sp(13), null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, composer, 3072, 0, 131058);
                        // Closes the name column and then the avatar row, so the tags and vehicle
                        // block are drawn below them.
                        composer.q(true);
                        composer.q(true);
                        // At most three positive tags from the rating
                        Collection tags = W2.l_2.s0(3, app.json.JsonExtKt.getStringList(ApiResponses.getObject(driver, "rating"), "positive_tags"));
                        composer.V(-1035149501);
                        // The tag flow is drawn only when at least one positive tag exists. A
                        // ScreenLambda3 with selector 4 renders each tag.
                        if (!tags.isEmpty()) {
                            float spacingSm = ComposeWidgets.spacingS;
                            r.b_2.a(null, r.i_2.g(spacingSm), r.i_2.g(spacingSm), 0, 0, null,
                                    O.f_2.b(1619621408, new ScreenLambda3(tags, 4), composer), composer, 1572864);
                        }
                        composer.q(false);
                        kotlinx.serialization.json.JsonObject vehicle = (kotlinx.serialization.json.JsonObject) this.t_third;
                        // With no vehicle object, the whole vehicle section and its layout nodes
                        // are skipped, so its Z()/q(true) pairs sit inside this check.
                        if (vehicle != null) {
                            r.Y_2 vehicleRowPolicy = r.X_2.b(r.i_2.g(spacingMd), centerVertically, composer, 48);
                            int vehicleRowKeyHash = composer.P;
                            G.p0_2 vehicleRowLocals = composer.n();
                            S.o_2 vehicleRowModifier = S.a_2.c(composer, modifier);
                            composer.Z();
                            if (composer.O_3) {
                                composer.m(factory);
                            } else {
                                composer.i0();
                            }
                            G.d_2.V(composer, setPolicy, vehicleRowPolicy);
                            G.d_2.V(composer, setLocals, vehicleRowLocals);
                            if (composer.O_3 || !j3.j_2.a(composer.L(), vehicleRowKeyHash)) {
                                B.m_2.o(vehicleRowKeyHash, composer, vehicleRowKeyHash, setKeyHash);
                            }
                            G.d_2.V(composer, setModifier, vehicleRowModifier);
                            S.o_2 vehicleWeighted = r.Z_2.a();
                            r.s_2 vehicleColumnPolicy = r.q_2.a(verticalArrangement, startAlignment, composer, 0);
                            int vehicleColumnKeyHash = composer.P;
                            G.p0_2 vehicleColumnLocals = composer.n();
                            S.o_2 vehicleColumnModifier = S.a_2.c(composer, vehicleWeighted);
                            composer.Z();
                            if (composer.O_3) {
                                composer.m(factory);
                            } else {
                                composer.i0();
                            }
                            G.d_2.V(composer, setPolicy, vehicleColumnPolicy);
                            G.d_2.V(composer, setLocals, vehicleColumnLocals);
                            if (composer.O_3 || !j3.j_2.a(composer.L(), vehicleColumnKeyHash)) {
                                B.m_2.o(vehicleColumnKeyHash, composer, vehicleColumnKeyHash, setKeyHash);
                            }
                            G.d_2.V(composer, setModifier, vehicleColumnModifier);
                            D.D0_2.b(TrafficUtils.vehicleTitle(vehicle), null, 0L, 0L, F0.k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, composer, 196608, 0, 131038);
                            // A missing service class becomes an empty string, so the lowercase
                            // call below never sees null.
                            String serviceClass = ApiResponses.getString(vehicle, "service_class");
                            if (serviceClass == null) {
                                serviceClass = "";
                            }
                            // Lowercasing with Locale.ROOT keeps the key independent of the device
                            // language. For example, "XL" becomes "xl" in every locale. The
                            // original text is passed as the third argument to enumLabel.
                            String serviceKey = serviceClass.toLowerCase(Locale.ROOT);
                            D.D0_2.b(FormatUtils.enumLabel("service", serviceKey, serviceClass), null, AppTheme.currentColors(composer).textMuted, RiderSupport.sp(13), null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                            composer.q(true);
                            String plate = ApiResponses.getString(vehicle, "license_plate");
                            composer.V(-943891834);
                            // The plate widget appears only when "license_plate" is present. Its
                            // V/q(false) pair is closed whether or not the plate is drawn.
                            if (plate != null) {
                                TripScreens.licensePlate(plate, composer, 0);
                            }
                            composer.q(false);
                            composer.q(true);
                        }
                    }
                    return V2.A_2.a;
                }
        }
    }

    /**
     * General constructor for any kind. The argument order is first, third, second, so the second
     * parameter goes to t_third and the third to t_second.
     */
    public ScreenLambda(Object first, Object third, Object second, int kind) {
        this.kind = kind;
        t_first = first;
        t_third = third;
        t_second = second;
    }

    /**
     * Fixes kind 3, the SOS panel. The status goes to t_third, the phone number to t_first, and
     * the Context to t_second.
     */
    public ScreenLambda(LoadStatus status, String number, Context context) {
        kind = 3;
        this.t_third = status;
        t_first = number;
        t_second = context;
    }
}
