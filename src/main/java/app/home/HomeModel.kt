package app.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.json.jsonString
import app.payment.CityStore
import app.payment.applyPlace
import app.session.AppSession
import kotlinx.serialization.json.JsonObject

/** The rider home: its pickup/destination store and the chosen payment method (kept in prefs "pay"). */
class HomeModel(private val core: AppSession) {
  val home = CityStore()

  var paymentMethodId: String? by mutableStateOf(core.prefs.getString("pay"))
    private set

  fun selectPaymentMethod(id: String?) {
    paymentMethodId = id
    core.prefs.putString("pay", id)
  }

  /** A quick-action shortcut is a place: it becomes the destination. */
  fun openShortcut(place: JsonObject) {
    applyPlace(home, place)
  }

  /** A banner opens its action link as a deep link. */
  fun openBanner(banner: JsonObject) {
    core.handleDeepLink(jsonString(banner, "action_url") ?: jsonString(banner, "url"))
  }

  companion object {
    @JvmStatic var instance: HomeModel? = null
  }
}
