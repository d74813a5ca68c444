package app.screens

/** A check-in the server asks of the rider during [tripId]; [kind] picks the question (safety.checkin.<kind>). */
class CheckInRequest(@JvmField val id: String, @JvmField val tripId: String, @JvmField val kind: String?) : ChargeCacheEntry(tripId)

/** The trip [tripId] runs through the risk zone [zone]; [detail] is the server's note on it. */
class RiskZone(@JvmField val id: String, @JvmField val tripId: String, @JvmField val zone: String, @JvmField val detail: String?) : WalletCacheEntry(tripId)

/** An open safety session on [tripId] that the rider is asked to acknowledge. */
class SafetyAlert(@JvmField val id: String, @JvmField val tripId: String) : QrCacheEntry(tripId)

/** The answers a check-in takes. */
object CheckInAnswers {
    const val OK = "OK"
    const val NEED_HELP = "NEED_HELP"
}
