package app.screens

import androidx.compose.runtime.MutableState
import app.json.ApiResponses
import app.support.RiderSupport
import api.IdempotencyKeys
import app.session.AppSession
import app.ui.showInfo

class PaymentOrPasswordAction(
    private val session: AppSession,
    private val firstInput: MutableState<String?>,
    private val secondInput: MutableState<Any?>,
    private val doneFlow: MutableState<Boolean>,
) {
    /**
     * Returns without calling the server when no payment method is selected in firstInput.
     */
    suspend fun payBalance() {
        val paymentMethod = firstInput.value ?: return
        // Each call sends a new idempotency key from IdempotencyKeys.new().
        val response = session.apiClient.request(
            endpoint = "POST /v1/rider/balance/pay",
            body = ApiResponses.fieldMap("payment_method_id" to paymentMethod),
            headers = IdempotencyKeys.new(),
        )
        val data = ApiResponses.asFieldMap(response)
        secondInput.value = ApiResponses.getObject(data, "balance")
        // The balance counts as settled when the server says so or nothing is left to pay.
        val paid = ApiResponses.getString(data, "state") == "PAID" ||
                (ApiResponses.getLong(ApiResponses.getObject(data, "balance"), "amount_due") ?: 0L) == 0L
        // A missing amount_due counts as zero, so it also marks the balance paid.
        if (paid) {
            showInfo(RiderSupport.getLocalizedString("balance.paid"))
            doneFlow.value = false
        }
    }

    suspend fun changePassword() {
        val current = firstInput.value
        // secondInput must hold a String or null here. Any other value throws before the request
        // is sent.
        val newPassword = secondInput.value as String?
        session.apiClient.request(
            endpoint = "POST /v1/auth/password/change",
            body = ApiResponses.fieldMap(
                "current_password" to current,
                "new_password" to newPassword,
            ),
        )
        // Set only after the request returns, so a failed request leaves doneFlow unchanged.
        doneFlow.value = true
    }
}
