/*
 * Calls scheduler.waitFor only for a positive delayMs; zero or negative returns at once.
 */
package app.payment

suspend fun DelayRetry(delayMs: Int, scheduler: Scheduler) {
    if (delayMs > 0) scheduler.waitFor(delayMs)
}
