package coroutines

import kotlinx.coroutines.CoroutineScope

object Timeouts {
    /** kotlinx.coroutines.withTimeoutOrNull for a block given as a suspend lambda object. */
    @Suppress("UNCHECKED_CAST")
    suspend fun withTimeoutOrNull(timeMillis: Long, block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.withTimeoutOrNull(timeMillis, block as suspend CoroutineScope.() -> Any?)
}
