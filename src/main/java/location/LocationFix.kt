package location

/** One device position; [time] in epoch milliseconds, [accuracy] in metres. */
class LocationFix(
  @JvmField val latitude: Double,
  @JvmField val longitude: Double,
  @JvmField val accuracy: Double,
  @JvmField val speed: Double?,
  @JvmField val heading: Double?,
  @JvmField val time: Long,
  @JvmField val isMock: Boolean,
) {
  val lat: Double get() = latitude
  val lng: Double get() = longitude
}
