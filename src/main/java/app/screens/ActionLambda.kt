package app.screens

import app.json.ApiResponses
import app.payment.CityStore
import app.session.AppSession
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/**
 * Click actions of ScreenLambda's rows. Kind 1: the chat row's send ([a] the chat, [c] the draft state);
 * kind 11: a city of the city list ([a] the session, [b] the CityStore, [c] the city), whose bootstrap is loaded.
 */
class ActionLambda(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : i3.a_2 {
    override fun a(): Any? {
        when (kind) {
            1 -> {
                val draft = c as G.d0_2
                val text = (draft.value as String).trim()
                if (text.isNotEmpty()) {
                    (a as ChatRepository).sendMessage(text, null)
                    draft.value = ""
                }
            }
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
