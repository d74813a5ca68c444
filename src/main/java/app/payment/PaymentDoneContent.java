/*
 * Renders the payment card shown once a trip is done, under a CardBox receiver. g skips the body
 * when the changed flags and composer.C() allow it. Otherwise it lays out a row with the method
 * label and the payable amount, then one status body: a spinner while isOpen is false, or else a
 * cash, paid, failed or pending banner chosen in that order. The failed body adds a retry button
 * per stored method and a pay-by-cash button. The pending body adds an optional QR code with a
 * copy button. A receipt toggle always comes last. Click handlers are kept in composer slots and
 * reused across passes.
 */
package app.payment;

import app.json.ApiResponses;
import app.support.RiderSupport;
import app.compose.ComposerBox;
import app.compose.ComposerGroup;
import i18n.FormatUtils;
import app.map.AppTheme;
import app.map.ButtonStyle;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import app.map.Dividers;
import app.map.LoadStatus;
import app.screens.SubmitAction;
import app.screens.ContextAction;
import app.screens.ResetStateAction;
import app.screens.SelectAction;
import app.screens.SupportScreens;

import android.content.Context;

import kotlin.Pair;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

public final class PaymentDoneContent implements i3.f_2 {
    /**
     * When true and isOpen is true, the cash banner is shown whatever the payment state is.
     */
    public final boolean cash;
    /**
     * Formatted in the cash, failed and pending banners. The paid banner uses captured_amount or
     * payableAmount instead.
     */
    public final long amount;
    public final String currencyCode;
    public final kotlinx.serialization.json.JsonObject payment;
    /**
     * Always shown in the header row. It is also the paid banner's amount when captured_amount is
     * missing or not above 0.
     */
    public final long payableAmount;
    /**
     * JsonObjects offered as retry options after a failed payment, one button each.
     */
    public final ArrayList paymentMethods;
    /**
     * Load state of a card retry. While it loads, every retry button and the cash button are
     * disabled. Its error is shown first.
     */
    public final LoadStatus cardError;
    /**
     * Load state of the switch to cash. While it loads, the retry buttons are disabled and the
     * cash button shows as loading.
     */
    public final LoadStatus cashError;
    /**
     * The QR block and copy button appear only when this is non-null and non-empty.
     */
    public final String qrCode;
    public final Context context;
    public final String receiptLink;
    /**
     * Supplies payment_method_type for the header label when the payment has no method_type.
     */
    public final kotlinx.serialization.json.JsonObject selectedMethod;
    public final G.d0_2 isOpen;
    /**
     * Matched against each method's payment_method_id to mark the retry in progress. It is also
     * handed to SelectAction.
     */
    public final G.d0_2 selectedMethodId;
    /**
     * Passed to the receipt button's action. Its value picks the chevron icon and whether the
     * receipt screen is drawn.
     */
    public final G.d0_2 isReceiptExpanded;

    public PaymentDoneContent(boolean cash, long amount, String currencyCode, kotlinx.serialization.json.JsonObject payment, long payableAmount,
            ArrayList paymentMethods, LoadStatus cardError, LoadStatus cashError, String qrCode, Context context,
            String receiptLink, kotlinx.serialization.json.JsonObject selectedMethod, G.d0_2 isOpen, G.d0_2 selectedMethodId,
            G.d0_2 isReceiptExpanded) {
        this.cash = cash;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.payment = payment;
        this.payableAmount = payableAmount;
        this.paymentMethods = paymentMethods;
        this.cardError = cardError;
        this.cashError = cashError;
        this.qrCode = qrCode;
        this.context = context;
        this.receiptLink = receiptLink;
        this.selectedMethod = selectedMethod;
        this.isOpen = isOpen;
        this.selectedMethodId = selectedMethodId;
        this.isReceiptExpanded = isReceiptExpanded;
    }

    @Override
    public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
        r.t_2 scope = (r.t_2) scopeArg;
        G.p_2 composer = (G.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        j3.j_2.e(scope, "$this$CardBox");
        if ((changed & 0x11) == 16 && composer.C()) {
            composer.Q();
        } else {
            S.f_2 verticalAlignment = S.b_2.n;
            S.l_2 rowModifier = S.l_2.a;
            r.Y_2 measurePolicy = r.X_2.b(r.i_2.a, verticalAlignment, composer, 48);
            int compoundKeyHash = composer.P;
            G.p0_2 localMap = composer.n();
            S.o_2 materializedModifier = S.a_2.c(composer, rowModifier);
            r0.k_2.b.getClass();
            r0.i_2 nodeFactory = r0.j_2.b;
            composer.Z();
            if (composer.O_3) {
                composer.m(nodeFactory);
            } else {
                composer.i0();
            }
            G.d_2.V(composer, r0.j_2.f, measurePolicy);
            G.d_2.V(composer, r0.j_2.e, localMap);
            r0.h_2 setKeyHash = r0.j_2.g;
            if (composer.O_3 || !j3.j_2.a(composer.L(), compoundKeyHash)) {
                ComposerGroup.setCompoundKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash);
            }
            G.d_2.V(composer, r0.j_2.d, materializedModifier);
            kotlinx.serialization.json.JsonObject payment = this.payment;
            String methodType = ApiResponses.getString(payment, "method_type");
            // The label prefers the payment's own method_type and falls back to the selected
            // method's type. Either one is formatted with the "pay" prefix.
            String methodLabel = FormatUtils.enumLabel("pay", methodType == null ? ApiResponses.getString(this.selectedMethod, "payment_method_type")
                            : methodType);
            S.o_2 labelModifier = r.Z_2.a();
            long textColor = AppTheme.currentColors(composer).textPrimary;
            Long capturedAmount = null;
            D.D0_2.b(methodLabel, labelModifier, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131064);
            FormatUtils formatter = FormatUtils.INSTANCE;
            // The header shows payableAmount, not amount.
            long shownAmount = payableAmount;
            Long boxedAmount = shownAmount;
            String currencyCode = this.currencyCode;
            String payableText = formatter.formatAmount(boxedAmount, currencyCode);
            F0.k_2 fontWeight = F0.k_2.i;
            D.D0_2.b(payableText, null, 0L, RiderSupport.toPackedInt(20), fontWeight, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 199680, 0, 131030);
            composer.q(true);
            // While not open, only a spinner fills the status area. The receipt toggle below is
            // still drawn.
            boolean open = (Boolean) isOpen.getValue();
            G.X_2 empty = G.l_2.a;
            if (!open) {
                composer.V(-1231056804);
                ComposeWidgets.Spinner(null, composer, 0, 1);
                composer.q(false);
            } else {
                boolean cash = this.cash;
                long amount = this.amount;
                // cash is checked before the state field, so a cash trip shows the cash banner
                // even when the state is SETTLED or PAYMENT_FAILED.
                if (cash) {
                    composer.V(-1231055456);
                    Pair[] args = new Pair[1];
                    String amountText = formatter.formatAmount(amount, currencyCode);
                    args[0] = new Pair("amount", amountText);
                    ComposeWidgets.Banner(RiderSupport.getLocalizedString("rtrip.done.cash", args),
                            ButtonStyleType.INFO, null, null, composer, 48, 12);
                    composer.q(false);
                } else if (j3.j_2.a(ApiResponses.getString(payment, "state"), "SETTLED")) {
                    composer.V(-1231051280);
                    // A captured amount replaces payableAmount only when it is present and above
                    // 0. Captured 1250 shows 1250. Captured 0 or a missing field shows
                    // payableAmount.
                    Long captured = ApiResponses.getLong(payment, "captured_amount");
                    if (captured != null) {
                        if (captured.longValue() > 0L) {
                            capturedAmount = captured;
                        }
                        if (capturedAmount != null) {
                            shownAmount = capturedAmount;
                        }
                    }
                    Pair[] args = new Pair[1];
                    String amountText = formatter.formatAmount(shownAmount, currencyCode);
                    args[0] = new Pair("amount", amountText);
                    ComposeWidgets.Banner(RiderSupport.getLocalizedString("rtrip.done.paid", args),
                            ButtonStyleType.OK, null, null, composer, 48, 12);
                    composer.q(false);
                } else if (j3.j_2.a(ApiResponses.getString(payment, "state"), "PAYMENT_FAILED")) {
                    composer.V(492329297);
                    Pair[] args = new Pair[1];
                    String amountText = formatter.formatAmount(amount, currencyCode);
                    args[0] = new Pair("amount", amountText);
                    ComposeWidgets.Banner(RiderSupport.getLocalizedString("rtrip.done.failed", args),
                            ButtonStyleType.BAD, null, null, composer, 48, 12);
                    composer.V(-1231040625);
                    // The loop copies both load states into locals on every pass, even the last
                    // one with nothing left. They are therefore set for the cash button below even
                    // when paymentMethods is empty.
                    Iterator iterator = paymentMethods.iterator();
                    LoadStatus cashStatus;
                    LoadStatus cardStatus;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        cashStatus = cashError;
                        cardStatus = cardError;
                        if (!hasNext) {
                            break;
                        }
                        kotlinx.serialization.json.JsonObject method = (kotlinx.serialization.json.JsonObject) iterator.next();
                        String brand = ApiResponses.getString(method, "brand");
                        // Without a brand, the method's type formatted with the "pay" prefix is
                        // used.
                        if (brand == null) {
                            brand = FormatUtils.enumLabel("pay", ApiResponses.getString(method, "type"));
                        }
                        String last4 = ApiResponses.getString(method, "last4");
                        String suffix;
                        // For example, last4 "4242" gives the suffix " ···· 4242". A missing last4
                        // gives an empty suffix.
                        if (last4 == null || (suffix = " \u00b7\u00b7\u00b7\u00b7 ".concat(last4)) == null) {
                            suffix = "";
                        }
                        Pair[] methodArgs = new Pair[1];
                        String methodText = ComposerGroup.joinCardLabel(brand, suffix);
                        methodArgs[0] = new Pair("method", methodText);
                        String retryLabel = RiderSupport.getLocalizedString("rtrip.done.retry", methodArgs);
                        boolean cardLoading = cardStatus.isLoading();
                        G.d0_2 selectedMethodId = this.selectedMethodId;
                        // A button shows as selected only while a card retry is loading and its
                        // payment_method_id matches selectedMethodId, so only the method being
                        // retried is marked.
                        boolean selected = cardLoading && j3.j_2.a((String) selectedMethodId.getValue(),
                                ApiResponses.getString(method, "payment_method_id"));
                        // All retry buttons are disabled while either attempt is loading, which
                        // blocks a second concurrent payment attempt.
                        boolean enabled = !cardStatus.isLoading() && !cashStatus.isLoading();
                        composer.V(-1231031824);
                        boolean invalid = composer.i(method) | composer.i(cardStatus);
                        Object remembered = composer.L();
                        if (invalid || remembered == empty) {
                            // SelectAction receives the method, the card status and
                            // selectedMethodId. It is stored in the slot so later passes can reuse
                            // it.
                            remembered = new SelectAction(method, cardStatus, selectedMethodId, 1);
                            composer.f0(remembered);
                        }
                        i3.a_2 onRetry = (i3.a_2) remembered;
                        composer.q(false);
                        ComposeWidgets.Button(retryLabel, onRetry, null, null, "card", selected, enabled, true,
                                composer, 12607488, 12);
                    }
                    composer.q(false);
                    String cashLabel = RiderSupport.getLocalizedString("rtrip.done.cashInstead");
                    boolean cashLoading = cashStatus.isLoading();
                    // The cash button's loading look follows cashStatus, but only a running card
                    // attempt disables it.
                    boolean cashEnabled = !cardStatus.isLoading();
                    composer.V(-1231015072);
                    boolean cashInvalid = composer.i(cashStatus);
                    Object rememberedCash = composer.L();
                    if (cashInvalid || rememberedCash == empty) {
                        rememberedCash = new SubmitAction(cashStatus, 24);
                        composer.f0(rememberedCash);
                    }
                    i3.a_2 onCash = (i3.a_2) rememberedCash;
                    composer.q(false);
                    ComposeWidgets.Button(cashLabel, onCash, null, null, "cash", cashLoading, cashEnabled, true,
                            composer, 12607488, 12);
                    Throwable cardFailure = cardStatus.getError();
                    // The card error takes priority. The cash error shows only when the card has
                    // none.
                    ComposeWidgets.ErrorText(cardFailure == null ? cashStatus.getError() : cardFailure, null,
                            composer, 0);
                    composer.q(false);
                } else {
                    composer.V(493468671);
                    Pair[] args = new Pair[1];
                    String amountText = formatter.formatAmount(amount, currencyCode);
                    args[0] = new Pair("amount", amountText);
                    ComposeWidgets.Banner(RiderSupport.getLocalizedString("rtrip.done.pending", args),
                            ButtonStyleType.INFO, null, null, composer, 48, 12);
                    String qrCode = this.qrCode;
                    // The QR block is drawn only in the pending state, and only with a non-empty
                    // code.
                    if (qrCode != null && qrCode.length() != 0) {
                        Dividers.divider(0, 1, composer, false);
                        D.D0_2.b(RiderSupport.getLocalizedString("rtrip.done.qr"), null, 0L,
                                RiderSupport.toPackedInt(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 3072, 0, 131062);
                        ComposerBox.box(null, O.f_2.b(-1726800487, new QrCodeContent(qrCode, 0), composer),
                                composer, 48);
                        String copyLabel = RiderSupport.getLocalizedString("safety.share.copy");
                        composer.V(-1230980491);
                        Context context = this.context;
                        boolean copyInvalid = composer.i(context) | composer.g(qrCode);
                        Object rememberedCopy = composer.L();
                        if (copyInvalid || rememberedCopy == empty) {
                            // The copy action is built from the context and the QR string, and
                            // stored in the slot for reuse.
                            rememberedCopy = new ContextAction(6, context, qrCode);
                            composer.f0(rememberedCopy);
                        }
                        i3.a_2 onCopy = (i3.a_2) rememberedCopy;
                        composer.q(false);
                        ComposeWidgets.Button(copyLabel, onCopy, null, null, "copy", false, false, false,
                                composer, 24576, 236);
                    }
                    composer.q(false);
                }
            }
            String receiptLabel = RiderSupport.getLocalizedString("rtrip.receipt");
            composer.V(-1230969527);
            Object rememberedToggle = composer.L();
            G.d0_2 receiptExpanded = this.isReceiptExpanded;
            // Unlike the other handlers, this one is rebuilt only when the slot is empty. It keeps
            // the first isReceiptExpanded holder it was built with.
            if (rememberedToggle == empty) {
                rememberedToggle = new ResetStateAction(receiptExpanded, 27);
                composer.f0(rememberedToggle);
            }
            i3.a_2 onToggle = (i3.a_2) rememberedToggle;
            composer.q(false);
            ComposeWidgets.Button(receiptLabel, onToggle, null, ButtonStyle.GHOST,
                    ((Boolean) receiptExpanded.getValue()).booleanValue() ? "chevron-up" : "chevron-down", false,
                    false, false, composer, 3120, 228);
            if ((Boolean) receiptExpanded.getValue()) {
                // Drawn only while expanded, with receiptLink passed straight through.
                SupportScreens.ReceiptScreen(this.receiptLink, composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
