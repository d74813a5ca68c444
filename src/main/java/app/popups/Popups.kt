package app.popups

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.json.ApiResponses
import app.map.Banner
import app.map.ButtonStyleType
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
