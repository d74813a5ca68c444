/*
 * Coroutine block that turns a byte array into an image value. h makes a fresh instance through j
 * and starts it with Unit. l calls AppHelpers.decodeSampledBitmap with 1600 and a
 * ScreenCallbackDispatcher over the bytes.
 */
package app.screens;

import android.graphics.Bitmap;

import app.helpers.AppHelpers;
import app.payment.ScreenCallbackDispatcher;

public final class DecodeBitmapCoroutine extends b3.i_2 implements i3.e_2 {
    public final byte[] bytes;

    public DecodeBitmapCoroutine(byte[] bytes, Z2.d_2 continuation) {
        super(2, continuation);
        this.bytes = bytes;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((DecodeBitmapCoroutine) j((Z2.d_2) obj2, scope)).l(V2.A_2.a);
    }

    @Override
    public final Z2.d_2 j(Z2.d_2 continuation, Object obj) {
        return new DecodeBitmapCoroutine(this.bytes, continuation);
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        S3.l_2.U(obj);
        Bitmap bitmap = AppHelpers.decodeSampledBitmap(1600, new ScreenCallbackDispatcher(this.bytes, 7));
        // A null bitmap makes l return null rather than a Z.h_2 wrapper, so callers must handle a
        // failed decode.
        if (bitmap != null) {
            return new Z.h_2(bitmap);
        }
        return null;
    }
}
