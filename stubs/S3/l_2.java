package S3;

public final class l_2 {
    private l_2() {
    }

    public static void U(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static byte[] N(java.io.InputStream input) {
        return kotlin.io.ByteStreamsKt.readBytes(input);
    }

    /** Image(bitmap, contentDescription, modifier, contentScale). */
    public static void h(androidx.compose.ui.graphics.ImageBitmap bitmap, String contentDescription, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.layout.ContentScale contentScale, G.p_2 composer, int changed, int mask) {
        // The changed and mask arguments are ignored and 0 is passed on; a null modifier becomes
        // the empty Modifier.
        Images.image(bitmap, contentDescription, modifier == null ? androidx.compose.ui.Modifier.Companion : S.o_2.unwrap(modifier),
                contentScale, composer, 0);
    }

    /** The app's link opener (AppUiKt.openUrl). */
    public static void K(android.content.Context context, String url) {
        app.ui.AppUiKt.openUrl(context, url);
    }
}
