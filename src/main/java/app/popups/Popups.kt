package app.popups

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.home.HomeModel
import app.map.Dialog
import app.screens.ActionCallback2
import app.screens.ImpressionTracker
import app.screens.PopupImageLoader
import app.screens.ScreenComposable
import app.screens.StateSyncJob
import app.json.ApiResponses
import app.map.Banner
import app.map.ButtonStyleType
import app.payment.ScreenStateSetter
import app.json.str
import app.screens.PopupEventSender
import app.screens.decodeImage
import app.session.AppSession
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

/** Sets the popup time [delayMs] from now; PopupImageLoader waits for it. */
fun schedulePopup(popupAt: MutableState<Long>, delayMs: Long) {
  popupAt.value = System.currentTimeMillis() + delayMs
}

/** The image of a popup ([url] absolute or on the API server), fetched signed in; null without one. */
suspend fun loadPopupImage(session: AppSession, url: String?): Z.h_2? =
  url?.let { session.apiClient.fetchBytes(it) }?.let(::decodeImage)

/** Reports an event of popup [popupId] (IMPRESSION, CLICK, DISMISS) in the background. */
fun trackPopupEvent(session: AppSession, popupId: String, kind: String, detail: String?) {
  session.scope.launch { PopupEventSender(session, popupId, kind, detail ?: "").send() }
}

/**
 * Runs a popup button's or tap's [action]: a "url" opens in the browser, a "screen" goes to that screen
 * through [navigate]; without either the popup's [data] goes to [onAction].
 */
fun runPopupAction(onAction: i3.c_2?, data: JsonObject?, context: Context, navigate: i3.c_2?, action: JsonObject?) {
  val url = action?.str("url")
  val screen = action?.str("screen")
  when {
    url != null -> try {
      context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
    }
    screen != null -> navigate?.i(screen)
    else -> onAction?.i(data)
  }
}

/** The campaign popups of city [cityId] placed on [screen] (GET /v1/app/popups), each as a banner. */
@Composable
fun PlacementSheet(cityId: String?, screen: String) {
  val session = AppSession.instance ?: return
  val placed = remember(cityId, screen) { mutableStateOf(emptyList<JsonObject>()) }
  LaunchedEffect(cityId, screen) {
    placed.value = try {
      ApiResponses.asObjectList(session.apiClient.request("GET /v1/app/popups", query = mapOf("city_id" to cityId)))
        .filter { it.str("placement") == screen }
    } catch (e: Exception) {
      emptyList()
    }
  }
  for (popup in placed.value) Banner(listOfNotNull(popup.str("title"), popup.str("body")).joinToString("\n"), ButtonStyleType.INFO)
}

/**
 * The home's campaign popup. Realtime "popups" frames set when it is due (StateSyncJob); PopupImageLoader then
 * loads the city's first popup while the home is idle ([visible]); it shows as a dialog (ScreenComposable mode 1)
 * whose impression ImpressionTracker reports after a second; closing it reports DISMISS (ActionCallback2 4). A tap
 * whose action names a screen opens that panel of the [menu] (ScreenStateSetter 4).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CampaignPopup(visible: Boolean, menu: MutableState<String?>? = null) {
  val session = AppSession.instance ?: return
  val cityId = HomeModel.instance?.home?.cityInfo?.str("city_id") ?: session.prefs.get("city")
  val enabled = remember { G.d_2.L(true, G.X_2.i) }
  val shown = remember { G.d_2.L(visible, G.X_2.i) }
  val popupAt = remember { G.d_2.L(0L, G.X_2.i) } as MutableState<Long>
  val popup = remember { G.d_2.L(null, G.X_2.i) } as MutableState<JsonObject?>
  val image = remember { G.d_2.L(null, G.X_2.i) } as MutableState<Z.h_2?>
  SideEffect { shown.value = visible }
  LaunchedEffect(cityId) { StateSyncJob(enabled, shown, popupAt, cityId, session)(this) }
  LaunchedEffect(cityId, popupAt.value) {
    if (cityId != null) PopupImageLoader(session, cityId, popupAt, enabled as MutableState<Boolean>, shown as MutableState<Boolean>, popup, image)(this)
  }
  val current = popup.value ?: return
  val id = current.str("popup_id") ?: current.str("id") ?: ""
  LaunchedEffect(id) { ImpressionTracker(id, session)(this) }
  val dismiss = remember(id) { ActionCallback2(session, id, popup, 4) }
  val context = LocalContext.current
  Dialog(current.str("title") ?: "", { dismiss.a() }) {
    remember(current) { ScreenComposable(current, session, image as G.d0_2, id, context, null, menu?.let { ScreenStateSetter(G.d0_2.of(it), 4) }, popup as G.d0_2) }
      .g(r.t_2.b, G.p_2.of(currentComposer), 0)
  }
}
