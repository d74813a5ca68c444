package traffic

import app.geo.GeoPoint
import app.json.jsonObjectOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TrafficUtilsTest {
  @Test
  fun onlyExactCompletedOrCancelledOrNoStatusEndsATrip() {
    assertFalse(TrafficUtils.isActive(null))
    assertFalse(TrafficUtils.isActive(""))
    assertFalse(TrafficUtils.isActive("COMPLETED"))
    assertFalse(TrafficUtils.isActive("CANCELLED"))
    assertTrue(TrafficUtils.isActive("DRIVER_EN_ROUTE"))
    assertTrue(TrafficUtils.isActive("completed"))
  }

  @Test
  fun aPointNeedsBothCoordinatesAndKeepsLongitudeFirst() {
    val point = jsonObjectOf("lat" to -34.9, "lng" to -56.2)
    assertEquals(GeoPoint(-56.2, -34.9), TrafficUtils.latLngOf(point))
    assertNull(TrafficUtils.latLngOf(jsonObjectOf("lat" to -34.9)))
    assertNull(TrafficUtils.latLngOf(jsonObjectOf("lng" to -56.2)))
    assertEquals(GeoPoint(-56.2, -34.9), TrafficUtils.latLngAt(jsonObjectOf("pickup" to point), "pickup"))
    assertNull(TrafficUtils.latLngAt(jsonObjectOf("pickup" to point), "dropoff"))
    assertNull(TrafficUtils.latLngAt(jsonObjectOf("pickup" to jsonObjectOf("lat" to -34.9)), "pickup"))
  }

  @Test
  fun aVehicleFixDropsNullIslandTrustsHeadingOnlyWhenSureOrMovingAndMarksStaleFixes() {
    fun fix(vararg extra: Pair<String, Any?>) = jsonObjectOf("lat" to -34.9, "lng" to -56.2, "heading" to 90.0, *extra)
    assertNull(TrafficUtils.parseVehicle(jsonObjectOf("lat" to 0.0, "lng" to 0.0), "car", false))
    assertNull(TrafficUtils.parseVehicle(jsonObjectOf("lat" to -34.9), "car", false))

    val unsure = TrafficUtils.parseVehicle(fix("heading_confidence" to 0.2, "speed_mps" to 1.0), "car", false)
    assertEquals(GeoPoint(-56.2, -34.9), unsure.position)
    assertNull(unsure.heading)
    assertEquals("mine", unsure.status)
    assertEquals(90.0, TrafficUtils.parseVehicle(fix("heading_confidence" to 0.2, "speed_mps" to 2.0), "car", false).heading!!, 0.0)
    assertEquals(90.0, TrafficUtils.parseVehicle(fix("heading_confidence" to 0.3), "car", false).heading!!, 0.0)
    val still = TrafficUtils.parseVehicle(fix(), "car", false)
    assertNull(still.heading)
    assertEquals(0.0, still.speed!!, 0.0)

    assertEquals("stale", TrafficUtils.parseVehicle(fix("freshness" to "STALE"), "car", false).status)
    val simulated = TrafficUtils.parseVehicle(fix(), "car", true)
    assertEquals("stale", simulated.status)
    assertFalse(simulated.simulated)
  }

  @Test
  fun vehicleDescriptionSkipsMissingPartsAndLowersTheColour() {
    assertEquals("Toyota Etios white", TrafficUtils.describeVehicle(jsonObjectOf("make" to "Toyota", "model" to "Etios", "color" to "WHITE")))
    assertEquals("Toyota red", TrafficUtils.describeVehicle(jsonObjectOf("make" to "Toyota", "model" to "", "color" to "Red")))
    assertEquals("Toyota", TrafficUtils.describeVehicle(jsonObjectOf("make" to "Toyota")))
    assertEquals("", TrafficUtils.describeVehicle(null))
  }

  @Test
  fun paymentCodesShareTheirCategory() {
    val categories = TrafficUtils.paymentMethods as Map<*, *>
    assertEquals("qr", categories["PIX"])
    assertEquals("qr", categories["QR"])
    assertEquals("wallet", categories["ABTX"])
    assertEquals("wallet", categories["WALLET"])
    assertEquals("bank", categories["BANK_TRANSFER"])
  }
}
