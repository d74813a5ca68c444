package app.payment

import app.session.AppSession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

/** Saves [place] as the rider's [kind] place (PlaceSaver) in the session's scope; [onSaved] runs after. */
class SavePlaceTask(
    private val place: JsonObject,
    private val session: AppSession,
    private val kind: String,
    private val onSaved: i3.a_2,
    completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlaceSaver(place, session, kind) { onSaved.a() }()
    }
}
