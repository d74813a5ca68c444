/*
 * Starts the quote refresh, the payment-method load and the trip-event observer as sibling
 * coroutines in the given scope, then suspends while it collects payment events until that flow
 * ends. The launches come first because collect does not return while events keep arriving.
 */
package app.payment

import app.session.AppSession
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

internal suspend fun LoadScreenJob(
    scope: CoroutineScope,
    repository: AppSession,
    cityId: String,
    pickupState: MutableState<Any?>,
    dropoffState: MutableState<Any?>,
    promoState: MutableState<Any?>,
    paymentState: MutableState<Any?>,
) {
    scope.launch {
        QuoteRefreshJob(repository, cityId, pickupState, dropoffState)
    }
    scope.launch {
        PaymentMethodsJob(repository, promoState)
    }
    scope.launch {
        ObserveJob(repository, cityId, pickupState, dropoffState)
    }
    repository.realtimeConnection.paymentEvents.events.collect(
        PaymentEventCollector(
            cityId = cityId,
            quoteExpired = paymentState,
            repository = repository,
            pickupAddressState = pickupState,
            dropoffAddressState = dropoffState,
        )
    )
}
