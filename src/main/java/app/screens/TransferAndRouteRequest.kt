/*
 * Builds and posts two rider requests from Compose state. One is a wallet transfer whose result is
 * written back into a state holder. The other is a trip route change whose result goes to a
 * callback.
 */
package app.screens

import app.json.field
import app.json.ApiResponses
import app.payment.Destination
import app.payment.toCoordinatesMap
import androidx.compose.runtime.MutableState
import app.session.AppSession
import kotlinx.serialization.json.JsonObject as FieldMap

class TransferAndRouteRequest(
    private val client: AppSession,
    private val commandId: String,
    private val caseId: String,
    private val stateRef: MutableState<FieldMap?>,
) {

    suspend fun transfer(payload: Long?, chargeId: (FieldMap?), commandRef: (MutableState<String?>), resultHolder: (MutableState<FieldMap?>), flagText: (MutableState<String>)) {
        val charge = stateRef.value ?: return
        // Sends nothing without a loaded charge or a positive amount; an amount of 0 or null
        // simply returns.
        if (payload == null || payload <= 0L) return
        // A note of only spaces is trimmed to empty and sent as null.
        val note = flagText.value.trim().ifEmpty { null }
        val body = ApiResponses.fields(
            "code" to charge.field("code"), "amount" to payload, "note" to note,
            "charge_id" to chargeId.field("charge_id"), "command_id" to commandRef.value,
        )
        resultHolder.value = ApiResponses.asObjectOrNull(client.apiClient.call("POST /v1/wallet/transfers", payload = body))
    }

    suspend fun route(onResult: ((FieldMap) -> Unit), onDone: (() -> Unit), destination: (MutableState<Destination?>), replaceDestination: (MutableState<Boolean>)) {
        val value = destination.value ?: return
        val body = ApiResponses.fields(
            "command_id" to commandId,
            "location" to ApiResponses.fields(
                "point" to value.point.toCoordinatesMap(), "address" to value.address, "poi_id" to value.poiId,
            ),
            "replace_destination" to replaceDestination.value,
        )
        ApiResponses.asObjectOrNull(client.apiClient.call("POST /v1/rider/trips/{id}/route", variables = mapOf("id" to caseId), payload = body))?.let(onResult)
        // Runs after the call returns whether or not a result object came back, but is skipped if
        // the call throws.
        onDone()
    }
}
