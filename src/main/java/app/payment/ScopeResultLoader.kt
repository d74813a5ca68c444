package app.payment

import kotlinx.coroutines.Deferred

/** Awaits a result computed elsewhere and yields its value, or null when it failed. */
class ScopeResultLoader internal constructor(private val service: Deferred<Result<Any?>>) {
    /**
     * A successful null is indistinguishable from a failure, and a cancelled Deferred throws here.
     */
    suspend fun invoke(): Any? = service.await().getOrNull()
}
