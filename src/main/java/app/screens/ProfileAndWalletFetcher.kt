/*
 * Runs one of several fixed account requests through the session's API client, chosen by an
 * integer kind when the object is started as a coroutine through i. The mapping from kind to
 * request lives in load. The wallet, moves, payment-method, promotion and place fetches are public
 * suspend functions called directly, not through a kind. Kind 7 reads and then clears
 * WalletChargeGlobals.qrCache, which other screens also use.
 */
package app.screens

import app.json.ApiResponses
import app.json.ApiResponses.asObjectList
import app.screens.WalletChargeGlobals.qrCache
import app.session.AppSession
import kotlinx.serialization.json.JsonObject as FieldMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ProfileAndWalletFetcher(private val client: AppSession) : i3.c_2 {
    /**
     * Stays -1 when built with the primary constructor, so load falls to its else branch and
     * fetches the support cases.
     */
    private var kind = -1

    /** The screens' loads: 0 and 5 the profile, 1 the rating, 2 the legal consents, 3 and 6 the support cases, 4 the inbox; 7 acknowledges the safety alert. */
    constructor(kind: Int, completion: Continuation<*>?, client: AppSession) : this(client) {
        this.kind = kind
    }

    /**
     * Starts load on the given continuation and returns either its result or the suspension marker
     * when a request suspends.
     */
    @Suppress("UNCHECKED_CAST")
    override fun i(p1: Any?): Any? = suspend { load() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)

    private suspend fun load(): Any? = when (kind) {
        0 -> profile()
        1 -> rating()
        2 -> legal()
        3 -> supportCases3()
        4 -> notifications()
        5 -> profile2()
        7 -> acknowledgeSafetySession()
        else -> supportCases()
    }

    suspend fun profile() = client.apiClient.call("GET /v1/me/profile") as? FieldMap

    suspend fun profile2() = profile()

    suspend fun rating() = client.apiClient.call("GET /v1/me/rating") as? FieldMap

    suspend fun legal() = client.apiClient.call("GET /v1/me/legal") as? FieldMap

    suspend fun supportCases() = asObjectList(client.apiClient.call("GET /v1/me/support/cases"))

    suspend fun supportCases3() = supportCases()

    suspend fun notifications() = asObjectList(client.apiClient.call("GET /v1/me/notifications", query = mapOf("limit" to 50)))

    suspend fun acknowledgeSafetySession() {
        // With nothing cached there is no session to acknowledge, so no request is made.
        val session = qrCache.value ?: return
        try {
            val body = ApiResponses.fields("step" to "ACKNOWLEDGED", "at_ms" to System.currentTimeMillis())
            client.apiClient.call("POST /v1/safety/sessions/{id}/steps", mapOf("id" to (session as SafetyAlert).id), payload = body)
        } finally {
            // Cleared even when the POST throws, so a failed acknowledgement is not retried from
            // the cache; the exception still propagates.
            qrCache.value = null
        }
    }

    suspend fun wallet() = ApiResponses.asObjectOrNull(client.apiClient.call("GET /v1/wallet"))

    suspend fun wallet8() = wallet()

    suspend fun walletMoves() = asObjectList(client.apiClient.call("GET /v1/wallet/moves"))

    suspend fun paymentMethods() = asObjectList(client.apiClient.call("GET /v1/me/payment-methods"))

    suspend fun wallet9() = wallet()

    suspend fun wallet10() = wallet()

    suspend fun promotionsHistory() = asObjectList(client.apiClient.call("GET /v1/rider/promotions/history"))

    suspend fun places() = asObjectList(client.apiClient.call("GET /v1/rider/places"))

}
