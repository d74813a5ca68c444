/*
 * Unit-tests TripEventHandler with no server. A MessageHolder is filled with a TripState, a
 * pending-request flow and a request-failed flag. Each call builds a handler and emits into it
 * either a realtime envelope or a trip object. The tests then read that shared state to see which
 * events applied. Either the envelope's key or a trip_id in the payload can tie a position event
 * to the loaded trip.
 */
package app.payment

import app.json.ApiResponses
import app.json.jsonObjectOf
import app.trip.TripState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import realtime.RealtimeEnvelope

class TripEventHandlerTest {
  /**
   * Counts calls to TripState's fetch lambda, which returns null; only the cancelled trip change
   * at the end should trigger it.
   */
  private var fetched = 0
  private val trips = TripState { fetched++; null }
  private val request = MutableStateFlow<JsonObject?>(null)
  private val requestFailed = MutableStateFlow(false)
  /**
   * The holder's timer, method and payload are the test's own objects, so the handler's writes are
   * visible here.
   */
  private val holder = MessageHolder().also {
    it.timer = trips
    it.method = request
    it.payload = requestFailed
  }

  /**
   * A new handler per event; nothing carries over between calls except the holder's state.
   */
  private fun event(type: String, key: String, vararg payload: Pair<String, Any?>) =
    runBlocking { TripEventHandler(holder, 1).emit(RealtimeEnvelope(type, key, 1, jsonObjectOf(*payload))) }

  private fun tripChanged(trip: JsonObject?) = runBlocking { TripEventHandler(holder, 2).emit(trip) }

  private fun trip() = trips.tripState.value!!

  private fun loadTrip() {
    trips.tripState.value = jsonObjectOf("trip_id" to "t1", "state" to "DRIVER_EN_ROUTE", "pickup" to jsonObjectOf("lat" to 1.0, "lng" to 2.0))
  }

  @Test
  fun positionRouteAndEtaEventsApplyOnlyToTheLoadedTripAndANewRouteRestartsTheEtaProgress() {
    loadTrip()
    // Set non-zero so the next matching position event can be seen resetting it.
    trips.vehicleIndex.value = 5
    // The payload names t2 while t1 is loaded, so nothing changes.
    event("VehiclePosition", "t2", "trip_id" to "t2", "lat" to 3.0, "lng" to 4.0)
    assertNull(trip()["vehicle_position"])

    event("VehiclePosition", "t1", "lat" to 3.0, "lng" to 4.0)
    assertEquals(3.0, ApiResponses.getDouble(ApiResponses.getObject(trip(), "vehicle_position"), "lat")!!, 0.0)
    assertEquals(0, trips.vehicleIndex.value)

    // The key differs but the payload's trip_id matches; a location age of 41.6 s becomes 42.
    event("VehiclePosition", "v9", "trip_id" to "t1", "freshness" to "STALE", "location_age_s" to 41.6)
    assertEquals(42, trips.vehicleIndex.value)
    event("VehiclePosition", "t1", "freshness" to "STALE")
    // STALE with no age gives 30.
    assertEquals(30, trips.vehicleIndex.value)
    event("VehiclePosition", "t1", "freshness" to "LIVE")
    // LIVE leaves the value as it was.
    assertEquals(30, trips.vehicleIndex.value)

    trips.tripState.value = ApiResponses.merge(trip(), "eta" to jsonObjectOf("route_version" to 1, "along_m" to 500))
    // Same route_version as the eta's, so along_m stays 500.
    event("RouteUpdate", "t1", "trip_id" to "t1", "route_version" to 1, "polyline" to "a")
    assertEquals(500L, ApiResponses.getLong(ApiResponses.getObject(trip(), "eta"), "along_m"))
    assertEquals("a", ApiResponses.getString(ApiResponses.getObject(trip(), "route"), "polyline"))

    event("RouteUpdate", "t1", "trip_id" to "t1", "route_version" to 2, "polyline" to "b")
    // A newer route version resets along_m to 0.
    assertEquals(0L, ApiResponses.getLong(ApiResponses.getObject(trip(), "eta"), "along_m"))
    assertEquals("b", ApiResponses.getString(ApiResponses.getObject(trip(), "route"), "polyline"))

    // Both events name t2, so the route and the eta stay as they were.
    event("RouteUpdate", "t2", "trip_id" to "t2", "route_version" to 3, "polyline" to "c")
    event("ETAUpdate", "t2", "trip_id" to "t2", "seconds" to 60)
    assertEquals("b", ApiResponses.getString(ApiResponses.getObject(trip(), "route"), "polyline"))
    assertNull(ApiResponses.getLong(ApiResponses.getObject(trip(), "eta"), "seconds"))
    event("ETAUpdate", "t1", "trip_id" to "t1", "seconds" to 60)
    assertEquals(60L, ApiResponses.getLong(ApiResponses.getObject(trip(), "eta"), "seconds"))
  }

  @Test
  fun tripStateEventsReplaceTheTripUnlessEndedElsewhereAndHintsStayWithTheirTrip() {
    loadTrip()
    val loaded = trip()
    event("TripState", "t2", "trip_id" to "t2", "state" to "COMPLETED", "pickup" to jsonObjectOf("lat" to 1.0))
    event("TripState", "t1", "trip_id" to "t1", "state" to "ARRIVED")
    event("TripState", "t1", "state" to "ARRIVED", "pickup" to jsonObjectOf("lat" to 1.0))
    event("TripState", "t2", "trip_id" to "t2", "hint" to "reassigning")
    assertSame(loaded, trip())
    assertNull(trips.stateHint.value)
    // None of the four applied: the t2 event came while t1 had not ended, and the t1 events lacked
    // either pickup or trip_id, as the unchanged revision confirms.
    assertEquals(0, trips.revision)

    // With a hint, the matching event sets stateHint while the loaded trip object stays the same.
    event("TripState", "t1", "trip_id" to "t1", "hint" to "reassigning", "state" to "ARRIVED", "pickup" to jsonObjectOf("lat" to 1.0))
    assertEquals("reassigning", trips.stateHint.value)
    assertSame(loaded, trip())

    // Once the loaded trip is marked ended, a state event for another trip replaces it and resets
    // the ended flag and vehicleIndex.
    trips.tripEnded.value = true
    trips.vehicleIndex.value = 7
    event("TripState", "t2", "trip_id" to "t2", "state" to "DRIVER_EN_ROUTE", "pickup" to jsonObjectOf("lat" to 1.0))
    assertEquals("t2", ApiResponses.getString(trip(), "trip_id"))
    assertEquals(1, trips.revision)
    assertFalse(trips.tripEnded.value)
    assertEquals(0, trips.vehicleIndex.value)
    // The hint is still set after the switch; the next state event without a hint clears it.
    assertEquals("reassigning", trips.stateHint.value)

    event("TripState", "t2", "trip_id" to "t2", "state" to "ARRIVED", "pickup" to jsonObjectOf("lat" to 1.0))
    assertEquals("ARRIVED", ApiResponses.getString(trip(), "state"))
    assertNull(trips.stateHint.value)
  }

  @Test
  fun rideRequestOutcomesTouchOnlyThePendingRequestAndAnActiveTripClearsIt() {
    request.value = jsonObjectOf("ride_request_id" to "r1")
    // A state for another request is ignored, and an event with no state changes nothing.
    event("RideRequestState", "r2", "ride_request_id" to "r2", "state" to "NO_DRIVERS")
    event("RideRequestState", "r1", "ride_request_id" to "r1")
    assertEquals("r1", ApiResponses.getString(request.value, "ride_request_id"))
    assertFalse(requestFailed.value)

    event("RideRequestState", "r1", "ride_request_id" to "r1", "state" to "NO_DRIVERS")
    // NO_DRIVERS for the pending request clears it and raises the failed flag.
    assertNull(request.value)
    assertTrue(requestFailed.value)

    requestFailed.value = false
    event("RideRequestState", "r3", "ride_request_id" to "r3", "state" to "EXPIRED")
    assertFalse(requestFailed.value)

    request.value = jsonObjectOf("ride_request_id" to "r4")
    // Matched by the envelope key alone; CANCELLED clears the request without raising the failed
    // flag.
    event("RideRequestState", "r4", "state" to "CANCELLED")
    assertNull(request.value)
    assertFalse(requestFailed.value)

    request.value = jsonObjectOf("ride_request_id" to "r5")
    requestFailed.value = true
    // A completed trip leaves the request and the flag alone; the active trip below clears both.
    tripChanged(jsonObjectOf("trip_id" to "t1", "state" to "COMPLETED"))
    assertEquals("r5", ApiResponses.getString(request.value, "ride_request_id"))
    assertTrue(requestFailed.value)
    tripChanged(jsonObjectOf("trip_id" to "t1", "state" to "DRIVER_EN_ROUTE"))
    assertNull(request.value)
    assertFalse(requestFailed.value)

    assertEquals(0, fetched)
    // Only the cancelled trip change calls TripState's fetch.
    tripChanged(jsonObjectOf("trip_id" to "t1", "state" to "CANCELLED"))
    assertEquals(1, fetched)
  }
}
