/*
 * Supplies the disposable effect for chat media: i() passes its receiver and the receiver's
 * parameter name to j_2.e, then returns a new ChatMediaCleanup built from the stored context, key
 * and enabled flag.
 */
package app.screens;

import android.content.Context;
import j3.j_2;

public final class DisposableEffectFactory implements i3.c_2 {

    public final Context context;
    public final String key;
    public final boolean enabled;

    public DisposableEffectFactory(Context context, String key, boolean enabled) {
        this.context = context;
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public final Object i(Object $this$DisposableEffect) {
        j_2.e($this$DisposableEffect, "$this$DisposableEffect");
        return new ChatMediaCleanup(this.context, this.key, this.enabled);
    }
}
