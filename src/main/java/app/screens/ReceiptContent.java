/*
 * Draws the receipt for receiptId as a three-argument content block, unless the change flags allow
 * it to skip.
 */
package app.screens;

/** Screen content that shows one trip's receipt (SupportScreens.ReceiptScreen). */
public final class ReceiptContent implements i3.f_2 {
    private final String receiptId;
    private final int kind;

    public ReceiptContent(String receiptId, int kind) {
        this.receiptId = receiptId;
        this.kind = kind;
    }

    @Override
    public Object g(Object scope, Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // 17 masks bits 16 and 1; when only 16 is set and composer.C() holds, composer.Q() is
        // called instead. scope is never read.
        if ((changed & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            SupportScreens.ReceiptScreen(receiptId, composer, 0);
        }
        return V2.A_2.a;
    }
}
