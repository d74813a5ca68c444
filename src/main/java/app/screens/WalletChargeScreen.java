/*
 * Composable body of a wallet payment screen. It draws a recipient header, then either a banner
 * for a pending charge or input fields for amount and note, then balance information, errors and
 * two buttons. Every input is read from the fields set by the constructor, and the amount and note
 * fields write back into state objects owned by the caller. The pay button's text and enablement
 * are derived from the charge, the parsed amount and the expiry and sufficiency flags. The pay and
 * back handlers are remembered across recompositions.
 */
package app.screens;

import app.json.ApiResponses;
import app.map.AppTheme;
import app.map.ButtonStyle;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import app.map.LoadStatus;
import app.support.RiderSupport;
import i18n.FormatUtils;

public final class WalletChargeScreen implements i3.f_2 {
   // amount typed by the user
   public final G.d0_2 background;
   // note typed by the user
   public final G.d0_2 foreground;
   // pending charge, or null when the user enters the amount
   public final kotlinx.serialization.json.JsonObject progress;
   /**
    * Rate passed as the third argument to every FormatUtils.formatAmount call.
    */
   public final long toast;
   /**
    * Load status read for the error line, for the pay button's loading flag and for its handler.
    */
   public final LoadStatus state;
   /**
    * State handed to the back button's ResetStateAction.
    */
   public final G.d0_2 toastText;
   // wallet balance
   public final kotlinx.serialization.json.JsonObject toastIcon;
   // whether the balance covers the amount
   public final boolean toastColor;
   // parsed amount
   public final Long theme;
   // currency
   public final String subtitle;
   // whether the charge has expired
   public final boolean title;
   // recipient
   public final kotlinx.serialization.json.JsonObject navbar;

   public WalletChargeScreen(kotlinx.serialization.json.JsonObject progress, boolean title, kotlinx.serialization.json.JsonObject navbar, long toast, String subtitle, kotlinx.serialization.json.JsonObject toastIcon, Long theme, boolean toastColor, LoadStatus state, G.d0_2 background, G.d0_2 foreground, G.d0_2 toastText) {
      this.progress = progress;
      this.title = title;
      this.navbar = navbar;
      this.toast = toast;
      this.subtitle = subtitle;
      this.toastIcon = toastIcon;
      this.theme = theme;
      this.toastColor = toastColor;
      this.state = state;
      this.background = background;
      this.foreground = foreground;
      this.toastText = toastText;
   }

   @Override
   public final Object g(Object scope, Object composerArg, Object changedArg) {
      G.p_2 composer = (G.p_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      // Skips the body when the change flags masked with 17 equal 16 and the composer allows
      // skipping.
      if ((changed & 17) == 16 && composer.C()) {
         composer.Q();
      } else {
         // Recipient header: avatar next to a column of details
         S.f_2 centerAlignment = S.b_2.n;
         r.f_2 spacing = r.i_2.g(ComposeWidgets.itemSpacing);
         S.l_2 modifier = S.l_2.a;
         // Row items are spaced by ComposeWidgets.itemSpacing and aligned with the center
         // alignment.
         r.Y_2 rowPolicy = r.X_2.b(spacing, centerAlignment, composer, 54);
         int rowHash = composer.P;
         G.p0_2 rowLocals = composer.n();
         S.o_2 rowModifier = S.a_2.c(composer, modifier);
         r0.i_2 nodeFactory = r0.j_2.b;
         // A new layout node is created on first insertion, and otherwise the existing one is
         // reused. Then the policy, the locals, the hash and the modifier are applied in that
         // order, the hash only when it differs from the recorded one.
         composer.Z();
         if (composer.O_3) {
            composer.m(nodeFactory);
         } else {
            composer.i0();
         }

         r0.h_2 setMeasurePolicy = r0.j_2.f;
         G.d_2.V(composer, setMeasurePolicy, rowPolicy);
         r0.h_2 setLocals = r0.j_2.e;
         G.d_2.V(composer, setLocals, rowLocals);
         r0.h_2 setHash = r0.j_2.g;
         if (composer.O_3 || !j3.j_2.a(composer.L(), rowHash)) {
            B.m_2.o(rowHash, composer, rowHash, setHash);
         }

         r0.h_2 setModifier = r0.j_2.d;
         G.d_2.V(composer, setModifier, rowModifier);
         kotlinx.serialization.json.JsonObject recipient = this.navbar;
         String avatarName = ApiResponses.getString(recipient, "name");
         // The avatar uses the name, or an empty string when it is missing. It gets a photo path
         // only when has_photo is true; for example, code "AB12" gives
         // "/v1/wallet/lookup/AB12/photo", and without a photo the path is null.
         ComposeWidgets.Avatar(avatarName == null ? "" : avatarName,
               ApiResponses.getBoolean(recipient, "has_photo") ? "/v1/wallet/lookup/" + ApiResponses.getString(recipient, "code") + "/photo" : null,
               56, true, composer, 3456, 0);
         S.o_2 columnBase = r.Z_2.a();
         // Column of three texts to the right of the avatar: the "wallet.to" label, the recipient
         // name at size 20 and the translated recipient type.
         r.s_2 columnPolicy = r.q_2.a(r.i_2.b, S.b_2.p, composer, 0);
         int columnHash = composer.P;
         G.p0_2 columnLocals = composer.n();
         S.o_2 columnModifier = S.a_2.c(composer, columnBase);
         composer.Z();
         if (composer.O_3) {
            composer.m(nodeFactory);
         } else {
            composer.i0();
         }

         G.d_2.V(composer, setMeasurePolicy, columnPolicy);
         G.d_2.V(composer, setLocals, columnLocals);
         if (composer.O_3 || !j3.j_2.a(composer.L(), columnHash)) {
            B.m_2.o(columnHash, composer, columnHash, setHash);
         }

         G.d_2.V(composer, setModifier, columnModifier);
         String toLabel = RiderSupport.translate("wallet.to");
         long toColor = AppTheme.currentColors(composer).textSecondary;
         long toSize = RiderSupport.toPackedInt(12);
         F0.k_2 weight = F0.k_2.i;
         D.D0_2.b(toLabel, null, toColor, toSize, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
         String recipientName = ApiResponses.getString(recipient, "name");
         D.D0_2.b(recipientName == null ? "" : recipientName, null, 0L, RiderSupport.toPackedInt(20), weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
         D.D0_2.b(FormatUtils.enumLabel("wallet.type", ApiResponses.getString(recipient, "type")), null, AppTheme.currentColors(composer).textMuted, RiderSupport.toPackedInt(13), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
         // The first call closes the column and the second closes the row; both must run before
         // the next sibling is drawn, or that sibling would land inside the header.
         composer.q(true);
         composer.q(true);
         G.X_2 empty = G.l_2.a;
         long rate = this.toast;
         boolean expired = this.title;
         kotlinx.serialization.json.JsonObject charge = this.progress;
         String currency = this.subtitle;
         // With a pending charge, the amount comes from the charge and no input fields are shown.
         if (charge != null) {
            composer.V(-383896443);
            String message;
            // An expired charge shows only the expired text in a WARN banner. Otherwise an INFO
            // banner names the payee and the charge amount, with a missing amount counted as 0.
            if (expired) {
               message = RiderSupport.translate("wallet.charge.expired");
            } else {
               String payeeName = ApiResponses.getString(recipient, "name");
               String payee = payeeName == null ? "" : payeeName;
               kotlin.Pair namePair = new kotlin.Pair("name", payee);
               Long chargeAmount = ApiResponses.getLong(charge, "amount");
               long chargeValue = chargeAmount != null ? chargeAmount.longValue() : 0L;
               kotlin.Pair[] chargeArgs = new kotlin.Pair[2];
               chargeArgs[0] = namePair;
               String formatted = FormatUtils.formatAmount(chargeValue, currency, rate);
               chargeArgs[1] = new kotlin.Pair("amount", formatted);
               message = RiderSupport.translate("wallet.charge.of", chargeArgs);
            }

            ComposeWidgets.Banner(message, expired ? ButtonStyleType.WARN : ButtonStyleType.INFO, null, null, composer, 0, 12);
            composer.q(false);
         } else {
            kotlin.Pair[] nameArgs = new kotlin.Pair[1];
            composer.V(-383658022);
            // The amount field's label gets the currency through its "name" argument.
            nameArgs[0] = new kotlin.Pair("name", currency);
            String amountLabel = RiderSupport.translate("wallet.amount", nameArgs);
            G.d0_2 amountState = this.background;
            String amountText = (String) amountState.getValue();
            composer.V(1373099233);
            Object amountRemembered = composer.L();
            // Remembered only while the slot is empty; no input is compared, so the first setter
            // built is reused on later passes.
            if (amountRemembered == empty) {
               amountRemembered = new StateSetter(amountState, 21);
               composer.f0(amountRemembered);
            }

            i3.c_2 onAmountChange = (i3.c_2) amountRemembered;
            composer.q(false);
            ComposeWidgets.TextField(amountLabel, amountText, onAmountChange, null, null, null, false, 9, false, false, composer, 12583296, 888);
            String noteLabel = RiderSupport.translate("wallet.note");
            G.d0_2 noteState = this.foreground;
            String noteText = (String) noteState.getValue();
            composer.V(1373102325);
            Object noteRemembered = composer.L();
            if (noteRemembered == empty) {
               noteRemembered = new StateSetter(noteState, 22);
               composer.f0(noteRemembered);
            }

            i3.c_2 onNoteChange = (i3.c_2) noteRemembered;
            composer.q(false);
            ComposeWidgets.TextField(noteLabel, noteText, onNoteChange, null, null, null, false, 0, false, false, composer, 384, 1016);
            composer.q(false);
         }

         composer.V(1373104388);
         kotlinx.serialization.json.JsonObject balance = this.toastIcon;
         // The balance line is drawn only when a balance object is present.
         if (balance != null) {
            kotlin.Pair[] balanceArgs = new kotlin.Pair[1];
            String balanceText = FormatUtils.formatBalance(balance);
            balanceArgs[0] = new kotlin.Pair("balance", balanceText);
            ComposeWidgets.Label(RiderSupport.translate("quote.abtx.balance", balanceArgs), null, composer, 0);
         }

         composer.q(false);
         composer.V(1373107480);
         boolean sufficient = this.toastColor;
         Long amount = this.theme;
         // The shortfall banner needs all four conditions: an amount, above 0, not covered by the
         // balance, and a balance to show. For example, amount 500 with sufficient false shows it,
         // while amount 0 does not.
         if (amount != null && amount > 0L && !sufficient && balance != null) {
            kotlin.Pair[] balanceArgs = new kotlin.Pair[1];
            String balanceText = FormatUtils.formatBalance(balance);
            balanceArgs[0] = new kotlin.Pair("balance", balanceText);
            ComposeWidgets.Banner(RiderSupport.translate("wallet.insufficient", balanceArgs), ButtonStyleType.WARN, null, null, composer, 48, 12);
         }

         composer.q(false);
         LoadStatus status = this.state;
         ComposeWidgets.ErrorText(status.getError(), null, composer, 0);
         String buttonText;
         // The pay label uses the charge amount when a charge exists. Otherwise it uses the typed
         // amount, or just the currency when the amount is null or not above 0.
         if (charge != null) {
            Long chargeAmount = ApiResponses.getLong(charge, "amount");
            long chargeValue = chargeAmount != null ? chargeAmount.longValue() : 0L;
            kotlin.Pair[] payArgs = new kotlin.Pair[1];
            String formatted = FormatUtils.formatAmount(chargeValue, currency, rate);
            payArgs[0] = new kotlin.Pair("amount", formatted);
            buttonText = RiderSupport.translate("wallet.pay", payArgs);
         } else {
            String formatted = amount != null && amount.longValue() > 0L ? FormatUtils.formatAmount(amount.longValue(), currency, rate) : currency;
            buttonText = RiderSupport.translate("wallet.confirm", new kotlin.Pair("amount", formatted));
         }

         ButtonStyle primary = ButtonStyle.PRIMARY;
         // Paying is enabled only when the screen is not expired and the parsed amount is positive
         // and covered by the balance. With a charge, the parsed amount must still be positive.
         boolean enabled = !expired && amount != null && amount > 0L && sufficient;
         boolean loading = status.isLoading();
         composer.V(1373120799);
         boolean statusChanged = composer.i(status);
         Object payRemembered = composer.L();
         // The pay handler is rebuilt whenever the status object changes, so it always submits
         // through the current status.
         if (statusChanged || payRemembered == empty) {
            payRemembered = new SubmitAction(status, 22);
            composer.f0(payRemembered);
         }

         i3.a_2 onPay = (i3.a_2) payRemembered;
         composer.q(false);
         ComposeWidgets.Button(buttonText, onPay, null, primary, null, loading, enabled, true, composer, 12585984, 20);
         String backText = RiderSupport.translate("common.back");
         composer.V(1373126144);
         Object backRemembered = composer.L();
         // The back handler is built once and kept for as long as this slot holds it.
         if (backRemembered == empty) {
            backRemembered = new ResetStateAction(this.toastText, 22);
            composer.f0(backRemembered);
         }

         i3.a_2 onBack = (i3.a_2) backRemembered;
         composer.q(false);
         ComposeWidgets.Button(backText, onBack, null, ButtonStyle.GHOST, null, false, false, true, composer, 12586032, 116);
      }

      return V2.A_2.a;
   }
}
