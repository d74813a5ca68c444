package app.screens

import androidx.compose.runtime.MutableState
import app.session.AppSession
import kotlin.coroutines.Continuation
import kotlinx.serialization.json.JsonObject

/** Shares [trip]'s live status (shareTrip), telling the trusted contacts when [notifyContacts] is on; the share goes to [share]. */
class TripStatusJob(
    private val trip: JsonObject?,
    private val session: AppSession,
    private val notifyContacts: MutableState<Any?>,
    private val share: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() =
        shareTrip(session, trip, notifyContacts as MutableState<Boolean>, share as MutableState<JsonObject?>)
}
