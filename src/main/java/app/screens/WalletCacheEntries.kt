package app.screens

/** What WalletChargeGlobals caches (the safety state of a trip: CheckInRequest, RiskZone, SafetyAlert), each tagged with its trip. */
open class ChargeCacheEntry(@JvmField val cityId: String?)

open class WalletCacheEntry(@JvmField val cityId: String?)

open class QrCacheEntry(@JvmField val cityId: String?)
