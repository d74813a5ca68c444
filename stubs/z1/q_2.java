package z1;

/** The app's recording indicator under its R8 holder name: a small red "record" mark before the recording notice. */
public final class q_2 {
    private q_2() {
    }

    public static void a(int changed, int mask, G.p_2 composer, boolean unused) {
        app.map.ComposeWidgets.Icon("record", null, 12f, 0xFFD32F2FL << 32, null, composer, 0, 0);
    }
}
