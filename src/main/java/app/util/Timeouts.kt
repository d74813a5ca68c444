package app.util

import kotlinx.coroutines.withTimeout
import location.LocationFix
import location.LocationProvider

object Timeouts {
    /** The next fix from [provider]; throws TimeoutCancellationException after [timeoutMillis]. */
    suspend fun awaitWithin(provider: LocationProvider, timeoutMillis: Long): LocationFix =
        withTimeout(timeoutMillis) { provider.awaitFix() }
}
