package app.session

import app.json.ApiResponses
import kotlinx.coroutines.CoroutineScope

/** Drops the pending payment link once a realtime PaymentState reports that payment as settled. */
class PaymentWatcher(private val session: AppSession) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    session.realtimeConnection.paymentEvents.events.collect { event ->
      val pending = session._pendingPayment.value ?: return@collect
      val state = ApiResponses.getString(event.payload, "state")
      if (event.key == pending.code && state in setOf("PAID", "SUCCEEDED", "CAPTURED", "CANCELLED")) {
        session._pendingPayment.value = null
      }
    }
  }
}
