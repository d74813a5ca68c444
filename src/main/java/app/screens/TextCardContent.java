/*
 * Shows the text fixed at construction as card content; the scope argument is not read.
 */
package app.screens;

/** Card content that is one block of text (a support case's description). */
public final class TextCardContent implements i3.f_2 {
    private final String text;
    private final int kind;

    public TextCardContent(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object g(Object scope, Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the changed bits under mask 17 equal 16 (for example changed 16 or 18) and
        // composer.C() is true, composer.Q() runs instead of the text call.
        if ((changed & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            D.D0_2.b(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return V2.A_2.a;
    }
}
