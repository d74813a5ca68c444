/*
 * Fetches the registration locality named by the request's locality_id and writes that locality's
 * city object into a Compose state. Through h, the target is the signup form's servedCityState.
 */
package app.screens

import app.json.asObject
import app.json.stringField
import app.json.field
import app.json.obj
import app.session.AppSession
import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonObject as FieldMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class LocalityLookup(private val session: AppSession, private val request: FieldMap) : i3.e_2 {
    /**
     * Only the secondary constructor sets this. h dereferences it with !!, so an instance built
     * with the primary constructor can only be invoked directly.
     */
    private var signup: ActionState? = null

    /** The signup's place pick: looks up the picked locality's city into the form's served city. */
    constructor(state: ActionState, session: AppSession, place: FieldMap, completion: Continuation<*>?) : this(session, place) {
        signup = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun h(p1: Any?, p2: Any?): Any? =
        suspend { invoke(signup!!.servedCityState) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)

    suspend operator fun invoke(stateHolder: MutableState<FieldMap?>) {
        // Any Exception from the request or the parsing stores null, so a failed lookup clears any
        // previously chosen city rather than keeping it.
        stateHolder.value = try {
            session.api.request(
                "GET /v1/geo/registration/localities/{id}",
                pathParams = mapOf("id" to (request.stringField("locality_id") ?: ""))
            ).asObject().obj("city")
        } catch (error: Exception) {
            null
        }
    }
}
