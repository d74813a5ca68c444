package location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Device location through Android's LocationManager (GPS, else network provider). */
class LocationProvider {
  lateinit var context: Context
  lateinit var manager: LocationManager

  /** The latest fix seen by this provider. */
  @Volatile @JvmField var current: LocationFix? = null

  /** [Monitor.state] is true while location updates are requested. */
  @JvmField val monitor = Monitor()

  class Monitor {
    @JvmField val state = MutableStateFlow(false)
  }

  fun hasPermission(): Boolean =
    context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
      context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

  fun isEnabled(): Boolean = providers().isNotEmpty()

  /** Reads again whether a location provider is on (after the settings screen or dialog). */
  fun refreshEnabled(): Boolean = isEnabled()

  fun canRequestFresh(): Boolean = hasPermission() && isEnabled()

  private fun providers(): List<String> =
    listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter {
      runCatching { manager.isProviderEnabled(it) }.getOrDefault(false)
    }

  private fun toFix(location: Location) = LocationFix(
    location.latitude,
    location.longitude,
    if (location.hasAccuracy()) location.accuracy.toDouble() else 50.0,
    if (location.hasSpeed()) location.speed.toDouble() else null,
    if (location.hasBearing()) location.bearing.toDouble() else null,
    location.time,
    if (Build.VERSION.SDK_INT >= 31) location.isMock else location.isFromMockProvider,
  ).also { current = it }

  /** The newest last-known fix over the enabled providers, or null without permission. */
  @SuppressLint("MissingPermission")
  fun lastKnownLocation(): LocationFix? {
    if (!hasPermission()) return null
    return providers().mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
      .maxByOrNull { it.time }?.let(::toFix)
  }

  fun lastKnownFix(): LocationFix? = lastKnownLocation()

  /**
   * Delivers fixes every [intervalMs] to [onFix] on the main thread; [onError] gets a reason when no
   * update can be requested. Returns the function that stops the updates.
   */
  @SuppressLint("MissingPermission")
  fun requestUpdates(intervalMs: Long, onFix: (LocationFix) -> Any?, onError: (String) -> Any?): () -> Unit {
    if (!hasPermission()) {
      onError("permission")
      return {}
    }
    val enabled = providers()
    if (enabled.isEmpty()) {
      onError("disabled")
      return {}
    }
    val listener = LocationListener { onFix(toFix(it)) }
    enabled.forEach { manager.requestLocationUpdates(it, intervalMs, 0f, listener, Looper.getMainLooper()) }
    monitor.state.value = true
    val remove = app.screens.DispatchLambda(this, 14, listener)
    return { remove.a(); monitor.state.value = false }
  }

  /** Waits for the next fix; stops listening when cancelled. */
  suspend fun awaitFix(): LocationFix = suspendCancellableCoroutine { cont ->
    var stop: () -> Unit = {}
    stop = requestUpdates(1000L, { fix -> stop(); if (cont.isActive) cont.resume(fix) }, { reason ->
      if (cont.isActive) cont.cancel(IllegalStateException("location $reason"))
    })
    cont.invokeOnCancellation { stop() }
  }
}
