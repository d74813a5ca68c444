package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.help.HelpTopic
import app.json.ApiResponses
import app.json.jsonObject
import app.json.jsonString
import app.json.bool
import app.json.getLong
import app.json.str
import app.map.ButtonStyleType
import app.map.Card
import app.map.ErrorText
import app.map.Hint
import app.map.Label
import app.map.MenuItem
import app.map.Pill
import app.map.Spinner
import app.payment.PaymentMethodsJob
import app.payment.render
import app.session.AppSession
import app.support.RiderSupport.tr
import i18n.FormatUtils
import kotlinx.serialization.json.JsonObject

/** The home's pickup, destination and quote flow (RiderScreens.render); its safety button opens help at a point. */
@Composable
fun HomeSearch(
    m: HomeModel,
    onRequested: (String) -> Unit,
    onMenu: () -> Unit,
    onHelp: (HelpTopic) -> Unit,
    onAgreement: () -> Unit,
    overlayOpen: Boolean,
    onScreen: (String) -> Unit,
) = render(m, onRequested, onMenu, { point -> onHelp(HelpTopic(null, point)) }, onAgreement, overlayOpen, onScreen)

/** Signed out, or waiting for approval: the wallet, promotions and payment panels close, the plain menu stays. */
fun syncAccountMenu(pending: Boolean, account: State<JsonObject?>, menu: MutableState<String?>) {
  val open = menu.value ?: return
  if (account.value == null) menu.value = null else if (pending && open != "menu") menu.value = "menu"
}

/** Loads [path] once as a list: null while loading, the error message when it failed. */
@Composable
private fun rememberList(path: String, query: Map<String, Any?>? = null): Pair<List<JsonObject>?, String?> {
  val items = remember(path) { mutableStateOf<List<JsonObject>?>(null) }
  val error = remember(path) { mutableStateOf<String?>(null) }
  LaunchedEffect(path) {
    val core = AppSession.instance ?: return@LaunchedEffect
    try {
      items.value = ApiResponses.asObjectList(core.api.request(path, query = query))
    } catch (e: Exception) {
      error.value = e.message ?: tr("error.generic")
      items.value = emptyList()
    }
  }
  return items.value to error.value
}

/** The rider's payment methods ("GET /v1/me/payment-methods"); the wallet row opens the wallet panel. */
@Composable
fun PaymentsPanel(menu: MutableState<String?>) = PaymentsPanel { menu.value = "wallet" }

/** The rider's payment methods; a card or cash row becomes the ride's method, the wallet row runs [onWallet]. */
@Composable
fun PaymentsPanel(onWallet: () -> Unit) {
  val model = HomeModel.instance
  val loaded = remember { mutableStateOf<Any?>(null) }
  LaunchedEffect(Unit) { PaymentMethodsJob(AppSession.instance ?: return@LaunchedEffect, loaded) }
  @Suppress("UNCHECKED_CAST") val methods = loaded.value as List<JsonObject>?
  Column {
    Label(tr("paym.title"))
    if (methods == null) Spinner()
    for (method in methods.orEmpty()) {
      val id = method.str("payment_method_id")
      val type = method.str("type") ?: "CARD"
      val label = when (type) {
        "CASH" -> tr("paym.cash")
        "ABTX", "WALLET" -> tr("paym.abtx", "name" to (method.str("label") ?: tr("pay.ABTX")))
        else -> listOfNotNull(method.str("brand"), method.str("last4")?.let { "•••• $it" }).joinToString(" ").ifEmpty { type }
      }
      val chosen = model?.paymentMethodId == id || (model?.paymentMethodId == null && method.bool("is_default"))
      MenuItem(if (type == "CARD") "card" else if (type == "CASH") "cash" else "wallet", label, {
        if (type == "ABTX" || type == "WALLET") onWallet() else model?.selectPaymentMethod(id)
      }, if (chosen) tr("paym.default") else null)
    }
  }
}

/** The promotions of the home's city ("GET /v1/rider/promotions"). */
@Composable
fun PromosPanel() {
  val cityId = jsonString(jsonObject(HomeModel.instance?.home?.currentCity(), "city"), "city_id")
  val (promos, error) = rememberList("GET /v1/rider/promotions", mapOf("city_id" to cityId))
  Column {
    Label(tr("promo.title"))
    ErrorText(error)
    if (promos == null) Spinner() else if (promos.isEmpty()) Hint(tr("promo.none"))
    for (promo in promos.orEmpty()) {
      Card {
        Label(promo.str("title") ?: promo.str("code") ?: "")
        promo.str("code")?.let { Pill(it, ButtonStyleType.OK) }
        getLong(promo, "max_discount")?.let { Hint(tr("promo.max", "amount" to FormatUtils.formatMoney(it, promo.str("currency")))) }
        promo.str("ends_at")?.let { Hint(tr("promo.until", "date" to it.substringBefore('T'))) }
        getLong(promo, "remaining_uses")?.let { Hint(tr("promo.uses", "n" to it)) }
      }
    }
  }
}
