/*
 * Emits the SOS modal body from the states held in its fields. A banner appears once an SOS result
 * exists, followed by the SOS and emergency-call buttons. A share-location card then either offers
 * sharing or shows the active link with copy and stop actions, followed by one error line and two
 * menu items. Each action is built fresh only when composer.L() returns G.l_2.a or a change check
 * on its inputs is true, and is then passed to composer.f0. Each composer.Z() is matched by a
 * later composer.q(true), so the first block stays open until after the error text.
 */
package app.screens;

import android.content.Context;

import app.support.RiderSupport;
import app.json.ApiResponses;
import app.map.AppTheme;
import app.map.ButtonStyle;
import app.map.ButtonStyleType;
import app.map.ComposeWidgets;
import app.map.LoadStatus;

public final class SosModalContent implements i3.f_2 {

  public final Context context;
  public final boolean isSharing;
  /**
   * Load status of the share request; its loading flag and error drive the share button and the
   * error line.
   */
  public final LoadStatus shareState;
  /**
   * Holds the active link as a JsonObject with a url field; any non-null value shows the link
   * block.
   */
  public final G.d0_2 sharedLinkState;
  public final G.d0_2 sheetState;
  /**
   * Load status of the stop request, used by the stop button and, as a fallback, by the error
   * line.
   */
  public final LoadStatus stopState;
  /**
   * Holds a JsonObject whose contacts_alerted count feeds the banner; null hides the banner.
   */
  public final G.d0_2 sosState;
  /**
   * An empty number selects the local wording in the banner.
   */
  public final String phoneNumber;
  /**
   * Boolean shown in the contacts checkbox row.
   */
  public final G.d0_2 contactsSelected;

  /**
   * Stores all nine inputs as given; the states are read on each call of g, not here.
   */
  public SosModalContent(String phoneNumber, Context context,
                         G.d0_2 sosState, G.d0_2 sheetState,
                         boolean isSharing, LoadStatus shareState,
                         LoadStatus stopState, G.d0_2 sharedLinkState, G.d0_2 contactsSelected) {
    this.phoneNumber = phoneNumber;
    this.context = context;
    this.sosState = sosState;
    this.sheetState = sheetState;
    this.isSharing = isSharing;
    this.shareState = shareState;
    this.stopState = stopState;
    this.sharedLinkState = sharedLinkState;
    this.contactsSelected = contactsSelected;
  }

  /**
   * Emits every part in a fixed order. When dirty & 0x11 equals 16 and composer.C() is true, only
   * composer.Q() runs.
   */
  @Override
  public final Object g(Object $this$Modal, Object composerArg, Object dirtyArg) {
    r.t_2 cardBoxScope = (r.t_2) $this$Modal;
    G.p_2 composer = (G.p_2) composerArg;
    int dirty = ((Number) dirtyArg).intValue();
    j3.j_2.e(cardBoxScope, "$this$Modal");
    int i = 0;
    if ((dirty & 0x11) == 16 && composer.C()) {
      composer.Q();
    } else {
      composer.V(-2093244308);
      kotlinx.serialization.json.JsonObject sos = (kotlinx.serialization.json.JsonObject) sosState.getValue();
      if (sos != null) {
        // A missing contacts_alerted count leaves i at 0. sndLine joins " " and the contacts text
        // through B.m_2.s and is empty when the count is 0, so an empty phone with 0 alerted gives
        // only the local line.
        final Integer alertedCount = ApiResponses.getInt((kotlinx.serialization.json.JsonObject) sosState.getValue(), "contacts_alerted");
        if (alertedCount != null) {
          i = alertedCount;
        }
        String fstLine = phoneNumber.length() == 0
            ? RiderSupport.translate("safety.sos.sentLocal")
            : RiderSupport.translate("safety.sos.sent", new kotlin.Pair("number", phoneNumber));
        String sndLine = i > 0
            ? B.m_2.s(" ", RiderSupport.translate("safety.sos.contacts", new kotlin.Pair("n", i)))
            : "";
        ComposeWidgets.Banner(B.m_2.d(fstLine, sndLine), ButtonStyleType.OK, null, null, composer, 48, 12);
      }
      composer.q(false);

      // The title and subtitle are joined with a middle dot.
      String sosTitle = RiderSupport.translate("safety.sos") + " \u00b7 " + RiderSupport.translate("safety.sos.sub");
      composer.V(-2093232510);
      Object result0 = composer.L();
      G.X_2 empty = G.l_2.a;
      final G.d0_2 mutableState = sheetState;
      // The SOS action is built once from sheetState and 7.
      if (result0 == empty) {
        result0 = new ResetStateAction(mutableState, 7);
        composer.f0(result0);
      }
      composer.q(false);
      ComposeWidgets.Button(sosTitle, (i3.a_2) result0, null, ButtonStyle.SOS, "sos", false, false, true, composer,
          12610608, 100);
      composer.V(-2093229106);
      final Context context = this.context;
      final String sosPhoneNumber = phoneNumber;
      // The call action is rebuilt whenever composer.i(context) or composer.g(number) is true.
      boolean changed = composer.i(context) | composer.g(sosPhoneNumber);
      Object result = composer.L();
      if (changed || result == empty) {
        result = new PhoneCallback(4, context, sosPhoneNumber);
        composer.f0(result);
      }
      composer.q(false);
      SafetyComponents.EmergencyButton(sosPhoneNumber, (i3.a_2) result, composer, 0);
      composer.V(-2093227590);
      composer.q(false);

      // Share-location card: header row with icon and texts
      r.J_2 topArrangement = r.i_2.a;
      r.f_2 spacedBy = r.i_2.g(ComposeWidgets.itemSpacing);
      S.l_2 modifier = S.l_2.a;
      S.e_2 contentAlignment = S.b_2.p;
      // Outer block with itemSpacing. The composer.q(true) after the error text closes it, so the
      // menu items fall outside.
      r.s_2 policy = r.q_2.a(spacedBy, contentAlignment, composer, 6);
      // Each block repeats this sequence: read composer.P and composer.n(), pass the modifier to
      // S.a_2.c, then call composer.m or composer.i0 depending on composer.O_3. The policy,
      // previous and modifier are then stored with G.d_2.V, and the hash goes to B.m_2.o only when
      // O_3 is set or the hash differs from composer.L().
      int currentCompositeKeyHash = composer.P;
      G.p0_2 previous = composer.n();
      S.o_2 $this$materialize = S.a_2.c(composer, modifier);
      r0.k_2.b.getClass();
      r0.i_2 composeNodeCompanion = r0.j_2.b;
      composer.Z();
      if (composer.O_3) {
        composer.m(composeNodeCompanion);
      } else {
        composer.i0();
      }
      G.d_2.V(composer, r0.j_2.f, policy);
      G.d_2.V(composer, r0.j_2.e, previous);
      r0.h_2 modifier2 = r0.j_2.g;
      if (composer.O_3 || !j3.j_2.a(composer.L(), Integer.valueOf(currentCompositeKeyHash))) {
        B.m_2.o(currentCompositeKeyHash, composer, currentCompositeKeyHash, modifier2);
      }
      G.d_2.V(composer, r0.j_2.d, $this$materialize);
      S.f_2 rowAlignment = S.b_2.n;
      r.f_2 horizontal = r.i_2.g(ComposeWidgets.spacingS);
      // Row with spacingS between the share icon and the text block.
      r.Y_2 mp = r.X_2.b(horizontal, rowAlignment, composer, 54);
      currentCompositeKeyHash = composer.P;
      previous = composer.n();
      $this$materialize = S.a_2.c(composer, modifier);
      composer.Z();
      if (composer.O_3) {
        composer.m(composeNodeCompanion);
      } else {
        composer.i0();
      }
      G.d_2.V(composer, r0.j_2.f, mp);
      G.d_2.V(composer, r0.j_2.e, previous);
      if (composer.O_3 || !j3.j_2.a(composer.L(), Integer.valueOf(currentCompositeKeyHash))) {
        B.m_2.o(currentCompositeKeyHash, composer, currentCompositeKeyHash, modifier2);
      }
      G.d_2.V(composer, r0.j_2.d, $this$materialize);
      ComposeWidgets.Icon("share", null, 22, AppTheme.currentColors(composer).accent, null, composer, 438, 16);
      S.o_2 $this$fillMaxSize$iv = r.Z_2.a();
      // The inner block holds the share title and the subtitle below it.
      policy = r.q_2.a(r.i_2.b, contentAlignment, composer, 0);
      currentCompositeKeyHash = composer.P;
      previous = composer.n();
      $this$materialize = S.a_2.c(composer, $this$fillMaxSize$iv);
      composer.Z();
      if (composer.O_3) {
        composer.m(composeNodeCompanion);
      } else {
        composer.i0();
      }
      G.d_2.V(composer, r0.j_2.f, policy);
      G.d_2.V(composer, r0.j_2.e, previous);
      if (composer.O_3 || !j3.j_2.a(composer.L(), Integer.valueOf(currentCompositeKeyHash))) {
        B.m_2.o(currentCompositeKeyHash, composer, currentCompositeKeyHash, modifier2);
      }
      G.d_2.V(composer, r0.j_2.d, $this$materialize);
      D.D0_2.b(RiderSupport.translate("safety.share"), null, 0L, 0L, F0.k_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          composer, 196608, 0, 131038);
      String str;
      final boolean sharing = isSharing;
      // The subtitle depends on isSharing alone; the link state is not consulted here.
      if (sharing) {
        str = RiderSupport.translate("safety.share.sub");
      } else {
        str = RiderSupport.translate("safety.share.none");
      }
      D.D0_2.b(str, null, AppTheme.currentColors(composer).textMuted, 0L,
          null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
      // These two calls close the inner text block and the row, and leave the outer block open.
      composer.q(true);
      composer.q(true);

      final kotlinx.serialization.json.JsonObject sharedLink = (kotlinx.serialization.json.JsonObject) sharedLinkState.getValue();
      composer.V(-1599970033);
      final LoadStatus loadStatus = shareState;
      // Sharing without a link shows the checkbox row and share button, and any link shows the
      // link block even when isSharing is false. When not sharing and with no link, neither is
      // shown.
      if (sharing && sharedLink == null) {
        // No active link yet: "also alert contacts" checkbox and share button
        composer.V(-1599968187);
        Object result2 = composer.L();
        final G.d0_2 contactsToggle = contactsSelected;
        // The row's click action is built once from contactsSelected and 8, and the whole row
        // takes the click.
        if (result2 == empty) {
          result2 = new ResetStateAction(contactsToggle, 8);
          composer.f0(result2);
        }
        composer.q(false);
        S.o_2 $this$clickable$iv = androidx.compose.foundation.a_2.e(modifier, false, null, null, (i3.a_2) result2, 7);
        mp = r.X_2.b(r.i_2.a, rowAlignment, composer, 48);
        currentCompositeKeyHash = composer.P;
        previous = composer.n();
        $this$materialize = S.a_2.c(composer, $this$clickable$iv);
        composer.Z();
        if (composer.O_3) {
          composer.m(composeNodeCompanion);
        } else {
          composer.i0();
        }
        G.d_2.V(composer, r0.j_2.f, mp);
        G.d_2.V(composer, r0.j_2.e, previous);
        if (composer.O_3 || !j3.j_2.a(composer.L(), Integer.valueOf(currentCompositeKeyHash))) {
          B.m_2.o(currentCompositeKeyHash, composer, currentCompositeKeyHash, modifier2);
        }
        G.d_2.V(composer, r0.j_2.d, $this$materialize);
        D.r_2.a((Boolean) contactsToggle.getValue(), null, false, null, composer, 48);
        D.D0_2.b(RiderSupport.translate("safety.share.contacts"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, composer, 0, 0, 131070);
        composer.q(true);
        String shareLabel = RiderSupport.translate("safety.share");
        composer.V(-1599960476);
        // The share action is rebuilt when shareState changes, and the button's loading flag comes
        // from isLoading().
        boolean shareChanged = composer.i(loadStatus);
        Object result4 = composer.L();
        if (shareChanged || result4 == empty) {
          result4 = new SubmitAction(loadStatus, 15);
          composer.f0(result4);
        }
        composer.q(false);
        ComposeWidgets.Button(shareLabel, (i3.a_2) result4, null, ButtonStyle.PRIMARY, null, loadStatus.isLoading(), false, true, composer,
            12585984, 84);
      }
      composer.q(false);
      composer.V(-1599955773);
      final LoadStatus loadStatus2 = stopState;
      if (sharedLink != null) {
        // Active link: show it with copy and stop actions
        final kotlinx.serialization.json.JsonObject sharedLink2 = sharedLink;
        String url = ApiResponses.getString(sharedLink2, "url");
        // A link without a url shows an empty line.
        if (url == null) {
          url = "";
        }
        D.D0_2.b(url, null, AppTheme.currentColors(composer).accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
            131066);
        final r.f_2 spacedBy2 = r.i_2.g(ComposeWidgets.itemSpacing);
        final Context context2 = this.context;
        S.f_2 contentAlignment2 = S.b_2.m;
        r.Y_2 mp2 = r.X_2.b(spacedBy2, contentAlignment2, composer, 6);
        currentCompositeKeyHash = composer.P;
        previous = composer.n();
        $this$materialize = S.a_2.c(composer, modifier);
        composer.Z();
        if (composer.O_3) {
          composer.m(composeNodeCompanion);
        } else {
          composer.i0();
        }
        G.d_2.V(composer, r0.j_2.f, mp2);
        G.d_2.V(composer, r0.j_2.e, previous);
        if (composer.O_3 || !j3.j_2.a(composer.L(), Integer.valueOf(currentCompositeKeyHash))) {
          B.m_2.o(currentCompositeKeyHash, composer, currentCompositeKeyHash, modifier2);
        }
        G.d_2.V(composer, r0.j_2.d, $this$materialize);
        String copyLabel = RiderSupport.translate("safety.share.copy");
        composer.V(216754035);
        // Copy is rebuilt when the link or context changes; stop is rebuilt when stopState
        // changes.
        boolean copyChanged = composer.i(sharedLink) | composer.i(context2);
        Object result5 = composer.L();
        if (copyChanged || result5 == empty) {
          result5 = new DispatchLambda(sharedLink, 3, context2);
          composer.f0(result5);
        }
        composer.q(false);
        ComposeWidgets.Button(copyLabel, (i3.a_2) result5, null, null, "share", false, false, false, composer,
            24576, 236);
        String stopLabel = RiderSupport.translate("safety.share.stop");
        composer.V(216771266);
        boolean stopChanged = composer.i(loadStatus2);
        Object result6 = composer.L();
        if (stopChanged || result6 == empty) {
          result6 = new SubmitAction(loadStatus2, 16);
          composer.f0(result6);
        }
        composer.q(false);
        ComposeWidgets.Button(stopLabel, (i3.a_2) result6, null, ButtonStyle.GHOST, null, loadStatus2.isLoading(),
            false, false, composer, 3072, 212);
        composer.q(true);
      }
      composer.q(false);
      // The share error wins, and the stop error shows only when shareState has none. ErrorText
      // gets null when both are clear.
      final Throwable error = loadStatus.getError();
      ComposeWidgets.ErrorText(error == null ? loadStatus2.getError() : error, null, composer, 0);
      // Closes the outer block, so the two menu items come after it.
      composer.q(true);
      final String reportTitle = RiderSupport.translate("safety.report");
      composer.V(-2093162299);
      // Both menu items capture sheetState, as the SOS button does, and differ only in the int
      // given to ResetStateAction.
      final G.d0_2 reportSheet = mutableState;
      Object result7 = composer.L();
      if (result7 == empty) {
        result7 = new ResetStateAction(reportSheet, 9);
        composer.f0(result7);
      }
      composer.q(false);
      ComposeWidgets.MenuItem("warning", reportTitle, (i3.a_2) result7, RiderSupport.translate("safety.report.sub"), composer,
          390, 0);
      final String trustedTitle = RiderSupport.translate("safety.contacts");
      composer.V(-2093159225);
      final G.d0_2 contactsSheet = mutableState;
      Object result8 = composer.L();
      if (result8 == empty) {
        result8 = new ResetStateAction(contactsSheet, 10);
        composer.f0(result8);
      }
      composer.q(false);
      ComposeWidgets.MenuItem("users", trustedTitle, (i3.a_2) result8, RiderSupport.translate("safety.contacts.sub"), composer,
          390, 0);
    }
    // Returns V2.A_2.a whether the body ran or was skipped.
    return V2.A_2.a;
  }
}
