/*
 * Runs one of two account actions from Compose state: kind 0 changes the password from the two
 * inputs, any other kind pays the outstanding balance with the payment method held in firstInput.
 * The i3.c_2 entry point starts the chosen suspend function on the continuation it receives, and
 * both actions report completion through doneFlow.
 */
package app.screens

import androidx.compose.runtime.MutableState
import app.json.ApiResponses
import app.support.RiderSupport
import api.IdempotencyKeys
import app.session.AppSession
import app.ui.showInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PaymentOrPasswordAction(
    private val session: AppSession,
    private val firstInput: MutableState<String?>,
    private val secondInput: MutableState<Any?>,
    private val doneFlow: MutableState<Boolean>,
) : i3.c_2 {
    /**
     * The primary constructor leaves kind at -1, which makes i run payBalance.
     */
    private var kind = -1

    /** The screens' actions: 0 changes the password, any other kind pays the balance. */
    @Suppress("UNCHECKED_CAST")
    constructor(session: AppSession, firstInput: MutableState<*>, secondInput: MutableState<*>, doneFlow: MutableState<*>, completion: Continuation<*>?, kind: Int) :
        this(session, firstInput as MutableState<String?>, secondInput as MutableState<Any?>, doneFlow as MutableState<Boolean>) {
        this.kind = kind
    }

    @Suppress("UNCHECKED_CAST")
    override fun i(p1: Any?): Any? =
        suspend { if (kind == 0) changePassword() else payBalance() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)

    suspend fun payBalance() {
        // Without a chosen payment method no request is sent.
        val paymentMethod = firstInput.value ?: return
        val response = session.apiClient.request(
            endpoint = "POST /v1/rider/balance/pay",
            body = ApiResponses.fieldMap("payment_method_id" to paymentMethod),
            headers = IdempotencyKeys.new(),
        )
        val data = ApiResponses.asFieldMap(response)
        // The balance object is stored even when it is not yet settled.
        secondInput.value = ApiResponses.getObject(data, "balance")
        // The balance counts as settled when the server says so or nothing is left to pay.
        val paid = ApiResponses.getString(data, "state") == "PAID" ||
                (ApiResponses.getLong(ApiResponses.getObject(data, "balance"), "amount_due") ?: 0L) == 0L
        if (paid) {
            showInfo(RiderSupport.getLocalizedString("balance.paid"))
            // Paying sets doneFlow to false while changePassword sets it to true; an unsettled
            // balance leaves it unchanged.
            doneFlow.value = false
        }
    }

    suspend fun changePassword() {
        val current = firstInput.value
        // The cast throws if secondInput holds a value that is not a String.
        val newPassword = secondInput.value as String?
        session.apiClient.request(
            endpoint = "POST /v1/auth/password/change",
            body = ApiResponses.fieldMap(
                "current_password" to current,
                "new_password" to newPassword,
            ),
        )
        // Reached only when the request returns without throwing.
        doneFlow.value = true
    }
}
