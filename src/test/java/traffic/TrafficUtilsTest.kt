/*
 * Plain unit tests, without Robolectric, for TrafficUtils helpers that read JSON objects. They
 * cover whether a trip status is active, point extraction, vehicle descriptions and payment method
 * categories.
 */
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
    // Status matching is exact and case-sensitive, so lowercase completed still counts as active,
    // while null and empty count as ended.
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
    // GeoPoint takes longitude first, so lat -34.9 and lng -56.2 become GeoPoint(-56.2, -34.9). A
    // missing coordinate gives null, and so does a missing or incomplete nested object in
    // latLngAt.
    assertEquals(GeoPoint(-56.2, -34.9), TrafficUtils.latLngOf(point))
    assertNull(TrafficUtils.latLngOf(jsonObjectOf("lat" to -34.9)))
    assertNull(TrafficUtils.latLngOf(jsonObjectOf("lng" to -56.2)))
    assertEquals(GeoPoint(-56.2, -34.9), TrafficUtils.latLngAt(jsonObjectOf("pickup" to point), "pickup"))
    assertNull(TrafficUtils.latLngAt(jsonObjectOf("pickup" to point), "dropoff"))
    assertNull(TrafficUtils.latLngAt(jsonObjectOf("pickup" to jsonObjectOf("lat" to -34.9)), "pickup"))
  }

  @Test
  fun vehicleDescriptionSkipsMissingPartsAndLowersTheColour() {
    // Parts are joined with single spaces, an empty model is skipped just like a missing one, the
    // colour is lowercased, and a null vehicle gives an empty string.
    assertEquals("Toyota Etios white", TrafficUtils.describeVehicle(jsonObjectOf("make" to "Toyota", "model" to "Etios", "color" to "WHITE")))
    assertEquals("Toyota red", TrafficUtils.describeVehicle(jsonObjectOf("make" to "Toyota", "model" to "", "color" to "Red")))
    assertEquals("Toyota", TrafficUtils.describeVehicle(jsonObjectOf("make" to "Toyota")))
    assertEquals("", TrafficUtils.describeVehicle(null))
  }

  @Test
  fun paymentCodesShareTheirCategory() {
    // paymentMethods maps payment codes to category names, and different codes can share a
    // category.
    val categories = TrafficUtils.paymentMethods as Map<*, *>
    assertEquals("qr", categories["PIX"])
    assertEquals("qr", categories["QR"])
    assertEquals("wallet", categories["ABTX"])
    assertEquals("wallet", categories["WALLET"])
    assertEquals("bank", categories["BANK_TRANSFER"])
  }
}
