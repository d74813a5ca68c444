package app.screens

/** What WalletChargeGlobals caches, each tagged with the city it was loaded for. */
class ChargeCacheEntry(@JvmField val cityId: String?)

class WalletCacheEntry(@JvmField val cityId: String?)

class QrCacheEntry(@JvmField val cityId: String?)
