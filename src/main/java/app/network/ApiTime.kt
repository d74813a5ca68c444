package app.network

/** Wall-clock time in epoch milliseconds, as stamped on answers the app keeps (a quote's time, for its expiry). */
object ApiTime {
  @JvmStatic fun now(): Long = System.currentTimeMillis()
}
