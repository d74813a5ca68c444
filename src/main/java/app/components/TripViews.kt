package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.json.getLong
import app.json.obj
import app.json.str
import app.map.Card
import app.map.Hint
import app.map.Label
import app.ride.TripScreens
import app.support.RiderSupport.tr
import app.support.TripMap
import i18n.FormatUtils
import kotlinx.serialization.json.JsonObject

/** A past or current trip shown from its JSON (trip_id, pickup/dropoff, state, totals, driver, vehicle). */
object TripViews {
  /** The trip's route, one place under the other. */
  @JvmStatic
  @Composable
  fun TripRoute(trip: JsonObject) {
    TripScreens.RouteSummaryRow(
        trip.obj("pickup").str("address") ?: tr("rider.pickup"),
        trip.obj("dropoff").str("address") ?: tr("rider.dest"),
    )
  }

  /** The route, then when the trip was and what it cost. */
  @JvmStatic
  @Composable
  fun TripSummary(trip: JsonObject) {
    TripRoute(trip)
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
      Hint(FormatUtils.formatDate(trip.str("completed_at") ?: trip.str("created_at")))
      val total = getLong(trip, "final_total") ?: getLong(trip, "quoted_total")
      if (total != null) Label(FormatUtils.formatMoney(total, trip.str("currency")))
    }
  }

  /** The summary in a card with the map, the distance, the driver and the car. */
  @JvmStatic
  @Composable
  fun TripDetails(trip: JsonObject) {
    Card {
      TripMap(trip, 160, Modifier)
      TripSummary(trip)
      getLong(trip, "distance_m")?.let { Hint(FormatUtils.formatDistance(it)) }
      val driver = trip.obj("driver").str("first_name")
      val vehicle = trip.obj("vehicle")
      val car = listOfNotNull(vehicle.str("color"), vehicle.str("make"), vehicle.str("model"), vehicle.str("license_plate"))
      if (driver != null || car.isNotEmpty()) Hint(listOfNotNull(driver, car.joinToString(" ").ifEmpty { null }).joinToString(" \u00b7 "))
    }
  }
}
