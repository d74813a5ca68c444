package app.screens

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import notify.CallState
import call.CallPhase as CallStatus

class WalletPollLoop(
    private val walletState: MutableState<CallState>,
    private val ticker: MutableLongState,
) {
    /**
     * Returns once status leaves ACTIVE. The check runs only after each one-second delay, so the
     * loop can last up to a second past the call's end.
     */
    suspend fun run() {
        // Refresh the clock once a second while the call is active.
        while (walletState.value.status == CallStatus.ACTIVE) {
            ticker.longValue = System.currentTimeMillis()
            delay(1_000L)
        }
    }
}
