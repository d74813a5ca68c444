/*
 * Runs one load into a UiState. First the previous data is written with the loading flag set. Then
 * the state gets either the new data or the error beside the previous data.
 */
package app.screens

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The effect of SupportScreens.rememberLoaded: runs [load] into [state], keeping the last data while loading and next to an error. */
class LoadCoroutine(private val load: i3.c_2, private val state: MutableState<Any?>, completion: Continuation<*>?) : i3.e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun h(p1: Any?, p2: Any?): Any? = suspend { run() }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)

    @Suppress("UNCHECKED_CAST")
    private suspend fun run() {
        // state must already hold a UiState, or this cast throws before any loading starts.
        val last = (state.value as UiState).data
        state.value = UiState(last, null, true)
        // Example: with data A and a load that throws e, the state goes from (A, null, true) to
        // (A, e, false).
        state.value = try {
            UiState((load as suspend () -> Any?).invoke(), null, false)
        } catch (e: CancellationException) {
            // Cancellation is rethrown, not stored as an error, so a cancelled load leaves the
            // loading state as last written.
            throw e
        } catch (e: Exception) {
            UiState(last, e, false)
        }
    }
}
