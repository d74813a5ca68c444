package rider

import app.json.stringField
import app.payment.CityStore
import app.session.AppSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.Continuation

/** Switches to the [city] picked from the list (loads and keeps its bootstrap); a failure keeps the current city. */
class SaveCitySelection(
    private val store: CityStore,
    private val session: AppSession,
    private val city: JsonObject,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val cityId = stringField(city, "city_id") ?: return
    runCatching { store.loadCityBootstrap(session, cityId) }
  }
}
