package app.payment

import kotlinx.coroutines.delay

/** Waits out a retry delay on the coroutine clock. */
class Scheduler {
    suspend fun waitFor(delayMs: Int) = delay(delayMs.toLong())
}
