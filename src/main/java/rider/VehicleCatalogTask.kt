/*
 * Collects the session state and nulls the four wallet and charge flows each time it drops out of
 * a signed-in state; the collect suspends for as long as the flow runs.
 */
package rider

import app.screens.WalletChargeGlobals
import app.session.AppSession
import app.session.SessionReady
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Once per process: clears the shared wallet/charge holders whenever the session stops being a signed-in one. */
class VehicleCatalogTask(private val session: AppSession) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    var wasReady = false
    session.sessionState.collect { state ->
      val ready = state is SessionReady
      // Only a ready-to-not-ready edge clears, so starting signed out clears nothing.
      if (wasReady && !ready) {
        for (holder in listOf(WalletChargeGlobals.chargeCache, WalletChargeGlobals.walletCache, WalletChargeGlobals.qrCache, WalletChargeGlobals.statusCache)) {
          @Suppress("UNCHECKED_CAST")
          (holder as MutableStateFlow<Any?>).value = null
          }
      }
      // Remembered for the next emission's edge test.
      wasReady = ready
    }
  }
}
