/*
 * Supplies the bodies of several composable screens and modals, plus one chip row, through a
 * single Function3 whose arm is chosen by caseIndex. Each constructor stores up to five captured
 * values in capturedA through capturedE, but not in argument order. Each arm casts those fields
 * back to the types it expects, so a caller must pair a caseIndex with the constructor layout that
 * arm reads. invoke receives the receiver scope, the composer and a changed-flags Number; every
 * arm either skips to its group end or emits widgets. Click and change handlers are kept in
 * composer slots and are rebuilt only when their keys change, and they write back to the captured
 * d0_2 holders whose getValue results drive what is shown.
 */
package app.screens;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import d.i_2;
import app.json.ApiResponses;
import i18n.FormatUtils;
import app.helpers.AppHelpers;
import app.support.RiderSupport;
import app.map.AppTheme;
import app.map.ButtonStyle;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import app.map.LoadStatus;
import app.model.PartyRole;
import app.payment.Destination;
import app.payment.MenuStateSetter;
import app.payment.PermissionMarkLambda;
import app.session.AppSession;
import app.compose.ComposerGroup;
import font.FontWeight;
import androidx.compose.ui.graphics.Shape;
import graphics.Colors;
import graphics.Shapes;
import app.group.ReplaceGroups;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import lambdas.ComposableLambda;
import r.n_2;
import r.Z_2;
import androidx.compose.foundation.layout.ColumnScope;
import r.q_2;
import r.s_2;
import androidx.compose.foundation.layout.FlowRowScope;
import r.J_2;
import r.X_2;
import r.Y_2;
import r.f_2;
import D.r_2;
import D.D0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import node.ComposeNodeSetters;
import node.NodeFactory;
import node.NodeSetter;
import G.p_2;
import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import G.p0_2;
import runtime.Empty;
import G.d0_2;
import G.a1_2;
import scanner.QrScanner;
import semantics.Role;
import semantics.SemanticsModifiers;
import shape.Dp;
import text.Strings;
import toggle.ToggleAction;
import ui.Alignment;
import ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import ui.ModifierLocal;
import ui.ModifierRemember;
import ui.VerticalAlignment;

/**
 * Holds one caseIndex and five untyped captured slots. What each slot holds depends only on
 * caseIndex: the same field is a UiState in one arm and a Destination, a List or a Function0 in
 * another. A wrong pairing fails with a ClassCastException inside invoke, not at construction.
 */
public final class ScreenLambda2 implements Function3 {
    /**
     * Selects the switch arm in invoke. Values 0 through 9 have their own arms, and any other
     * value falls through to the default chip-row arm, which casts capturedA to a List and
     * capturedC, capturedD and capturedE to functions.
     */
    public final int caseIndex;
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;
    public final Object capturedD;
    public final Object capturedE;

    /**
     * Fixes caseIndex to 5, the city-search modal. That arm reads the ActionState from A, the
     * brand text for the hint from B and the AppSession from C. It reads the query holder from D
     * and hands E to each city row's ActionTask.
     */
    public ScreenLambda2(ActionState actionState, String str, AppSession appSession, d0_2 mutableState, d0_2 mutableState2) {
        this.caseIndex = 5;
        this.capturedA = actionState;
        this.capturedB = str;
        this.capturedC = appSession;
        this.capturedD = mutableState;
        this.capturedE = mutableState2;
    }

    /**
     * Fixes caseIndex to 8. The first holder goes to capturedD and the SharedPreferences to
     * capturedA, so argument order differs from field order; case 8 reads the fields by these
     * assignments.
     */
    public ScreenLambda2(d0_2 mutableState, SharedPreferences sharedPreferences, Context context, i_2 launcher, d0_2 mutableState2) {
        this.caseIndex = 8;
        this.capturedD = mutableState;
        this.capturedA = sharedPreferences;
        this.capturedB = context;
        this.capturedC = launcher;
        this.capturedE = mutableState2;
    }

    /**
     * Fixes caseIndex to 9. The LoadStatus goes to C and the JsonObject to B, the reverse of their
     * argument order. Case 9 reads B for its "stops" array, D as the flag that splits the two
     * spinners, and E as the holder given to the back button's MenuStateSetter.
     */
    public ScreenLambda2(Destination destination, LoadStatus loadStatus, JsonObject fieldMap, d0_2 mutableState, d0_2 mutableState2) {
        this.caseIndex = 9;
        this.capturedA = destination;
        this.capturedC = loadStatus;
        this.capturedB = fieldMap;
        this.capturedD = mutableState;
        this.capturedE = mutableState2;
    }

    /**
     * Fixes caseIndex to 4. The first holder lands in D and is read as one of the two flags for
     * the warning banner. The second lands in B and is read as the failure flag. The third lands
     * in C and gates the scanner, and the Function1 in E receives scan results.
     */
    public ScreenLambda2(Function0 onBack, d0_2 mutableState, d0_2 mutableState2, d0_2 mutableState3, Function1 onScan) {
        this.caseIndex = 4;
        this.capturedA = onBack;
        this.capturedD = mutableState;
        this.capturedB = mutableState2;
        this.capturedC = mutableState3;
        this.capturedE = onScan;
    }

    /**
     * Generic layout: obj4 is stored in capturedE and obj5 in capturedD, the reverse of their
     * argument positions. Callers must pass values in this swapped order for the arm named by i to
     * read them correctly.
     */
    public ScreenLambda2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.caseIndex = i;
        this.capturedA = obj;
        this.capturedB = obj2;
        this.capturedC = obj3;
        this.capturedE = obj4;
        this.capturedD = obj5;
    }

    /**
     * Generic layout with a LoadStatus: it goes to C, the first holder to D, the second holder to
     * B and obj2 to E. Any arm built this way must expect a holder in B, not a JsonObject.
     */
    public ScreenLambda2(Object obj, LoadStatus loadStatus, d0_2 mutableState, d0_2 mutableState2, Object obj2, int i) {
        this.caseIndex = i;
        this.capturedA = obj;
        this.capturedC = loadStatus;
        this.capturedD = mutableState;
        this.capturedB = mutableState2;
        this.capturedE = obj2;
    }

    /**
     * Fixes caseIndex to 7, the tip card. The options list goes to A and the currency to E, where
     * it keys the chip label function. The JsonObject goes to B and is read for driver.first_name,
     * the LoadStatus to C and the selected-amount holder to D.
     */
    public ScreenLambda2(List list, String str, LoadStatus loadStatus, JsonObject fieldMap, d0_2 mutableState) {
        this.caseIndex = 7;
        this.capturedA = list;
        this.capturedE = str;
        this.capturedC = loadStatus;
        this.capturedB = fieldMap;
        this.capturedD = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every arm begins with the same guard. When the changed flags masked with 17 equal 16 and
        // composer.isSkipping() is true, the arm only calls skipToGroupEnd. Otherwise it composes
        // its content. Every arm returns Unit.INSTANCE.
        switch (this.caseIndex) {
            case 0: {
                ColumnScope screenScope = (ColumnScope) obj;
                p_2 composer = (p_2) obj2;
                int changed = ((Number) obj3).intValue();
                // checkNotNullParameter throws on a null receiver scope, although this arm never
                // uses the scope afterwards.
                Intrinsics.checkNotNullParameter(screenScope, "$this$Screen");
                if ((changed & 17) != 16 || !composer.isSkipping()) {
                    // The spinner appears only when loading is true and data is still null. A
                    // reload that happens after data arrived keeps showing the existing content
                    // with no spinner.
                    composer.startReplaceableGroup(1667743914);
                    UiState uiState = (UiState) this.capturedA;
                    boolean loading = uiState.loading;
                    Object data = uiState.data;
                    if (loading && data == null) {
                        ComposeWidgets.Spinner(null, composer, 0, 1);
                    }
                    composer.endReplaceableGroup(false);
                    // Called on every non-skipped composition, with uiState.error whether or not
                    // an error is set.
                    ComposeWidgets.ErrorText(uiState.error, null, composer, 0);
                    JsonObject fieldMap = (JsonObject) this.capturedB;
                    // Everything below depends on capturedB being non-null. The message list
                    // further down reads data instead of fieldMap, so data is cast to JsonObject
                    // there even though fieldMap decides whether the block runs.
                    if (fieldMap != null) {
                        VerticalAlignment centerVertically = Alignment.CenterVertically;
                        // Starts a row node. When composer.inserting is true a new node is made
                        // from the factory, otherwise the existing one is reused. Measure policy,
                        // composition locals, key hash and modifier are then set in that order.
                        // The node stays open until endReplaceableGroup(true), so the pill and
                        // date emitted in between become its children.
                        Y_2 rowPolicy = X_2.b(r.i_2.a, centerVertically, composer, 48);
                        int keyHash = composer.compoundKeyHash;
                        p0_2 localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierRemember.materialize(composer, ModifierLocal.INSTANCE);
                        NodeFactory factory = ComposeNodeSetters.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(composer, ComposeNodeSetters.SetMeasurePolicy, rowPolicy);
                        ComposerUtils.set(composer, ComposeNodeSetters.SetResolvedCompositionLocals, localMap);
                        NodeSetter setKeyHash = ComposeNodeSetters.SetCompositeKeyHash;
                        // The key hash is written only while inserting, or when the remembered
                        // value no longer equals compoundKeyHash. This avoids re-applying it on
                        // every recomposition.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposerGroup.reconcileGroup(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposerUtils.set(composer, ComposeNodeSetters.SetModifier, materialized);
                        // "status" is read twice: once through enumLabel with the "support.status"
                        // prefix for the label, and once through SupportScreens.statusTone for the
                        // tone.
                        ComposeWidgets.Pill(FormatUtils.enumLabel("support.status", ApiResponses.getString(fieldMap, "status")),
                                SupportScreens.statusTone(ApiResponses.getString(fieldMap, "status")), composer, 0);
                        FormatUtils formatUtils = FormatUtils.INSTANCE;
                        // Two spaces are put in front of the formatted created_at value, so in the
                        // shared row the date text starts apart from the pill.
                        D0_2.b("  ".concat(FormatUtils.formatDate(ApiResponses.getString(fieldMap, "created_at"))), null,
                                AppTheme.currentColors(composer).textMuted, RiderSupport.sp(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 3072, 0, 131058);
                        // Closes the row node opened by startReusableNode. Passing true here,
                        // unlike the false used for plain replaceable groups, is what pairs it
                        // with that node start.
                        composer.endReplaceableGroup(true);
                        JsonObject diagnosis = ApiResponses.getObject(fieldMap, "diagnosis");
                        String key = ApiResponses.getString(diagnosis, "explanation_key");
                        composer.startReplaceableGroup(1667759111);
                        // The banner needs both a non-null explanation_key and a key that
                        // RiderSupport.has accepts. Either check failing leaves the surrounding
                        // group empty.
                        if (key != null && RiderSupport.has(key)) {
                            HashMap params = new HashMap<>();
                            JsonObject paramsMap = ApiResponses.getObject(diagnosis, "params");
                            if (paramsMap != null) {
                                // Copies each diagnosis parameter into a plain map. Primitive
                                // values become their string content and any other element becomes
                                // null. For example, {"minutes": 5, "items": [1]} yields
                                // minutes→"5" and items→null.
                                for (Map.Entry entry : (Set<Map.Entry>) ((Map) paramsMap).entrySet()) {
                                    String name = (String) entry.getKey();
                                    JsonElement jsonElement = (JsonElement) entry.getValue();
                                    JsonPrimitive primitive = jsonElement instanceof JsonPrimitive ? (JsonPrimitive) jsonElement : null;
                                    params.put(name, primitive != null ? primitive.getContent() : null);
                                }
                            }
                            String found = RiderSupport.getLocalizedString("support.found");
                            FormatUtils formatUtils2 = FormatUtils.INSTANCE;
                            // The banner text is the "support.found" string, a newline, and then
                            // the translation of the diagnosis key filled with params.
                            ComposeWidgets.Banner(ComposerGroup.concat(found, "\n", RiderSupport.translate(key, params)), ButtonStyleType.INFO,
                                    null, null, composer, 48, 12);
                        }
                        composer.endReplaceableGroup(false);
                        String desc = ApiResponses.getString(fieldMap, "description");
                        composer.startReplaceableGroup(1667769276);
                        // The description card appears only for a non-null "description". Its
                        // content lambda is remembered under a fixed key, so it is reused across
                        // recompositions.
                        if (desc != null) {
                            ComposeWidgets.Card(null, null, null, ComposableLambda.remember(-1528675381, new TextCardContent(desc, 0), composer),
                                    composer, 3072, 7);
                        }
                        composer.endReplaceableGroup(false);
                        composer.startReplaceableGroup(1667770777);
                        // First pass keeps only messages whose "internal" flag is false. For
                        // example, three messages flagged false, true and false leave two cards,
                        // in their original order.
                        ArrayList messages = ApiResponses.getArray((JsonObject) data, "messages");
                        ArrayList visibleMessages = new ArrayList<>();
                        int size = messages.size();
                        int index = 0;
                        while (index < size) {
                            Object message = messages.get(index);
                            index++;
                            if (!ApiResponses.getBoolean((JsonObject) message, "internal")) {
                                visibleMessages.add(message);
                            }
                        }
                        int visibleSize = visibleMessages.size();
                        int visibleIndex = 0;
                        // Second pass emits one Card per visible message. Each card's content is a
                        // CardContentRenderer for that message, remembered through
                        // ComposableLambda.remember.
                        while (visibleIndex < visibleSize) {
                            Object message = visibleMessages.get(visibleIndex);
                            visibleIndex++;
                            JsonObject m = (JsonObject) message;
                            ComposeWidgets.Card(null, null, null, ComposableLambda.remember(-438733371, new CardContentRenderer(m, 0), composer),
                                    composer, 3072, 7);
                        }
                        composer.endReplaceableGroup(false);
                        // The reply section is emitted only when W2.l_2.c0 returns false for the
                        // set of RESOLVED, AUTO_RESOLVED and CLOSED and the current status.
                        if (!W2.l_2.c0((Iterable) AppHelpers.setOfAll(new String[]{"RESOLVED", "AUTO_RESOLVED", "CLOSED"}),
                                ApiResponses.getString(fieldMap, "status"))) {
                            String reply = RiderSupport.getLocalizedString("support.reply");
                            d0_2 replyText = (d0_2) this.capturedD;
                            String replyValue = (String) replyText.getValue();
                            composer.startReplaceableGroup(1667786276);
                            // Remembered with no keys, so the StateSetter bound to replyText is
                            // built on the first composition and reused after that.
                            Object remembered = composer.rememberedValue();
                            Object empty = ComposerEmpty.EMPTY;
                            if (remembered == empty) {
                                remembered = new StateSetter(replyText, 1);
                                composer.updateValue(remembered);
                            }
                            Function1 onValueChange = (Function1) remembered;
                            composer.endReplaceableGroup(false);
                            ComposeWidgets.TextField(reply, replyValue, onValueChange, null, null, null, false, 0, false, false, composer, 100663680, 760);
                            LoadStatus loadStatus = (LoadStatus) this.capturedC;
                            Throwable error = loadStatus.getError();
                            LoadStatus loadStatus2 = (LoadStatus) this.capturedE;
                            // Shows the send status error first. Only when that is null does it
                            // fall back to the error of capturedE, the status used by the second
                            // button.
                            ComposeWidgets.ErrorText(error == null ? loadStatus2.getError() : error, null, composer, 0);
                            String send = RiderSupport.getLocalizedString("common.send");
                            ButtonStyle primary = ButtonStyle.PRIMARY;
                            // Send is enabled only for non-blank text. A reply of "   " leaves the
                            // button disabled, while "hi" enables it.
                            boolean enabled = !Strings.isBlank((String) replyText.getValue());
                            boolean sending = loadStatus.isLoading();
                            composer.startReplaceableGroup(1667790894);
                            boolean statusChanged = composer.changedInstance(loadStatus);
                            Object rememberedSend = composer.rememberedValue();
                            // The click handler is rebuilt whenever the LoadStatus instance
                            // differs from the last composition (changedInstance) or the slot is
                            // still empty. This keeps the handler bound to the current status
                            // object.
                            if (statusChanged || rememberedSend == empty) {
                                rememberedSend = new SubmitAction(loadStatus, 2);
                                composer.updateValue(rememberedSend);
                            }
                            Function0 onClick = (Function0) rememberedSend;
                            composer.endReplaceableGroup(false);
                            ComposeWidgets.Button(send, onClick, null, primary, null, sending, enabled, true, composer, 12585984, 20);
                            // The second button appears only when status is not exactly
                            // "WAITING_AGENT". In that state a muted waiting text replaces it.
                            // Each branch opens its own group key, so the composer can tell the
                            // two layouts apart.
                            if (!Intrinsics.areEqual(ApiResponses.getString(fieldMap, "status"), "WAITING_AGENT")) {
                                composer.startReplaceableGroup(162068481);
                                String caption = RiderSupport.getLocalizedString("support.person");
                                // The second button uses capturedE's loading flag as its busy
                                // state. Its handler is keyed on that LoadStatus instance, in the
                                // same way as the send button.
                                boolean requesting = loadStatus2.isLoading();
                                composer.startReplaceableGroup(1667796721);
                                boolean status2Changed = composer.changedInstance(loadStatus2);
                                Object rememberedPerson = composer.rememberedValue();
                                if (status2Changed || rememberedPerson == empty) {
                                    rememberedPerson = new SubmitAction(loadStatus2, 3);
                                    composer.updateValue(rememberedPerson);
                                }
                                Function0 onClick2 = (Function0) rememberedPerson;
                                composer.endReplaceableGroup(false);
                                ComposeWidgets.Button(caption, onClick2, null, null, "support", requesting, false, true, composer, 12607488, 76);
                                composer.endReplaceableGroup(false);
                            } else {
                                composer.startReplaceableGroup(1667799632);
                                D0_2.b(RiderSupport.getLocalizedString("support.waiting"), null, AppTheme.currentColors(composer).textMuted, 0L,
                                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                                composer.endReplaceableGroup(false);
                            }
                        }
                    }
                } else {
                    // Reached only when the flags and isSkipping allow it; the whole previous
                    // output of this arm is kept as is.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope screenScope = (ColumnScope) obj;
                p_2 composer = (p_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(screenScope, "$this$Screen");
                if ((changed & 17) != 16 || !composer.isSkipping()) {
                    composer.startReplaceableGroup(-620689241);
                    // Starts with the same first-load spinner and error handling as case 0, under
                    // a different group key.
                    UiState uiState = (UiState) this.capturedA;
                    boolean loading = uiState.loading;
                    Object data = uiState.data;
                    if (loading && data == null) {
                        ComposeWidgets.Spinner(null, composer, 0, 1);
                    }
                    composer.endReplaceableGroup(false);
                    ComposeWidgets.ErrorText(uiState.error, null, composer, 0);
                    JsonObject request = (JsonObject) this.capturedB;
                    Object empty = ComposerEmpty.EMPTY;
                    // Three exclusive branches follow. A non-null request shows the "sent" banner
                    // with its formatted created_at date. Otherwise, non-null data shows the
                    // deletion form. Otherwise, only an empty group is emitted, which keeps the
                    // group structure stable.
                    if (request != null) {
                        composer.startReplaceableGroup(-2061385065);
                        FormatUtils formatUtils = FormatUtils.INSTANCE;
                        Pair[] pairs = new Pair[1];
                        String date = FormatUtils.formatDate(ApiResponses.getString(request, "created_at"));
                        pairs[0] = new Pair("date", date);
                        // The date is passed as the named pair "date", so the localized string
                        // must use that placeholder name to show it.
                        ComposeWidgets.Banner(RiderSupport.getLocalizedString("account.delete.sent", pairs), ButtonStyleType.INFO, null, null,
                                composer, 48, 12);
                        composer.endReplaceableGroup(false);
                    } else if (data != null) {
                        composer.startReplaceableGroup(-2061219308);
                        D0_2.b(RiderSupport.getLocalizedString("account.delete.text"), null, 0L, 0L, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, composer, 0, 0, 131070);
                        ComposeWidgets.Banner(RiderSupport.getLocalizedString("account.delete.warn"), ButtonStyleType.WARN, null, null,
                                composer, 48, 12);
                        D0_2.b(RiderSupport.getLocalizedString("account.delete.kept"), null, AppTheme.currentColors(composer).textSecondary,
                                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
                        Modifier minHeight = c_2.f(c_2.a, 44, 0.0F, 2);
                        d0_2 agreed = (d0_2) this.capturedD;
                        // The agree flag is read here for ToggleAction and read again below for
                        // the row content and the confirm button's enabled state. All of them see
                        // the same value in one composition.
                        boolean agreedValue = (Boolean) agreed.getValue();
                        Role role = new Role(1);
                        composer.startReplaceableGroup(-620670749);
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            // The toggle callback is built once and bound to the agreed holder
                            // captured on the first composition.
                            remembered = new StateSetter(agreed, 2);
                            composer.updateValue(remembered);
                        }
                        Function1 onToggle = (Function1) remembered;
                        composer.endReplaceableGroup(false);
                        // ToggleAction is chained onto the row's modifier, so the toggle belongs
                        // to the row node emitted next, which also holds the agree text.
                        Modifier toggleable = ModifierRemember.then(minHeight, new ToggleAction(agreedValue, role, onToggle, 2));
                        VerticalAlignment centerVertically = Alignment.CenterVertically;
                        Y_2 rowPolicy = X_2.b(r.i_2.a, centerVertically, composer, 48);
                        int keyHash = composer.compoundKeyHash;
                        p0_2 localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierRemember.materialize(composer, toggleable);
                        NodeFactory factory = ComposeNodeSetters.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(composer, ComposeNodeSetters.SetMeasurePolicy, rowPolicy);
                        ComposerUtils.set(composer, ComposeNodeSetters.SetResolvedCompositionLocals, localMap);
                        NodeSetter setKeyHash = ComposeNodeSetters.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposerGroup.reconcileGroup(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposerUtils.set(composer, ComposeNodeSetters.SetModifier, materialized);
                        r_2.a((Boolean) agreed.getValue(), null, false, null, composer, 48);
                        D0_2.b(RiderSupport.getLocalizedString("account.delete.agree"), Z_2.a(), 0L, 0L, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068);
                        composer.endReplaceableGroup(true);
                        LoadStatus status = (LoadStatus) this.capturedC;
                        ComposeWidgets.ErrorText(status.getError(), null, composer, 0);
                        String caption = RiderSupport.getLocalizedString("account.delete.confirm");
                        ButtonStyle danger = ButtonStyle.DANGER;
                        boolean deleting = status.isLoading();
                        // Confirm is enabled only while the agree flag is true. Its busy state
                        // comes from status.isLoading(), and its handler is rebuilt when the
                        // status instance changes.
                        boolean enabled = (Boolean) agreed.getValue();
                        composer.startReplaceableGroup(-620661279);
                        boolean statusChanged = composer.changedInstance(status);
                        Object rememberedConfirm = composer.rememberedValue();
                        if (statusChanged || rememberedConfirm == empty) {
                            rememberedConfirm = new SubmitAction(status, 4);
                            composer.updateValue(rememberedConfirm);
                        }
                        Function0 onClick = (Function0) rememberedConfirm;
                        composer.endReplaceableGroup(false);
                        ComposeWidgets.Button(caption, onClick, null, danger, "trash", deleting, enabled, true, composer, 12610560, 4);
                        composer.endReplaceableGroup(false);
                    } else {
                        // The empty group keeps a distinct key for the state where neither request
                        // nor data exists.
                        composer.startReplaceableGroup(-2060518739);
                        composer.endReplaceableGroup(false);
                    }
                    // The "more" button is emitted on every non-skipped composition, whichever of
                    // the three branches ran. Its handler is rebuilt only when the Context
                    // instance changes.
                    String more = RiderSupport.getLocalizedString("account.delete.more");
                    composer.startReplaceableGroup(-620656359);
                    Context context = (Context) this.capturedE;
                    boolean contextChanged = composer.changedInstance(context);
                    Object rememberedMore = composer.rememberedValue();
                    if (contextChanged || rememberedMore == empty) {
                        rememberedMore = new ContextAction(context, 1);
                        composer.updateValue(rememberedMore);
                    }
                    Function0 onMore = (Function0) rememberedMore;
                    composer.endReplaceableGroup(false);
                    ComposeWidgets.Button(more, onMore, null, ButtonStyle.GHOST, "document", false, false, true, composer, 12610560, 100);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ColumnScope screenScope = (ColumnScope) obj;
                p_2 composer = (p_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(screenScope, "$this$Screen");
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else if ((Boolean) ((d0_2) this.capturedD).getValue()) {
                    composer.startReplaceableGroup(1959695810);
                    ComposeWidgets.Banner(RiderSupport.getLocalizedString("account.password.changed"), ButtonStyleType.OK, null, null,
                            composer, 48, 12);
                    String caption = RiderSupport.getLocalizedString("common.ok");
                    ButtonStyle primary = ButtonStyle.PRIMARY;
                    ComposeWidgets.Button(caption, (Function0) this.capturedA, null, primary, null, false, false, true, composer, 12585984, 116);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.startReplaceableGroup(1959858808);
                    String currentLabel = RiderSupport.getLocalizedString("account.password.current");
                    d0_2 currentPassword = (d0_2) this.capturedB;
                    String currentValue = (String) currentPassword.getValue();
                    composer.startReplaceableGroup(-1876439878);
                    Object remembered = composer.rememberedValue();
                    Object empty = ComposerEmpty.EMPTY;
                    if (remembered == empty) {
                        // Both password callbacks are remembered once without keys, each bound to
                        // its own holder.
                        remembered = new StateSetter(currentPassword, 7);
                        composer.updateValue(remembered);
                    }
                    Function1 onCurrentChange = (Function1) remembered;
                    composer.endReplaceableGroup(false);
                    // Both password fields pass true in the seventh position, where the reply and
                    // description fields pass false.
                    ComposeWidgets.TextField(currentLabel, currentValue, onCurrentChange, null, null, null, true, 0, false, false, composer, 1573248, 952);
                    String newLabel = RiderSupport.getLocalizedString("account.password.new");
                    d0_2 newPassword = (d0_2) this.capturedE;
                    String newValue = (String) newPassword.getValue();
                    composer.startReplaceableGroup(-1876437129);
                    Object rememberedNew = composer.rememberedValue();
                    if (rememberedNew == empty) {
                        rememberedNew = new StateSetter(newPassword, 8);
                        composer.updateValue(rememberedNew);
                    }
                    Function1 onNewChange = (Function1) rememberedNew;
                    composer.endReplaceableGroup(false);
                    ComposeWidgets.TextField(newLabel, newValue, onNewChange, null, RiderSupport.getLocalizedString("account.password.hint"), null,
                            true, 0, false, false, composer, 1573248, 936);
                    LoadStatus status = (LoadStatus) this.capturedC;
                    ComposeWidgets.ErrorText(status.getError(), null, composer, 0);
                    String save = RiderSupport.getLocalizedString("common.save");
                    ButtonStyle primary = ButtonStyle.PRIMARY;
                    // Save is enabled only for a non-empty current password and a new one of at
                    // least 8 characters. For example, current "a" with new "1234567" stays
                    // disabled, and new "12345678" enables it.
                    boolean enabled = ((String) currentPassword.getValue()).length() > 0 && ((String) newPassword.getValue()).length() >= 8;
                    boolean saving = status.isLoading();
                    composer.startReplaceableGroup(-1876432809);
                    boolean statusChanged = composer.changedInstance(status);
                    Object rememberedSave = composer.rememberedValue();
                    if (statusChanged || rememberedSave == empty) {
                        // Rebuilt when the status instance changes; SubmitAction variant 7 is
                        // bound to that status.
                        rememberedSave = new SubmitAction(status, 7);
                        composer.updateValue(rememberedSave);
                    }
                    Function0 onClick = (Function0) rememberedSave;
                    composer.endReplaceableGroup(false);
                    ComposeWidgets.Button(save, onClick, null, primary, null, saving, enabled, true, composer, 12585984, 20);
                    composer.endReplaceableGroup(false);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ColumnScope modalScope = (ColumnScope) obj;
                p_2 composer = (p_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(modalScope, "$this$Modal");
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else if ((Boolean) ((d0_2) this.capturedD).getValue()) {
                    composer.startReplaceableGroup(2109652677);
                    ComposeWidgets.Banner(RiderSupport.getLocalizedString("safety.report.sent"), ButtonStyleType.OK, null, null, composer, 48, 12);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.startReplaceableGroup(2109728844);
                    D0_2.b(RiderSupport.getLocalizedString("safety.report.what"), null, 0L, 0L, FontWeight.SEMI_BOLD, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    // Categories are looked up under PartyRole.RIDER in this map.
                    Object reportCategories = SafetyComponents.reportCategories;
                    List categories = (List) W2.A_2.k0(PartyRole.RIDER, (Map) reportCategories);
                    d0_2 category = (d0_2) this.capturedB;
                    String categoryValue = (String) category.getValue();
                    composer.startReplaceableGroup(1037891415);
                    Object remembered = composer.rememberedValue();
                    Object empty = ComposerEmpty.EMPTY;
                    if (remembered == empty) {
                        // The chip label function takes no captured values and is remembered once.
                        remembered = new SemanticsLambda2(13);
                        composer.updateValue(remembered);
                    }
                    Function1 label = (Function1) remembered;
                    // nextGroupValue supplies the slot value that is compared with EMPTY here, in
                    // place of a separate rememberedValue call. onSelect is built only on the
                    // first composition, bound to the category holder.
                    Object rememberedSelect = ReplaceGroups.nextGroupValue(1037892240, composer, false);
                    if (rememberedSelect == empty) {
                        rememberedSelect = new StateSetter(category, 16);
                        composer.updateValue(rememberedSelect);
                    }
                    Function1 onSelect = (Function1) rememberedSelect;
                    composer.endReplaceableGroup(false);
                    // categoryValue may be null before a choice is made; it is passed through to
                    // ChipSelect unchanged.
                    ComposeWidgets.ChipSelect(categories, categoryValue, label, onSelect, null, composer, 3456, 16);
                    String describe = RiderSupport.getLocalizedString("safety.report.describe");
                    d0_2 description = (d0_2) this.capturedE;
                    String descriptionValue = (String) description.getValue();
                    composer.startReplaceableGroup(1037894562);
                    Object rememberedDescription = composer.rememberedValue();
                    if (rememberedDescription == empty) {
                        rememberedDescription = new StateSetter(description, 17);
                        composer.updateValue(rememberedDescription);
                    }
                    Function1 onValueChange = (Function1) rememberedDescription;
                    composer.endReplaceableGroup(false);
                    ComposeWidgets.TextField(describe, descriptionValue, onValueChange, null, null, null, false, 0, false, false, composer, 100663680, 760);
                    // This arm has no submit button. It shows only the error from capturedC below
                    // the description field.
                    ComposeWidgets.ErrorText(((LoadStatus) this.capturedC).getError(), null, composer, 0);
                    composer.endReplaceableGroup(false);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ColumnScope screenScope = (ColumnScope) obj;
                p_2 composer = (p_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(screenScope, "$this$Screen");
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The help hint and the back button at the end are emitted on every
                    // non-skipped composition. The banner and the scanner between them depend on
                    // the flags.
                    ComposeWidgets.Hint(RiderSupport.getLocalizedString("wallet.scan.help"), null, composer, 0);
                    composer.startReplaceableGroup(-1951160657);
                    boolean deniedValue = (Boolean) ((d0_2) this.capturedD).getValue();
                    d0_2 failed = (d0_2) this.capturedB;
                    // The warning banner appears when either the D flag or the failed flag is
                    // true.
                    if (deniedValue || (Boolean) failed.getValue()) {
                        ComposeWidgets.Banner(RiderSupport.getLocalizedString("wallet.scan.denied"), ButtonStyleType.WARN, null, null,
                                composer, 48, 12);
                    }
                    composer.endReplaceableGroup(false);
                    composer.startReplaceableGroup(-1951158103);
                    // The scanner is shown only while C is true and failed is false. Once the
                    // failure callback sets failed, the next composition drops the scanner and
                    // shows the banner above instead.
                    if ((Boolean) ((d0_2) this.capturedC).getValue() && !(Boolean) failed.getValue()) {
                        Modifier frame = androidx.compose.foundation.a_2.a(AppHelpers.clipToShape(androidx.compose.foundation.layout.a_2.c(c_2.a,
                                0.75F), Dp.rounded(14)), Colors.BLACK, Shapes.RECTANGLE);
                        MeasurePolicy measurePolicy = n_2.e(Alignment.Center, false);
                        int keyHash = composer.compoundKeyHash;
                        p0_2 localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierRemember.materialize(composer, frame);
                        NodeFactory factory = ComposeNodeSetters.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(composer, ComposeNodeSetters.SetMeasurePolicy, measurePolicy);
                        ComposerUtils.set(composer, ComposeNodeSetters.SetResolvedCompositionLocals, localMap);
                        NodeSetter setKeyHash = ComposeNodeSetters.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposerGroup.reconcileGroup(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposerUtils.set(composer, ComposeNodeSetters.SetModifier, materialized);
                        S.o_2 fillSize = c_2.b;
                        composer.startReplaceableGroup(-265573536);
                        Object remembered = composer.rememberedValue();
                        if (remembered == ComposerEmpty.EMPTY) {
                            // The failure callback is built once, bound to the failed holder.
                            remembered = new ResetStateAction(failed, 12);
                            composer.updateValue(remembered);
                        }
                        Function0 onFailure = (Function0) remembered;
                        composer.endReplaceableGroup(false);
                        // Scan results go straight to the Function1 in capturedE, with no
                        // remembered wrapper.
                        QrScanner.Content(fillSize, (Function1) this.capturedE, onFailure, composer, 390);
                        // Closes the framed box node opened above; the scanner is its only child.
                        composer.endReplaceableGroup(true);
                    }
                    composer.endReplaceableGroup(false);
                    String back = RiderSupport.getLocalizedString("common.back");
                    ButtonStyle ghost = ButtonStyle.GHOST;
                    ComposeWidgets.Button(back, (Function0) this.capturedA, null, ghost, null, false, false, true, composer, 12585984, 116);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ColumnScope modalScope = (ColumnScope) obj;
                p_2 composer = (p_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(modalScope, "$this$Modal");
                if ((changed & 17) != 16 || !composer.isSkipping()) {
                    String city = RiderSupport.getLocalizedString("su.city.search");
                    Intrinsics.checkNotNullParameter(city, "<this>");
                    Intrinsics.checkNotNullParameter(city, "missingDelimiterValue");
                    // Only the part before the first comma is used as the field label
                    int index = Strings.indexOf(city, ",", 0, 6);
                    // With no comma the whole string is kept. For example, "Search city, region"
                    // becomes "Search city".
                    if (index != -1) {
                        city = city.substring(0, index);
                        Intrinsics.checkNotNullExpressionValue(city, "substring(...)");
                    }
                    d0_2 query = (d0_2) this.capturedD;
                    String queryValue = (String) query.getValue();
                    composer.startReplaceableGroup(1754945336);
                    Object remembered = composer.rememberedValue();
                    Object empty = ComposerEmpty.EMPTY;
                    if (remembered == empty) {
                        remembered = new StateSetter(query, 19);
                        composer.updateValue(remembered);
                    }
                    Function1 onQueryChange = (Function1) remembered;
                    composer.endReplaceableGroup(false);
                    ComposeWidgets.TextField(city, queryValue, onQueryChange, null, null, null, false, 0, false, false, composer, 384, 1016);
                    ActionState actionState = (ActionState) this.capturedA;
                    d0_2 citiesState = actionState.cities;
                    Iterable loadedCities = (List) citiesState.getValue();
                    // A null list is replaced by W2.u_2.d only for filtering. The spinner check
                    // below still reads the raw holder value.
                    Iterable cities = loadedCities == null ? W2.u_2.d : loadedCities;
                    String normalizedQuery = AppHelpers.searchKey((String) query.getValue());
                    ArrayList items = new ArrayList<>();
                    Iterator iterator = cities.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        JsonObject cityMap = (JsonObject) element;
                        // With an empty normalized query every city passes. Otherwise the city's
                        // "name", or "" when it is missing, is passed through AppHelpers.searchKey
                        // and must contain the normalized query.
                        if (normalizedQuery.length() != 0) {
                            String name = ApiResponses.getString(cityMap, "name");
                            if (name == null) {
                                name = "";
                            }
                            if (!Strings.contains(AppHelpers.searchKey(name), normalizedQuery)) {
                                continue;
                            }
                        }
                        items.add(element);
                    }
                    // This pass and the one below split the filtered items by their "operated"
                    // flag. Each item goes into exactly one of operated or others.
                    ArrayList operated = new ArrayList<>();
                    int size = items.size();
                    int i = 0;
                    while (i < size) {
                        Object element = items.get(i);
                        i++;
                        if (ApiResponses.getBoolean((JsonObject) element, "operated")) {
                            operated.add(element);
                        }
                    }
                    composer.startReplaceableGroup(1754953932);
                    // The spinner shows while the holder value is null, alongside any rows built
                    // from the substitute list.
                    if ((List) citiesState.getValue() == null) {
                        ComposeWidgets.Spinner(null, composer, 0, 1);
                    }
                    composer.endReplaceableGroup(false);
                    composer.startReplaceableGroup(1754955478);
                    // The operated hint appears only when at least one matching city is operated.
                    // It inserts the B slot as the "brand" placeholder.
                    if (!operated.isEmpty()) {
                        ComposeWidgets.Hint(RiderSupport.getLocalizedString("su.country.operated", new Pair("brand", (String) this.capturedB)),
                                null, composer, 0);
                    }
                    composer.endReplaceableGroup(false);
                    ArrayList others = new ArrayList<>();
                    int size2 = items.size();
                    int j = 0;
                    while (j < size2) {
                        Object element = items.get(j);
                        j++;
                        if (!ApiResponses.getBoolean((JsonObject) element, "operated")) {
                            others.add(element);
                        }
                    }
                    // The operated list and then the others list are passed to W2.l_2.o0. Its
                    // result supplies the rows below, in its own order.
                    ArrayList ordered = W2.l_2.o0(operated, others);
                    int orderedSize = ordered.size();
                    int k = 0;
                    while (k < orderedSize) {
                        Object element = ordered.get(k);
                        k++;
                        JsonObject cityMap = (JsonObject) element;
                        String name = ApiResponses.getString(cityMap, "name");
                        if (name == null) {
                            name = "";
                        }
                        S.o_2 fillWidth = c_2.a;
                        // The same corner value of 10 is passed both to Dp.rounded for the clip
                        // and as the last argument of the outer layout call.
                        float corner = 10;
                        Modifier clipped = AppHelpers.clipToShape(fillWidth, Dp.rounded(corner));
                        composer.startReplaceableGroup(1754965489);
                        boolean actionChanged = composer.changedInstance(actionState);
                        AppSession session = (AppSession) this.capturedC;
                        // Each row's handler is rebuilt when the ActionState, the AppSession or
                        // that row's city object changes instance. The same holder from capturedE
                        // is passed to every row's ActionTask.
                        boolean anyChanged = actionChanged | composer.changedInstance(session) | composer.changedInstance(cityMap);
                        Object rememberedClick = composer.rememberedValue();
                        if (anyChanged || rememberedClick == empty) {
                            rememberedClick = new ActionTask(actionState, session, cityMap, (d0_2) this.capturedE);
                            composer.updateValue(rememberedClick);
                        }
                        Function0 onClick = (Function0) rememberedClick;
                        composer.endReplaceableGroup(false);
                        D0_2.b(name,
                                androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.e(clipped, false, null, null, onClick, 7),
                                        ComposeWidgets.contentPadding, corner), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 131068);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ColumnScope screenScope = (ColumnScope) obj;
                p_2 composer = (p_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(screenScope, "$this$Screen");
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeWidgets.Hint(RiderSupport.getLocalizedString("wallet.receive.help", new Pair("name", (String) this.capturedA)), null,
                            composer, 0);
                    // The image path is fixed, and the int read from capturedD is passed with it.
                    // When that holder's value changes, the call receives the new number on
                    // recomposition.
                    WalletWidgets.RemoteImage("/v1/wallet/qr.png", ((Number) ((d0_2) this.capturedD).getValue()).intValue(), composer, 6, 0);
                    S.o_2 fillWidth = c_2.a;
                    HorizontalAlignment centerHorizontally = Alignment.CenterHorizontally;
                    // Opens a centered column node that holds the code label and the code text. It
                    // is closed at endReplaceableGroup(true) before the button row starts.
                    s_2 columnPolicy = q_2.a(r.i_2.b, centerHorizontally, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    p0_2 localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierRemember.materialize(composer, fillWidth);
                    NodeFactory factory = ComposeNodeSetters.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeSetters.SetMeasurePolicy;
                    ComposerUtils.set(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocals = ComposeNodeSetters.SetResolvedCompositionLocals;
                    ComposerUtils.set(composer, setLocals, localMap);
                    NodeSetter setKeyHash = ComposeNodeSetters.SetCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerGroup.reconcileGroup(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = ComposeNodeSetters.SetModifier;
                    ComposerUtils.set(composer, setModifier, materialized);
                    String codeLabel = RiderSupport.getLocalizedString("wallet.code");
                    long labelColor = AppTheme.currentColors(composer).textMuted;
                    long labelSize = RiderSupport.sp(12);
                    FontWeight bold = FontWeight.BOLD;
                    D0_2.b(codeLabel, null, labelColor, labelSize, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            199680, 0, 131026);
                    a1_2 code = (d0_2) this.capturedB;
                    // The code text is the result of Strings.chunkedText on the code holder's
                    // value, passed to W2.l_2.k0 with a single space separator. It is drawn at 28
                    // sp bold.
                    D0_2.b(W2.l_2.k0(Strings.chunkedText((String) code.getValue()), " ", null, null, null, 62), null, 0L,
                            RiderSupport.sp(28), bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
                    composer.endReplaceableGroup(true);
                    // Opens a second node, a row spaced by itemSpacing. It reuses the factory and
                    // setters taken for the column above.
                    Y_2 rowPolicy = X_2.b(r.i_2.g(ComposeWidgets.itemSpacing), Alignment.Top, composer, 6);
                    int rowKeyHash = composer.compoundKeyHash;
                    p0_2 rowLocalMap = composer.currentCompositionLocalMap();
                    Modifier rowMaterialized = ModifierRemember.materialize(composer, fillWidth);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, setMeasurePolicy, rowPolicy);
                    ComposerUtils.set(composer, setLocals, rowLocalMap);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        ComposerGroup.reconcileGroup(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    ComposerUtils.set(composer, setModifier, rowMaterialized);
                    String copy = RiderSupport.getLocalizedString("wallet.code.copy");
                    composer.startReplaceableGroup(-841792773);
                    Context context = (Context) this.capturedE;
                    boolean contextChanged = composer.changedInstance(context);
                    Object rememberedCopy = composer.rememberedValue();
                    Object empty = ComposerEmpty.EMPTY;
                    // The copy handler is rebuilt only when the Context instance changes. It
                    // captures the code holder itself, not the current code string.
                    if (contextChanged || rememberedCopy == empty) {
                        rememberedCopy = new DispatchLambda(context, 9, code);
                        composer.updateValue(rememberedCopy);
                    }
                    Function0 onCopy = (Function0) rememberedCopy;
                    composer.endReplaceableGroup(false);
                    ComposeWidgets.Button(copy, onCopy, Z_2.a(), null, "copy", false, false, false, composer, 24576, 232);
                    String renew = RiderSupport.getLocalizedString("wallet.code.renew");
                    composer.startReplaceableGroup(-841787101);
                    LoadStatus loadStatus = (LoadStatus) this.capturedC;
                    boolean statusChanged = composer.changedInstance(loadStatus);
                    Object rememberedRenew = composer.rememberedValue();
                    // The renew handler is rebuilt with the LoadStatus instance. Its busy state
                    // comes from loadStatus.isLoading() on each composition.
                    if (statusChanged || rememberedRenew == empty) {
                        rememberedRenew = new SubmitAction(loadStatus, 21);
                        composer.updateValue(rememberedRenew);
                    }
                    Function0 onRenew = (Function0) rememberedRenew;
                    composer.endReplaceableGroup(false);
                    ComposeWidgets.Button(renew, onRenew, Z_2.a(), ButtonStyle.GHOST, "refresh", loadStatus.isLoading(), false,
                            false, composer, 27648, 192);
                    composer.endReplaceableGroup(true);
                    // Emitted after the row is closed, so the error sits below the buttons and
                    // outside the row node.
                    ComposeWidgets.ErrorText(loadStatus.getError(), null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ColumnScope cardBoxScope = (ColumnScope) obj;
                p_2 composer = (p_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(cardBoxScope, "$this$CardBox");
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The header row holds the icon and the title. Its node is closed at
                    // endReplaceableGroup(true) before the hint and the chips are emitted.
                    VerticalAlignment centerVertically = Alignment.CenterVertically;
                    J_2 start = r.i_2.a;
                    f_2 spaced = r.i_2.g(ComposeWidgets.itemSpacing);
                    ModifierLocal modifier = ModifierLocal.INSTANCE;
                    Y_2 rowPolicy = X_2.b(spaced, centerVertically, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    p0_2 localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = ModifierRemember.materialize(composer, modifier);
                    NodeFactory factory = ComposeNodeSetters.Constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, ComposeNodeSetters.SetMeasurePolicy, rowPolicy);
                    ComposerUtils.set(composer, ComposeNodeSetters.SetResolvedCompositionLocals, localMap);
                    NodeSetter setKeyHash = ComposeNodeSetters.SetCompositeKeyHash;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposerGroup.reconcileGroup(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposerUtils.set(composer, ComposeNodeSetters.SetModifier, materialized);
                    ComposeWidgets.Icon("earnings", null, 20, AppTheme.currentColors(composer).accent, null, composer, 438, 16);
                    String firstName = ApiResponses.getString(ApiResponses.getObject((JsonObject) this.capturedB, "driver"), "first_name");
                    // A missing driver or first_name gives an empty name, so the "tip.title"
                    // string is still built, with an empty "name" value.
                    String name = firstName == null ? "" : firstName;
                    D0_2.b(RiderSupport.getLocalizedString("tip.title", new Pair("name", name)), null, 0L, 0L, FontWeight.SEMI_BOLD,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    composer.endReplaceableGroup(true);
                    ComposeWidgets.Hint(RiderSupport.getLocalizedString("tip.all"), null, composer, 0);
                    d0_2 amount = (d0_2) this.capturedD;
                    Long amountValue = (Long) amount.getValue();
                    composer.startReplaceableGroup(-1871307567);
                    String currency = (String) this.capturedE;
                    // The label function is keyed with changed on the currency string, which
                    // compares by value instead of instance. It is rebuilt when a different
                    // currency string arrives.
                    boolean currencyChanged = composer.changed(currency);
                    Object remembered = composer.rememberedValue();
                    Object empty = ComposerEmpty.EMPTY;
                    if (currencyChanged || remembered == empty) {
                        remembered = new SemanticsLambda(currency, 2);
                        composer.updateValue(remembered);
                    }
                    Function1 label = (Function1) remembered;
                    Object rememberedSelect = ReplaceGroups.nextGroupValue(-1871306589, composer, false);
                    // The selection callback is built once through nextGroupValue, bound to the
                    // amount holder.
                    if (rememberedSelect == empty) {
                        rememberedSelect = new StateSetter(amount, 24);
                        composer.updateValue(rememberedSelect);
                    }
                    Function1 onSelect = (Function1) rememberedSelect;
                    composer.endReplaceableGroup(false);
                    ComposeWidgets.ChipSelect((List) this.capturedA, amountValue, label, onSelect, null, composer, 3072, 16);
                    LoadStatus status = (LoadStatus) this.capturedC;
                    ComposeWidgets.ErrorText(status.getError(), null, composer, 0);
                    Long selectedAmount = (Long) amount.getValue();
                    // The send button exists only once an amount is selected. Its caption inserts
                    // formatMoney(selectedAmount, currency) as the "amount" placeholder, so
                    // changing the selection changes the caption.
                    if (selectedAmount != null) {
                        Pair[] pairs = new Pair[1];
                        String formatted = FormatUtils.INSTANCE.formatMoney(selectedAmount, currency);
                        pairs[0] = new Pair("amount", formatted);
                        String caption = RiderSupport.getLocalizedString("tip.send", pairs);
                        composer.startReplaceableGroup(-1871301791);
                        boolean statusChanged = composer.changedInstance(status);
                        Object rememberedSend = composer.rememberedValue();
                        if (statusChanged || rememberedSend == empty) {
                            // Rebuilt with the status instance; the handler receives no amount,
                            // only the status.
                            rememberedSend = new SubmitAction(status, 25);
                            composer.updateValue(rememberedSend);
                        }
                        Function0 onClick = (Function0) rememberedSend;
                        composer.endReplaceableGroup(false);
                        ComposeWidgets.Button(caption, onClick, null, ButtonStyle.PRIMARY, null, status.isLoading(), false, false, composer,
                                3072, 212);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.foundation.layout.RowScope modalScope = (androidx.compose.foundation.layout.RowScope) obj;
                p_2 composer = (p_2) obj2;
                int changed = ((Number) obj3).intValue();
                // This arm casts its receiver to RowScope, unlike the ColumnScope used by the
                // other Modal arms, so it must be invoked with a row receiver.
                Intrinsics.checkNotNullParameter(modalScope, "$this$Modal");
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String allow = RiderSupport.getLocalizedString("native.notifications.permission.allow");
                    composer.startReplaceableGroup(-700989441);
                    d0_2 visible = (d0_2) this.capturedD;
                    // The allow handler is keyed on the visible holder (changed) and on the
                    // preferences, Context and launcher instances (changedInstance). nextState is
                    // captured but is not a key, so the handler keeps the nextState holder it was
                    // built with.
                    boolean visibleChanged = composer.changed(visible);
                    SharedPreferences preferences = (SharedPreferences) this.capturedA;
                    boolean anyChanged = visibleChanged | composer.changedInstance(preferences);
                    Context context = (Context) this.capturedB;
                    i_2 launcher = (i_2) this.capturedC;
                    boolean allChanged = anyChanged | composer.changedInstance(context) | composer.changedInstance(launcher);
                    Object remembered = composer.rememberedValue();
                    d0_2 nextState = (d0_2) this.capturedE;
                    Object empty = ComposerEmpty.EMPTY;
                    if (allChanged || remembered == empty) {
                        remembered = new LocationTask(context, launcher, preferences, visible, nextState, 3);
                        composer.updateValue(remembered);
                    }
                    Function0 onAllow = (Function0) remembered;
                    composer.endReplaceableGroup(false);
                    ComposeWidgets.Button(allow, onAllow, null, ButtonStyle.PRIMARY, null, false, false, true, composer, 12585984, 116);
                    String later = RiderSupport.getLocalizedString("native.notifications.permission.later");
                    composer.startReplaceableGroup(-700978875);
                    // The later handler is keyed only on the visible holder and the preferences.
                    // It passes nextState in the same way, without tracking it as a key.
                    boolean laterChanged = composer.changed(visible) | composer.changedInstance(preferences);
                    Object rememberedLater = composer.rememberedValue();
                    if (laterChanged || rememberedLater == empty) {
                        rememberedLater = new PermissionMarkLambda(preferences, visible, nextState, 1);
                        composer.updateValue(rememberedLater);
                    }
                    Function0 onLater = (Function0) rememberedLater;
                    composer.endReplaceableGroup(false);
                    ComposeWidgets.Button(later, onLater, null, null, null, false, false, true, composer, 12582912, 124);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ColumnScope modalScope = (ColumnScope) obj;
                p_2 composer = (p_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(modalScope, "$this$Modal");
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String label = ((Destination) this.capturedA).address;
                    // Shows the destination's address, or the "rider.dest" string when address is
                    // null.
                    D0_2.b(label == null ? RiderSupport.getLocalizedString("rider.dest") : label, null, 0L, 0L, FontWeight.SEMI_BOLD,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                    ComposeWidgets.Banner(RiderSupport.getLocalizedString("reroute.price"), ButtonStyleType.WARN, null, null, composer, 48, 12);
                    LoadStatus status = (LoadStatus) this.capturedC;
                    ComposeWidgets.ErrorText(status.getError(), null, composer, 0);
                    String replace = RiderSupport.getLocalizedString("reroute.replace");
                    ButtonStyle primary = ButtonStyle.PRIMARY;
                    boolean loading = status.isLoading();
                    d0_2 replacing = (d0_2) this.capturedD;
                    // One status drives both buttons, and the replacing flag decides which one
                    // shows the spinner. For example, loading with replacing true spins Replace,
                    // loading with replacing false spins Stop, and not loading spins neither.
                    boolean replaceLoading = loading && (Boolean) replacing.getValue();
                    composer.startReplaceableGroup(1252978517);
                    boolean statusChanged = composer.changedInstance(status);
                    Object remembered = composer.rememberedValue();
                    Object empty = ComposerEmpty.EMPTY;
                    if (statusChanged || remembered == empty) {
                        // StatusStateAction variants 2 and 3 both receive the same status and
                        // replacing holder. Each handler is rebuilt only when the status instance
                        // changes.
                        remembered = new StatusStateAction(status, replacing, 2);
                        composer.updateValue(remembered);
                    }
                    Function0 onReplace = (Function0) remembered;
                    composer.endReplaceableGroup(false);
                    ComposeWidgets.Button(replace, onReplace, null, primary, null, replaceLoading, false, true, composer, 12585984, 84);
                    String stop = RiderSupport.getLocalizedString("reroute.stop");
                    // Adding a stop is enabled only when not loading and the "stops" array holds
                    // fewer than 3 entries. For example, 2 stops enable the button and 3 disable
                    // it.
                    boolean stopEnabled = !status.isLoading() && ApiResponses.getArray((JsonObject) this.capturedB, "stops").size() < 3;
                    boolean stopLoading = status.isLoading() && !(Boolean) replacing.getValue();
                    composer.startReplaceableGroup(1252986262);
                    boolean statusChanged2 = composer.changedInstance(status);
                    Object rememberedStop = composer.rememberedValue();
                    if (statusChanged2 || rememberedStop == empty) {
                        rememberedStop = new StatusStateAction(status, replacing, 3);
                        composer.updateValue(rememberedStop);
                    }
                    Function0 onStop = (Function0) rememberedStop;
                    composer.endReplaceableGroup(false);
                    ComposeWidgets.Button(stop, onStop, null, null, null, stopLoading, stopEnabled, true, composer, 12582912, 28);
                    String backLabel = RiderSupport.getLocalizedString("common.back");
                    composer.startReplaceableGroup(1252993950);
                    Object rememberedBack = composer.rememberedValue();
                    // The back handler is built once, bound to the capturedE holder.
                    if (rememberedBack == empty) {
                        rememberedBack = new MenuStateSetter((d0_2) this.capturedE, 15);
                        composer.updateValue(rememberedBack);
                    }
                    Function0 onBack = (Function0) rememberedBack;
                    composer.endReplaceableGroup(false);
                    ComposeWidgets.Button(backLabel, onBack, null, ButtonStyle.GHOST, null, false, false, true, composer, 12586032, 116);
                }
                return Unit.INSTANCE;
            }
            default: {
                FlowRowScope flowRowScope = (FlowRowScope) obj;
                p_2 composer = (p_2) obj2;
                int changed = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                if ((changed & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Object empty = ComposerEmpty.EMPTY;
                    // Emits one chip per option in capturedA. An option counts as selected when
                    // Intrinsics.areEqual matches it with capturedB, so a null B marks only a null
                    // option.
                    for (Object option : (List) this.capturedA) {
                        boolean selected = Intrinsics.areEqual(option, this.capturedB);
                        Modifier minHeight = c_2.f(ModifierLocal.INSTANCE, 44, 0.0F, 2);
                        float corner = 999;
                        Modifier clipped = AppHelpers.clipToShape(minHeight, Dp.rounded(corner));
                        long background;
                        if (selected) {
                            // Each selected and unselected branch opens its own group key before
                            // reading theme colors, then closes it. The same pattern repeats for
                            // the border, icon and text colors below.
                            composer.startReplaceableGroup(-1509287022);
                            background = AppTheme.currentColors(composer).accentContainer;
                        } else {
                            composer.startReplaceableGroup(-1509286319);
                            background = AppTheme.currentColors(composer).surface;
                        }
                        composer.endReplaceableGroup(false);
                        Modifier filled = androidx.compose.foundation.a_2.a(clipped, background, Shapes.RECTANGLE);
                        float borderWidth = 1;
                        long borderColor;
                        if (selected) {
                            composer.startReplaceableGroup(-1509284434);
                            borderColor = AppTheme.currentColors(composer).accent;
                        } else {
                            composer.startReplaceableGroup(-1509283857);
                            borderColor = AppTheme.currentColors(composer).outline;
                        }
                        composer.endReplaceableGroup(false);
                        // The border is 1 wide in the accent color when selected and the outline
                        // color otherwise. It uses the same rounded corner of 999 as the clip.
                        Modifier bordered = l3.a_2.r(filled, borderWidth, borderColor, Dp.rounded(corner));
                        composer.startReplaceableGroup(-1509281256);
                        Function1 onSelect = (Function1) this.capturedC;
                        // The click handler is rebuilt when the onSelect function changes
                        // (changed) or the option instance changes. DispatchLambda 16 binds that
                        // option to onSelect.
                        boolean selectChanged = composer.changed(onSelect) | composer.changedInstance(option);
                        Object remembered = composer.rememberedValue();
                        if (selectChanged || remembered == empty) {
                            remembered = new DispatchLambda(onSelect, 16, option);
                            composer.updateValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceableGroup(false);
                        Modifier clickable = androidx.compose.foundation.a_2.e(bordered, false, null, null, onClick, 7);
                        composer.startReplaceableGroup(-1509279695);
                        boolean selectedChanged = composer.changed(selected);
                        Object rememberedSemantics = composer.rememberedValue();
                        // The semantics block is rebuilt only when this chip's selected state
                        // flips; it is built with SemanticsAction variant 1.
                        if (selectedChanged || rememberedSemantics == empty) {
                            rememberedSemantics = new SemanticsAction(1, selected);
                            composer.updateValue(rememberedSemantics);
                        }
                        Function1 semanticsBlock = (Function1) rememberedSemantics;
                        composer.endReplaceableGroup(false);
                        Modifier chip = androidx.compose.foundation.layout.a_2.h(SemanticsModifiers.semantics(clickable, false, semanticsBlock),
                                ComposeWidgets.contentPadding, 0.0F, 2);
                        VerticalAlignment centerVertically = Alignment.CenterVertically;
                        J_2 start = r.i_2.a;
                        // Opens the chip's inner row node with spacingS between children. It is
                        // closed by endReplaceableGroup(true) after the icon and the label.
                        Y_2 rowPolicy = X_2.b(r.i_2.g(ComposeWidgets.spacingS), centerVertically,
                                composer, 54);
                        int keyHash = composer.compoundKeyHash;
                        p0_2 localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierRemember.materialize(composer, chip);
                        NodeFactory factory = ComposeNodeSetters.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerUtils.set(composer, ComposeNodeSetters.SetMeasurePolicy, rowPolicy);
                        ComposerUtils.set(composer, ComposeNodeSetters.SetResolvedCompositionLocals, localMap);
                        NodeSetter setKeyHash = ComposeNodeSetters.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposerGroup.reconcileGroup(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposerUtils.set(composer, ComposeNodeSetters.SetModifier, materialized);
                        Function1 iconFor = (Function1) this.capturedE;
                        // An icon is drawn only when capturedE is non-null and returns a non-null
                        // spec for this option. Otherwise the icon group stays empty.
                        String iconSpec = iconFor != null ? (String) iconFor.invoke(option) : null;
                        composer.startReplaceableGroup(-338380012);
                        if (iconSpec != null) {
                            float iconSize = 16;
                            long iconColor;
                            if (selected) {
                                composer.startReplaceableGroup(1005934162);
                                iconColor = AppTheme.currentColors(composer).onAccentContainer;
                            } else {
                                composer.startReplaceableGroup(1005934924);
                                iconColor = AppTheme.currentColors(composer).textSecondary;
                            }
                            composer.endReplaceableGroup(false);
                            ComposeWidgets.Icon(iconSpec, null, iconSize, iconColor, null, composer, 432, 16);
                        }
                        composer.endReplaceableGroup(false);
                        // capturedD is invoked without a null check, so every chip row needs a
                        // label function. Its result is drawn in the onAccentContainer color when
                        // selected and textPrimary otherwise.
                        String labelText = (String) ((Function1) this.capturedD).invoke(option);
                        long textColor;
                        if (selected) {
                            composer.startReplaceableGroup(-338375885);
                            textColor = AppTheme.currentColors(composer).onAccentContainer;
                        } else {
                            composer.startReplaceableGroup(-338375124);
                            textColor = AppTheme.currentColors(composer).textPrimary;
                        }
                        composer.endReplaceableGroup(false);
                        D0_2.b(labelText, null, textColor, 0L, FontWeight.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 196608, 0, 131034);
                        composer.endReplaceableGroup(true);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
