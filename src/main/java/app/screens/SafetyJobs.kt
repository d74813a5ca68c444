package app.screens

import androidx.compose.runtime.MutableState
import app.json.ApiResponses
import app.session.AppSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonObject

/** Loads the trusted contacts into [contacts]; a failure goes to [error]. Keyed on the screen's refresh count. */
class SafetyInitializer(
    private val session: AppSession,
    private val contacts: MutableState<Any?>,
    private val error: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            contacts.value = ApiResponses.asObjectList(session.apiClient.call("GET /v1/me/trusted-contacts"))
            error.value = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = e
        }
    }
}

/** Kind 2: removes the trusted contact whose id is in [pending], then bumps [refresh] so the list reloads. */
class ContactTask(
    private val session: AppSession,
    private val pending: MutableState<Any?>,
    private val refresh: MutableState<Any?>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val id = pending.value as String? ?: return
        session.apiClient.call("DELETE /v1/me/trusted-contacts/{id}", mapOf("id" to id))
        pending.value = null
        refresh.value = (refresh.value as Int) + 1
    }
}

/**
 * Sends an SOS: the trip (only while [tripActive]) and the rider's [point]. The answer (contacts_alerted,
 * emergency_number) goes to [info] and the safety dialog returns to its home page, which shows it.
 */
class SosAlertJob(
    private val session: AppSession,
    private val tripActive: Boolean,
    private val trip: JsonObject?,
    private val point: JsonObject?,
    private val info: MutableState<Any?>,
    private val page: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val tripId = if (tripActive) ApiResponses.getString(trip, "trip_id") else null
        val body = ApiResponses.objectOf("trip_id" to tripId, "point" to point)
        info.value = ApiResponses.asObject(session.apiClient.call("POST /v1/safety/sos", payload = body))
        page.value = "home"
    }
}

/**
 * While trip [tripId] is active, polls its safety status and publishes it in the shared holders
 * (WalletChargeGlobals: chargeCache = pending check-in, walletCache = risk zone, qrCache = safety alert,
 * statusCache = id of the trip being recorded), after ClearStaleSelections has dropped what another trip left.
 * A zone or alert the rider dismissed is not shown again.
 */
class TripWatchEffect(private val tripId: String?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (ClearStaleSelections(tripId, null) as suspend CoroutineScope.() -> Unit)(scope)
        if (tripId == null) return
        val session = AppSession.instance ?: throw IllegalStateException("Core.init was not called")
        while (true) {
            try {
                val status = ApiResponses.asObject(session.apiClient.call("GET /v1/safety/trips/{id}", mapOf("id" to tripId)))
                WalletChargeGlobals.statusCache.value = if (ApiResponses.getBoolean(status, "recording")) tripId else null
                val checkIn = ApiResponses.getObject(status, "check_in")
                val checkInId = ApiResponses.getString(checkIn, "check_in_id")
                WalletChargeGlobals.chargeCache.value =
                    checkInId?.let { CheckInRequest(it, tripId, ApiResponses.getString(checkIn, "kind")) }
                val zone = ApiResponses.getObject(status, "risk_zone")
                val zoneId = ApiResponses.getString(zone, "zone_id")
                if (zoneId != null && "$tripId/$zoneId" != seenZone) {
                    seenZone = "$tripId/$zoneId"
                    WalletChargeGlobals.walletCache.value =
                        RiskZone(zoneId, tripId, ApiResponses.getString(zone, "name") ?: zoneId, ApiResponses.getString(zone, "detail"))
                }
                val alertId = ApiResponses.getString(ApiResponses.getObject(status, "session"), "session_id")
                if (alertId != null && "$tripId/$alertId" != seenAlert) {
                    seenAlert = "$tripId/$alertId"
                    WalletChargeGlobals.qrCache.value = SafetyAlert(alertId, tripId)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
            }
            delay(POLL_MILLIS)
        }
    }

    companion object {
        const val POLL_MILLIS = 5_000L

        /** The zone and alert last shown, as "trip/id", kept while the effect restarts with the trip screen. */
        private var seenZone: String? = null
        private var seenAlert: String? = null
    }
}

/**
 * Answers the pending check-in with [answer] ("OK" or "NEED_HELP"); on NEED_HELP the safety screen is
 * opened through [onHelp].
 */
class CheckInJob(
    private val session: AppSession,
    private val onHelp: () -> Any?,
    private val answer: MutableState<Any?>,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val checkIn = WalletChargeGlobals.chargeCache.value as CheckInRequest? ?: return
        val chosen = answer.value as String
        session.apiClient.call("POST /v1/safety/check-ins/{id}", mapOf("id" to checkIn.id),
            payload = ApiResponses.objectOf("answer" to chosen, "trip_id" to checkIn.tripId))
        WalletChargeGlobals.chargeCache.value = null
        if (chosen == CheckInAnswers.NEED_HELP) onHelp()
    }
}
