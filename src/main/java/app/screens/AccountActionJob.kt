/*
 * Runs one of three account or driver API calls chosen by mode, started as a coroutine through i.
 * The secondary constructor always uses the account deletion path, with a callback that runs once
 * the request succeeds.
 */
package app.screens

import app.json.fieldMapOf
import app.json.stringField
import app.session.AppSession
import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonObject as FieldMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class AccountActionJob(private val session: AppSession, private val mode: Int, private val callback: () -> Unit, private val argument: Any? = null) : i3.c_2 {
    /** The account deletion request (mode 0) of SupportScreens.AccountScreen: [callback] reloads the cases. */
    @Suppress("UNCHECKED_CAST")
    constructor(session: AppSession, callback: () -> Any?, completion: Continuation<*>?, mode: Int) : this(session, mode, callback as () -> Unit)

    /**
     * Starts invoke without a dispatcher hop on the given continuation, so the return value is
     * either invoke's result or the coroutine suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun i(p1: Any?): Any? = suspend { invoke() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)

    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                // If this request throws, the exception leaves invoke and callback does not run.
                session.api.request("POST /v1/me/support/cases", body = fieldMapOf("topic" to "ACCOUNT_DELETION"))
                callback()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                session.api.request("POST /v1/driver/submit", idempotencyKey = argument as Map<String, String>)
            }
            else -> {
                // Every mode other than 0 and 1 lands here and expects argument to be the state
                // holding the charge.
                val holder = argument as MutableState<FieldMap?>
                // With no charge held, nothing is sent.
                val charge = holder.value ?: return
                session.api.request("DELETE /v1/driver/wallet/charges/{id}", pathParams = mapOf("id" to charge.stringField("charge_id")))
                // The holder is cleared only after the DELETE returns, so a failed call keeps the
                // charge shown.
                holder.value = null
            }
        }
    }
}
