package app.screens

import app.json.ApiResponses
import app.session.AppSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Loads the user's trips (the rider's or, for a driver, the driver's): kind 0 for the support request form, 1 for the trips list. */
class SessionLoader(private val session: AppSession, private val rider: Boolean, completion: Continuation<*>?, private val kind: Int) : i3.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun i(p1: Any?): Any? = suspend { load() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)

    private suspend fun load(): List<*> =
        ApiResponses.asObjectList(session.apiClient.request(if (rider) "GET /v1/rider/trips" else "GET /v1/driver/trips"))
}
