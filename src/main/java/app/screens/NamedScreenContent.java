/*
 * Screen content for two forms, chosen by kind, each drawn from two state holders and a
 * LoadStatus. Kind 0 is the account name form: first and last name fields, an error line and a
 * save button. Any other kind is the wallet send form: help text, a scan button, a code field, an
 * error line and a lookup button. Each callback is cached through composer.L()/f0 and rebuilt only
 * under the conditions in each branch.
 */
package app.screens;

import app.map.ButtonStyle;
import app.map.ComposeWidgets;
import app.map.LoadStatus;
import app.support.RiderSupport;

public final class NamedScreenContent implements i3.f_2 {
    public final int kind;
    public final LoadStatus loadStatus;
    /**
     * The first-name holder in kind 0; in the wallet form it is only handed to the scan action.
     */
    public final G.d0_2 firstState;
    /**
     * The last-name holder in kind 0, or the typed code in the wallet form.
     */
    public final G.d0_2 secondState;

    public NamedScreenContent(LoadStatus loadStatus, G.d0_2 firstState, G.d0_2 secondState, int kind) {
        this.kind = kind;
        this.loadStatus = loadStatus;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object g(Object receiver, Object composerArg, Object changedArg) {
        switch (this.kind) {

            case 0:
                {
                    r.t_2 screen = (r.t_2) receiver;
                    G.p_2 composer = (G.p_2) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    j3.j_2.e(screen, "$this$Screen");
                    // The body is skipped only when the masked flags equal 16 and composer.C() is
                    // true. Example: flags 16 give 16 & 17 = 16, so C() decides; flags 17 give 17,
                    // so the form always redraws.
                    if ((intValue & 17) != 16 || !composer.C()) {
                        String firstLabel = RiderSupport.getLocalizedString("account.first");
                        G.d0_2 mutableState = this.firstState;
                        String firstValue = (String) mutableState.getValue();
                        composer.V(1242275225);
                        Object firstSetter = composer.L();
                        G.X_2 empty = G.l_2.a;
                        // A StateSetter for the first name is made only when L() returns the
                        // G.l_2.a marker; otherwise the stored one is reused.
                        if (firstSetter == empty) {
                            firstSetter = new StateSetter(mutableState, 3);
                            composer.f0(firstSetter);
                        }
                        i3.c_2 onFirstChange = (i3.c_2) firstSetter;
                        composer.q(false);
                        ComposeWidgets.TextField(firstLabel, firstValue, onFirstChange, null, null, null, false, 0, false, false, composer, 384, 1016);
                        String lastLabel = RiderSupport.getLocalizedString("account.last");
                        G.d0_2 mutableState2 = this.secondState;
                        String lastValue = (String) mutableState2.getValue();
                        composer.V(1242277433);
                        Object lastSetter = composer.L();
                        if (lastSetter == empty) {
                            lastSetter = new StateSetter(mutableState2, 4);
                            composer.f0(lastSetter);
                        }
                        i3.c_2 onLastChange = (i3.c_2) lastSetter;
                        composer.q(false);
                        ComposeWidgets.TextField(lastLabel, lastValue, onLastChange, null, null, null, false, 0, false, false, composer, 384, 1016);
                        LoadStatus loadStatus = this.loadStatus;
                        ComposeWidgets.ErrorText(loadStatus.getError(), null, composer, 0);
                        String localizedString = RiderSupport.getLocalizedString("common.save");
                        ButtonStyle buttonStyle = ButtonStyle.PRIMARY;
                        // Whether save is enabled depends only on r3.j_2.h1 of the first-name
                        // value; the last name has no effect.
                        boolean enabled = !r3.j_2.h1((String) mutableState.getValue());
                        boolean loading = loadStatus.isLoading();
                        composer.V(1242280391);
                        boolean statusChanged = composer.i(loadStatus);
                        Object saveAction = composer.L();
                        // The save action is rebuilt when composer.i reports a different
                        // LoadStatus, so it never keeps calling an older one.
                        if (statusChanged || saveAction == empty) {
                            saveAction = new SubmitAction(loadStatus, 5);
                            composer.f0(saveAction);
                        }
                        i3.a_2 onSave = (i3.a_2) saveAction;
                        composer.q(false);
                        ComposeWidgets.Button(localizedString, onSave, null, buttonStyle, null, loading, enabled, true, composer, 12585984, 20);
                    } else {
                        composer.Q();
                    }
                    return V2.A_2.a;
                }

            case 1:
            default:
                {
                    r.t_2 screen2 = (r.t_2) receiver;
                    G.p_2 composer2 = (G.p_2) composerArg;
                    int intValue2 = ((Number) changedArg).intValue();
                    j3.j_2.e(screen2, "$this$Screen");
                    if ((intValue2 & 17) != 16 || !composer2.C()) {
                        ComposeWidgets.Label(RiderSupport.getLocalizedString("wallet.send.help"), null, composer2, 0);
                        String scanLabel = RiderSupport.getLocalizedString("wallet.scan");
                        composer2.V(345327462);
                        Object scanAction = composer2.L();
                        G.X_2 empty2 = G.l_2.a;
                        if (scanAction == empty2) {
                            // The scan button's action is built from firstState once and then
                            // reused; it does not depend on the LoadStatus.
                            scanAction = new ResetStateAction(this.firstState, 23);
                            composer2.f0(scanAction);
                        }
                        i3.a_2 onScan = (i3.a_2) scanAction;
                        composer2.q(false);
                        ComposeWidgets.Button(scanLabel, onScan, null, ButtonStyle.PRIMARY, null, false, false, true, composer2, 12586032, 116);
                        String localizedString2 = RiderSupport.getLocalizedString("wallet.send.code");
                        G.d0_2 mutableState3 = this.secondState;
                        String codeValue = (String) mutableState3.getValue();
                        composer2.V(345330861);
                        Object codeSetter = composer2.L();
                        if (codeSetter == empty2) {
                            codeSetter = new StateSetter(mutableState3, 23);
                            composer2.f0(codeSetter);
                        }
                        i3.c_2 onCodeChange = (i3.c_2) codeSetter;
                        composer2.q(false);
                        // This field passes 2 where the name fields pass 0, and uses different
                        // trailing flag values.
                        ComposeWidgets.TextField(localizedString2, codeValue, onCodeChange, null, null, null, false, 2, false, false, composer2, 12583296, 888);
                        LoadStatus loadStatus2 = this.loadStatus;
                        ComposeWidgets.ErrorText(loadStatus2.getError(), null, composer2, 0);
                        String lookupLabel = RiderSupport.getLocalizedString("wallet.lookup");
                        // Lookup is enabled only while WalletCodes.parse returns a non-null result
                        // for the current code text.
                        boolean validCode = WalletCodes.parse((String) mutableState3.getValue()) != null;
                        boolean loading2 = loadStatus2.isLoading();
                        composer2.V(345334786);
                        boolean statusChanged2 = composer2.i(loadStatus2);
                        Object lookupAction = composer2.L();
                        // The lookup action follows the same rebuild rule as save: a different
                        // LoadStatus or no stored value.
                        if (statusChanged2 || lookupAction == empty2) {
                            lookupAction = new SubmitAction(loadStatus2, 23);
                            composer2.f0(lookupAction);
                        }
                        i3.a_2 onLookup = (i3.a_2) lookupAction;
                        composer2.q(false);
                        ComposeWidgets.Button(lookupLabel, onLookup, null, null, null, loading2, validCode, true, composer2, 12582912, 28);
                    } else {
                        composer2.Q();
                    }
                    return V2.A_2.a;
                }
        }
    }
}
