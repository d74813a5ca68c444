package app.popups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import app.json.str
import app.map.BodyText
import app.map.Card
import app.map.Title
import app.session.AppSession
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/** The campaign popups the server places on screen [placement] for city [cityId], each as a card. */
@Composable
fun PlacementSheet(cityId: String?, placement: String) {
    var items by remember(cityId, placement) { mutableStateOf<List<JsonObject>>(emptyList()) }
    LaunchedEffect(cityId, placement) {
        val session = AppSession.instance ?: return@LaunchedEffect
        items = try {
            val response = session.api.request(
                "GET /v1/app/popups",
                query = mapOf("city_id" to cityId, "platform" to "ANDROID", "placement" to placement),
            )
            (response as? JsonArray).orEmpty().filterIsInstance<JsonObject>()
                .filter { (it.str("placement") ?: placement) == placement }
        } catch (e: Exception) {
            emptyList()
        }
    }
    items.forEach { popup ->
        Card {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                popup.str("title")?.let { Title(it) }
                popup.str("body")?.let { BodyText(it) }
            }
        }
    }
}
