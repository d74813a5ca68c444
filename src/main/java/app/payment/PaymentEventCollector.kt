package app.payment

import androidx.compose.runtime.MutableState
import app.session.AppSession

/** [PaymentStateCollector] under the parameter names LoadScreenJob passes (the trip id, next action, loading, failure). */
internal fun PaymentEventCollector(
    cityId: String,
    quoteExpired: MutableState<Any?>,
    repository: AppSession,
    pickupAddressState: MutableState<Any?>,
    dropoffAddressState: MutableState<Any?>,
) = PaymentStateCollector(cityId, G.d0_2.of(quoteExpired), repository, G.d0_2.of(pickupAddressState), G.d0_2.of(dropoffAddressState))
