/*
 * Loads one more page of place search results and appends it to the shown list, skipping places
 * already present by id. invoke trims the query and calls searchPlaces, then writes the merged
 * list and the returned text into the Compose states. Failures go to errorState, and loadingState
 * is cleared in every case. The secondary constructor casts the generic states to the typed ones,
 * and h starts invoke on the given continuation.
 */
package app.payment

import kotlinx.serialization.json.JsonObject
import androidx.compose.runtime.MutableState
import app.geo.GeoPoint
import app.json.ApiResponses
import app.session.AppSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PlaceListLoader(
    private val tripId: String,
    private val queryState: MutableState<String>,
    private val apiClient: AppSession,
    private val sourceName: String,
    private val locator: GeoPoint,
    private val placesState: MutableState<List<JsonObject>?>,
    private val resultText: MutableState<String?>,
    private val errorState: MutableState<Exception?>,
    private val loadingState: MutableState<Boolean>,
) : i3.e_2 {
    /** The next page of a search (ActionCallback): [tripId] is the page's cursor, [resultText] gets the next one. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        cursor: String, query: G.d0_2, session: AppSession, cityId: String, point: GeoPoint, places: G.d0_2,
        nextCursor: G.d0_2, error: G.d0_2, loading: G.d0_2, completion: Continuation<*>?,
    ) : this(
        cursor, query as MutableState<String>, session, cityId, point, places as MutableState<List<JsonObject>?>,
        nextCursor as MutableState<String?>, error as MutableState<Exception?>, loading as MutableState<Boolean>,
    )

    /**
     * p1 is ignored and p2 must be a Continuation. The result is either invoke's value or the
     * suspension marker when invoke suspends.
     */
    @Suppress("UNCHECKED_CAST")
    override fun h(p1: Any?, p2: Any?): Any? = suspend { invoke() }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)

    suspend operator fun invoke() {
        try {
            val trimmedQuery = queryState.value.trim()
            val (places, text) = searchPlaces(apiClient, sourceName, locator, trimmedQuery, tripId)
            val currentPlaces: List<JsonObject> = placesState.value ?: emptyList()
            val unique = ArrayList<JsonObject>()
            for (item in places) {
                // skip places whose id is already in the list
                val already = placesState.value?.any {
                    ApiResponses.stringField(it, "id") != null &&
                            ApiResponses.stringField(it, "id") == ApiResponses.stringField(item, "id")
                } ?: false
                if (!already) unique.add(item)
            }
            // Existing places stay first and new ones follow in page order.
            placesState.value = currentPlaces + unique
            resultText.value = text
        } catch (e: Exception) {
            // The list and text are left as they were.
            errorState.value = e
        } finally {
            loadingState.value = false
        }
    }
}
