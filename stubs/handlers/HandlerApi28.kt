package handlers

import android.os.Handler
import android.os.Looper

/** HandlerCompat.Api28Impl */
object HandlerApi28 {
    @JvmStatic fun createAsync(looper: Looper): Handler = Handler.createAsync(looper)
}
