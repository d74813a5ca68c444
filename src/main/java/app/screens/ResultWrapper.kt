/*
 * Runs a suspend action and mirrors it into a LoadResult state: loading first, then the new value
 * or the error.
 */
package app.screens

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException

class ResultWrapper(
    private val action: suspend () -> Any?,
    private val state: MutableState<LoadResult>,
) {
    suspend fun run() {
        // Marks loading while keeping the last value visible.
        state.value = LoadResult(state.value.value, null, true)
        // On failure the previous value is kept next to the error.
        state.value = try {
            LoadResult(action(), null, false)
        } catch (error: CancellationException) {
            // Cancellation propagates instead of being stored as an error.
            throw error
        } catch (error: Exception) {
            LoadResult(state.value.value, error, false)
        }
    }
}
