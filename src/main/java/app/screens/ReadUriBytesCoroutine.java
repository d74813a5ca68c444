/*
 * Coroutine block that reads all bytes behind a content Uri and passes them to
 * SupportScreens.compressImage with 1024. h makes a fresh instance via j and starts it with Unit.
 * l opens the stream through the context's ContentResolver and returns null when openInputStream
 * gives null.
 */
package app.screens;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class ReadUriBytesCoroutine extends b3.i_2 implements i3.e_2 {
    public final Context context;
    public final Uri uri;

    public ReadUriBytesCoroutine(Context context, Uri uri, Z2.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((ReadUriBytesCoroutine) j((Z2.d_2) obj2, scope)).l(V2.A_2.a);
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 continuation, Object obj) {
        return new ReadUriBytesCoroutine(this.context, this.uri, continuation);
    }

    @Override
    public final Object l(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            S3.l_2.U(obj);
            InputStream openInputStream = this.context.getContentResolver().openInputStream(this.uri);
            if (openInputStream == null) {
                return null;
            }
            byte[] bytes;
            try {
                bytes = S3.l_2.N(openInputStream);
            } catch (Throwable e) {
                // When reading throws, the same throwable is rethrown after a.a_2.u receives the
                // stream and that throwable.
                try {
                    throw e;
                } finally {
                    a.a_2.u(openInputStream, e);
                }
            }
            // The stream is closed only after a successful read, before compression starts.
            openInputStream.close();
            return SupportScreens.compressImage(1024, bytes);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
