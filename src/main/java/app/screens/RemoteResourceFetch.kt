package app.screens

import kotlinx.serialization.json.JsonObject
import app.session.AppSession
import app.json.ApiResponses.asObjectList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Fetches, per [kind], a support case by id, a trip receipt by id, or the promotions of a city, keyed by [key]. */
class RemoteResourceFetch(
    private val apiClient: AppSession,
    private val key: String,
    private val kind: Int,
) : i3.c_2 {
    constructor(apiClient: AppSession, key: String, completion: Continuation<*>?, kind: Int) : this(apiClient, key, kind)

    @Suppress("UNCHECKED_CAST")
    override fun i(p1: Any?): Any? = suspend { fetch() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)

    suspend fun fetch(): Any? {
        val api = apiClient.apiClient
        // Any kind other than 0 or 1 falls through to the promotions list.
        return when (kind) {
            // as? gives null rather than throwing when the response is not an object.
            0 -> api.request("GET /v1/me/support/cases/{id}", mapOf("id" to key)) as? JsonObject
            1 -> api.request("GET /v1/rider/trips/{id}/receipt", mapOf("id" to key)) as? JsonObject
            else ->
                asObjectList(api.request("GET /v1/rider/promotions", query = mapOf("city_id" to key)))
        }
    }
}
