package app.screens

import app.json.asObject
import app.json.stringField
import app.json.field
import app.json.obj
import app.session.AppSession
import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonObject as FieldMap

private class LocalityLookup(private val session: AppSession, private val request: FieldMap) {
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
