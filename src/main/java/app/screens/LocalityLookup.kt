package app.screens

import app.json.asObject
import app.json.stringField
import app.json.field
import app.json.obj
import app.session.AppSession
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject as FieldMap

private class LocalityLookup(private val session: AppSession, private val request: FieldMap) : suspend (CoroutineScope) -> Unit {
    private var state: ActionState? = null

    /** The signup's locality pick: the served city it belongs to goes to [state] (if still picked). */
    constructor(state: ActionState, session: AppSession, place: FieldMap, completion: Continuation<Any?>?) : this(session, place) {
        this.state = state
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val city = mutableStateOf<FieldMap?>(null)
        invoke(city)
        state?.let { if (it.locality === request) it.servedCity = city.value }
    }

    suspend operator fun invoke(stateHolder: MutableState<FieldMap?>) {
        // Any failure sets the state to null instead of propagating, so callers see no city.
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
