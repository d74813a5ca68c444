/*
 * Wraps another task and runs it when a() is called, with the branch chosen by caseIndex. Cases 0,
 * 2, 3 and 4 just call next. Case 1 first clears the shared QR cache in WalletChargeGlobals, so
 * next runs with that cache already empty. Every branch returns Unit.
 */
package app.screens;

public final class ForwardingTask implements i3.a_2 {

    public final int caseIndex;
    public final i3.a_2 next;

    public ForwardingTask(i3.a_2 next, int caseIndex) {
        this.caseIndex = caseIndex;
        this.next = next;
    }

    @Override
    public final Object a() {
        switch (this.caseIndex) {
            case 0:
                this.next.a();
                return V2.A_2.a;
            case 1:
                WalletChargeGlobals.qrCache.setValue(null);
                this.next.a();
                return V2.A_2.a;
            case 2:
                this.next.a();
                return V2.A_2.a;
            case 3:
                this.next.a();
                return V2.A_2.a;
            case 4:
                this.next.a();
                return V2.A_2.a;
            default:
                // Any caseIndex outside 0–4 lands here, and this is the only branch that skips a
                // null next instead of dereferencing it.
                i3.a_2 e = this.next;
                if (e != null) {
                    e.a();
                }
                return V2.A_2.a;
        }
    }
}
