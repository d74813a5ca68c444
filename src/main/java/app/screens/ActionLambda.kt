package app.screens

import app.json.ApiResponses
import app.payment.CityStore
import app.session.AppSession
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * Click actions of ScreenLambda's rows. Kind 11: a city of the city list ([a] the session, [b] the CityStore, [c] the
 * city), whose bootstrap is loaded.
 */
class ActionLambda(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : i3.a_2 {
    override fun a(): Any? {
        when (kind) {
            11 -> {
                val session = a as AppSession
                val store = b as CityStore
                val cityId = ApiResponses.getString(c as JsonObject, "city_id") ?: return Unit
                session.scope.launch {
                    try {
                        store.loadCityBootstrap(session, cityId)
                    } catch (e: Exception) {
                        store.cityError.value = e
                    }
                }
            }
        }
        return Unit
    }
}
