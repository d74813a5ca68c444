package app.payment;

/** Box content showing the QR code of a payment code; the kind only tells the call sites apart. */
public final class QrCodeContent implements i3.f_2 {
    private final String code;
    private final int kind;

    public QrCodeContent(String code, int kind) {
        this.code = code;
        this.kind = kind;
    }

    @Override
    public Object g(Object scope, Object composerArg, Object changed) {
        G.p_2 composer = (G.p_2) composerArg;
        if ((((Number) changed).intValue() & 17) == 16 && composer.C()) {
            composer.Q();
        } else {
            QrCodes.QrCode(code, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
