package realtime

/** Frame types that carry a version per key; a lower version than one already seen is stale. */
object VersionedTypes {
  @JvmField
  val types: Set<String> = setOf("TripState", "RideRequestState", "PaymentState", "RouteUpdate", "ETAUpdate", "VehiclePosition")
}
