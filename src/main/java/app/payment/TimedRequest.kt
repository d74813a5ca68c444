package app.payment

import location.LocationFix as Response
import app.session.AppSession
import app.ui2.ComposeHelpers

/** Awaits the session's location source with a 12000 ms argument; any throwable is returned as a failed Result. */
class TimedRequest(private val session: AppSession) {
    /**
     * runCatching also catches CancellationException, so cancellation comes back as a failure.
     */
    suspend fun invoke(): Result<Response> = runCatching {
        ComposeHelpers.awaitResult(session.locationSource, 12000L) as Response
    }
}
