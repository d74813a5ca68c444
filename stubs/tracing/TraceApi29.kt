package tracing

import android.os.Trace

/** TraceApi29Impl */
object TraceApi29 {
    @JvmStatic fun isEnabled(): Boolean = Trace.isEnabled()
}
