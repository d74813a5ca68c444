package rider

import app.session.AppSession
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The place picker's backend actions on the rider's saved places and city. */
object PlacePicker {
  /** Deletes a saved place; a failed delete leaves it listed. */
  suspend fun deletePlace(session: AppSession, placeId: String) {
    runCatching { session.api.request("DELETE /v1/rider/places/{id}", mapOf("id" to placeId)) }
  }
}

/** The delete button of a saved place: deletes [placeId], then [onDone] refreshes the list. */
class FetchPlaceDetails(
    private val session: AppSession,
    private val placeId: String,
    private val onDone: () -> Any?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    PlacePicker.deletePlace(session, placeId)
    onDone()
  }
}
