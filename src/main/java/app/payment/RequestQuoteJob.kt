/*
 * Builds a quote request from the pickup object, the chosen destination, the promo code and the
 * payment method, posts it, and writes the quote and a timestamp into state. The loading flag is
 * cleared after a success or after a failure other than cancellation, and those failures are
 * stored in errorState.
 */
package app.payment

import app.network.ApiTime
import app.session.AppSession
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonObject
import app.json.ApiResponses
/** Suspend helper launched inside a coroutine. */
internal suspend fun RequestQuoteJob(
    repository: AppSession,
    pickupAddress: JsonObject,
    quoteInput: Destination,
    quoteState: MutableState<Any?>,
    loadingState: MutableState<Any?>,
    errorState: MutableState<Any?>,
    promoCodeState: MutableState<Any?>,
    paymentMethodState: MutableState<Any?>,
    quoteResult: MutableState<Any?>,
    quoteLoading: MutableState<Any?>,
) {
    loadingState.value = true
    errorState.value = null

    try {
        val pickupPoint = quoteInput.point.toCoordinatesMap()
        val dropoff =
            ApiResponses.objectOf(
                Pair("point", pickupPoint),
                Pair("address", quoteInput.address),
                Pair("poi_id", quoteInput.poiId),
            )

        val promoValue = promoCodeState.value as String
        // An empty promo code is replaced by null, while any other text is kept as it is.
        val promo = promoValue.ifEmpty { null }

        // When no payment item is selected, the type is null.
        val paymentType = paymentMethodState.value.let { it as PaymentItem? }.let { it?.type }

        val body =
            ApiResponses
                .objectOf(
                    Pair("pickup", pickupAddress),
                    Pair("dropoff", dropoff),
                    Pair("promo_code", promo),
                    Pair("payment_method_type", paymentType),
                )

        val response = repository.apiClient.request("POST /v1/rider/quotes", body = body)
        // A response that is not a JSON object still counts as a success and stores null as the
        // quote.
        val quote = response as? JsonObject
        quoteResult.value = quote
        quoteLoading.value = false
        // The timestamp is written only after the request returned without throwing.
        quoteState.value = ApiTime.now()
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (error: Exception) {
        errorState.value = error
    }

    loadingState.value = false
}
