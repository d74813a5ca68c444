/*
 * Keeps whether the active network has internet capability in state; start registers a
 * NetworkStateCallback over this tracker, and refresh re-reads it.
 */
package notify

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the device is online, refreshed by [NetworkStateCallback]; [listener] hears of each return online. */
class NetworkStateTracker(context: Context, @JvmField val listener: Listener) {
  fun interface Listener {
    fun notifyChanged()
  }

  private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
  /**
   * Seeded at construction, so state has a value before start; it needs connectivity initialised
   * first.
   */
  @JvmField val state = MutableStateFlow(isOnline())

  fun refresh() {
    state.value = isOnline()
  }

  fun start() = connectivity.registerDefaultNetworkCallback(NetworkStateCallback(this))

  /**
   * No active network or no capabilities gives false.
   */
  private fun isOnline(): Boolean =
    connectivity.getNetworkCapabilities(connectivity.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
}
