/*
 * Builds two small route pieces. One is a clickable card that sums up the pickup and dropoff
 * addresses. The other is a colored dot with a label.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.json.obj
import app.json.str
import app.map.Card
import app.ride.TripScreens
import app.support.RiderSupport.translate
import kotlinx.serialization.json.JsonObject

object RouteComposables {
    /** A route (its pickup and dropoff addresses) as a card; tapping it runs [onClick]. */
    @JvmStatic
    @Composable
    fun RouteCard(source: RouteSource?, route: JsonObject, onClick: () -> Any?) {
        Card(onClick = onClick) {
            // A missing pickup or dropoff object, or one without an address, falls back to the
            // translated placeholder, so the row always gets two texts.
            TripScreens.RouteSummaryRow(
                route.obj("pickup")?.str("address") ?: translate("rider.pickup"),
                route.obj("dropoff")?.str("address") ?: translate("rider.dest"),
            )
        }
    }

    /** A route point's marker: a dot in the ARGB [color] beside its [label]. */
    @JvmStatic
    @Composable
    fun RouteMarker(label: String, color: Int = 0xFF0B9E64.toInt()) {
        // The dot and the label are centered vertically, with 6 dp between them.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // The Int is read as ARGB, so the default 0xFF0B9E64 has alpha 0xFF, which is fully
            // opaque; a color without a high byte draws fully transparent.
            Box(Modifier.size(10.dp).clip(CircleShape).background(Color(color)))
            Text(label, fontSize = 13.sp)
        }
    }
}
