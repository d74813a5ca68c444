package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.json.jsonArray
import app.json.jsonString
import app.map.SpaceM
import app.map.SpaceS
import app.payment.savedPlaceKinds
import app.session.AppSession
import app.support.RiderSupport.tr
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * The floating shortcuts on the home map: wallet and promotions screens, safety, and the rider's HOME and WORK
 * places of [cityId] as one-tap destinations. Hidden while not [enabled].
 */
@Composable
fun BoxScope.QuickActions(
    enabled: Boolean,
    cityId: String,
    onScreen: (String) -> Unit,
    onSafety: () -> Unit,
    onShortcut: (JsonObject) -> Unit,
) {
  if (!enabled) return
  val core = AppSession.instance ?: return
  val shortcuts = remember(cityId) { mutableStateOf<List<JsonObject>>(emptyList()) }
  LaunchedEffect(cityId) {
    shortcuts.value =
        runCatching { core.api.request("GET /v1/rider/places").let { (it as? JsonArray)?.filterIsInstance<JsonObject>() ?: jsonArray(it, "places") } }
            .getOrDefault(emptyList())
            .filter { jsonString(it, "kind") == "HOME" || jsonString(it, "kind") == "WORK" }
  }
  Column(
      Modifier.align(Alignment.CenterEnd).padding(SpaceM),
      verticalArrangement = Arrangement.spacedBy(SpaceS),
  ) {
    for (place in shortcuts.value) {
      val kind = jsonString(place, "kind") ?: "HOME"
      MapButton(savedPlaceKinds[kind] ?: "pin", tr("rider.places." + kind.lowercase())) { onShortcut(place) }
    }
    MapButton("wallet", tr("menu.wallet")) { onScreen("wallet") }
    MapButton("promotion", tr("promo.title")) { onScreen("promos") }
    MapButton("shield", tr("rider.sos")) { onSafety() }
  }
}
