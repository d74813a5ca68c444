/*
 * Posts a ride request built from the quote, the demand data and the selected payment method; on
 * an object response it passes "pay" and the method's name, or its type if name is null, to
 * prefs.record, then hands the result to onCreated. Without a quote or a selected method nothing
 * is sent. API errors other than the stale-quote codes are rethrown, after onInvalidate for
 * AGREEMENT_PENDING.
 */
package app.payment

import api.ApiException
import androidx.compose.runtime.MutableState
import app.json.ApiResponses
import app.session.AppSession
import kotlinx.serialization.json.JsonObject as FieldMap

suspend fun RequestRide(
    quote: FieldMap?,
    demand: FieldMap?,
    session: AppSession,
    commandId: MutableState<Any?>,
    onCreated: (FieldMap) -> Unit,
    onInvalidate: () -> Unit,
    selected: MutableState<PaymentItem?>,
    staleQuote: MutableState<ApiException?>,
    payTry: G.i0_2,
) {
    val quoteMap = quote ?: return
    val paymentMethod = selected.value ?: return
    // Clears any earlier stale-quote error before the new attempt, so staleQuote only reflects
    // this request.
    staleQuote.value = null
    val demandMap = ApiResponses.fieldMap(demand, "demand")
    try {
        val body = ApiResponses.fieldMapOf(
            "command_id" to commandId.value,
            "quote_id" to ApiResponses.stringField(quoteMap, "quote_id"),
            "payment_method_type" to paymentMethod.type,
            "payment_method_id" to paymentMethod.name,
            "confirm_demand_multiplier" to
                if (ApiResponses.boolField(demandMap, "active")) {
                    // The multiplier is sent only while demand is active; otherwise the field is
                    // null.
                    ApiResponses.doubleField(demandMap, "multiplier")
                } else {
                    null
                }
        )
        val created = session.apiClient.request("POST /v1/rider/requests", body = body) as? FieldMap
            ?: return
        session.prefs.record("pay", paymentMethod.name ?: paymentMethod.type)
        onCreated(created)
    } catch (e: ApiException) {
        // An expired or already used quote is kept and retried instead of failing the request.
        if (e.code == "QUOTE_EXPIRED" || e.code == "QUOTE_USED") {
            staleQuote.value = e
            payTry.intValue = payTry.intValue + 1
        } else {
            if (e.code == "AGREEMENT_PENDING") onInvalidate()
            throw e
        }
    }
}
