/*
 * Draws the wallet charge step inside a layout scope and picks one of four views from the charge
 * object. With no charge it shows help text, an amount field and a show button. Status PAID gives
 * a success banner and an OK button. Any status other than PAID or OPEN gives an expired warning
 * and a back button. OPEN gives the amount, QR image, code and a waiting spinner with a cancel
 * button. Callbacks are cached in composer slots, and each branch opens a group with V and closes
 * it with q(false) before returning.
 */
package app.screens;

import androidx.compose.ui.Modifier;
import app.json.ApiResponses;
import i18n.FormatUtils;
import app.map.AppTheme;
import app.map.ButtonStyle;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import app.map.LoadStatus;
import app.support.RiderSupport;

/**
 * The fields hold values captured when this content was built. g reads them on every call and
 * never changes them.
 */
public final class ChargeScreen implements i3.f_2 {
    public final G.d0_2 $amountState;
    public final String $driverName;
    public final G.d0_2 $dismissState;
    public final LoadStatus $showButton;
    public final Long $amount;
    /**
     * Scale passed to WalletWidgets.formatAmount, together with the driver name, whenever the
     * charge amount is shown.
     */
    public final long $amountScale;
    public final i3.c_2 $onAmountChanged;
    public final i3.a_2 $onDone;
    public final LoadStatus $cancelButton;
    /**
     * Null selects the amount entry view, since no charge exists to display.
     */
    public final kotlinx.serialization.json.JsonObject $charge;

    public ChargeScreen(kotlinx.serialization.json.JsonObject charge, String driverName, LoadStatus showButton, Long amount, long amountScale, i3.c_2 onAmountChanged, i3.a_2 onDone, LoadStatus cancelButton, G.d0_2 amountState, G.d0_2 dismissState) {
        this.$charge = charge;
        this.$driverName = driverName;
        this.$showButton = showButton;
        this.$amount = amount;
        this.$amountScale = amountScale;
        this.$onAmountChanged = onAmountChanged;
        this.$onDone = onDone;
        this.$cancelButton = cancelButton;
        this.$amountState = amountState;
        this.$dismissState = dismissState;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        r.t_2 Screen = (r.t_2) obj;
        G.p_2 composer = (G.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        j3.j_2.e(Screen, "$this$Screen");
        // Drawing is skipped only when bit 4 of the flags is set, bit 0 is clear and composer.C()
        // is true. For example, 16 & 17 = 16 may skip, while 17 & 17 = 17 always draws.
        if ((intValue & 17) == 16 && composer.C()) {
            composer.Q();
            return V2.A_2.a;
        }
        kotlinx.serialization.json.JsonObject charge = this.$charge;
        String driverName = this.$driverName;
        if (charge == null) {
            composer.V(169385825);
            ComposeWidgets.Label(RiderSupport.getLocalizedString("wallet.charge.help", new kotlin.Pair("name", driverName)), null, composer, 0);
            String labelText = RiderSupport.getLocalizedString("wallet.charge.amount");
            G.d0_2 mutableState = this.$amountState;
            String stringValue = (String) mutableState.getValue();
            composer.V(-1934195058);
            // The StateSetter is built only when the value from L equals G.l_2.a, and it is then
            // handed to f0. Later passes that get another value from L reuse the stored object.
            Object remembered = composer.L();
            if (remembered == G.l_2.a) {
                remembered = new StateSetter(mutableState, 20);
                composer.f0(remembered);
            }
            i3.c_2 onValueChanged = (i3.c_2) remembered;
            composer.q(false);
            ComposeWidgets.TextField(labelText, stringValue, onValueChanged, null, null, null, false, 9, false, false, composer, 12583296, 888);
            LoadStatus showButton = this.$showButton;
            ComposeWidgets.ErrorText(showButton.getError(), null, composer, 0);
            String primaryText = RiderSupport.getLocalizedString("wallet.charge.show");
            ButtonStyle primaryStyle = ButtonStyle.PRIMARY;
            Long lAmount = this.$amount;
            // The show button is enabled only for a positive amount: null, 0 or -5 disable it, and
            // 1 enables it.
            boolean enabled = lAmount != null && lAmount > 0L;
            boolean loading = showButton.isLoading();
            composer.V(-1934190738);
            // Unlike the field setter, this callback is also rebuilt whenever composer.i reports
            // true for showButton.
            boolean key = composer.i(showButton);
            Object remembered2 = composer.L();
            if (key || remembered2 == G.l_2.a) {
                remembered2 = new SubmitAction(showButton, 19);
                composer.f0(remembered2);
            }
            i3.a_2 onClicked = (i3.a_2) remembered2;
            composer.q(false);
            ComposeWidgets.Button(primaryText, onClicked, null, primaryStyle, null, loading, enabled, true, composer, 12585984, 20);
            composer.q(false);
            return V2.A_2.a;
        }
        // A charge whose status is PAID shows a success banner built from the charge amount and
        // the payer name.
        if (j3.j_2.a(ApiResponses.getString(charge, "status"), "PAID")) {
            composer.V(169807549);
            Long paidAmount = ApiResponses.getLong(charge, "amount");
            // A missing amount is formatted as 0 instead of failing.
            String amountText = WalletWidgets.formatAmount(paidAmount != null ? paidAmount.longValue() : 0L, driverName, this.$amountScale);
            String paidBy = ApiResponses.getString(charge, "paid_by_name");
            // A missing payer name becomes an empty string in the localized message.
            String paidText = RiderSupport.getLocalizedString("wallet.charge.paid", new kotlin.Pair("amount", amountText), new kotlin.Pair("name", paidBy == null ? "" : paidBy));
            ComposeWidgets.Banner(paidText, ButtonStyleType.OK, null, null, composer, 0x30, 12);
            String okText = RiderSupport.getLocalizedString("common.ok");
            composer.V(-1934179153);
            i3.c_2 onAmountChanged = this.$onAmountChanged;
            // The |= operator evaluates all three checks instead of stopping at the first true.
            // The OK callback is rebuilt if any of onAmountChanged, charge or onDone reports a
            // change.
            boolean key2 = composer.g(onAmountChanged);
            key2 |= composer.i(charge);
            i3.a_2 onDone = this.$onDone;
            key2 |= composer.g(onDone);
            Object remembered3 = composer.L();
            if (key2 || remembered3 == G.l_2.a) {
                remembered3 = new ActionCallback2(onAmountChanged, charge, onDone, 9);
                composer.f0(remembered3);
            }
            i3.a_2 onClicked2 = (i3.a_2) remembered3;
            composer.q(false);
            ComposeWidgets.Button(okText, onClicked2, null, ButtonStyle.PRIMARY, null, false, false, true, composer, 12585984, 116);
            composer.q(false);
            return V2.A_2.a;
        }
        // Only a non-null charge whose status is not PAID reaches this check. Any status other
        // than OPEN is shown as expired.
        if (!j3.j_2.a(ApiResponses.getString(charge, "status"), "OPEN")) {
            composer.V(170136273);
            ComposeWidgets.Banner(RiderSupport.getLocalizedString("wallet.charge.expired"), ButtonStyleType.WARN, null, null, composer, 0x30, 12);
            String backText = RiderSupport.getLocalizedString("common.back");
            composer.V(-1934171312);
            Object remembered4 = composer.L();
            if (remembered4 == G.l_2.a) {
                // Built once with no keys, because it depends only on the dismiss state captured
                // in the field.
                remembered4 = new ResetStateAction(this.$dismissState, 21);
                composer.f0(remembered4);
            }
            i3.a_2 onClicked3 = (i3.a_2) remembered4;
            composer.q(false);
            ComposeWidgets.Button(backText, onClicked3, null, null, null, false, false, true, composer, 12582960, 124);
            composer.q(false);
            return V2.A_2.a;
        }
        // The OPEN view lays out a row for the amount, the QR image, a row for the code and a
        // column for the spinner, in that order. Each block repeats the same steps: policy, key,
        // locals and modifier, then the O_3 check and the setter calls, and it ends with q(true).
        composer.V(170336502);
        Modifier fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
        S.e_2 centerVertically = S.b_2.q;
        r.c_2 spaceBetween = r.i_2.b;
        r.s_2 rowPolicy = r.q_2.a(spaceBetween, centerVertically, composer, 48);
        int rowKey = composer.P;
        G.p0_2 rowLocals = composer.n();
        S.o_2 rowFill = S.a_2.c(composer, fillMaxWidth);
        r0.i_2 applier = r0.j_2.b;
        composer.Z();
        if (composer.O_3) {
            composer.m(applier);
        } else {
            composer.i0();
        }
        // These setter references are taken once and reused by the code row and the waiting
        // column.
        r0.h_2 setRowPolicy = r0.j_2.f;
        G.d_2.V(composer, setRowPolicy, rowPolicy);
        r0.h_2 setRowLocals = r0.j_2.e;
        G.d_2.V(composer, setRowLocals, rowLocals);
        r0.h_2 setRowKey = r0.j_2.g;
        // The key setter runs only when O_3 is set or the value from L differs from rowKey, so an
        // unchanged key is not applied again.
        if (composer.O_3 || !j3.j_2.a(composer.L(), rowKey)) {
            B.m_2.o(rowKey, composer, rowKey, setRowKey);
        }
        r0.h_2 setRowFill = r0.j_2.d;
        G.d_2.V(composer, setRowFill, rowFill);
        Long lAmount2 = ApiResponses.getLong(charge, "amount");
        F0.k_2 boldStyle = F0.k_2.i;
        // The amount appears twice: here in bold, formatted with the driver name and scale, and on
        // the next line through FormatUtils with the charge currency in the secondary color.
        D.D0_2.b(WalletWidgets.formatAmount(lAmount2 != null ? lAmount2.longValue() : 0L, driverName, this.$amountScale), null, 0L, RiderSupport.toPackedInt(30), boldStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
        String formattedAmount = FormatUtils.INSTANCE.formatAmount(ApiResponses.getLong(charge, "amount"), ApiResponses.getString(charge, "currency"));
        long secondaryColor = AppTheme.currentColors(composer).textSecondary;
        D.D0_2.b(formattedAmount, null, secondaryColor, RiderSupport.toPackedInt(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
        composer.q(true);
        // The QR image path embeds the charge_id value between a fixed prefix and suffix.
        String qrPath = l.F_2.e("/v1/driver/wallet/charges/", ApiResponses.getString(charge, "charge_id"), "/qr.png");
        WalletWidgets.RemoteImage(qrPath, 0, composer, 0, 2);
        r.s_2 rowPolicy2 = r.q_2.a(spaceBetween, centerVertically, composer, 48);
        int rowKey2 = composer.P;
        G.p0_2 rowLocals2 = composer.n();
        S.o_2 codeFill = S.a_2.c(composer, fillMaxWidth);
        composer.Z();
        if (composer.O_3) {
            composer.m(applier);
        } else {
            composer.i0();
        }
        G.d_2.V(composer, setRowPolicy, rowPolicy2);
        G.d_2.V(composer, setRowLocals, rowLocals2);
        if (composer.O_3 || !j3.j_2.a(composer.L(), rowKey2)) {
            B.m_2.o(rowKey2, composer, rowKey2, setRowKey);
        }
        G.d_2.V(composer, setRowFill, codeFill);
        String labelText2 = RiderSupport.getLocalizedString("wallet.code");
        long mutedColor = AppTheme.currentColors(composer).textMuted;
        D.D0_2.b(labelText2, null, mutedColor, RiderSupport.toPackedInt(12), boldStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
        String codeText = ApiResponses.getString(charge, "code");
        // A missing code is replaced by an empty string before it passes through X0 and k0 with a
        // space separator.
        String joined = W2.l_2.k0(r3.j_2.X0(codeText != null ? codeText : ""), " ", null, null, null, 62);
        D.D0_2.b(joined, null, 0L, RiderSupport.toPackedInt(28), boldStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
        composer.q(true);
        // The waiting block is a column rather than a row. It has its own policy but uses the same
        // setters as the two rows.
        r.Y_2 columnPolicy = r.X_2.b(r.i_2.c, S.b_2.n, composer, 54);
        int columnKey = composer.P;
        G.p0_2 columnLocals = composer.n();
        S.o_2 columnFill = S.a_2.c(composer, fillMaxWidth);
        composer.Z();
        if (composer.O_3) {
            composer.m(applier);
        } else {
            composer.i0();
        }
        G.d_2.V(composer, setRowPolicy, columnPolicy);
        G.d_2.V(composer, setRowLocals, columnLocals);
        if (composer.O_3 || !j3.j_2.a(composer.L(), columnKey)) {
            B.m_2.o(columnKey, composer, columnKey, setRowKey);
        }
        G.d_2.V(composer, setRowFill, columnFill);
        ComposeWidgets.Spinner(null, composer, 0, 1);
        String waitingText = RiderSupport.getLocalizedString("wallet.charge.waiting");
        long waitingColor = AppTheme.currentColors(composer).textSecondary;
        D.D0_2.b(waitingText, null, waitingColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
        composer.q(true);
        LoadStatus cancelStatus = this.$cancelButton;
        ComposeWidgets.ErrorText(cancelStatus.getError(), null, composer, 0);
        String cancelText = RiderSupport.getLocalizedString("wallet.charge.cancel");
        ButtonStyle ghostStyle = ButtonStyle.GHOST;
        boolean cancelLoading = cancelStatus.isLoading();
        composer.V(-1934131666);
        // Like the show button, the cancel callback is keyed on its status object, so a new
        // cancelStatus yields a new callback.
        boolean cancelKey = composer.i(cancelStatus);
        Object remembered5 = composer.L();
        if (cancelKey || remembered5 == G.l_2.a) {
            remembered5 = new SubmitAction(cancelStatus, 20);
            composer.f0(remembered5);
        }
        i3.a_2 onClicked4 = (i3.a_2) remembered5;
        composer.q(false);
        ComposeWidgets.Button(cancelText, onClicked4, null, ghostStyle, null, cancelLoading, false, true, composer, 12585984, 84);
        composer.q(false);
        return V2.A_2.a;
    }
}
