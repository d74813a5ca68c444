/*
 * Runs one of several suspend API actions chosen by caseIndex, casting owner, onResult and input
 * to whatever that case needs. Method i starts invoke as a coroutine on the continuation it
 * receives. Six of the seven cases send one request through an ApiClient and then report back
 * through a callback or a MutableState. Case 0 instead calls the suspend function held in owner.
 */
package app.screens

import androidx.compose.runtime.MutableState
import api.ApiClient
import api.newCommandId
import app.json.asObjectOrNull
import app.json.jsonObjectOf
import app.json.stringOrNull
import app.session.AppSession
import app.session.SessionReady as SignedIn
import app.screens.ActionState as RunState
import app.screens.UiState as Flight
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.JsonObject

/**
 * Acciones suspendidas de varias pantallas (soporte, calificación, viaje compartido,
 * vehículo, medios de pago y cancelación); [caseIndex] elige cuál se ejecuta.
 */
@Suppress("UNCHECKED_CAST")
class RiderActionCoroutine(
    private val owner: Any?,
    private val onResult: Any?,
    private val input: Any?,
    private val caseIndex: Int,
) : i3.c_2 {

    /**
     * Puts the session in owner and the callback in onResult; the chosen case decides how each is
     * cast.
     */
    constructor(core: AppSession, input: Any?, onResult: () -> Unit, caseIndex: Int) :
        this(owner = core, onResult = onResult, input = input, caseIndex = caseIndex)

    /**
     * Maps its arguments the same way as the constructor above.
     */
    constructor(core: AppSession, input: Any?, onResult: () -> Any?, completion: Continuation<*>?, caseIndex: Int) :
        this(owner = core, onResult = onResult, input = input, caseIndex = caseIndex)

    /**
     * startCoroutineUninterceptedOrReturn runs invoke on the caller's continuation without
     * dispatching, and returns either the result or the suspension marker.
     */
    override fun i(p1: Any?): Any? = suspend { invoke() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)

    suspend fun invoke() {
        when (caseIndex) {
            0 -> {
                // A null text ends the action before the send and before onResult runs.
                val text = (input as MutableState<String?>).value ?: return
                (owner as suspend (String) -> Unit)(text)
                (onResult as () -> Unit)()
            }
            // Escalates the support case whose id is input, sending an empty JSON body, and then
            // notifies.
            1 -> {
                (owner as AppSession).apiClient.request(
                    "POST /v1/me/support/cases/{id}/escalate",
                    pathParams = mapOf("id" to (input as String)),
                    body = jsonObjectOf(),
                )
                (onResult as () -> Unit)()
            }
            2 -> {
                try {
                    // Here onResult carries the trip id; because a failed dismiss is swallowed,
                    // input still receives false.
                    val caseId = onResult as String
                    (owner as AppSession).apiClient.request(
                        "POST /v1/me/trips/{id}/rating/dismiss",
                        pathParams = mapOf("id" to caseId),
                    )
                } catch (e: Exception) { /* best-effort */ }
                (input as (Boolean) -> Unit)(false)
            }
            3 -> {
                // Without a share object nothing is sent; otherwise its trip_id becomes the path
                // id, and the state is cleared after the delete returns.
                val share = owner as JsonObject? ?: return
                (onResult as AppSession).apiClient.request(
                    "DELETE /v1/safety/trips/{id}/share",
                    pathParams = mapOf("id" to stringOrNull(share, "trip_id")),
                )
                (input as MutableState<Any?>).value = null
            }
            4 -> {
                val run = owner as RunState
                // An existing vehicleId means the vehicle was already created, so a repeated run
                // sends nothing.
                if (run.vehicleId != null) return
                // Unparseable seats default to 4: "7" gives ECONOMY and XL, while "5" or "" gives
                // only ECONOMY.
                val seats = run.seats.toIntOrNull() ?: 4
                // Text fields are trimmed, and year is null when it is not an integer.
                val body = jsonObjectOf(
                    "make" to run.make.trim(),
                    "model" to run.model.trim(),
                    "year" to run.year.toIntOrNull(),
                    "color" to run.color.trim(),
                    "license_plate" to run.plate.trim(),
                    "seats" to seats,
                    "service_classes" to (if (seats >= 6) listOf("ECONOMY", "XL") else listOf("ECONOMY")),
                )
                // input supplies the request headers.
                val v = (onResult as ApiClient).request(
                    "POST /v1/driver/vehicles", body = body, headers = input as Map<String, String>,
                )
                // Keeping the returned vehicle_id makes later runs stop at the check above.
                run.vehicleId = stringOrNull(asObjectOrNull(v), "vehicle_id")
            }
            5 -> {
                val o = owner as AppSession
                // Country falls back to "UY" when the user is not signed in or has no
                // country_code.
                val signedIn = o.auth.state.value as? SignedIn
                val country = stringOrNull(signedIn?.user, "country_code") ?: "UY"
                // A null or empty list of existing methods makes the new card the default.
                val list = (input as Flight).data as List<*>? ?: emptyList<Any?>()
                o.apiClient.request(
                    "POST /v1/me/payment-methods",
                    body = jsonObjectOf(
                        "type" to "CARD", "provider_token" to "tok_mock_visa", "brand" to "visa",
                        "last4" to "4242", "make_default" to list.isEmpty(), "country_code" to country,
                    ),
                )
                (onResult as () -> Unit)()
            }
            else -> {
                // Each cancel carries a fresh command id from newCommandId.
                val body = jsonObjectOf(
                    "command_id" to newCommandId(),
                    "reason" to "CHANGED_MIND",
                )
                val v = (owner as AppSession).apiClient.request(
                    "POST /v1/rider/requests/{id}/cancel",
                    pathParams = mapOf("id" to stringOrNull(onResult as JsonObject?, "ride_request_id")),
                    body = body,
                )
                // input is called only when the response is a JSON object.
                asObjectOrNull(v)?.let { (input as (JsonObject) -> Unit)(it) }
            }
        }
    }
}
