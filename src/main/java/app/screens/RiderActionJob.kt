/*
 * Runs one rider action chosen by mode, started through i: posting a support reply, marking a trip
 * paid in cash, adding a card or extending a ride search. The shared fields change meaning per
 * mode. caseId is a case or trip id, target is a callback or a state to fill, state holds a draft
 * or a status message, and argument holds city or request data.
 */
package app.screens

import app.json.asObject
import app.json.field
import app.json.fieldMapOf
import app.json.stringField
import app.session.AppSession
import app.json.ApiResponses.asObjectList
import app.support.localized
import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonObject as FieldMap
import api.ApiException
import api.newCommandId
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class RiderActionJob(private val session: AppSession, private val mode: Int, private val caseId: String? = null, private val target: Any? = null, private val state: MutableState<Any?>, private val argument: FieldMap? = null) : i3.c_2 {
    /** The support reply: posts [state]'s draft to case [caseId], then runs [target]. */
    constructor(session: AppSession, caseId: String?, target: Any?, state: MutableState<Any?>, completion: Continuation<*>?, mode: Int) :
        this(session, mode, caseId, target, state)

    @Suppress("UNCHECKED_CAST")
    override fun i(p1: Any?): Any? = suspend { invoke() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)

    /**
     * Mode 3, and also any mode above 3 or below 0, runs extendSearch.
     */
    suspend operator fun invoke() = when (mode) {
        0 -> postCaseMessage()
        1 -> markCashPaid()
        2 -> addCard()
        else -> extendSearch()
    }

    private suspend fun postCaseMessage() {
        session.api.request("POST /v1/me/support/cases/{id}/messages", pathParams = mapOf("id" to caseId),
            body = fieldMapOf("body" to (state.value as String).trim()))
        // The draft is cleared and target is called only after the post returns, so a failed send
        // keeps the typed text.
        state.value = ""
        (target as () -> Unit).invoke()
    }

    private suspend fun markCashPaid() {
        // In this mode caseId is the trip id, and the response object replaces target's value.
        val r = session.api.request("POST /v1/rider/trips/{id}/payment/cash", pathParams = mapOf("id" to caseId))
        (target as MutableState<Any?>).value = r.asObject()
    }

    private suspend fun addCard() {
        // Posts a card with fixed field values plus the country code of argument's city. It then
        // fetches the whole method list again into target instead of adding the card to the list
        // locally.
        session.api.request("POST /v1/me/payment-methods", body = fieldMapOf(
            "type" to "CARD", "provider_token" to "tok_mock_visa", "brand" to "visa",
            "last4" to "4242", "make_default" to false,
            "country_code" to (argument.field("city").stringField("country_code"))
        ))
        (target as MutableState<Any?>).value = asObjectList(session.api.request("GET /v1/me/payment-methods"))
    }

    private suspend fun extendSearch() {
        try {
            val r = session.api.request(
                "POST /v1/rider/requests/{id}/extend",
                pathParams = mapOf("id" to argument.stringField("ride_request_id")),
                body = fieldMapOf("command_id" to newCommandId())
            )
            r.asObject()?.let { (target as (FieldMap) -> Unit).invoke(it) }
            // target is called only when the response parses to an object, while the status
            // message is set in either case.
            state.value = "search.extended".localized()
        } catch (error: ApiException) {
            // Only the SEARCH_LIMIT code sets a message. Every ApiException is still rethrown, and
            // other exception types are not caught here.
            if (error.code == "SEARCH_LIMIT") state.value = "search.limit".localized()
            throw error
        }
    }
}
