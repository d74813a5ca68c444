/*
 * Sends one rider request chosen by kind, then updates the Compose state objects the screen passes
 * in. Field values are trimmed, and blank ones become null before the JSON body is built. State
 * changes come only after the request returns, so an exception from the client leaves the form
 * values untouched and propagates to the caller.
 */
package app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import api.newIdempotencyKey
import app.json.asJsonObject
import app.json.jsonObjectField
import app.json.jsonObjectOf
import app.json.stringField
import app.session.AppSession
import app.trips.reloadTrip
import kotlinx.serialization.json.JsonObject

/**
 * Runs the rider action selected by [kind]: 0 rates a trip, 1 adds a trusted contact,
 * 2 files a safety report, 3 retries a trip payment, any other value sends a tip.
 */
suspend fun RiderActionsJob(
    kind: Int,
    api: AppSession,
    label: String?,
    nameState: MutableState<String>,
    phoneState: MutableState<String>,
    flagState: MutableState<Boolean>,
    textState: MutableState<String>,
    countState: MutableState<Int>,
    starCount: MutableIntState? = null,
    tags: MutableState<List<String>>? = null,
    tripJson: JsonObject? = null,
    point: JsonObject? = null,
    nextAction: MutableState<JsonObject?>? = null,
    amount: MutableState<Long?>? = null,
    commandId: String? = null,
    paymentMethodId: String? = null
) {
    when (kind) {
        0 -> {
            // Kind 0 requires starCount and tags; leaving either null throws NullPointerException
            // here.
            val stars = starCount!!.intValue
            val tags = tags!!.value.ifEmpty { null }
            // A whitespace-only comment, such as "  ", trims to empty and is sent as null.
            val comment = textState.value.trim().toString().ifEmpty { null }
            api.client.request("POST /v1/rider/trips/{id}/rating", mapOf("id" to label),
                body = jsonObjectOf("stars" to stars, "tags" to tags, "comment" to comment))
            flagState.value = true
        }
        1 -> {
            val name = nameState.value.trim().toString()
            val phone = phoneState.value.trim().toString().ifEmpty { null }
            val email = textState.value.trim().toString().ifEmpty { null }
            api.client.request("POST /v1/me/trusted-contacts",
                body = jsonObjectOf("name" to name, "phone" to phone, "email" to email))
            // The form is cleared and the counter bumped only after the contact was accepted.
            nameState.value = ""
            phoneState.value = ""
            textState.value = ""
            flagState.value = false
            countState.value = countState.value + 1
        }
        2 -> {
            val category = nameState.value ?: return
            val description = phoneState.value.trim().toString().ifEmpty { null }
            val tripId = tripJson?.let { stringField(it, "trip_id") }
            api.client.request("POST /v1/safety/reports",
                body = jsonObjectOf(
                    "category" to category,
                    "description" to description,
                    "trip_id" to tripId,
                    "point" to point
                ))
            flagState.value = true
        }
        3 -> {
            val method = nameState.value ?: return
            // Only the payment retry carries an idempotency key, and a fresh one is generated on
            // each call.
            val resp = api.client.request("POST /v1/rider/trips/{id}/payment/retry",
                mapOf("id" to label), body = jsonObjectOf("payment_method_id" to method),
                idempotencyKey = newIdempotencyKey())
            // next_action from the response object is exposed to the caller, then the trip is
            // reloaded with the same flag and count states.
            nextAction!!.value = jsonObjectField(asJsonObject(resp), "next_action")
            reloadTrip(api, label, flagState, countState)
        }
        else -> {
            // A null tip amount ends the call without any request.
            val value = amount!!.value ?: return
            api.client.request("POST /v1/rider/trips/{id}/tip",
                mapOf("id" to stringField(point!!, "trip_id")),
                body = jsonObjectOf(
                    "amount" to value,
                    "command_id" to commandId,
                    "payment_method_id" to paymentMethodId
                ))
            flagState.value = true
        }
    }
}
