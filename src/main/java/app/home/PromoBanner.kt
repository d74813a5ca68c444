/*
 * Loads the city's promotions for a slot when either key changes and shows the first match as a
 * tappable card.
 */
package app.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.json.jsonArray
import app.json.jsonString
import app.map.Card
import app.session.AppSession
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/** The city's first active promotion shown in [slot]; tapping it hands the promotion to [onAction]. */
@Composable
fun PromoBanner(cityId: String, slot: String, onAction: (JsonObject) -> Unit) {
  val core = AppSession.instance ?: return
  val banner = remember(cityId, slot) { mutableStateOf<JsonObject?>(null) }
  LaunchedEffect(cityId, slot) {
    // A failed or empty request leaves null, so no card is drawn. The answer may be a bare array
    // or an object with "promotions".
    banner.value =
        runCatching { core.api.request("GET /v1/rider/promotions", query = mapOf("city_id" to cityId, "slot" to slot)) }
            .getOrNull()
            ?.let { (it as? JsonArray)?.filterIsInstance<JsonObject>() ?: jsonArray(it, "promotions") }
            ?.firstOrNull { (jsonString(it, "slot") ?: slot) == slot }
  }
  val promo = banner.value ?: return
  Card(Modifier.fillMaxWidth(), onClick = { onAction(promo) }) {
    // Shows the title, else the code, else an empty line.
    Text(jsonString(promo, "title") ?: jsonString(promo, "code") ?: "", fontWeight = FontWeight.SemiBold)
    jsonString(promo, "description")?.let { Text(it) }
  }
}
