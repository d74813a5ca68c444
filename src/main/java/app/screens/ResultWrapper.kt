package app.screens

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException

class ResultWrapper(
    private val action: suspend () -> Any?,
    private val stateFlow: MutableState<LoadResult>,
) {
    suspend fun run() {
        // Loading is shown while the previous value stays visible.
        stateFlow.value = LoadResult(stateFlow.value.value, null, true)
        // On failure the previous value is kept next to the error.
        stateFlow.value = try {
            LoadResult(action(), null, false)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            LoadResult(stateFlow.value.value, error, false)
        }
    }
}
