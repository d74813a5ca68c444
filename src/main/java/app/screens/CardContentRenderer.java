/*
 * Renders one card body from a JSON row, picking one of six layouts by an integer kind fixed at
 * construction: an agent message, an inbox item, a support ticket, a wallet balance, a promotion
 * or a city. invoke casts its three arguments to a column scope, a composer and a Number of flags,
 * then routes them to the matching private method. Each method either skips when the flags and
 * composer allow it, or reads string and long fields from the row. It then emits nodes and text
 * through the composer, opening and closing nested row or column nodes in strict order.
 */
package app.screens;


import app.json.ApiResponses;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import collections.Lists;
import font.TextStyle;
import i18n.FormatUtils;
import kotlin.jvm.functions.Function3;
import app.compose.ComposerGroup;
import kotlinx.serialization.json.JsonObject;
import r.i_2;
import androidx.compose.foundation.layout.ColumnScope;
import r.X_2;
import r.s_2;
import r.q_2;
import androidx.compose.ui.layout.MeasurePolicy;
import r.Z_2;
import node.ComposeNodeCompanion;
import node.ComposeNodeSetters;
import node.NodeBlock;
import node.NodeFactory;
import G.p_2;
import runtime.ComposerUtils;
import G.p0_2;
import app.support.RiderSupport;
import D.D0_2;
import ui.Alignment;
import ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import ui.ModifierLocal;
import ui.ModifierRemember;
import ui.VerticalAlignment;
import app.map.AppTheme;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;

import java.util.ArrayList;

public final class CardContentRenderer implements Function3 {
    /**
     * Chooses the layout in invoke: 0 to 4 map to the first five render methods, and any other
     * value renders a city.
     */
    public final int kind;
    /**
     * Read-only source of every displayed value. Each method looks up keys such as body, title,
     * status or currency here and substitutes an empty string or zero at the places that check for
     * null. Other lookups pass a possible null straight to the formatters.
     */
    public final JsonObject row;

    public CardContentRenderer(JsonObject fieldMap, int kind) {
        this.kind = kind;
        this.row = fieldMap;
    }

    /**
     * Emits the message body, followed by a muted line built from an optional agent prefix and the
     * formatted creation date.
     */
    private final Unit renderAgentMessage(ColumnScope cardBoxScope, p_2 composer, int flags) {
        Intrinsics.checkNotNullParameter(cardBoxScope, "$this$CardBox");
        // Skips all emission only when bit 0 of flags is clear, bit 4 is set and the composer
        // reports skipping. For example, flags 16 skips on a skipping composer, while flags 17 or
        // 0 always runs the body.
        if ((flags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JsonObject fieldMap = this.row;
            String body = ApiResponses.getString(fieldMap, "body");
            // A missing body becomes an empty string, so the text call never receives null.
            D0_2.b(body == null ? "" : body, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            // The prefix appears only when author_role equals AGENT exactly. areEqual returns
            // false on a null role, so a missing or different role gives an empty prefix and only
            // the date remains.
            String role = Intrinsics.areEqual(ApiResponses.getString(fieldMap, "author_role"), "AGENT")
                    ? ComposerGroup.concat(RiderSupport.getLocalizedString("support.agent"), " · ") : "";
            FormatUtils formatUtils = FormatUtils.INSTANCE;
            // The date line uses the muted colour and toPackedInt(12), the same styling as the
            // inbox date.
            D0_2.b(ComposerGroup.concat(role, FormatUtils.formatDate(ApiResponses.getString(fieldMap, "created_at"))), null, AppTheme.currentColors(composer).textMuted, RiderSupport.toPackedInt(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits a row holding the bold title and, for unread items, a badge; the body and creation
     * date follow outside that row.
     */
    private final Unit renderInboxItem(ColumnScope cardBoxScope, p_2 composer, int flags) {
        Intrinsics.checkNotNullParameter(cardBoxScope, "$this$CardBox");
        if ((flags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JsonObject fieldMap = this.row;
            VerticalAlignment centerVertically = Alignment.centerVertically;
            i_2 arrangement = i_2.INSTANCE;
            // The row's measure policy is built from spacingXs and vertical centring.
            MeasurePolicy rowPolicy = X_2.b(i_2.g(ComposeWidgets.spacingXs), centerVertically, composer, 54);
            int compoundHash = composer.compoundKeyHash;
            p0_2 locals = composer.currentLocals();
            Modifier modifier = ModifierRemember.materialize(composer, ModifierLocal.INSTANCE);
            ComposeNodeCompanion.Companion.getClass();
            NodeFactory nodeFactory = ComposeNodeSetters.constructor;
            // Node sequence shared by every layout: start a reusable node, then create it on first
            // insertion or reuse the existing one. After that, update the measure policy, locals,
            // key hash and modifier. Each such start must be balanced by composer.end(true) later.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.updateNode(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
            ComposerUtils.updateNode(composer, ComposeNodeSetters.setLocals, locals);
            NodeBlock nodeBlock = ComposeNodeSetters.setCompositeKeyHash;
            // The composite key hash is reapplied only when inserting or when the remembered value
            // differs from the current hash, so an unchanged hash costs no update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundHash)) {
                ComposerGroup.applyCompositeKeyHash(compoundHash, composer, compoundHash, nodeBlock);
            }
            ComposerUtils.updateNode(composer, ComposeNodeSetters.setModifier, modifier);
            String title = ApiResponses.getString(fieldMap, "title");
            D0_2.b(title == null ? "" : title, Z_2.a(), 0L, 0L, TextStyle.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131036);
            // The badge call sits inside this replace group, which end(false) closes on both the
            // read and unread paths. The group structure therefore stays the same whether or not
            // the badge is emitted.
            composer.startReplaceGroup(-715626187);
            // Unread items get a "new" badge.
            if (ApiResponses.getString(fieldMap, "read_at") == null) {
                ComposeWidgets.Pill(RiderSupport.getLocalizedString("inbox.new"), ButtonStyleType.INFO, composer, 48);
            }
            composer.end(false);
            // Closes the row node; the body and date that follow are emitted after it and so are
            // not children of the row.
            composer.end(true);
            String body = ApiResponses.getString(fieldMap, "body");
            D0_2.b(body == null ? "" : body, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            FormatUtils formatUtils = FormatUtils.INSTANCE;
            D0_2.b(FormatUtils.formatDate(ApiResponses.getString(fieldMap, "created_at")), null, AppTheme.currentColors(composer).textMuted, RiderSupport.toPackedInt(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits a row whose first child is a column with the localized topic and update date, and
     * whose second child is a status pill.
     */
    private final Unit renderSupportTicket(ColumnScope cardBoxScope, p_2 composer, int flags) {
        Intrinsics.checkNotNullParameter(cardBoxScope, "$this$CardBox");
        if ((flags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JsonObject fieldMap = this.row;
            VerticalAlignment centerVertically = Alignment.centerVertically;
            MeasurePolicy rowPolicy = X_2.b(i_2.a, centerVertically, composer, 48);
            int compoundHash = composer.compoundKeyHash;
            p0_2 locals = composer.currentLocals();
            Modifier modifier = ModifierRemember.materialize(composer, ModifierLocal.INSTANCE);
            ComposeNodeCompanion.Companion.getClass();
            NodeFactory nodeFactory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Setters are kept in locals so the nested column below can reuse them.
            NodeBlock setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            ComposerUtils.updateNode(composer, setMeasurePolicy, rowPolicy);
            NodeBlock setLocals = ComposeNodeSetters.setLocals;
            ComposerUtils.updateNode(composer, setLocals, locals);
            NodeBlock nodeBlock = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundHash)) {
                ComposerGroup.applyCompositeKeyHash(compoundHash, composer, compoundHash, nodeBlock);
            }
            NodeBlock setModifier = ComposeNodeSetters.setModifier;
            ComposerUtils.updateNode(composer, setModifier, modifier);
            Modifier weighted = Z_2.a();
            // The inner column repeats the node sequence with its own policy, hash, locals and
            // modifier, and uses the same node factory as the row.
            s_2 columnPolicy = q_2.a(i_2.b, Alignment.start, composer, 0);
            int columnHash = composer.compoundKeyHash;
            p0_2 columnLocals = composer.currentLocals();
            Modifier columnModifier = ModifierRemember.materialize(composer, weighted);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.updateNode(composer, setMeasurePolicy, columnPolicy);
            ComposerUtils.updateNode(composer, setLocals, columnLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                ComposerGroup.applyCompositeKeyHash(columnHash, composer, columnHash, nodeBlock);
            }
            ComposerUtils.updateNode(composer, setModifier, columnModifier);
            // Topic and status pass through enumLabel with a key prefix, so the displayed text
            // depends on the raw enum string in the row.
            D0_2.b(FormatUtils.enumLabel("support.topic", ApiResponses.getString(fieldMap, "topic")), null, 0L, 0L, TextStyle.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
            D0_2.b(FormatUtils.formatDate(ApiResponses.getString(fieldMap, "updated_at")), null, AppTheme.currentColors(composer).textMuted, RiderSupport.toPackedInt(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            // Closes the column, so the pill emitted next becomes the row's second child.
            composer.end(true);
            // The status string is read twice: once for the label, and once for
            // SupportScreens.statusTone, whose result is passed as the pill's style argument.
            ComposeWidgets.Pill(FormatUtils.enumLabel("support.status", ApiResponses.getString(fieldMap, "status")), SupportScreens.statusTone(ApiResponses.getString(fieldMap, "status")), composer, 0);
            // Closes the row, balancing the first startReusableNode.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits a horizontally centred column with the balance caption, the formatted balance, the
     * available amount and, when positive, the reserved amount.
     */
    private final Unit renderWallet(ColumnScope cardBoxScope, p_2 composer, int flags) {
        Intrinsics.checkNotNullParameter(cardBoxScope, "$this$CardBox");
        if ((flags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JsonObject fieldMap = this.row;
            S.o_2 fillWidth = androidx.compose.foundation.layout.c_2.a;
            HorizontalAlignment centerHorizontally = Alignment.centerHorizontally;
            s_2 columnPolicy = q_2.a(i_2.b, centerHorizontally, composer, 48);
            int compoundHash = composer.compoundKeyHash;
            p0_2 locals = composer.currentLocals();
            Modifier modifier = ModifierRemember.materialize(composer, fillWidth);
            ComposeNodeCompanion.Companion.getClass();
            NodeFactory nodeFactory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.updateNode(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy);
            ComposerUtils.updateNode(composer, ComposeNodeSetters.setLocals, locals);
            NodeBlock nodeBlock = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundHash)) {
                ComposerGroup.applyCompositeKeyHash(compoundHash, composer, compoundHash, nodeBlock);
            }
            ComposerUtils.updateNode(composer, ComposeNodeSetters.setModifier, modifier);
            String balanceLabel = RiderSupport.getLocalizedString("wallet.balance");
            long mutedColor = AppTheme.currentColors(composer).textMuted;
            long labelSize = RiderSupport.toPackedInt(12);
            TextStyle bold = TextStyle.bold;
            // Caption and balance both use the bold style held in a local.
            D0_2.b(balanceLabel, null, mutedColor, labelSize, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            // formatBalance receives the whole row rather than a single field.
            D0_2.b(FormatUtils.formatBalance(fieldMap), null, 0L, RiderSupport.toPackedInt(34), bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
            FormatUtils formatUtils = FormatUtils.INSTANCE;
            // The available amount and currency are formatted into the amount placeholder of
            // wallet.balanceMoney.
            Pair[] pairArr = {new Pair("amount", formatUtils.formatMoney(ApiResponses.getLong(fieldMap, "available"), ApiResponses.getString(fieldMap, "currency")))};
            D0_2.b(RiderSupport.getLocalizedString("wallet.balanceMoney", pairArr), null, AppTheme.currentColors(composer).textSecondary, RiderSupport.toPackedInt(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            Long reserved = ApiResponses.getLong(fieldMap, "reserved");
            // A missing reserved field counts as zero. With reserved 500 the extra line is
            // emitted; with 0, null or a negative value it is not.
            long reservedAmount = reserved != null ? reserved.longValue() : 0L;
            // The replace group brackets the optional line, and end(false) closes it on both paths
            // before end(true) closes the column.
            composer.startReplaceGroup(-852420709);
            if (reservedAmount > 0) {
                Pair[] pairArr2 = {new Pair("amount", formatUtils.formatMoney(reservedAmount, ApiResponses.getString(fieldMap, "currency")))};
                D0_2.b(RiderSupport.getLocalizedString("wallet.reserved", pairArr2), null, AppTheme.currentColors(composer).textMuted, RiderSupport.toPackedInt(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            }
            composer.end(false);
            composer.end(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits a row with a promotion icon and a column holding the promotion name, a discount
     * summary line, and an expiry line with remaining uses.
     */
    private final Unit renderPromotion(ColumnScope cardBoxScope, p_2 composer, int flags) {
        Intrinsics.checkNotNullParameter(cardBoxScope, "$this$CardBox");
        if ((flags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JsonObject fieldMap = this.row;
            VerticalAlignment centerVertically = Alignment.centerVertically;
            i_2 arrangement = i_2.INSTANCE;
            MeasurePolicy rowPolicy = X_2.b(i_2.g(ComposeWidgets.spacingS), centerVertically, composer, 48);
            int compoundHash = composer.compoundKeyHash;
            p0_2 locals = composer.currentLocals();
            Modifier modifier = ModifierRemember.materialize(composer, ModifierLocal.INSTANCE);
            ComposeNodeCompanion.Companion.getClass();
            NodeFactory nodeFactory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeBlock setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            ComposerUtils.updateNode(composer, setMeasurePolicy, rowPolicy);
            NodeBlock setLocals = ComposeNodeSetters.setLocals;
            ComposerUtils.updateNode(composer, setLocals, locals);
            NodeBlock nodeBlock = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundHash)) {
                ComposerGroup.applyCompositeKeyHash(compoundHash, composer, compoundHash, nodeBlock);
            }
            NodeBlock setModifier = ComposeNodeSetters.setModifier;
            ComposerUtils.updateNode(composer, setModifier, modifier);
            // The icon is emitted before the inner column opens, so it is the row's first child.
            ComposeWidgets.Icon("promotion", null, 24, AppTheme.currentColors(composer).accent, null, composer, 438, 16);
            Modifier weighted = Z_2.a();
            s_2 columnPolicy = q_2.a(i_2.b, Alignment.start, composer, 0);
            int columnHash = composer.compoundKeyHash;
            p0_2 columnLocals = composer.currentLocals();
            Modifier columnModifier = ModifierRemember.materialize(composer, weighted);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.updateNode(composer, setMeasurePolicy, columnPolicy);
            ComposerUtils.updateNode(composer, setLocals, columnLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                ComposerGroup.applyCompositeKeyHash(columnHash, composer, columnHash, nodeBlock);
            }
            ComposerUtils.updateNode(composer, setModifier, columnModifier);
            String name = ApiResponses.getString(fieldMap, "name");
            D0_2.b(name == null ? "" : name, null, 0L, 0L, TextStyle.medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
            Long value = ApiResponses.getLong(fieldMap, "value");
            // A missing value counts as zero in either format.
            long amount = value != null ? value.longValue() : 0L;
            String valueText;
            // Percent values are stored in hundredths of a percent.
            if (Intrinsics.areEqual(ApiResponses.getString(fieldMap, "kind"), "PERCENT")) {
                FormatUtils formatUtils = FormatUtils.INSTANCE;
                // One decimal is shown only when the value has a fractional percent. For example,
                // 1250 gives 12.5 with one decimal and 1500 gives 15.0 with zero decimals; both
                // get the " %" suffix.
                valueText = FormatUtils.formatNumber(amount / 100.0, amount % 100 != 0 ? 1 : 0).concat(" %");
            } else {
                // Any kind other than PERCENT, including a missing kind, is treated as a money
                // amount in the row's currency.
                valueText = FormatUtils.INSTANCE.formatMoney(amount, ApiResponses.getString(fieldMap, "currency"));
            }
            // The summary list always starts with the promo.off text; the caps below are appended
            // only when present and positive.
            ArrayList arrayList = Lists.arrayListOf(new String[]{RiderSupport.getLocalizedString("promo.off", new Pair("value", valueText))});
            Number maxDiscount = ApiResponses.getLong(fieldMap, "max_discount");
            if (maxDiscount != null) {
                // A max_discount of 0 or below is dropped like a missing one, so 2000 adds a
                // promo.max entry and 0 adds nothing.
                Number number = maxDiscount.longValue() > 0 ? maxDiscount : null;
                if (number != null) {
                    Pair[] pairArr2 = {new Pair("amount", FormatUtils.INSTANCE.formatMoney(number.longValue(), ApiResponses.getString(fieldMap, "currency")))};
                    arrayList.add(RiderSupport.getLocalizedString("promo.max", pairArr2));
                }
            }
            Number minFare = ApiResponses.getLong(fieldMap, "min_fare");
            if (minFare != null) {
                // min_fare follows the same rule as max_discount and is appended after it, so the
                // order is value, cap, minimum.
                Number number2 = minFare.longValue() > 0 ? minFare : null;
                if (number2 != null) {
                    Pair[] pairArr3 = {new Pair("amount", FormatUtils.INSTANCE.formatMoney(number2.longValue(), ApiResponses.getString(fieldMap, "currency")))};
                    arrayList.add(RiderSupport.getLocalizedString("promo.min", pairArr3));
                }
            }
            // The collected entries are passed with the separator " · " to W2.l_2.k0 and shown in
            // the secondary colour.
            D0_2.b(W2.l_2.k0(arrayList, " · ", null, null, null, 62), null, AppTheme.currentColors(composer).textSecondary, RiderSupport.toPackedInt(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            Long remaining = ApiResponses.getLong(fieldMap, "remaining_uses");
            long remainingUses = remaining != null ? remaining.longValue() : 0L;
            FormatUtils formatUtils = FormatUtils.INSTANCE;
            Pair[] pairArr = {new Pair("date", FormatUtils.formatDate(ApiResponses.getString(fieldMap, "ends_at")))};
            String localizedString = RiderSupport.getLocalizedString("promo.until", pairArr);
            String usesText;
            // The uses suffix is added only for a positive count. remaining_uses 3 yields the
            // promo.uses text combined with " · ", while 0 or a missing count leaves only the end
            // date.
            if (remainingUses > 0) {
                Pair[] pairArr4 = {new Pair("n", FormatUtils.formatNumber((double) remainingUses, 0))};
                usesText = ComposerGroup.prefix(" · ", RiderSupport.getLocalizedString("promo.uses", pairArr4));
            } else {
                usesText = "";
            }
            D0_2.b(ComposerGroup.concat(localizedString, usesText), null, AppTheme.currentColors(composer).textMuted, RiderSupport.toPackedInt(12), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            // The first end(true) closes the inner column, and the second closes the row.
            composer.end(true);
            composer.end(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits a single row: a city icon, the city name, the country code in muted colour and a
     * trailing chevron.
     */
    private final Unit renderCity(ColumnScope cardBoxScope, p_2 composer, int flags) {
        Intrinsics.checkNotNullParameter(cardBoxScope, "$this$CardBox");
        if ((flags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JsonObject fieldMap = this.row;
            VerticalAlignment centerVertically = Alignment.centerVertically;
            i_2 arrangement = i_2.INSTANCE;
            MeasurePolicy rowPolicy = X_2.b(i_2.g(ComposeWidgets.spacingS), centerVertically, composer, 48);
            int compoundHash = composer.compoundKeyHash;
            p0_2 locals = composer.currentLocals();
            Modifier modifier = ModifierRemember.materialize(composer, ModifierLocal.INSTANCE);
            ComposeNodeCompanion.Companion.getClass();
            NodeFactory nodeFactory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.updateNode(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy);
            ComposerUtils.updateNode(composer, ComposeNodeSetters.setLocals, locals);
            NodeBlock nodeBlock = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compoundHash)) {
                ComposerGroup.applyCompositeKeyHash(compoundHash, composer, compoundHash, nodeBlock);
            }
            ComposerUtils.updateNode(composer, ComposeNodeSetters.setModifier, modifier);
            ComposeWidgets.Icon("city", null, 22, AppTheme.currentColors(composer).textSecondary, null, composer, 438, 16);
            String name = ApiResponses.getString(fieldMap, "name");
            // Name and country code fall back to empty strings when absent; only the name receives
            // the Z_2.a() modifier.
            D0_2.b(name == null ? "" : name, Z_2.a(), 0L, 0L, TextStyle.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131036);
            String countryCode = ApiResponses.getString(fieldMap, "country_code");
            D0_2.b(countryCode == null ? "" : countryCode, null, AppTheme.currentColors(composer).textMuted, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
            ComposeWidgets.Icon("chevron-right", null, 18, AppTheme.currentColors(composer).textMuted, null, composer, 438, 16);
            // Only one node is opened here, so a single end(true) balances it.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The kind selects which card layout this instance renders.
        switch (kind) {
            case 0:
                renderAgentMessage((ColumnScope) obj, (p_2) obj2, ((Number) obj3).intValue());
                break;
            case 1:
                renderInboxItem((ColumnScope) obj, (p_2) obj2, ((Number) obj3).intValue());
                break;
            case 2:
                renderSupportTicket((ColumnScope) obj, (p_2) obj2, ((Number) obj3).intValue());
                break;
            case 3:
                renderWallet((ColumnScope) obj, (p_2) obj2, ((Number) obj3).intValue());
                break;
            case 4:
                renderPromotion((ColumnScope) obj, (p_2) obj2, ((Number) obj3).intValue());
                break;
            default:
                renderCity((ColumnScope) obj, (p_2) obj2, ((Number) obj3).intValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
