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
import app.map.rememberAction
import app.payment.FetchPaymentMethods
import app.payment.RefreshJob
import app.screens.LoadResult
import app.screens.RideSheetContent
import app.screens.RiderActionJob
import app.screens.ScreenComposable
import app.screens.UiState
import app.ui.rememberLoadStatus
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.launch
import app.payment.render
import app.session.AppSession
import app.support.RiderSupport.tr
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

/** Loads [path] as a list, again when [key] changes (UiState: the list, the error, whether it loads). */
@Composable
private fun rememberList(path: String, query: Map<String, Any?>? = null, key: Any? = null): UiState {
  val state = remember(path) { mutableStateOf(UiState(null, null, true)) }
  LaunchedEffect(path, key) {
    val core = AppSession.instance ?: return@LaunchedEffect
    state.value = UiState(state.value.data, null, true)
    state.value = try {
      UiState(ApiResponses.asObjectList(core.api.request(path, query = query)), null, false)
    } catch (e: Exception) {
      UiState(state.value.data, e, false)
    }
  }
  return state.value
}

/** The rider's payment methods ("GET /v1/me/payment-methods"); the wallet row opens the wallet panel. */
@Composable
fun PaymentsPanel(menu: MutableState<String?>) = PaymentsPanel { menu.value = "wallet" }

/**
 * The rider's payment methods (ScreenComposable mode 3): the wallet ("GET /v1/wallet") whose card runs [onWallet], cash,
 * the cards ("GET /v1/me/payment-methods") with delete, and the test card (RiderActionJob mode 2).
 */
@Composable
fun PaymentsPanel(onWallet: () -> Unit) {
  val core = AppSession.instance ?: return
  val wallet = remember { mutableStateOf<Any?>(null) }
  val loaded = remember { mutableStateOf<Any?>(null) }
  val selected = remember { mutableStateOf<Any?>(null) }
  val city = HomeModel.instance?.home?.currentCity()
  val reload = rememberLoadStatus { loaded.value = ApiResponses.asObjectList(core.api.request("GET /v1/me/payment-methods")) }
  val delete = rememberLoadStatus {
    core.api.request("DELETE /v1/me/payment-methods/{id}", mapOf("id" to selected.value))
    FetchPaymentMethods(core, loaded)
  }
  val addCard = rememberAction(remember { RiderActionJob(core, 2, null, loaded, selected, city) })
  LaunchedEffect(Unit) {
    launch { RefreshJob(core, wallet) }
    reload.load()
  }
  Column {
    ScreenComposable(LoadResult(wallet.value, null, wallet.value == null), LoadResult(loaded.value, reload.error as? Exception, loaded.value == null && reload.error == null),
      i3.a_2 { reload.load() }, delete, addCard, core, i3.a_2 { onWallet() }, G.d0_2.of(selected)).g(r.t_2.b, G.p_2.of(currentComposer), 0)
  }
}

/** The promotions of the home's city (RideSheetContent kind 2: "GET /v1/rider/promotions", the used ones from its history). */
@Composable
fun PromosPanel() {
  val cityId = jsonString(jsonObject(HomeModel.instance?.home?.currentCity(), "city"), "city_id")
  val retry = remember { mutableStateOf(0) }
  val promos = rememberList("GET /v1/rider/promotions", mapOf("city_id" to cityId), retry.value)
  val used = rememberList("GET /v1/rider/promotions/history")
  Column {
    RideSheetContent(promos, i3.a_2 { retry.value++ }, cityId, used).g(r.t_2.b, G.p_2.of(currentComposer), 0)
  }
}
