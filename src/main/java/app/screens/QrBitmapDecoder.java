/*
 * Coroutine body that turns a response byte array into an image. It passes the bytes, wrapped in a
 * ScreenCallbackDispatcher, to AppHelpers.decodeSampledBitmap with 1024, then wraps any resulting
 * bitmap in Z.h_2.
 */
package app.screens;

import android.graphics.Bitmap;
import app.helpers.AppHelpers;
import app.payment.ScreenCallbackDispatcher;

public final class QrBitmapDecoder extends b3.i_2 implements i3.e_2 {
    public final byte[] $bytesBody;

    public QrBitmapDecoder(byte[] bytesBody, Z2.d_2 continuation) {
        super(2, continuation);
        $bytesBody = bytesBody;
    }

    @Override
    public final Object h(Object object, Object object2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) object;
        // h builds a fresh instance bound to the given continuation through j and runs its body
        // once with Unit.
        return ((QrBitmapDecoder) j((Z2.d_2) object2, coroutineScope)).l(V2.A_2.a);
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 continuation, Object object) {
        // The copy keeps the same byte array, so every run decodes the same bytes.
        return new QrBitmapDecoder($bytesBody, continuation);
    }

    @Override
    public final Object l(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        S3.l_2.U(object);
        final Bitmap bitmap = AppHelpers.decodeSampledBitmap(1024, new ScreenCallbackDispatcher($bytesBody, 7));
        // no image when the bytes could not be decoded
        if (bitmap != null) {
            return new Z.h_2(bitmap);
        }
        return null;
    }
}
